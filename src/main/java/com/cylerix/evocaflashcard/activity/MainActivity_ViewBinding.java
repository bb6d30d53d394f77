/*
 * Binds MainActivity's three lists and its language overlay to their views, and nulls them again
 * on unbind.
 */
package com.cylerix.evocaflashcard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The fields are bound in the order the activity declares them; each lookup fails if the id is
    // missing.
    target.rcvNewWord = Utils.findRequiredViewAsType(source, R.id.rcv_new_word, "field 'rcvNewWord'", RecyclerView.class);
    target.rcvTopic = Utils.findRequiredViewAsType(source, R.id.rcv_topic, "field 'rcvTopic'", RecyclerView.class);
    // lnLanguage is declared as a plain View, so no type cast is needed.
    target.lnLanguage = Utils.findRequiredView(source, R.id.ln_language, "field 'lnLanguage'");
    target.rcvLanguage = Utils.findRequiredViewAsType(source, R.id.rcv_language, "field 'rcvLanguage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewWord = null;
    target.rcvTopic = null;
    target.lnLanguage = null;
    target.rcvLanguage = null;
  }
}
