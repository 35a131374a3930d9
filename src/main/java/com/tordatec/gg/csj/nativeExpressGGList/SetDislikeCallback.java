/*
 * Keeps one shared instance that attaches a dislike callback to a feed ad, so that picking a
 * dislike option detaches the ad's view from its parent, while showing or cancelling the dislike
 * menu does nothing.
 */
package com.tordatec.gg.csj.nativeExpressGGList;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.union_test.toutiao.utils.UIUtils;

public class SetDislikeCallback implements LifecycleObserver {

    public static final SetDislikeCallback getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * Holds that single instance, created when this nested class is first initialized.
     */
    public static class InstanceHolder {
        public static final SetDislikeCallback instance = new SetDislikeCallback();
        public static  SetDislikeCallback getInstance() {
            return instance;
        }
    }

    /**
     * Each call registers a new callback on the given ad, using the given activity.
     */
    public void bindDislike(final Activity activity, final TTFeedAd feedAd) {

        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The choice's position, value and enforce flag are ignored; an ad without a view
                // is left alone.
                View adView = feedAd.getAdView();
                if (adView == null) return;
                UIUtils.removeFromParent(adView);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
