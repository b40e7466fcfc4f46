// Stand-in for the FilesLister library's OnFileSelectedListener (not served), written from its caller
// SettingsFragment.kt.
package yogesh.firzen.filelister;

import java.io.File;

public interface OnFileSelectedListener {
    void onFileSelected(File file, String path);
}
