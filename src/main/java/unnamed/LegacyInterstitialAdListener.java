/*
 * Deprecated callback that receives the mediation interstitial adapter and the error code when an
 * interstitial ad fails.
 */
package unnamed;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface LegacyInterstitialAdListener {
    void onInterstitialAdFailed(MediationInterstitialAdapter<?, ?> adapter, AdRequest.ErrorCode errorCode);
}
