/*
 * Contract for an indicator whose left edge, right edge and thickness move from before to after
 * values as play time is set, drawn onto a canvas.
 */
package com.obvelin.tagitgame.CustomView.CustomTabs;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

public interface AnimatedIndicatorInterface {
    long DEFAULT_DURATION = 500;

    long getDuration();

    void setCurrentPlayTime(long playTime);

    void draw(Canvas canvas);

    void setIntValues(int beforeLeft, int beforeRight, int afterLeft, int afterRight, int beforeThickness, int afterThickness);

    void setSelectedTabIndicatorColor(@ColorInt int color);

    void setSelectedTabIndicatorHeight(int height);
}
