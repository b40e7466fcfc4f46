/*
 * Reads a whole file into a String by opening a buffered stream on its path and passing that
 * stream to CommonUtils.b.
 */
package unnamed;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class FileContentReader
  implements FileReader.FileReaderCallback
{
  @Override
  public String read(File file)
    throws IOException
  {
    return readFile(file.getPath());
  }

  private static String readFile(String path)
    throws IOException
  {
    BufferedInputStream in = null;
    try
    {
      in = new BufferedInputStream(new FileInputStream(path));
      return CommonUtils.b(in);
    }
    finally
    {
      // Runs on every exit, including when the FileInputStream constructor throws first and in is
      // still null.
      CommonUtils.a(in);
    }
  }
}
