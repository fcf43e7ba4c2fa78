/*
 * Connects PayInfoActivity's layout views to its fields and sends their clicks to its single
 * onClick handler. bind looks up each required view by id in the source, casts it to the field's
 * type and stores it on the target. Six of those views also get a debounced click listener that
 * passes the clicked view to target.onClick, which then switches on the view's id. unbind sets
 * every bound field back to null so the target no longer holds its views. bind needs the layout to
 * be in place already, because a view missing from the source makes the lookup throw.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.tooltip.ToolTipRelativeLayout;

public class PayInfoActivity$$ViewBinder<T extends PayInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; every listener below captures target, not view, so
    // reassigning view afterwards does not change which handler a click reaches.
    View view;
    // The description string is used only in the error ButterKnife raises when the id is absent,
    // naming the field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.saveAccount, "field 'saveAccount' and method 'onClick'");
    target.saveAccount = finder.castView(view, R.id.saveAccount, "field 'saveAccount'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadLinear, "field 'uploadLinear' and method 'onClick'");
    target.uploadLinear = finder.castView(view, R.id.uploadLinear, "field 'uploadLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountName, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.accountName, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.accountCity, "field 'accountCity'");
    target.accountCity = finder.castView(view, R.id.accountCity, "field 'accountCity'");
    // The lookup goes by the layout id accountpincode, while the message and the assignment use
    // the field name accountPincode; the two spellings are independent.
    view = finder.findRequiredView(source, R.id.accountpincode, "field 'accountPincode'");
    target.accountPincode = finder.castView(view, R.id.accountpincode, "field 'accountPincode'");
    view = finder.findRequiredView(source, R.id.accountadres, "field 'accountAdres'");
    target.accountAdres = finder.castView(view, R.id.accountadres, "field 'accountAdres'");
    view = finder.findRequiredView(source, R.id.accountbrcode, "field 'accountBrCode'");
    target.accountBrCode = finder.castView(view, R.id.accountbrcode, "field 'accountBrCode'");
    // The field accountIfsc is filled from the id accountIsfc; the activity's own @Bind annotation
    // uses the same id, so both places must change together.
    view = finder.findRequiredView(source, R.id.accountIsfc, "field 'accountIfsc'");
    target.accountIfsc = finder.castView(view, R.id.accountIsfc, "field 'accountIfsc'");
    view = finder.findRequiredView(source, R.id.accountpannum, "field 'accountPan'");
    target.accountPan = finder.castView(view, R.id.accountpannum, "field 'accountPan'");
    view = finder.findRequiredView(source, R.id.accountMobile, "field 'accountMobile'");
    target.accountMobile = finder.castView(view, R.id.accountMobile, "field 'accountMobile'");
    view = finder.findRequiredView(source, R.id.accountNum, "field 'accountNum'");
    target.accountNum = finder.castView(view, R.id.accountNum, "field 'accountNum'");
    view = finder.findRequiredView(source, R.id.accountEmail, "field 'accountEmail'");
    target.accountEmail = finder.castView(view, R.id.accountEmail, "field 'accountEmail'");
    view = finder.findRequiredView(source, R.id.submitPayment, "field 'submitPayment' and method 'onClick'");
    target.submitPayment = finder.castView(view, R.id.submitPayment, "field 'submitPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paymentHistory, "field 'paymentHistory' and method 'onClick'");
    target.paymentHistory = finder.castView(view, R.id.paymentHistory, "field 'paymentHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'onClick'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tooltip container also sends its clicks to onClick, whose matching case removes any
    // tooltip that is currently shown.
    view = finder.findRequiredView(source, R.id.activity_main_tooltipframelayout, "field 'mToolTipFrameLayout' and method 'onClick'");
    target.mToolTipFrameLayout = finder.castView(view, R.id.activity_main_tooltipframelayout, "field 'mToolTipFrameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The document list gets no listener here; taps on its items arrive through the
    // OnViewClickListner that the activity hands to its adapter.
    view = finder.findRequiredView(source, R.id.paymentDocument, "field 'paymentDocument'");
    target.paymentDocument = finder.castView(view, R.id.paymentDocument, "field 'paymentDocument'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seventeen fields that bind assigned, so any use of a view field after unbind
    // finds null.
    target.saveAccount = null;
    target.uploadLinear = null;
    target.accountName = null;
    target.accountCity = null;
    target.accountPincode = null;
    target.accountAdres = null;
    target.accountBrCode = null;
    target.accountIfsc = null;
    target.accountPan = null;
    target.accountMobile = null;
    target.accountNum = null;
    target.accountEmail = null;
    target.submitPayment = null;
    target.paymentHistory = null;
    target.info = null;
    target.mToolTipFrameLayout = null;
    target.paymentDocument = null;
  }
}
