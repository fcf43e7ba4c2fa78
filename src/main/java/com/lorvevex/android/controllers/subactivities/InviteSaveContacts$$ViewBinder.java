/*
 * Binds the RecyclerView with id invite_list into InviteSaveContacts.contactList, requiring that
 * id in the source, and unbind clears the field again.
 */
package com.lorvevex.android.controllers.subactivities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class InviteSaveContacts$$ViewBinder<T extends InviteSaveContacts> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_list, "field 'contactList'");
    target.contactList = finder.castView(view, R.id.invite_list, "field 'contactList'");
  }

  @Override public void unbind(T target) {
    target.contactList = null;
  }
}
