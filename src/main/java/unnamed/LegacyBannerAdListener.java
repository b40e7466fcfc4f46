/*
 * Deprecated callback that receives the mediation banner adapter and the error code when a banner
 * ad fails.
 */
package unnamed;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface LegacyBannerAdListener {
    void onBannerAdFailed(MediationBannerAdapter<?, ?> adapter, AdRequest.ErrorCode errorCode);
}
