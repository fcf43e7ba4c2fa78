/*
 * Wires the chat screen's layout views into a ChatActivity instance and routes their taps to that
 * activity's single onClick handler. bind looks up each view by resource id through the Finder,
 * casts it and stores it in the matching field of the target. For clickable ids it also installs a
 * debouncing listener that passes the tapped view on to target.onClick. Six ids (gallery, audio,
 * video, camera, audiocall, location) are wired for clicks only and are not kept in fields. unbind
 * nulls the twelve stored fields so the target stops referencing those views.
 */
package com.lorvevex.android.chatcontents.chatactivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

/**
 * Generic over the concrete ChatActivity type so the same binder can fill fields of that class or
 * a subclass; every field it touches must be visible from this package.
 */
public class ChatActivity$$ViewBinder<T extends com.lorvevex.android.chatcontents.chatactivity.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps: findRequiredView locates the view, and castView converts
    // it to the declared field type, reporting the description if the types do not match.
    view = finder.findRequiredView(source, R.id.chatName, "field 'chatNameText'");
    target.chatNameText = finder.castView(view, R.id.chatName, "field 'chatNameText'");
    view = finder.findRequiredView(source, R.id.revelLayout, "field 'revelLayout'");
    target.revelLayout = finder.castView(view, R.id.revelLayout, "field 'revelLayout'");
    // This view is both stored and made clickable, so its description names the field and the
    // method; views that only get a field use the shorter form.
    view = finder.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'onClick'");
    target.buttonSend = finder.castView(view, R.id.buttonSend, "field 'buttonSend'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on send calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chatList'");
    target.chatList = finder.castView(view, R.id.chat_list, "field 'chatList'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout' and method 'onClick'");
    target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frward_app_bar, "field 'forwardBar'");
    target.forwardBar = finder.castView(view, R.id.frward_app_bar, "field 'forwardBar'");
    view = finder.findRequiredView(source, R.id.userImage, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.userImage, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.backMenu, "field 'backMenu' and method 'onClick'");
    target.backMenu = finder.castView(view, R.id.backMenu, "field 'backMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copyMenu, "field 'copyMenu' and method 'onClick'");
    target.copyMenu = finder.castView(view, R.id.copyMenu, "field 'copyMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteChat, "field 'deleteChat' and method 'onClick'");
    target.deleteChat = finder.castView(view, R.id.deleteChat, "field 'deleteChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forwardChat, "field 'forwardChat' and method 'onClick'");
    target.forwardChat = finder.castView(view, R.id.forwardChat, "field 'forwardChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chatOutLayout, "field 'chatOutLayout' and method 'onClick'");
    target.chatOutLayout = finder.castView(view, R.id.chatOutLayout, "field 'chatOutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids have no field in the activity, so the found view is used only to attach the
    // listener; ChatActivity.onClick tells them apart with view.getId().
    view = finder.findRequiredView(source, R.id.gallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.audio, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.audiocall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.chatNameText = null;
    target.revelLayout = null;
    target.buttonSend = null;
    target.chatList = null;
    target.infoLayout = null;
    target.forwardBar = null;
    target.userImage = null;
    target.backMenu = null;
    target.copyMenu = null;
    target.deleteChat = null;
    target.forwardChat = null;
    target.chatOutLayout = null;
  }
}
