/*
 * An image view that tints its drawable translucent black while pressed and clears the tint on
 * release or cancel. It then passes each event on to ImageView's default handling.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchableImageView extends AppCompatImageView {
    public TouchableImageView(Context context) {
        super(context);
    }

    public TouchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // SRC_ATOP draws the tint only over the drawable's non-transparent pixels, so
                    // transparent areas stay clear.
                    getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // This also removes any colour filter set on the drawable elsewhere.
                    getDrawable().clearColorFilter();
                    invalidate();
                    break;

            }
        } catch (Exception e) {

        }

        return super.onTouchEvent(event);
    }
}
