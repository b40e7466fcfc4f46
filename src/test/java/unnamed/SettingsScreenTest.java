/*
 * Runs the settings screen end to end from the drawer: the save-folder picker and its reset, the
 * changelog dialog, the share chooser, and the upgrade row while billing cannot bind, then Up
 * navigation. After each folder change, nextDownload() queues a download through a repository and
 * reads the destination that DownloadHost recorded. That checks the folder shown on screen against
 * where files actually go.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.priravik.storysaverforinsta.AndroidApplication;
import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer → Settings, from the launcher. */
public class SettingsScreenTest extends AppTestBase {

    /** Where the app's next download is written. */
    private Uri nextDownload() {
        // test() subscribes, so the download is queued; the file name is fixed, so only the folder
        // part of the destination changes between calls.
        newRepository().downloadItem("http://localhost/media/clip.mp4", "bob_2002_StorySaver_video.mp4", 1).test();
        return DownloadHost.request(app, DownloadHost.lastId(app)).getDestination();
    }

    @Test
    public void settingsChooseOrResetTheDownloadFolderAndShowChangelogShareVersionAndAnUnpaidUpgrade() throws Exception {
        startApi(SAMPLE);
        // This host has no store app to bind for billing.
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        // Two subfolders give the picker known rows to choose from.
        File folder = Files.createDirectories(app.getFilesDir().toPath().resolve("saved")).toFile();
        new File(folder, "a").mkdir();
        new File(folder, "b").mkdir();
        // Stored before sign-in, so the screen's first text already shows this folder.
        newRepository().setStorageLocation(folder.getPath()).blockingAwait();
        MainActivity main = signIn(ALICE);
        Fragment screen = FavoritesScreenTest.open(main, R.id.nav_settings, "settings");
        View view = screen.getView();
        assertEquals("Settings\nSave location\n" + folder + "\nChangelog\nShare app\nUpgrade to Pro (no ads)\nVersion\n1.1.0\n",
                screenText(view));

        // The picker opens at that folder: "..", "a", "b"; goes into "b" and selects it.
        view.findViewById(R.id.layChooseLocationSaveMedia).performClick();
        ListView folders = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Position 2 is "b" because position 0 holds the parent entry.
        assertEquals("b", folders.getAdapter().getItem(2));
        shadowOf(folders).performItemClick(2);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        File chosen = new File(folder, "b");
        assertTrue(screenText(view).contains("\n" + chosen + "\n"));
        assertEquals(Uri.fromFile(new File(chosen, "bob_2002_StorySaver_video.mp4")), nextDownload());

        view.findViewById(R.id.image_refresh).performClick();
        idle();
        // The reset target is the public Downloads folder plus StorySave/ with a trailing slash,
        // so the screen text must show that slash too.
        String defaultFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StorySave/";
        assertTrue(screenText(view).contains("\n" + defaultFolder + "\n"));
        assertEquals(Uri.fromFile(new File(defaultFolder, "bob_2002_StorySaver_video.mp4")), nextDownload());

        view.findViewById(R.id.layChangelog).performClick();
        AlertDialog changelog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(changelog.isShowing());
        assertEquals(app.getString(R.string.changelog_text), shadowOf(changelog).getMessage());
        changelog.dismiss();

        view.findViewById(R.id.layShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share intent travels inside the chooser as EXTRA_INTENT; one assertion joins both
        // actions and the shared text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " Save and share stories with this app.",
                chooser.getAction() + " " + share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));

        view.findViewById(R.id.layUpgrade).performClick();
        idle();
        // With the billing service unbindable, tapping upgrade only shows a toast, and the pro
        // flag stays off.
        assertEquals("Billing is not ready yet.", ShadowToast.getTextOfLatestToast());
        assertFalse(AndroidApplication.Companion.get(app).getFileManager().isPro());

        // Leaving through the shared helper removes the fragment tagged "settings" from the
        // manager.
        FavoritesScreenTest.up(screen);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("settings"));
    }
}
