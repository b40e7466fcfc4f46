/*
 * Deprecated marker type that extends the ad SDK's NetworkExtras without adding members.
 */
package unnamed;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface LegacyAdNetworkExtras extends NetworkExtras {
}
