/*
 * Connects a WordAdapter.ViewHolder to its row layout: the constructor finds each required view
 * under the source view, stores it in the holder's fields, and attaches click and long-click
 * listeners that call back into the holder. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once; it clears the holder's fields,
 * removes the listeners and drops the references.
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

public class WordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WordAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewFavorite;

  private View viewSound;

  private View viewDetail;

  @UiThread
  public WordAdapter$ViewHolder_ViewBinding(final WordAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists or it has another type, the lookup fails; the quoted text
    // names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'ivFavorite'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    viewFavorite = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // toggles the favorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivFavorite();
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    target.lnRemembered = Utils.findRequiredView(source, R.id.ln_remembered, "field 'lnRemembered'");
    // The sound icon is not stored in the holder; only its click is bound, so this reference
    // exists solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sound, "method 'itemClicked'");
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
    // The card view gets two handlers: a plain click opens the detail screen and a long click
    // toggles the remembered state.
    view = Utils.findRequiredView(source, R.id.cdv, "method 'detail' and method 'itemLongClicked'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning the holder's result tells Android whether the long press was consumed.
        return target.itemLongClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivFavorite = null;
    target.tvWord = null;
    target.tvPhonetic = null;
    target.tvMean = null;
    target.pb = null;
    target.lnRemembered = null;

    // Listeners are removed so the views no longer hold references to the holder after unbinding.
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewDetail.setOnClickListener(null);
    viewDetail.setOnLongClickListener(null);
    viewDetail = null;
  }
}
