/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which is not served for
 * this support-library app: a horizontal RecyclerView that snaps one item at a time and tells its
 * listeners which item is current once scrolling stops.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private int current = NO_POSITION;

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager with PagerSnapHelper replaces the library's own layout
        // manager, so item transformers and orientation settings have no place here.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrent();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) updateCurrent();
    }

    @SuppressWarnings("unchecked")
    private void updateCurrent() {
        View view = snapHelper.findSnapView(getLayoutManager());
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position != current) {
            current = position;
            for (OnItemChangedListener listener : listeners) {
                listener.onCurrentItemChanged(view == null ? null : getChildViewHolder(view), position);
            }
        }
    }
}
