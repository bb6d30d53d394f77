/*
 * Wires a SpellingAnswerCharacter to its views. The constructor finds the card and the text view
 * in the source, assigns them to the target, and puts a click listener on the card that calls the
 * target's active method. unbind clears both fields and the listener, and can run only once.
 */
package com.cylerix.evocaflashcard.view.abs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class SpellingAnswerCharacter_ViewBinding implements Unbinder {
  private SpellingAnswerCharacter target;

  private View viewCard;

  @UiThread
  public SpellingAnswerCharacter_ViewBinding(SpellingAnswerCharacter target) {
    // The slot inflates its layout into itself, so it serves as both the target and the view tree
    // searched.
    this(target, target);
  }

  @UiThread
  public SpellingAnswerCharacter_ViewBinding(final SpellingAnswerCharacter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cdv, "field 'card' and method 'active'");
    target.card = Utils.castView(view, R.id.cdv, "field 'card'", CardView.class);
    viewCard = view;
    // Rapid repeat taps are filtered here, so one quick double tap reaches active only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.active();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingAnswerCharacter target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.tv = null;

    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
