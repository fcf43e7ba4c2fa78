/*
 * Sets and clears ChatFragment's four view fields: ButterKnife.bind in ChatFragment.onCreateView
 * reaches bind here, and ButterKnife.unbind in onDestroyView reaches unbind, so the fields hold
 * views only between those two calls.
 */
package com.lorvevex.android.chatcontents;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvevex.android.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is absent from the layout; castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.chat_list_fragment, "field 'chatList'");
    target.chatList = finder.castView(view, R.id.chat_list_fragment, "field 'chatList'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nofrndtext, "field 'nofrndtext'");
    target.nofrndtext = finder.castView(view, R.id.nofrndtext, "field 'nofrndtext'");
    view = finder.findRequiredView(source, R.id.updatingChat, "field 'updatingChat'");
    target.updatingChat = finder.castView(view, R.id.updatingChat, "field 'updatingChat'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's null checks on these fields are how its callbacks detect an unbound view.
    target.chatList = null;
    target.swipeRefreshLayout = null;
    target.nofrndtext = null;
    target.updatingChat = null;
  }
}
