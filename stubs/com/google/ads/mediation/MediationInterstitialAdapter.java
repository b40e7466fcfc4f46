// Stand-in for the legacy ads API's interstitial mediation adapter, written from its caller
// (unnamed.LegacyInterstitialAdListener).
package com.google.ads.mediation;

public interface MediationInterstitialAdapter<A, B> {
}
