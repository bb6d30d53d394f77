/*
 * Inflates a layout that holds ln_container into this view, and rebuilds that row on each setup
 * call with one HeartLayout per heart.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;

/**
 * A row of hearts: setup(count, selected) shows count hearts, the first selected of them filled.
 */
public class HeartContainer extends LinearLayout {
    @BindView(R.id.ln_container)
    LinearLayout lnContainer;

    public HeartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_heart_container, this);
        ButterKnife.bind(this);
    }

    public void setup(int count, int selected) {
        // Old hearts are removed, so each call replaces the row instead of adding to it.
        lnContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            HeartLayout heart = new HeartLayout(getContext());
            // With count 3 and selected 2, hearts 0 and 1 get true and heart 2 gets false. A
            // selected value at or above count gives every heart true.
            heart.setup(i < selected);
            lnContainer.addView(heart);
        }
    }
}
