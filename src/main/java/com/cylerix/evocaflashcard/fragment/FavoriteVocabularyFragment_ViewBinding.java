/*
 * Sets FavoriteVocabularyFragment's four view fields by id and wires each of the three practice
 * buttons to both buttonClicked and clickImageEffect. Clicks go through DebouncingOnClickListener.
 * Touches go straight to clickImageEffect, and its return value decides whether the touch is
 * consumed. The button views are kept in fields so unbind can remove both listeners from each.
 * unbind clears everything and throws IllegalStateException on a second call.
 */
package com.cylerix.evocaflashcard.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class FavoriteVocabularyFragment_ViewBinding implements Unbinder {
  private FavoriteVocabularyFragment target;

  private View cardView;

  private View testView;

  private View challengeView;

  /**
   * Silences the lint warning about setting a touch listener on a view that also handles clicks.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public FavoriteVocabularyFragment_ViewBinding(final FavoriteVocabularyFragment target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    target.fab = Utils.findRequiredView(source, R.id.cdv_container, "field 'fab'");
    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_card, "method 'buttonClicked' and method 'clickImageEffect'");
    cardView = view;
    // Debounced, so a quick second tap on any bound button is ignored instead of starting a second
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    // Returns clickImageEffect's result, which is false, so the touch still reaches the click
    // listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.clickImageEffect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_test, "method 'buttonClicked' and method 'clickImageEffect'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.clickImageEffect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge, "method 'buttonClicked' and method 'clickImageEffect'");
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.clickImageEffect(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteVocabularyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the exception above.
    this.target = null;

    target.tvEmpty = null;
    target.rcv = null;
    target.pb = null;
    target.fab = null;

    // Removing both listeners drops the references to target held by the anonymous listener
    // objects.
    cardView.setOnClickListener(null);
    cardView.setOnTouchListener(null);
    cardView = null;
    testView.setOnClickListener(null);
    testView.setOnTouchListener(null);
    testView = null;
    challengeView.setOnClickListener(null);
    challengeView.setOnTouchListener(null);
    challengeView = null;
  }
}
