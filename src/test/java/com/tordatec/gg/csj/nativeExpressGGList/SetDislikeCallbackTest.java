/*
 * Checks SetDislikeCallback.bindDislike by handing it a fake TTFeedAd that keeps the registered
 * callback, then invoking that callback as the SDK would. The test expects onShow to leave the ad
 * view in its container, a chosen reason to detach it, and an ad without a view to survive a
 * choice.
 */
package com.tordatec.gg.csj.nativeExpressGGList;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetDislikeCallbackTest {

    /** Stands in for the SDK's ad: keeps the callback it is handed, as the SDK would. */
    private static class FeedAd implements TTFeedAd {
        final View adView;
        /**
         * Stays null until bindDislike calls setDislikeCallback; the test dereferences it right
         * after binding, so a binder that never registers fails with a NullPointerException.
         */
        TTAdDislike.DislikeInteractionCallback callback;

        FeedAd(View adView) {
            this.adView = adView;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.callback = callback;
        }

        @Override
        public View getAdView() {
            return adView;
        }
    }

    @Test
    public void dislikedAdLeavesItsParent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        FeedAd ad = new FeedAd(new View(activity));
        container.addView(ad.adView);
        SetDislikeCallback.getInstance().bindDislike(activity, ad);
        // Showing the dislike dialog must not detach the ad; the parent check right after proves
        // it is still in container.
        ad.callback.onShow();
        assertSame(container, ad.adView.getParent());

        ad.callback.onSelected(0, "not interested", false);
        assertNull(ad.adView.getParent());

        // A null ad view is the edge case here: the test passes as long as onSelected does not
        // throw, with no assertion after it.
        FeedAd noView = new FeedAd(null);
        SetDislikeCallback.getInstance().bindDislike(activity, noView);
        noView.callback.onSelected(1, "seen it", true);
    }
}
