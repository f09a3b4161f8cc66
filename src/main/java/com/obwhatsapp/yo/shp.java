/*
 * Reads the app's default SharedPreferences through yo's context, fetched anew on each call, so
 * yo.setCtx must have run first; each getter returns def where the key is unset.
 */
package com.obwhatsapp.yo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// The app's default settings, which the host writes.
public class shp {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(yo.getCtx());
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getPrefInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getPrefString(String key, String def) {
        return prefs().getString(key, def);
    }
}
