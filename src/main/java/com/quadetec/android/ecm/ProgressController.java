package com.quadetec.android.ecm;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Puts a progress indicator over an activity's screen and takes it down; both may be called from
 * any thread, and either any number of times.
 */
public class ProgressController {
    private final Activity activity;
    private ProgressBar indicator;

    public ProgressController(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        activity.runOnUiThread(() -> {
            if (indicator == null) {
                indicator = new ProgressBar(activity);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(indicator,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        });
    }

    public void hide() {
        activity.runOnUiThread(() -> {
            if (indicator != null) {
                ((ViewGroup) indicator.getParent()).removeView(indicator);
                indicator = null;
            }
        });
    }
}
