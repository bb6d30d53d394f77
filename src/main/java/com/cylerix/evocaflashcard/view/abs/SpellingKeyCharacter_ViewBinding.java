/*
 * Binds a SpellingKeyCharacter to its card and text view, and sends card taps to the key's click
 * method through a listener that filters rapid repeat clicks. unbind nulls the fields, removes the
 * listener and throws if it is run twice.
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

public class SpellingKeyCharacter_ViewBinding implements Unbinder {
  private SpellingKeyCharacter target;

  private View viewCard;

  @UiThread
  public SpellingKeyCharacter_ViewBinding(SpellingKeyCharacter target) {
    // With one argument the key is its own view tree to search, since it inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public SpellingKeyCharacter_ViewBinding(final SpellingKeyCharacter target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the card id, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.cdv, "field 'card' and method 'click'");
    target.card = Utils.castView(view, R.id.cdv, "field 'card'", CardView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingKeyCharacter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.tv = null;

    // The listener captures target, so detaching it stops the card from referencing the key.
    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
