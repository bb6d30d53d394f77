/*
 * Connects a DownloadAdapter.ViewHolder to its item view. The constructor fills in the title text,
 * the cancel, download and downloaded icons and the progress view from their ids, and wires the
 * container view to the holder's download method. unbind nulls those fields and detaches the click
 * listener, and it throws if it is called a second time.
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

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  private View view2131231037;

  @UiThread
  public DownloadAdapter$ViewHolder_ViewBinding(final DownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tvMean'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivDownloaded = Utils.findRequiredViewAsType(source, R.id.ivDownloaded, "field 'ivDownloaded'", ImageView.class);
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    // The container is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ln_container, "method 'download'");
    view2131231037 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted re-enable
    // runs, so a rapid double tap calls download only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMean = null;
    target.ivCancel = null;
    target.ivDownload = null;
    target.ivDownloaded = null;
    target.pb = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep
    // calling into the cleared holder.
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
