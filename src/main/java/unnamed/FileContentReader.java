package unnamed;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class FileContentReader
  implements FileReader.FileReaderCallback
{
  @Override
  public String read(File paramFile)
    throws IOException
  {
    return readFile(paramFile.getPath());
  }

  /**
   * A missing file throws FileNotFoundException from the stream constructor. Once the stream is
   * open, the finally block closes it whether or not reading succeeds.
   */
  private static String readFile(String paramString)
    throws IOException
  {
    BufferedInputStream localBufferedInputStream = null;
    try
    {
      localBufferedInputStream = new BufferedInputStream(new FileInputStream(paramString));
      return CommonUtils.b(localBufferedInputStream);
    }
    finally
    {
      CommonUtils.a((Closeable)localBufferedInputStream);
    }
  }
}
