/*
 * Fills HeartContainer's lnContainer field from a view found under the source view and clears it
 * on unbind; the one-argument constructor uses the target itself as the source.
 */
package com.cylerix.evocaflashcard.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class HeartContainer_ViewBinding implements Unbinder {
  private HeartContainer target;

  @UiThread
  public HeartContainer_ViewBinding(HeartContainer target) {
    this(target, target);
  }

  @UiThread
  public HeartContainer_ViewBinding(HeartContainer target, View source) {
    this.target = target;

    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartContainer target = this.target;
    // Because target is set to null just below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContainer = null;
  }
}
