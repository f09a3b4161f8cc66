package com.Zenvatix.Toast.utils;

import com.obwhatsapp.yo.shp;

// The toasts' view of the app's default settings.
public class Prefs {
    public static String getString(String key, String def) {
        return shp.getPrefString(key, def);
    }

    public static boolean getBoolean(String key) {
        return shp.getBoolean(key, false);
    }
}
