// Stands in for Spotlight (com.wooplr.spotlight), which is not served: a one-time hint over a view.
// show() lays a mask of maskColor over the whole window with the heading and the sub-heading (their
// colours, sizes in sp and texts) next to the target: below it when the target sits in the upper
// half of the window, above it otherwise. A click anywhere on the mask removes it. Each usage id is
// shown once: shown ids are kept in the SharedPreferences file "spotlight_usage_ids", and a later
// show() with the same id shows nothing. The animation, line and arc, click-through and dismiss
// settings only shape the real library's animated look, so they are taken and left unused.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpotlightView extends FrameLayout {

    private static final String USAGE_IDS = "spotlight_usage_ids";

    private SpotlightView(Context context) {
        super(context);
    }

    public static class Builder {

        private final Activity activity;
        private final SpotlightView spotlightView;
        private final TextView heading;
        private final TextView subHeading;
        private View target;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
            spotlightView = new SpotlightView(activity);
            heading = new TextView(activity);
            subHeading = new TextView(activity);
        }

        public Builder introAnimationDuration(long duration) {
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            return this;
        }

        public Builder fadeinTextDuration(long duration) {
            return this;
        }

        public Builder headingTvColor(int color) {
            heading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int size) {
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public Builder headingTvText(String text) {
            heading.setText(text);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            subHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int size) {
            subHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public Builder subHeadingTvText(String text) {
            subHeading.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            spotlightView.setBackgroundColor(color);
            return this;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder lineAnimDuration(long duration) {
            return this;
        }

        public Builder lineAndArcColor(int color) {
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            return this;
        }

        public Builder dismissOnBackPress(boolean dismiss) {
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            return this;
        }

        public Builder usageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public SpotlightView show() {
            SharedPreferences shown = activity.getSharedPreferences(USAGE_IDS, Context.MODE_PRIVATE);
            if (shown.getBoolean(usageId, false)) {
                return spotlightView;
            }
            shown.edit().putBoolean(usageId, true).apply();

            ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
            int[] location = new int[2];
            target.getLocationInWindow(location);

            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(heading);
            texts.addView(subHeading);
            LayoutParams textsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (location[1] + target.getHeight() / 2 < window.getHeight() / 2) {
                textsParams.gravity = Gravity.TOP;
                textsParams.topMargin = location[1] + target.getHeight();
            } else {
                textsParams.gravity = Gravity.BOTTOM;
                textsParams.bottomMargin = window.getHeight() - location[1];
            }
            spotlightView.addView(texts, textsParams);

            spotlightView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            });
            window.addView(spotlightView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return spotlightView;
        }
    }
}
