// Stand-in for ExoPlayer 2.5 (not served), written from its caller unnamed/PlayerController.kt.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
