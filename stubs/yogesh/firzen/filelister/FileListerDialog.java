// Stand-in for the FilesLister library's FileListerDialog (not served), written from its caller
// SettingsFragment.kt: a small folder picker. It lists the folders under the current folder; tapping
// one goes into it, ".." goes up, and "Select" hands the current folder to the listener.
package yogesh.firzen.filelister;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListerDialog {
    public enum FILE_FILTER {
        DIRECTORY_ONLY
    }

    private static final String UP = "..";

    private final Context context;
    private File dir = Environment.getExternalStorageDirectory();
    private OnFileSelectedListener onFileSelectedListener;
    private AlertDialog alertDialog;

    private FileListerDialog(Context context) {
        this.context = context;
    }

    public static FileListerDialog createFileListerDialog(Context context) {
        return new FileListerDialog(context);
    }

    // The picker lists folders only, the one filter there is.
    public void setFileFilter(FILE_FILTER fileFilter) {
    }

    public void setDefaultDir(String path) {
        dir = new File(path);
    }

    public void setOnFileSelectedListener(OnFileSelectedListener onFileSelectedListener) {
        this.onFileSelectedListener = onFileSelectedListener;
    }

    public void show() {
        final List<String> names = listEntries();
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(dir.getPath())
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    // Tapping an entry closes this dialog; the picker reopens at the new folder.
                    String name = names.get(which);
                    dir = UP.equals(name) ? dir.getParentFile() : new File(dir, name);
                    show();
                })
                .setPositiveButton("Select", (d, which) -> {
                    if (onFileSelectedListener != null) {
                        onFileSelectedListener.onFileSelected(dir, dir.getPath());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        alertDialog.show();
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    // ".." (unless at the root) and then the sorted folder names under dir (the DIRECTORY_ONLY filter).
    private List<String> listEntries() {
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    names.add(file.getName());
                }
            }
        }
        Collections.sort(names);
        if (dir.getParentFile() != null) {
            names.add(0, UP);
        }
        return names;
    }
}
