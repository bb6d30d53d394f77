/*
 * Connects a TestTypeSelectLayout to its inflated views. The constructor looks up each id in the
 * source view, assigns the checkbox and label fields, and adds click listeners that send the three
 * count labels to onClick and the start card to start. unbind reverses this by nulling the fields
 * and detaching the listeners, so the views no longer hold the target, and it may run only once.
 */
package com.cylerix.evocaflashcard.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class TestTypeSelectLayout_ViewBinding implements Unbinder {
  private TestTypeSelectLayout target;

  private View viewTv20;
  private View viewTv50;
  private View viewTv100;
  private View viewStart;

  @UiThread
  public TestTypeSelectLayout_ViewBinding(TestTypeSelectLayout target) {
    // The layout inflates into itself, so the same object is both the target and the view tree
    // searched.
    this(target, target);
  }

  @UiThread
  public TestTypeSelectLayout_ViewBinding(final TestTypeSelectLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, naming the field in the
    // message, so a layout lacking any of these views fails at bind time.
    target.cbMean = Utils.findRequiredViewAsType(source, R.id.cb_mean, "field 'cbMean'", CheckBox.class);
    target.cbHira = Utils.findRequiredViewAsType(source, R.id.cb_hiragana, "field 'cbHira'", CheckBox.class);
    target.cbPic = Utils.findRequiredViewAsType(source, R.id.cb_picture, "field 'cbPic'", CheckBox.class);
    target.cbRomaji = Utils.findRequiredViewAsType(source, R.id.cb_romaji, "field 'cbRomaji'", CheckBox.class);
    target.cbSound = Utils.findRequiredViewAsType(source, R.id.cb_sound, "field 'cbSound'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv20, "field 'tv20' and method 'onClick'");
    target.tv20 = Utils.castView(view, R.id.tv20, "field 'tv20'", TextView.class);
    viewTv20 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv50, "field 'tv50' and method 'onClick'");
    target.tv50 = Utils.castView(view, R.id.tv50, "field 'tv50'", TextView.class);
    viewTv50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv100, "field 'tv100' and method 'onClick'");
    target.tv100 = Utils.castView(view, R.id.tv100, "field 'tv100'", TextView.class);
    viewTv100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbSpelling = Utils.findRequiredViewAsType(source, R.id.cb_spelling, "field 'cbSpelling'", CheckBox.class);
    // The start card has no field on the target and is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.cdv_start, "method 'start'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTypeSelectLayout target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMean = null;
    target.cbHira = null;
    target.cbPic = null;
    target.cbRomaji = null;
    target.cbSound = null;
    target.tv20 = null;
    target.tv50 = null;
    target.tv100 = null;
    target.cbSpelling = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // layout reachable.
    viewTv20.setOnClickListener(null);
    viewTv20 = null;
    viewTv50.setOnClickListener(null);
    viewTv50 = null;
    viewTv100.setOnClickListener(null);
    viewTv100 = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
