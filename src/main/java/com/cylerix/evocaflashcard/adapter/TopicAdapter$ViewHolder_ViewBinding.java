/*
 * Connects a TopicAdapter.ViewHolder to its row views. The constructor fills the holder's six view
 * fields from required ids and gives the cover image two listeners: a debounced click that calls
 * click(), and a touch listener that returns whatever clickImageEffect() returns. Because the
 * touch result comes from the holder, a false result leaves the event to the view, so the click
 * listener still fires. unbind() clears the fields and both listeners, and throws if it is called
 * a second time.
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

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  /**
   * The cover view is kept here because it carries both listeners that unbind() must remove.
   */
  private View ivCoverView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(final TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    // A single lookup serves the field and both listeners. The same view is then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover', method 'click', and method 'clickImageEffect'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.clickImageEffect(p0, p1);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Looked up as a plain View because the holder only changes its visibility.
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", RoundCornerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMean = null;
    target.tvTopic = null;
    target.ivCover = null;
    target.ivIcon = null;
    target.pb = null;
    target.progressBar = null;

    ivCoverView.setOnClickListener(null);
    ivCoverView.setOnTouchListener(null);
    ivCoverView = null;
  }
}
