/*
 * Connects PurchasePopupLayout's text fields and click handlers to views found in a source view,
 * and removes those connections in unbind. The constructor looks up each required view by id,
 * assigns the two text fields, and installs debouncing click listeners that call purchase, cancel
 * or continueWithAds on the target. It keeps the three clicked views so unbind can clear their
 * listeners later. unbind can succeed only once: it nulls the target first and throws on any later
 * call.
 */
package com.cylerix.evocaflashcard.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class PurchasePopupLayout_ViewBinding implements Unbinder {
  private PurchasePopupLayout target;

  private View viewPurchase;
  private View viewCancel;
  private View viewContinue;

  @UiThread
  public PurchasePopupLayout_ViewBinding(PurchasePopupLayout target) {
    // The target itself is used as the root view in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public PurchasePopupLayout_ViewBinding(final PurchasePopupLayout target, View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // vPurchase is both a bound field and a click source, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.vPurchase, "field 'vPurchase' and method 'purchase'");
    target.vPurchase = Utils.castView(view, R.id.vPurchase, "field 'vPurchase'", TextView.class);
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchase();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.vContinue, "method 'continueWithAds'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueWithAds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePopupLayout target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.vPurchase = null;

    // Removing the listeners stops the views from calling back into the released target.
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
