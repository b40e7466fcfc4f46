// Stand-in for the legacy ads API's banner mediation adapter, written from its caller
// (unnamed.LegacyBannerAdListener).
package com.google.ads.mediation;

public interface MediationBannerAdapter<A, B> {
}
