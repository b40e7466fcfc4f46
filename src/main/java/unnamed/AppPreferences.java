/*
 * Keeps app flags in a private SharedPreferences file named "savestory.pref". The setters open an
 * editor, put one boolean and call apply(), so memory updates at once and disk is written in the
 * background. The getters read with a default of false. isGuideShown reads the same "MAIN" key
 * that setMainEnabled writes.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    private final SharedPreferences preferences;
    private final String keyMain;
    private final String keyGuide;
    private final String keyIsPro;

    public final void setMainEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        // The key/value pair goes to the editor through putPair; nothing is stored until apply()
        // runs below.
        SharedPreferencesKt.putPair(editor, TuplesKt.to(keyMain, enabled));
        editor.apply();
    }

    public final void setPro() {
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        SharedPreferencesKt.putPair(editor, TuplesKt.to(keyIsPro, true));
        editor.apply();
    }

    public final boolean isPro() {
        // Returns false until setPro has run, since nothing in this class ever writes false under
        // this key.
        return this.preferences.getBoolean(keyIsPro, false);
    }

    public final boolean isGuideShown() {
        return this.preferences.getBoolean(keyMain, false);
    }

    public AppPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE limits the file to this app's user ID.
        SharedPreferences sharedPreferences = context.getSharedPreferences("savestory.pref", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
        keyMain = "MAIN";
        keyGuide = "GUIDE";
        keyIsPro = "IS_PRO";
    }
}
