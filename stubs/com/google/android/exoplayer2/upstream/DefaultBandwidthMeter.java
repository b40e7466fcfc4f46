// Stand-in for ExoPlayer 2.5 (not served), written from its caller unnamed/PlayerController.kt.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
