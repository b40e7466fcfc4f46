/*
 * Looks up a DownloadManager download by the id carried in the broadcast intent. If the download
 * succeeded, has an image or video media type, and its local URI contains one of the two
 * StorySaver markers, it is stored as a StoredItem through the database DAO. As a Completable
 * source it runs on whatever thread the caller subscribes on. Completion is signalled after the
 * cursor closes, whether or not a row was inserted.
 */
package com.priravik.storysaverforinsta.receiver

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import com.priravik.storysaverforinsta.data.database.AppDatabase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import unnamed.StoredItem

internal class DownloadStatusSubscriber(private val intent: Intent, private val context: Context) : CompletableOnSubscribe {

    override fun subscribe(e: CompletableEmitter) {
        val downloadManager: DownloadManager
        val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query: DownloadManager.Query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val c: Cursor? = downloadManager.query(query)
        if (c != null && c.moveToFirst()) {
            val status: Int = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            //only insert download info if download success
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                val path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                val type: String = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
                if (type.startsWith("image") || type.startsWith("video")) {
                    if (path.contains("_StorySaver_image") || path.contains("_StorySaver_video")) {
                        val dao = AppDatabase.getInstance(context).storedItemDao()
                        // Either marker guarantees at least three pieces after splitting on
                        // underscores, so size - 3 is never negative; the third piece from the end
                        // becomes pk, e.g. "a_b_c_d" gives "b".
                        val segments = path.split("_")
                        //add item to database
                        val item = StoredItem()
                        item.path = (path)
                        item.type = (type)
                        item.pk = (segments[segments.size - 3])
                        dao.insert(item)
                    }
                }
            }
        }
        c?.close()
        e.onComplete()
    }
}
