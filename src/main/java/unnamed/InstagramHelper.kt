package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents to the Instagram app, its store page and the share sheet.
 */
object InstagramHelper {
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"

    // Opens the user's profile in the Instagram app, or in the browser when the app is missing.
    fun openProfile(context: Context, username: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/$username"))
        intent.setPackage(INSTAGRAM_PACKAGE)
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.setPackage(null)
        }
        context.startActivity(intent)
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun openInstagramStore(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$INSTAGRAM_PACKAGE")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$INSTAGRAM_PACKAGE")))
        }
    }

    // The login page is loaded as it is.
    fun buildLoginUrl(url: String): String = url

    // Repost: hands the file to the Instagram app.
    fun repost(context: Context, path: String, type: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setPackage(INSTAGRAM_PACKAGE)
        intent.type = type
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        context.startActivity(intent)
    }

    fun share(context: Context, path: String, type: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun openInBrowser(context: Context, path: String, type: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(path), type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
