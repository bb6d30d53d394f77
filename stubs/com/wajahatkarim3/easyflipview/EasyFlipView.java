/*
 * Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), which is not served for this
 * support-library app: two faces, the back as first child and the front as second, one shown at
 * a time.
 */
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    private FlipState flipState = FlipState.FRONT_SIDE;
    private boolean flipOnTouch = true;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    /**
     * Swaps faces at once, without the flip animation and duration of the library's EasyFlipView.
     */
    public void flipTheView() {
        flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        show();
    }

    private void show() {
        getChildAt(0).setVisibility(flipState == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(flipState == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
    }

    public FlipState getCurrentFlipState() {
        return flipState;
    }

    public void setFlipOnTouch(boolean flipOnTouch) {
        this.flipOnTouch = flipOnTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return flipOnTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flipOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            flipTheView();
        }
        return flipOnTouch;
    }
}
