/*
 * A CardView that darkens its background while pressed and restores the primary colour on release
 * or cancel. It then hands the event to CardView's own touch handling, so clicks are still
 * delivered.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cylerix.evocaflashcard.R;

public class TouchableCardView extends CardView {
    public TouchableCardView(Context context) {
        super(context);
    }

    public TouchableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // 0x77000000 is ARGB black with alpha 0x77, about 47% opaque.
                    setCardBackgroundColor(0x77000000);
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                // Cancel restores the colour too, so a gesture taken over by a parent does not
                // leave the card dark; ACTION_MOVE changes nothing.
                case MotionEvent.ACTION_CANCEL:

                    setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    invalidate();
                    break;
            }
        } catch (Exception e) {

        }

        return super.onTouchEvent(event);
    }
}
