/*
 * Contract for an animated tab selection indicator: callers set start and end bounds, color and
 * height, then advance the play time within getDuration and draw it on a canvas.
 */
package com.obvelin.tagit.CustomView.CustomTabs;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

public interface AnimatedIndicatorInterface {

    public static final long DEFAULT_DURATION = 500L;

    void draw(Canvas canvas);

    long getDuration();

    void setCurrentPlayTime(long playTime);

    void setIntValues(int startLeft, int startTop, int startRight, int startBottom, int endLeft, int endTop);

    void setSelectedTabIndicatorColor(@ColorInt int color);

    void setSelectedTabIndicatorHeight(int height);
}
