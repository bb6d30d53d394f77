/*
 * Fills the six view fields of a VocaTestResultAdapter.ViewHolder from the row's required ids when
 * constructed, and sets them all back to null in unbind(). No listeners are attached, so unbinding
 * only clears fields. The target is cleared first, so a second unbind() throws
 * IllegalStateException.
 */
package com.cylerix.evocaflashcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.cylerix.evocaflashcard.R;

public class VocaTestResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VocaTestResultAdapter.ViewHolder target;

  @UiThread
  public VocaTestResultAdapter$ViewHolder_ViewBinding(VocaTestResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    // Looked up without a cast to match the holder's plain View field, which the adapter only
    // shows or hides.
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    // This container is refilled by the adapter with one correct or incorrect icon per answer.
    target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocaTestResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvWord = null;
    target.tvPhonetic = null;
    target.tvMean = null;
    target.pb = null;
    target.flResult = null;
  }
}
