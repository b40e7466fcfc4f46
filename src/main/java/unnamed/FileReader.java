package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Holds the callback that turns a file into text.
 */
final class FileReader {
    interface FileReaderCallback {
        String read(File file) throws IOException;
    }

    private FileReader() {
    }
}
