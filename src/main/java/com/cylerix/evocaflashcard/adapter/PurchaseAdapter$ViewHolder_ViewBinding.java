/*
 * Wires a PurchaseAdapter.ViewHolder to its inflated row. The constructor looks up three required
 * views by id and stores them in the holder's fields. It also attaches a debounced click listener
 * to the R.id.cdv view that calls the holder's click(). unbind() undoes all of this and can run
 * only once: target is cleared first, so a second call throws IllegalStateException.
 */
package com.cylerix.evocaflashcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class PurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.ViewHolder target;

  /**
   * Kept in its own field so unbind() can later remove the click listener from this same view.
   */
  private View cdv;

  @UiThread
  public PurchaseAdapter$ViewHolder_ViewBinding(final PurchaseAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_text_a, "field 'tvMean'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.v_back, "field 'tvTopic'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_progress_icon, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cdv, "method 'click'");
    cdv = view;
    // Taps reach click() through this listener, which is the only path from the row to the
    // holder's click handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMean = null;
    target.tvTopic = null;
    target.ivCover = null;

    cdv.setOnClickListener(null);
    cdv = null;
  }
}
