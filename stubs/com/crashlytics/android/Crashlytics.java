// Stand-in for the Crashlytics kit, written from its caller (Fabric.with(app, Crashlytics())).
// Plain: it reports nothing anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
