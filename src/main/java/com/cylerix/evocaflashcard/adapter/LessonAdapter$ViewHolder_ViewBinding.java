/*
 * Connects one lesson row's views to its LessonAdapter.ViewHolder and routes the row's clicks and
 * touches back into that holder, for the ButterKnife library. The constructor looks up each
 * required view in the inflated row and assigns it to the holder's field. It then attaches click
 * and touch listeners that forward to the holder's ivFavorite, buttonClicked, clickTextviewEffect
 * and clickImageEffect methods. unbind reverses this: it nulls the holder's fields and detaches
 * every listener. The binding may be used for exactly one unbind; a second call throws.
 */
package com.cylerix.evocaflashcard.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylerix.evocaflashcard.R;

public class LessonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings were already cleared.
   */
  private LessonAdapter.ViewHolder target;

  /**
   * These five views have listeners attached, so they are kept here for unbind to detach those
   * listeners; views that only fill fields need no such reference.
   */
  private View ivFavoriteView;

  private View tvListView;

  private View ivCardView;

  private View ivTestView;

  private View ivChallengeView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public LessonAdapter$ViewHolder_ViewBinding(final LessonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Reused for every view that gets listeners, so each one is copied into its own field before
    // the variable is overwritten.
    View view;
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    // The description string only appears in the exception ButterKnife throws when the id is
    // absent from the row layout.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'ivFavorite'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the holder's
    // ivFavorite toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivFavorite();
      }
    });
    target.ivChallengeCompleted = Utils.findRequiredViewAsType(source, R.id.iv_challenge_completed, "field 'ivChallengeCompleted'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", RoundCornerProgressBar.class);
    target.tvTestPercent = Utils.findRequiredViewAsType(source, R.id.tv_test_percent, "field 'tvTestPercent'", TextView.class);
    // tv_list fills no holder field; it is looked up only so its listeners can be attached.
    view = Utils.findRequiredView(source, R.id.tv_list, "method 'buttonClicked' and method 'clickTextviewEffect'");
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    // The holder's return value is passed straight through; clickTextviewEffect returns false, so
    // the touch is not consumed and the click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.clickTextviewEffect(p0, p1);
      }
    });
    // iv_card, iv_test and iv_challenge share one pattern: each click goes to buttonClicked, which
    // switches on the view id, and each touch goes to the image press effect.
    view = Utils.findRequiredView(source, R.id.iv_card, "method 'buttonClicked' and method 'clickImageEffect'");
    ivCardView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_test, "method 'buttonClicked' and method 'clickImageEffect'");
    ivTestView = view;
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
    ivChallengeView = view;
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
    LessonAdapter.ViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated unbind fails fast instead of
    // dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMean = null;
    target.tvTopic = null;
    target.tvDescription = null;
    target.ivCover = null;
    target.pb = null;
    target.ivFavorite = null;
    target.ivChallengeCompleted = null;
    target.progressBar = null;
    target.tvTestPercent = null;

    // Detaching listeners drops the anonymous classes that capture the holder, so the views stop
    // calling into it.
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    tvListView.setOnClickListener(null);
    tvListView.setOnTouchListener(null);
    tvListView = null;
    ivCardView.setOnClickListener(null);
    ivCardView.setOnTouchListener(null);
    ivCardView = null;
    ivTestView.setOnClickListener(null);
    ivTestView.setOnTouchListener(null);
    ivTestView = null;
    ivChallengeView.setOnClickListener(null);
    ivChallengeView.setOnTouchListener(null);
    ivChallengeView = null;
  }
}
