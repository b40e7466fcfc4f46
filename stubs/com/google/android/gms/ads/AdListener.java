// Stand-in for the ads SDK's ad listener, written from its callers (MainActivity, AdView).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
