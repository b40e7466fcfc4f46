/*
 * Stores the folder path for saved files under one fixed key, in a private SharedPreferences file
 * named by the caller. When no path has been saved, reads fall back to a StorySave folder inside
 * the public Downloads directory.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePreferences implements StorageSettings {
   private final String prefName;
   private final SharedPreferences prefs;
   private final String storageKey;

   public String getStoragePath() {
      // The default is rebuilt on every call and never saved, so it follows the Downloads
      // directory until setStoragePath stores a value; it always ends with a slash.
      String path = this.prefs.getString(this.storageKey, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StorySave/");
      Intrinsics.checkExpressionValueIsNotNull(path, "mPrefs.getString(STORAGE…)}${Consts.FOLDER_PATH}\")");
      return path;
   }

   public void setStoragePath(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      SharedPreferences.Editor editor = this.prefs.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      SharedPreferencesKt.putPair(editor, TuplesKt.to(this.storageKey, path));
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // the next getStoragePath already sees the new path.
      editor.apply();
   }

   public StoragePreferences(Application app, String prefName) {
      Intrinsics.checkParameterIsNotNull(app, "app");
      Intrinsics.checkParameterIsNotNull(prefName, "prefName");
      this.prefName = prefName;
      SharedPreferences sharedPreferences = app.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
      Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "app.getSharedPreferences…me, Context.MODE_PRIVATE)");
      this.prefs = sharedPreferences;
      this.storageKey = "STRAGE_LOCATION";
   }
}
