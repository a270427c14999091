package unnamed;

import android.content.Context;

/** Writes a value to the app's settings. */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("prefs_writer", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
