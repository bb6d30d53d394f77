/*
 * Finds the DiscreteScrollView with id rcv in the activity's window and stores it in the
 * activity's rcv field. unbind clears that field and throws IllegalStateException on a second
 * call.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class FlashCardActivity_ViewBinding implements Unbinder {
  private FlashCardActivity target;

  @UiThread
  public FlashCardActivity_ViewBinding(FlashCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashCardActivity_ViewBinding(FlashCardActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or has another type, with the field description in the
    // message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", DiscreteScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
