// Stand-in for Crashlytics' report type, written from its caller (unnamed.JavaReport), under the
// member names it uses: a file name, b identifier, c file, d files, e custom headers, f remove,
// g type.
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

public interface Report {
    String a();

    String b();

    File c();

    File[] d();

    Map<String, String> e();

    void f();

    Type g();

    enum Type {
        JAVA
    }
}
