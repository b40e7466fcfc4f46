/*
 * Presents one file on disk as a Crashlytics Report of type JAVA, derives name strings from the
 * file name, exposes a private copy of caller-supplied custom data, and can delete its own file.
 */
package unnamed;

import com.crashlytics.android.core.Report;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class JavaReport
  implements Report
{
  private final File file;
  private final File[] files;
  private final Map<String, String> customData;

  public JavaReport(File file)
  {
    this(file, Collections.emptyMap());
  }

  public JavaReport(File file, Map<String, String> customData)
  {
    this.file = file;
    this.files = new File[] { file };
    // Copying into a HashMap is also what lets putAll work when the one-argument constructor
    // passes the immutable Collections.emptyMap().
    this.customData = new HashMap(customData);
    // File.length is 0 for an empty file and also for a missing one; in either case the default
    // entries are added, overriding keys of the same name.
    if (this.file.length() == 0L)
      this.customData.putAll(ReportDefaults.EMPTY_REPORT_DATA);
  }

  @Override
  public File c()
  {
    return this.file;
  }

  @Override
  public File[] d()
  {
    return this.files;
  }

  @Override
  public String a()
  {
    return c().getName();
  }

  @Override
  public String b()
  {
    String fileName = a();
    // Drops everything from the last dot on: "crash.tmp" gives "crash" and "a.b.c" gives "a.b";
    // the name must contain a dot.
    return fileName.substring(0, fileName.lastIndexOf('.'));
  }

  @Override
  public Map<String, String> e()
  {
    return Collections.unmodifiableMap(this.customData);
  }

  @Override
  public void f()
  {
    Fabric.getLogger().d("CrashlyticsCore", "Removing report at " + this.file.getPath());
    this.file.delete();
  }

  @Override
  public Report.Type g()
  {
    return Report.Type.JAVA;
  }
}
