/*
 * Slides a view down by its own height to hide it and back to its resting place to show it,
 * accelerating on the way out and decelerating on the way back.
 */
package com.obvelin.tagit.UI.BaseActivity.Utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class BottomBarScrollAnimation {
    public static void hideViews(View bottomNavigation) {
        // getHeight() is 0 before layout, so an unmeasured view would not move.
        bottomNavigation.animate().translationY(bottomNavigation.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    public static void showViews(View bottomNavigation) {
        bottomNavigation.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }
}
