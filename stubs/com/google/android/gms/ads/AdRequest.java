// Stand-in for the ads SDK's ad request, written from its callers (MainActivity, AdView). Plain:
// the stand-in AdView never sends it anywhere.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
