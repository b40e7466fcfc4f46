// Stand-in for the legacy ads API's request, written from its callers (unnamed.Legacy*Listener):
// only its error codes.
package com.google.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public enum ErrorCode {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
