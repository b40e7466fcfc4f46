package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Headers sent with a report whose session file is empty.
 */
final class ReportDefaults {
    static final Map<String, String> EMPTY_REPORT_DATA = Collections.singletonMap("X-CRASHLYTICS-INVALID-SESSION", "1");

    private ReportDefaults() {
    }
}
