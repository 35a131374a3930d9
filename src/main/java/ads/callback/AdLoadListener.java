/*
 * Callbacks for a batch of loaded items of type T and for a click on one item at given
 * coordinates.
 */
package ads.callback;

import java.util.List;

public interface AdLoadListener<T> {
    void onADLoaded(List<T> list);
    void onAdClicked(T interstitialAd, float clickX, float clickY);
}
