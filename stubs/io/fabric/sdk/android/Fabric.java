// Stand-in for Fabric (io.fabric.sdk.android), written from its callers: with(context, kits)
// at app start and getLogger().d(tag, message) in the crash-report code.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Fabric {
    private static Fabric instance;
    private static final FabricLogger LOGGER = new FabricLogger();

    public static synchronized Fabric with(Context context, Object... kits) {
        if (instance == null)
            instance = new Fabric();
        return instance;
    }

    public static FabricLogger getLogger() {
        return LOGGER;
    }

    public static final class FabricLogger {
        private final Logger logger = Logger.getLogger("Fabric");

        public void d(String tag, String message) {
            logger.log(Level.FINE, tag + ": " + message);
        }
    }
}
