/*
 * Checks the framing of session event bytes. Each test writes sections through SessionEventWriter
 * into memory and parses them back with the protobuf reader. walk() descends into every field
 * listed in MESSAGES through its length prefix and counts them, so a length that disagrees with
 * the bytes written after it makes the parse fail or gives a different count. The first test
 * writes every section for a crash with a cause, threads and a log file; the second writes only a
 * device with no model.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.crashlytics.android.core.CodedOutputStream;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import io.fabric.sdk.android.services.common.IdManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SessionEventWriterTest {
    // Field paths that hold nested messages; every other length-delimited field is text.
    private static final Set<String> MESSAGES = new HashSet<>(Arrays.asList("6", "7", "7.5", "8", "9", "9.11",
            "10", "10.3", "10.3.1", "10.3.1.1", "10.3.1.1.3", "10.3.1.2", "10.3.1.2.4", "10.3.1.2.6",
            "10.3.1.2.6.4", "10.3.1.3", "10.3.1.4", "10.3.2", "10.5", "10.6"));

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everySectionLengthMatchesTheBytesAfterIt() throws IOException {
        File log = folder.newFile("session.log");
        Files.write(log.toPath(), "opened settings".getBytes());
        RuntimeException cause = new RuntimeException("disk full");
        // The cause and the crash each get fixed frames; the crash's second frame has no file and
        // line -2, which StackTraceElement treats as a native method.
        cause.setStackTrace(new StackTraceElement[] {new StackTraceElement("a.Store", "write", "Store.java", 12)});
        IllegalStateException crash = new IllegalStateException("save failed", cause);
        crash.setStackTrace(new StackTraceElement[] {new StackTraceElement("a.Saver", "save", "Saver.java", 40),
                new StackTraceElement("a.Saver", "run", null, -2)});
        StackTraceElement[] frames = {new StackTraceElement("a.Main", "loop", "Main.java", 7)};
        // Never started; it only gives writeEvent a second thread to describe, using the same
        // frames.
        Thread other = new Thread("worker");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        SessionEventWriter.writeBuild(out, "1.0", null, "abc");
        SessionEventWriter.writeApp(out, "app.id", "install", "1.0", "10", "instance", 4, "2019.1");
        SessionEventWriter.writeOperatingSystem(out, "9", "PQ3A", false);
        SessionEventWriter.writeDevice(out, 3, "Pixel", 8, 4096L, 65536L, false,
                Collections.singletonMap(IdManager.DeviceIdentifierType.ANDROID_ID, "f00d"), 0, "Google", "walleye");
        SessionEventWriter.writeEvent(out, 1500000000L, "crash", new ThrowableData(crash), Thread.currentThread(), frames,
                new Thread[] {other}, Collections.singletonList(frames), Collections.singletonMap("user", null),
                new LogFileManager(log), null, 1, "build-1", "a-b-c", 0.5f, 2, true, 100L, 200L);
        out.flush();

        assertEquals(23, walk(CodedInputStream.newInstance(bytes.toByteArray()), ""));
        // The log file is gone once the event is written, so writing the event consumes it.
        assertFalse(log.exists());
    }

    @Test
    public void aDeviceWithoutAModelLeavesTheModelOut() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        SessionEventWriter.writeDevice(out, 3, null, 8, 4096L, 65536L, false,
                Collections.singletonMap(IdManager.DeviceIdentifierType.ANDROID_ID, "f00d"), 0, "Google", "walleye");
        out.flush();

        assertEquals(2, walk(CodedInputStream.newInstance(bytes.toByteArray()), ""));
    }

    // Reads each nested message through its length prefix and walks it to its exact end; returns
    // how many nested messages were found.
    private static int walk(CodedInputStream in, String path) throws IOException {
        int sections = 0;
        while (!in.isAtEnd()) {
            int tag = in.readTag();
            String field = (path.isEmpty() ? "" : path + ".") + WireFormat.getTagFieldNumber(tag);
            if (MESSAGES.contains(field)) {
                // A listed field written with any other wire type fails here instead of being
                // skipped.
                assertEquals(WireFormat.WIRETYPE_LENGTH_DELIMITED, WireFormat.getTagWireType(tag));
                // readBytes() takes exactly the prefixed length from the outer stream, and the
                // nested walk must end on that boundary, so the outer loop resumes at the next
                // field.
                sections += 1 + walk(in.readBytes().newCodedInput(), field);
            } else {
                in.skipField(tag);
            }
        }
        return sections;
    }
}
