/*
 * Stores the ImageView with id iv, found inside the HeartLayout itself, in its iv field. unbind
 * clears the field and throws on a second call.
 */
package com.cylerix.evocaflashcard.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class HeartLayout_ViewBinding implements Unbinder {
  private HeartLayout target;

  @UiThread
  public HeartLayout_ViewBinding(HeartLayout target) {
    // The view is its own source, because its children live under it and not in an activity
    // window.
    this(target, target);
  }

  @UiThread
  public HeartLayout_ViewBinding(HeartLayout target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
