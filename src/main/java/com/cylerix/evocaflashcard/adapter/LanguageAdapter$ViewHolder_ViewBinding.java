/*
 * Connects a language row's text, icon and container to LanguageAdapter.ViewHolder and sends
 * container taps to selected(). The container view is kept so unbind can remove its listener, and
 * unbind may be called only once.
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

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  private View view2131231026;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(final LanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The container is not stored in a holder field. It is only a click target, so this binding
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.lnContainer, "method 'selected'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's views are set to null after the holder reference is cleared, so it no longer
    // refers to the row.
    target.tvLanguage = null;
    target.ivIcon = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
