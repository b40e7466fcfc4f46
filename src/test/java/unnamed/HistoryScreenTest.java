/*
 * Opens the History screen from the drawer and checks it against stored items. Three records go
 * into the stored-item table, but the file behind one is deleted before sign-in, so only two cells
 * appear. choose taps a grid cell and then an entry of the dialog that opens, and returns the next
 * started activity. The test reads that activity as a share chooser or a view intent. The screen
 * is opened and left with the Favourites test's open and up helpers.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.priravik.storysaverforinsta.R;
import com.priravik.storysaverforinsta.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drawer → History, from the launcher. */
public class HistoryScreenTest extends AppTestBase {

    /** Taps a file of the grid and then an entry of the dialog it offers; gives the intent sent. */
    private static Intent choose(MainActivity main, RecyclerView grid, int cell, int action) {
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        // The null view passes the entry's index as both position and id. As the assertions show,
        // entry 0 shares and entry 1 opens.
        actions.performItemClick(null, action, action);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHistoryShowsSavedFilesNewestFirstAndSharesOrOpensThem() throws Exception {
        startApi(SAMPLE);
        // Saved files live in a "saved" folder under the app's files directory, and
        // createDirectories accepts a folder that already exists.
        File folder = Files.createDirectories(app.getFilesDir().toPath().resolve("saved")).toFile();
        String[][] files = {{"bob_2001_StorySaver_image.jpg", "image/jpg"}, {"bob_2002_StorySaver_video.mp4", "video/mp4"},
                {"carol_2003_StorySaver_image.jpg", "image/jpg"}};
        StoredItemDao dao = database().storedItemDao();
        for (String[] file : files) {
            File saved = new File(folder, file[0]);
            Files.write(saved.toPath(), new byte[]{1});
            // A record counts as video when its type starts with "video". The last argument is the
            // second underscore-separated part of the file name, such as "2002".
            dao.insert(new StoredItem(0, Uri.fromFile(saved).toString(), file[1], file[1].startsWith("video"), file[0].split("_")[1]));
        }
        // The carol image's record stays in the table, but its file is gone, so the grid shows two
        // cells.
        new File(folder, files[2][0]).delete();
        MainActivity main = signIn(ALICE);

        Fragment screen = FavoritesScreenTest.open(main, R.id.nav_history, "history");
        RecyclerView grid = screen.getView().findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Cell 0 is the 2002 video and cell 1 is the 2001 image. The video marker is INVISIBLE,
        // not GONE, on an image cell.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_video).getVisibility());
        assertEquals(View.INVISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_video).getVisibility());

        Intent share = choose(main, grid, 0, 0);
        // Share wraps an ACTION_SEND in a chooser, with the file's URI in EXTRA_STREAM and the
        // record's type.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " video/mp4 " + Uri.fromFile(new File(folder, files[1][0])),
                share.getAction() + " " + sent.getAction() + " " + sent.getType() + " " + sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Open on cell 1 sends a VIEW intent whose type and data are the image's record type and
        // file URI.
        Intent open = choose(main, grid, 1, 1);
        assertEquals(Intent.ACTION_VIEW + " image/jpg " + Uri.fromFile(new File(folder, files[0][0])),
                open.getAction() + " " + open.getType() + " " + open.getData());

        FavoritesScreenTest.up(screen);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("history"));
    }

    @Test
    public void anEmptyHistorySaysSo() throws Exception {
        startApi(SAMPLE);
        Fragment screen = FavoritesScreenTest.open(signIn(ALICE), R.id.nav_history, "history");

        // The screen's text includes the toolbar title before the empty-state message.
        assertEquals("History\nNo saved media yet\n", screenText(screen.getView()));
    }
}
