/*
 * Installed for every AppTestBase test through its @Config, this shadow also gives tests static
 * helpers to find a request and complete it. Requests live in the Robolectric base class. lastId
 * assumes ids run from 0 upward in enqueue order, so the newest is the count minus one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;


/**
 * Plays Android's download provider under Robolectric: a query answers the columns the app reads
 * (status, local file, media type), and finish() fetches a request's URL from the API stand-in,
 * writes the file, sets the status and broadcasts DOWNLOAD_COMPLETE.
 */
@Implements(DownloadManager.class)
public class DownloadHost extends ShadowDownloadManager {

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        // Only the ids of the base rows are used; each row is rebuilt from the stored request.
        Cursor rows = super.query(query);
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE});
        while (rows.moveToNext()) {
            long id = rows.getLong(rows.getColumnIndex(DownloadManager.COLUMN_ID));
            ShadowRequest request = Shadow.extract(getRequest(id));
            // String.valueOf turns a missing mime type into the text "null" instead of a null
            // cell.
            cursor.addRow(new Object[]{id, request.getStatus(), request.getDestination().toString(), String.valueOf(request.getMimeType())});
        }
        // The base cursor is closed once its ids are copied.
        rows.close();
        return cursor;
    }

    static DownloadHost of(Context context) {
        return Shadow.extract(context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static long lastId(Context context) {
        return of(context).getRequestCount() - 1;
    }

    static ShadowRequest request(Context context, long id) {
        return Shadow.extract(of(context).getRequest(id));
    }

    static void finish(Context context, long id, int status) throws IOException {
        ShadowRequest request = request(context, id);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // On success the file is fetched from the request's URL and written to its
            // destination; for any other status no file is written.
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                // REPLACE_EXISTING lets a destination that already exists be overwritten instead
                // of failing.
                Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        request.setStatus(status);
        // The extra carries the id that RxDownloader's receiver compares against its own.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Running the main looper here lets the broadcast's queued work finish before the test
        // continues.
        AppTestBase.idle();
    }
}
