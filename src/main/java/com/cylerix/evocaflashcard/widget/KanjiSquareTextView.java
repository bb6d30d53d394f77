/*
 * A KanjiTextView that measures itself as a square sized to its larger measured side, unless the
 * isSquare attribute turns this off.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cylerix.evocaflashcard.R;

public class KanjiSquareTextView extends KanjiTextView {
    private boolean isSquare = true;

    public KanjiSquareTextView(Context context) {
        super(context);
        init(null);
    }

    public KanjiSquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KanjiSquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextAlphaSquareTextView);
            // Index 0 is the first attribute in the styleable; when it is absent or there are no
            // attrs, the view stays square.
            isSquare = a.getBoolean(0, true);
            a.recycle();
        }
        setText(getText());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isSquare) {
            // Example: a first pass of 120x80 gives size 120, and measuring again with EXACTLY 120
            // on both axes yields 120x120, so neither side ends up smaller than its first
            // measurement.
            int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
    }
}
