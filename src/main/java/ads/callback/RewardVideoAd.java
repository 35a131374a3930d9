/*
 * Contract that accepts a RewardListener, whose callback receives a typed result, and also
 * declares oonDestroy.
 */
package ads.callback;

/**
 * 激励视频接口
 */
public interface RewardVideoAd {
    void setRewardListener(RewardListener rewardListener);
    interface RewardListener<T> {
        void onRewardVideoGG(T result);
    }
    void oonDestroy();
}
