/*
 * Connects a new-word row's views to the fields of NewWordAdapter.ViewHolder for the ButterKnife
 * library. The constructor assigns each required view from the inflated row. unbind nulls those
 * fields, and calling it a second time throws. No listeners are attached here.
 */
package com.cylerix.evocaflashcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class NewWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewWordAdapter.ViewHolder target;

  @UiThread
  public NewWordAdapter$ViewHolder_ViewBinding(NewWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'tvWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_text_b2, "field 'tvPhonetic'", TextView.class);
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_text_a, "field 'tvMean'", TextView.class);
    // The spinner field is a plain View, so it is not cast to any type.
    target.pb = Utils.findRequiredView(source, R.id.piecePlace_dot_3_4, "field 'pb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWordAdapter.ViewHolder target = this.target;
    // Throwing on a repeated unbind keeps the fields from being cleared twice through a stale
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvWord = null;
    target.tvPhonetic = null;
    target.tvMean = null;
    target.pb = null;
  }
}
