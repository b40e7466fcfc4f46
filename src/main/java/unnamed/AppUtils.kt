/*
 * Two helpers: a changelog alert dialog whose OK button only closes it, and a chooser that shares
 * the app's text as plain text.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.priravik.storysaverforinsta.R

object AppUtils {
    // Built but not shown; the caller shows it and dismisses it.
    fun createChangelogDialog(context: Context): Dialog {
        return AlertDialog.Builder(context)
                .setMessage(R.string.changelog_text)
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }

    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text))
        // createChooser with a null title always shows the system picker under its default title.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
