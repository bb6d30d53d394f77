/*
 * A CardView that forces its width to equal the height it has just measured.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SquareCardView extends CardView {


    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width from the parent's spec is dropped: a measured 300x200 becomes 200x200, while
        // the children were measured against the original 300 width.
        int height = getMeasuredHeight();
        setMeasuredDimension(height, height);
    }
}
