// Stand-in for the ad SDK demo's view helper, which no registry serves.
package com.union_test.toutiao.utils;

import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
