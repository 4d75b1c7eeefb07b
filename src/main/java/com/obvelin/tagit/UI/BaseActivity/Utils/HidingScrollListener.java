package com.obvelin.tagit.UI.BaseActivity.Utils;

import android.support.v7.widget.RecyclerView;

/**
 * Tells its subclass when a bar tied to a list should go (scrolling toward later items, dy > 0)
 * and come back (scrolling back toward the start). Each call fires once per change of direction
 * after the scroll has gone past a small threshold.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance = 0;

    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // Only movement against the current state counts toward the next change.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
