/*
 * Covers Repository's download paths under Robolectric. DownloadHost plays the system downloader
 * and fetches media from the test API server. The tests check the saved download folder, the
 * history read from stored_item, downloadItem's request and result, and which finished downloads
 * get recorded.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.util.List;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Downloading media, recording finished downloads, the history and the download folder. */
public class DownloadsTest extends AppTestBase {

    /**
     * Writes "pk type isVideo;" for each item, so "11 video/mp4 true;" is one video item.
     */
    private static String describe(List<StoredItem> items) {
        StringBuilder text = new StringBuilder();
        for (StoredItem item : items) {
            text.append(item.getPk()).append(' ').append(item.getType()).append(' ').append(item.isVideo()).append(';');
        }
        return text.toString();
    }

    @Test
    public void theDownloadFolderDefaultsToDownloadsAndIsSaved() {
        Repository repository = newRepository();
        // With nothing saved, the location is the public Downloads folder plus "/StorySave/".
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StorySave/",
                repository.getStorageLocation().blockingGet());

        repository.setStorageLocation("/sdcard/Pictures/Stories").blockingAwait();

        // A second repository from a new component reads the value, so it is kept outside the
        // first instance.
        assertEquals("/sdcard/Pictures/Stories", newRepository().getStorageLocation().blockingGet());
    }

    @Test
    public void theHistoryDropsItemsWhoseFileIsGone() throws Exception {
        Repository repository = newRepository();
        File kept = File.createTempFile("kept", ".mp4");
        kept.deleteOnExit();
        StoredItemDao dao = database().storedItemDao();
        // The row is stored with isVideo false, but the history reports true for its video/mp4
        // type.
        dao.insert(new StoredItem(0, Uri.fromFile(kept).toString(), "video/mp4", false, "11"));
        // gone.jpg is never created, so this row points at a missing file.
        dao.insert(new StoredItem(0, Uri.fromFile(new File(kept.getParent(), "gone.jpg")).toString(), "image/jpg", false, "12"));

        assertEquals("11 video/mp4 true;", describe(repository.getStoredItems().blockingFirst()));
        // Reading the history deleted row 12 from the table too, not just from the returned list.
        assertEquals(0, dao.getByPk("12").size());
        assertEquals("11", repository.getStoredItemByPk("11").blockingGet().getPk());
        // A pk with no row yields an item with an empty path rather than nothing.
        assertEquals("", repository.getStoredItemByPk("12").blockingGet().getPath());
    }

    @Test
    public void aDownloadIsRequestedAndEmittedOnceFinished() throws Exception {
        // The base URL ends in "api/v1/", so this swap yields the same server's
        // media/clip_2002.mp4 address.
        String url = startApi(SAMPLE).baseUrl().replace("api/v1/", "media/clip_2002.mp4");
        Repository repository = newRepository();
        File folder = new File(app.getFilesDir(), "saved");
        // Points storage into the app's files dir, where the test can check the written file.
        repository.setStorageLocation(folder.getPath()).blockingAwait();

        // actionType 1 is the save action; test() subscribes right away, which enqueues the
        // request.
        TestObserver<StoredItem> observer = repository.downloadItem(url, "bob_2002_StorySaver_video.mp4", 1).test();
        long id = DownloadHost.lastId(app);
        DownloadHost.ShadowRequest request = DownloadHost.request(app, id);
        File file = new File(folder, "bob_2002_StorySaver_video.mp4");
        assertEquals(url, request.getUri().toString());
        assertEquals(Uri.fromFile(file), request.getDestination());
        // The mime type comes from the filename's last part, "video.mp4", turned into "video/mp4".
        assertEquals("video/mp4", request.getMimeType().toString());
        // Nothing is emitted before the completion broadcast.
        observer.assertNoValues();

        DownloadHost.finish(app, id, DownloadManager.STATUS_SUCCESSFUL);

        // For a Maybe, the TestObserver records completion right after the success value.
        observer.assertComplete();
        StoredItem item = observer.values().get(0);
        // The pk 2002 is taken from the filename, not from the URL.
        assertEquals(Uri.fromFile(file).toString() + " video/mp4 2002", item.getPath() + " " + item.getType() + " " + item.getPk());
        // A non-empty file shows that the bytes from the server were written.
        assertTrue(file.length() > 0);
    }

    @Test
    public void aFailedDownloadEndsInAnError() throws Exception {
        String url = startApi(SAMPLE).baseUrl().replace("api/v1/", "media/story_2001.jpg");
        // actionType 2 takes the same download path as a save.
        TestObserver<StoredItem> observer = newRepository().downloadItem(url, "bob_2001_StorySaver_image.jpg", 2).test();

        // A failed status writes no file, and the receiver's status query turns it into onError.
        DownloadHost.finish(app, DownloadHost.lastId(app), DownloadManager.STATUS_FAILED);

        observer.assertNoValues();
        assertEquals(1, observer.errorCount());
    }

    @Test
    public void theReceiverRecordsFinishedStoryDownloadsOnly() throws Exception {
        String media = startApi(SAMPLE).baseUrl().replace("api/v1/", "media/");
        Repository repository = newRepository();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        File folder = app.getFilesDir();
        // Each row gives the media file, the destination name and the mime type. The requests go
        // straight to the manager without RxDownloader, so any history row comes from the app's
        // handling of the completion broadcast.
        String[][] downloads = {
                {"story_2001.jpg", "bob_2001_StorySaver_image.jpg", "image/jpg"},
                {"story_2003.jpg", "carol_2003_StorySaver_image.jpg", "image/jpg"},
                {"story_2004.jpg", "notes.jpg", "image/jpg"},
                {"clip_2002.mp4", "bob_2002_StorySaver_video.mp4", "application/octet-stream"},
        };
        for (String[] download : downloads) {
            long id = manager.enqueue(new DownloadManager.Request(Uri.parse(media + download[0]))
                    .setDestinationUri(Uri.fromFile(new File(folder, download[1]))).setMimeType(download[2]));
            // Only the carol download is marked failed; the other three finish successfully.
            DownloadHost.finish(app, id, download[1].startsWith("carol") ? DownloadManager.STATUS_FAILED : DownloadManager.STATUS_SUCCESSFUL);
        }

        List<StoredItem> items = repository.getStoredItems().blockingFirst();
        // Only the 2001 image is recorded. The 2003 download failed, notes.jpg lacks the
        // StorySaver name pattern, and the clip was tagged application/octet-stream.
        assertEquals("2001 image/jpg false;", describe(items));
        // The stored path is the destination's file URI.
        assertEquals(Uri.fromFile(new File(folder, "bob_2001_StorySaver_image.jpg")).toString(), items.get(0).getPath());
    }
}
