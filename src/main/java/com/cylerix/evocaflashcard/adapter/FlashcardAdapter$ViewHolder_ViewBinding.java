/*
 * Connects a flashcard row's views to the fields of FlashcardAdapter.ViewHolder and sends taps to
 * its methods, then undoes that connection in unbind. The constructor finds each required view
 * under the source row, casts it to the field's type and assigns it to the holder. For each
 * clickable view it installs a DebouncingOnClickListener and keeps the view in a field so unbind
 * can detach it. unbind may run only once, after the constructor.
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
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlashcardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null in unbind, and that null is how a second unbind call is
   * detected.
   */
  private FlashcardAdapter.ViewHolder target;

  private View view2131230996;

  private View view2131231004;

  private View view2131231316;

  private View view2131231315;

  private View view2131231005;

  @UiThread
  public FlashcardAdapter$ViewHolder_ViewBinding(final FlashcardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the id is missing from
    // the row or has another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipcard, "field 'flipView'", EasyFlipView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    // The favorite icon is both a field and a click target, so it is looked up once and then cast,
    // and one view object serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_favorited, "field 'ivFavorite' and method 'favorited'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorited, "field 'ivFavorite'", ImageView.class);
    // Kept only so unbind can remove the listener from this exact view.
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorited();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remembered, "field 'ivRemembered' and method 'remembered'");
    target.ivRemembered = Utils.castView(view, R.id.iv_remembered, "field 'ivRemembered'", ImageView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remembered();
      }
    });
    // The progress view is bound as a plain View, so no cast is needed.
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    // The front and back faces both call flip, so a tap on either side turns the card. Neither
    // face is stored in a holder field.
    view = Utils.findRequiredView(source, R.id.v_front, "method 'flip'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flip();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_back, "method 'flip'");
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "method 'sound'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sound();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashcardAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of failing on the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.flipView = null;
    target.tvWord = null;
    target.tvPhonetic = null;
    target.tvMean = null;
    target.ivFavorite = null;
    target.ivRemembered = null;
    target.pb = null;

    // Removing each listener drops the anonymous classes that capture the holder, so the view no
    // longer refers to it.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
