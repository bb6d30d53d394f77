/*
 * Sets the fragment's tvEmpty, rcv and pb from the source view by id. A missing id or a view of
 * the wrong type throws at bind time. unbind nulls the fields and works once only: target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.cylerix.evocaflashcard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class FavoriteLessonFragment_ViewBinding implements Unbinder {
  private FavoriteLessonFragment target;

  @UiThread
  public FavoriteLessonFragment_ViewBinding(FavoriteLessonFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", DiscreteScrollView.class);
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.rcv = null;
    target.pb = null;
  }
}
