package unnamed;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The session log kept in one file: its bytes go into the next event, then it is cleared.
 */
class LogFileManager {
    private final File logFile;

    public LogFileManager(File logFile) {
        this.logFile = logFile;
    }

    /**
     * Null when there is no log or it is empty or unreadable.
     */
    public ByteString getLogBytes() {
        if (!logFile.isFile() || logFile.length() == 0L)
            return null;
        try {
            return ByteString.copyFrom(Files.readAllBytes(logFile.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    public void clearLog() {
        logFile.delete();
    }
}
