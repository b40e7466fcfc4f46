/*
 * Exercises the crash-report file helpers on a TemporaryFolder that is discarded after each test.
 * It covers JavaReport built from a file, reading a file whole, and trimming a folder to its
 * newest files.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrashReportFilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void javaReportNamesAndRemovesItsFile() throws Exception {
        File file = folder.newFile("5B2F-01.cls");
        // Writing one byte keeps this file non-empty, unlike the empty file in the next test.
        Files.write(file.toPath(), new byte[] {1});
        JavaReport report = new JavaReport(file, Collections.singletonMap("k", "v"));
        assertEquals("5B2F-01", report.b());
        assertArrayEquals(new File[] {file}, report.d());
        assertEquals(Collections.singletonMap("k", "v"), report.e());
        report.f();
        assertFalse(file.exists());
    }

    @Test
    public void emptyReportFileGetsTheDefaultHeaders() throws Exception {
        // Built with the one-argument constructor on a zero-length file.
        Map<String, String> headers = new JavaReport(folder.newFile("empty.cls")).e();
        assertEquals(ReportDefaults.EMPTY_REPORT_DATA, headers);
    }

    @Test
    public void fileContentReaderReadsTheWholeFile() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "first\nsecond".getBytes());
        // The content comes back exactly, including the inner newline.
        assertEquals("first\nsecond", new FileContentReader().read(file));
    }

    @Test(expected = FileNotFoundException.class)
    public void fileContentReaderFailsOnMissingFile() throws Exception {
        new FileContentReader().read(new File(folder.getRoot(), "missing.txt"));
    }

    @Test
    public void fileTrimmerKeepsTheNewestFiles() throws Exception {
        for (int i = 1; i <= 4; i++)
            assertTrue(folder.newFile(i + ".cls").setLastModified(i * 100000L));
        // With limit 2 and oldest-first order by lastModified, 1.cls and 2.cls go, and the count
        // left, 2, is returned.
        int left = FileTrimmer.trimToCount(folder.getRoot(), 2, Comparator.comparingLong(File::lastModified));
        String[] names = folder.getRoot().list();
        // File.list has no set order, so the names are sorted before comparing.
        Arrays.sort(names);
        assertEquals(2, left);
        assertArrayEquals(new String[] {"3.cls", "4.cls"}, names);
    }
}
