/*
 * An image view that forces its height to equal its measured width, and caps that side at the
 * value given to setMaxHeight when that value is positive.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    private int maxHeight;


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width;

        // Example: with maxHeight 100 and a measured width of 150, the view becomes 100x100;
        // maxHeight 0, the default, means no cap.
        if (maxHeight > 0 && getMeasuredWidth() > maxHeight) {
            width = maxHeight;
        } else {
            width = getMeasuredWidth();
        }
        setMeasuredDimension(width, width);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        // Only stores the cap; it takes effect at the next measure pass.
        this.maxHeight = maxHeight;
    }
}
