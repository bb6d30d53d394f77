/*
 * Inflates the heart layout into this view and switches its icon between a selected and an
 * unselected heart; setup relies on the constructor having already bound iv.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;

public class HeartLayout extends LinearLayout {
    private Context mContext;

    @BindView(R.id.iv)
    ImageView iv;
    private View view;

    public HeartLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    private void init() {
        // Passing this as root attaches the inflated views to this layout, so view is this layout
        // itself.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.layout_heart, this);
        ButterKnife.bind(this, view);
    }

    public void setup(boolean isSelect) {
        int resource = isSelect ? R.drawable.icon_heart_selected : R.drawable.icon_heart;
        iv.setImageResource(resource);
    }
}
