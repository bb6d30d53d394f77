/*
 * Binds ResultTestView's three text views and hooks its two buttons to testResult and retest, with
 * debouncing against rapid repeat taps. unbind clears the fields and listeners once and throws if
 * it is called again.
 */
package com.cylerix.evocaflashcard.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class ResultTestView_ViewBinding implements Unbinder {
    private ResultTestView target;

    private View tvTestResultView;
    private View tvRetestView;

    @UiThread
    public ResultTestView_ViewBinding(ResultTestView target) {
        // Searches within the target itself, since ResultTestView is a LinearLayout that holds the
        // inflated result layout.
        this(target, target);
    }

    @UiThread
    public ResultTestView_ViewBinding(final ResultTestView target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, throws IllegalStateException here,
        // naming the field.
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
        target.tvIncorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_incorrect_count, "field 'tvIncorrectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_test_result, "method 'testResult'");
        tvTestResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.testResult();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retest, "method 'retest'");
        tvRetestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultTestView target = this.target;
        // A null target marks a completed unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPercent = null;
        target.tvCorrectCount = null;
        target.tvIncorrectCount = null;

        // Listeners are removed before the references because they capture the target; leaving
        // them in place would keep calling into an unbound view.
        tvTestResultView.setOnClickListener(null);
        tvTestResultView = null;
        tvRetestView.setOnClickListener(null);
        tvRetestView = null;
    }
}
