package com.priravik.storysaverforinsta.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/*
download status broadcast receiver.
it is used to insert completed story downloads into the database
 */

class DownloadStatusReceiver : BroadcastReceiver() {

    /**
     * The download lookup and database insert run on the io scheduler, off the main thread that
     * delivers broadcasts. A failed lookup or insert is dropped.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Completable.create(DownloadStatusSubscriber(intent, context))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
    }

}
