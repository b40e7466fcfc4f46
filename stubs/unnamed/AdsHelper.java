// Stand-in for the rate prompt library (not served), written from its caller MainActivity.java: a
// launch counter in SharedPreferences and a plain dialog asking to rate the app. It shows no ads.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public final class AdsHelper {
    private static final String PREFS_NAME = "rate_prompt";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";

    private static long installDate;
    private static int launchTimes;
    private static boolean optOut;

    private AdsHelper() {
    }

    // Called once per launch: records the first launch date and counts the launch.
    public static void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
        installDate = prefs.getLong(KEY_INSTALL_DATE, 0);
        launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        optOut = prefs.getBoolean(KEY_OPT_OUT, false);
    }

    public static boolean shouldShowAds() {
        StartupConfig.Settings settings = StartupConfig.settings;
        return !optOut
                && launchTimes >= settings.launchTimes
                && System.currentTimeMillis() - installDate >= TimeUnit.DAYS.toMillis(settings.installDays);
    }

    // "Rate now" and "Never" end the prompt ("Rate now" also opens the store page); "Later" starts the count again.
    public static void showAds(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", (d, which) -> {
                    stop(context);
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton("Later", (d, which) -> {
                    installDate = System.currentTimeMillis();
                    launchTimes = 0;
                    prefs(context).edit().putLong(KEY_INSTALL_DATE, installDate).putInt(KEY_LAUNCH_TIMES, 0).apply();
                })
                .setNegativeButton("Never", (d, which) -> stop(context))
                .show();
    }

    private static void stop(Context context) {
        optOut = true;
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
