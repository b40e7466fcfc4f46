// Stand-in for the ads SDK's mediation extras marker, written from its caller
// (unnamed.LegacyAdNetworkExtras).
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
