// Stand-in for the ad SDK's feed ad, which no registry serves: the SDK hands an implementation in,
// and reports a dislike choice to the callback it was given.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTFeedAd {

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getAdView();
}
