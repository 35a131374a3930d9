// Stand-in for the ad SDK's dislike type, which no registry serves: only the callback that
// SetDislikeCallback implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
