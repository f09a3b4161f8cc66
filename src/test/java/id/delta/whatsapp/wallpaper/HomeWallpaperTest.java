/*
 * Checks that HomeWallpaper shows the saved picture only when key_enable_wallpaper is on and the
 * file exists. setUp writes a 40x30 PNG to the path the view reads, and each test then turns the
 * setting on or removes the file.
 */
package id.delta.whatsapp.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import id.delta.whatsapp.value.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeWallpaperTest {
    private Activity host;
    private File picture;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        // filesDir and Path.fileName[0] are joined as strings, the same path ExampleHost writes
        // to.
        picture = new File(host.getFilesDir() + Path.fileName[0]);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * commit() so the value is stored before the view is built.
     */
    private void setEnabled(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("key_enable_wallpaper", on).commit();
    }

    @Test
    public void withTheSettingOnTheSavedPictureShows() throws Exception {
        setEnabled(true);
        HomeWallpaper wallpaper = new HomeWallpaper(host);
        // The width 40 matches the bitmap written in setUp.
        Host.waitFor(() -> wallpaper.getDrawable() != null);
        assertEquals(40, wallpaper.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void withTheSettingOffOrNoFileNoneShows() {
        // The setting has not been written yet in this test, so this case covers the absent
        // setting.
        assertNull(new HomeWallpaper(host).getDrawable());
        setEnabled(true);
        // Setting on but file gone must still give no drawable.
        picture.delete();
        assertNull(new HomeWallpaper(host).getDrawable());
    }
}
