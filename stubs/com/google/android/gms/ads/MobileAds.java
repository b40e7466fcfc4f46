// Stand-in for the mobile ads SDK entry point, written from its caller (AndroidApplication).
// Plain: it contacts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
