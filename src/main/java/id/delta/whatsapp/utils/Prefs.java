package id.delta.whatsapp.utils;

import com.obwhatsapp.yo.shp;

// The wallpaper's view of the app's default settings.
public class Prefs {
    public static boolean getBoolean(String key, boolean def) {
        return shp.getBoolean(key, def);
    }
}
