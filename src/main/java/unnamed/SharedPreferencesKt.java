/*
 * Writes one key/value pair into a SharedPreferences editor, choosing the typed put method from
 * the value's runtime class. It neither commits nor applies, so the caller must still do that.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import kotlin.Pair;

public final class SharedPreferencesKt {
    public static final void putPair(SharedPreferences.Editor editor, Pair<String, ? extends Object> pair) {
        Intrinsics.checkParameterIsNotNull(editor, "$receiver");
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        String key = pair.getFirst();
        Object value = pair.getSecond();
        if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number)value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean)value).booleanValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number)value).longValue());
        } else {
            // Float is checked last; any other type, including null and Double, ends in
            // IllegalStateException with nothing written.
            boolean isFloat = value instanceof Float;
            if (!isFloat) {
                throw new IllegalStateException("Only primitive types can be stored in SharedPreferences");
            } else {
                editor.putFloat(key, ((Number)value).floatValue());
            }
        }
    }
}
