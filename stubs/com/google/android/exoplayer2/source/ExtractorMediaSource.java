// Stand-in for ExoPlayer 2.5 (not served), written from its caller unnamed/PlayerController.kt.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    /**
     * The constructor ignores every argument in this stub and the source reads nothing, unlike
     * ExoPlayer, where it loads the uri's media through the data source factory and extracts it
     * with the given extractors.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
    }

    public interface EventListener {
    }
}
