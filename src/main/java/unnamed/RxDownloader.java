/*
 * Wraps one DownloadManager request in a Maybe, and nothing happens until a subscriber arrives. On
 * subscribe it registers a completion receiver, enqueues the request and keeps the returned id.
 * The receiver then settles the Maybe with a StoredItem or an error when that id's broadcast comes
 * in. The pk and mime type are read from the filename, so the filename pattern is a precondition.
 * Once the emitter succeeds, fails or is disposed, the cancellable unregisters the receiver.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Downloads one media file through Android's DownloadManager and emits it as a StoredItem once
 * the download has finished. Recording the file in stored_item is DownloadStatusReceiver's job.
 */
public final class RxDownloader implements ItemFetcher {
    /**
     * Supplies both the DOWNLOAD_SERVICE lookup and the receiver registration.
     */
    private final Application application;

    public RxDownloader(Application application) {
        this.application = application;
    }

    /**
     * The filename is "user_pk_StorySaver_" + the mime type with '/' written as '.', for example
     * bob_123_StorySaver_video.mp4. actionType (1 save, 2 fetch for repost or share) does not
     * change the download.
     */
    @Override
    public Maybe<StoredItem> fetchItems(final String url, final String filename, int actionType, final String storagePath) {
        // Each subscription runs the body again and enqueues its own download.
        return Maybe.create(new MaybeOnSubscribe<StoredItem>() {
            @Override
            public void subscribe(final MaybeEmitter<StoredItem> emitter) {
                final DownloadManager manager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
                final File file = new File(storagePath, filename);
                // Worked example: "bob_2002_StorySaver_video.mp4" splits into [bob, 2002,
                // StorySaver, video.mp4]. Counting from the end gives pk "2002" and type
                // "video/mp4", even when the user part itself contains '_'. A name with fewer than
                // three parts throws here, and Maybe.create turns that into onError.
                String[] parts = filename.split("_");
                final String pk = parts[parts.length - 3];
                final String type = parts[parts.length - 1].replaceFirst("\\.", "/");
                // This is a one-element array because the anonymous receiver can only capture
                // effectively final locals. It holds -1 until enqueue assigns the real id.
                final long[] id = {-1};
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The receiver hears completions for every download, so broadcasts for
                        // other ids are ignored.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id[0]) {
                            return;
                        }
                        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id[0]));
                        // A download that has vanished from the manager's table (no first row) is
                        // treated as failed.
                        int status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : DownloadManager.STATUS_FAILED;
                        cursor.close();
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // The item id is 0 and the path is the file URI; "video/mp4" gives
                            // isVideo true and an "image/..." type gives false.
                            emitter.onSuccess(new StoredItem(0, Uri.fromFile(file).toString(), type, type.startsWith("video"), pk));
                        } else {
                            emitter.onError(new Exception("download failed: " + url));
                        }
                    }
                };
                // Registered before the download starts, so a quick completion is not missed.
                application.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        application.unregisterReceiver(receiver);
                    }
                });
                // Creates the storage folder if it is missing; the mkdirs result is not checked.
                file.getParentFile().mkdirs();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                        .setDestinationUri(Uri.fromFile(file))
                        .setMimeType(type)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The receiver compares incoming broadcasts against this id.
                id[0] = manager.enqueue(request);
            }
        });
    }
}
