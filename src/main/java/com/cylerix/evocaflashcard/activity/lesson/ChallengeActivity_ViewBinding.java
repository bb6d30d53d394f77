/*
 * Finds the challenge screen's hearts row, asked word, result text, retry view and picture list in
 * a view tree and stores them in the activity's fields. It also wires a click on the retry view to
 * the activity's start. unbind clears those fields and the click listener, and can run only once
 * per binding.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.widget.HeartContainer;

public class ChallengeActivity_ViewBinding implements Unbinder {
  private ChallengeActivity target;

  private View viewRetry;

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeActivity_ViewBinding(final ChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.hearts = Utils.findRequiredViewAsType(source, R.id.hearts, "field 'hearts'", HeartContainer.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // Also kept in viewRetry so that unbind can still reach the view after the activity's field is
    // set to null.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'start'");
    target.tvRetry = view;
    viewRetry = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls start once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeActivity target = this.target;
    // A second unbind fails here and nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hearts = null;
    target.tvWord = null;
    target.tvResult = null;
    target.tvRetry = null;
    target.rcv = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
