/*
 * Binds FavoriteActivity's two tab labels and routes their clicks to showLessons and showWords. It
 * keeps each clicked view so unbind can detach its listener again.
 */
package com.cylerix.evocaflashcard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewTabLesson;

  private View viewTabWord;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the message names both users of
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_tab_lesson, "field 'tvTabLesson' and method 'showLessons'");
    // The view is cast to TextView for the field, while the listener below is set on the same view
    // object.
    target.tvTabLesson = Utils.castView(view, R.id.tv_tab_lesson, "field 'tvTabLesson'", TextView.class);
    viewTabLesson = view;
    // The debouncing listener drops a click that arrives while another bound click is still being
    // handled, so quick double taps run showLessons once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the package-private showLessons; this class shares the activity's package so that
        // it can reach it.
        target.showLessons();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_word, "field 'tvTabWord' and method 'showWords'");
    target.tvTabWord = Utils.castView(view, R.id.tv_tab_word, "field 'tvTabWord'", TextView.class);
    viewTabWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWords();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabLesson = null;
    target.tvTabWord = null;

    // Detaching the listeners stops the views from keeping the anonymous listener, and through it
    // the activity, alive.
    viewTabLesson.setOnClickListener(null);
    viewTabLesson = null;
    viewTabWord.setOnClickListener(null);
    viewTabWord = null;
  }
}
