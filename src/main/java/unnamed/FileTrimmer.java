/*
 * Deletes entries from one directory, in the order a caller's comparator sorts them, until at most
 * a given number remain, optionally limited to names a filter accepts.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer
{
  /**
   * Accepts every name, so trimToCount weighs every entry listFiles returns, subdirectories
   * included.
   */
  private static final FilenameFilter ACCEPT_ALL = new FilenameFilter()
  {
    @Override
    public boolean accept(File dir, String name)
    {
      return true;
    }
  };

  private FileTrimmer()
  {
  }

  static int trimToCount(File directory, int maxCount, Comparator<File> comparator)
  {
    return trimToCountFiltered(directory, ACCEPT_ALL, maxCount, comparator);
  }

  // deletes files in comparator order until at most maxCount remain; returns the remaining count
  static int trimToCountFiltered(File directory, FilenameFilter filter, int maxCount, Comparator<File> comparator)
  {
    File[] files = directory.listFiles(filter);
    // listFiles gives null when the path is not a directory or cannot be read; that is reported as
    // zero remaining.
    if (files == null)
      return 0;
    int i = files.length;
    Arrays.sort(files, comparator);
    for (File file : files)
    {
      // Example: 5 files with maxCount 3 deletes the first two in sorted order and returns 3; a
      // negative maxCount deletes all of them and returns 0.
      if (i <= maxCount)
        return i;
      file.delete();
      i--;
    }
    return i;
  }
}
