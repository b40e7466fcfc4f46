package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer
{
  private static final FilenameFilter ACCEPT_ALL = new FilenameFilter()
  {
    @Override
    public boolean accept(File paramAnonymousFile, String paramAnonymousString)
    {
      return true;
    }
  };

  private FileTrimmer()
  {
  }

  static int trimToCount(File paramFile, int paramInt, Comparator<File> paramComparator)
  {
    return trimToCountFiltered(paramFile, ACCEPT_ALL, paramInt, paramComparator);
  }

  // deletes files in comparator order until at most paramInt remain; returns the remaining count
  static int trimToCountFiltered(File paramFile, FilenameFilter paramFilenameFilter, int paramInt, Comparator<File> paramComparator)
  {
    // listFiles returns null when the path is not a directory or can't be read. That case is
    // reported as zero files.
    File[] arrayOfFile = paramFile.listFiles(paramFilenameFilter);
    if (arrayOfFile == null)
      return 0;
    int i = arrayOfFile.length;
    // Files sorted first are deleted first, so the comparator must put the ones to discard ahead.
    // A limit of zero or less deletes every listed file.
    Arrays.sort(arrayOfFile, paramComparator);
    for (File localFile : arrayOfFile)
    {
      if (i <= paramInt)
        return i;
      localFile.delete();
      i--;
    }
    return i;
  }
}
