/*
 * Robolectric tests of the contact toasts: which events show one, the text each shows, how the
 * custom and plain toasts take colours, corner radius, elevation, gravity and tone from the
 * settings, tapping through to a conversation, and the settings preview. setUp starts the host,
 * registers a contacts provider that knows only Alice, and stores an entry for the user's own jid
 * under key 6 of Base.components. shown runs a job and waits for the toast count to rise, because
 * a toast may appear after the call returns.
 */
package com.Zenvatix.Toast.value;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenvatix.Toast.utils.Tools;
import com.obwhatsapp.Conversation;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.PhoneUserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import X._1JX;
import X._2Wq;
import X._2pc;
import support.Host;
import support.ShadowTextToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextToast.class)
public class ToasterTest {
    /**
     * Alice's number is the one the provider knows; ME's number is not, so its toasts show the
     * number.
     */
    private static final Jid ALICE = new Jid("15551234567@s.whatsapp.net");
    private static final PhoneUserJid ME = new PhoneUserJid("15550001111@s.whatsapp.net");

    // The device's contacts: Alice alone.
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so the row is read as DISPLAY_NAME,
            // PHOTO_URI: a name and no photo.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The lookup URI ends in the encoded number; getLastPathSegment decodes it, so
            // %2B15551234567 compares as +15551234567.
            if (uri.getLastPathSegment().equals("+15551234567")) cursor.addRow(new Object[]{"Alice", null});
            // Any other number gets an empty cursor, so moveToFirst is false and the name stays
            // unset.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Activity host;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        host = Host.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(host);
        Base.components.put(6, new _2Wq(ME, "Me"));
        // Registered under the contacts authority, so KisiYardimcisi's PhoneLookup query reaches
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private static Toast shown(Runnable job) throws InterruptedException {
        int before = ShadowToast.shownToastCount();
        job.run();
        // The count is compared with its value before the job, so an earlier toast cannot satisfy
        // the wait.
        Host.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getLatestToast();
    }

    private static View view(Toast toast, String id) {
        // Views are found by resource name through Tools.intId.
        return toast.getView().findViewById(Tools.intId(id));
    }

    private static String text(Toast toast) {
        return ((TextView) view(toast, "mToastMessage")).getText().toString();
    }

    @Test
    public void eachKindShowsItsToastWithTheContactsName() throws Exception {
        // The profile toast stays off until this flag is set; the other kinds are expected to show
        // with no setting.
        prefs.edit().putBoolean("Alaa_toast_profile_view", true).commit();
        assertEquals("Alice is online", text(shown(() -> Toaster.showOnlineToast(_1JX.A03(ALICE)))));
        assertEquals("Alice viewed your profile", text(shown(() -> Toaster.showToastProfile(_1JX.A03(ALICE)))));
        assertEquals("Alice viewed your status", text(shown(() ->
                Toaster.showToastStatus(new _2pc(new Jid("status@broadcast"), "read", ALICE)))));
        assertEquals("Alice is typing…", text(shown(() -> Toaster.showTypingToast(ALICE))));
        // Not in the contacts: the number.
        assertEquals("+15550001111 Online", text(shown(() -> Toaster.showTestToast("Alaa_toast_online"))));
    }

    @Test
    public void noToastForGroupsOwnJidOtherReceiptsOrSwitchOff() throws Exception {
        // A group jid, with a hyphenated id on g.us, is expected to get no toast.
        Jid group = new Jid("15551234567-1600000000@g.us");
        // Waiting up to 5 seconds for the task's result makes sure its work is done before the
        // final count.
        new Toaster.OnlineTask(_1JX.A03(group)).execute().get(5, TimeUnit.SECONDS);
        Toaster.showTypingToast(group);
        // A delivery receipt, unlike a read one, is expected to show nothing.
        Toaster.showToastStatus(new _2pc(new Jid("status@broadcast"), "delivery", ALICE));
        // The profile flag is still off here.
        Toaster.showToastProfile(_1JX.A03(ALICE));
        prefs.edit().putBoolean("Alaa_toast_profile_view", true).putBoolean("Alaa_toast_typing_view", false)
                .putBoolean("Alaa_toast_status_view", false).putBoolean("Alaa_toast_online_view", false).commit();
        // With the profile flag on, a view by the user's own jid still shows nothing.
        Toaster.showToastProfile(_1JX.A03(ME));
        Toaster.showTypingToast(ALICE);
        Toaster.showToastStatus(new _2pc(new Jid("status@broadcast"), "read", ALICE));
        Toaster.showOnlineToast(_1JX.A03(ALICE));
        // Idling runs anything posted to the main looper, so a late toast would still be counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void customToastTakesItsLookFromTheSettingsOrTheDefaults() throws Exception {
        // With nothing set the expected look is the accent colour, white text, top gravity, a 10dp
        // radius and no elevation.
        int accent = ColorManager.getAccentColor();
        Toast toast = shown(() -> Toaster.showTypingToast(ALICE));
        assertEquals(Gravity.TOP, toast.getGravity());
        assertEquals(Color.WHITE, ((TextView) view(toast, "mToastMessage")).getCurrentTextColor());
        assertEquals(accent, ((GradientDrawable) view(toast, "mToastBackground").getBackground()).getColors()[0]);
        // Radii are compared in pixels through the same dpToPx; the trailing 0 is the float
        // tolerance.
        assertEquals(Tools.dpToPx(10), ((GradientDrawable) view(toast, "mToastHolder").getBackground()).getCornerRadius(), 0);
        assertEquals(0, view(toast, "mToastHolder").getElevation(), 0);

        // The colour counts only with its _check flag, the key Tools.CHECK builds; the test
        // expects rd 20 to give a 20dp radius, el a 4dp elevation and gv "1" centre gravity.
        prefs.edit().putInt("Alaa_toast_typing_bc", Color.YELLOW).putBoolean("Alaa_toast_typing_bc_check", true)
                .putInt("Alaa_toast_typing_rd", 20).putBoolean("Alaa_toast_typing_el", true)
                .putString("Alaa_toast_typing_gv", "1").commit();
        toast = shown(() -> Toaster.showTypingToast(ALICE));
        assertEquals(Gravity.CENTER, toast.getGravity());
        // Black matches ColorManager.getTextColor: yellow's luminance, 0.2126 + 0.7152 = 0.93, is
        // above 0.5.
        assertEquals(Color.BLACK, ((TextView) view(toast, "mToastMessage")).getCurrentTextColor());
        assertEquals(Color.YELLOW, ((GradientDrawable) view(toast, "mToastBackground").getBackground()).getColors()[0]);
        assertEquals(Tools.dpToPx(20), ((GradientDrawable) view(toast, "mToastHolder").getBackground()).getCornerRadius(), 0);
        assertEquals(Tools.dpToPx(4), view(toast, "mToastHolder").getElevation(), 0);
    }

    @Test
    public void plainToastIsTintedWithTheSettings() throws Exception {
        // cs false is expected to give the plain toast; red text applies only with its _check
        // flag, and gv "2" is expected to mean bottom gravity.
        prefs.edit().putBoolean("Alaa_toast_typing_cs", false).putInt("Alaa_toast_typing_tc", Color.RED)
                .putBoolean("Alaa_toast_typing_tc_check", true).putString("Alaa_toast_typing_gv", "2").commit();
        Toast toast = shown(() -> Toaster.showTypingToast(ALICE));
        // The plain toast's text is the platform's android.R.id.message view, not mToastMessage.
        TextView message = toast.getView().findViewById(android.R.id.message);
        assertEquals("Alice is typing…", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        // With no background colour set, the plain toast's background is expected to be tinted
        // with the accent colour in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(ColorManager.getAccentColor(), PorterDuff.Mode.SRC_ATOP),
                toast.getView().getBackground().getColorFilter());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
    }

    @Test
    public void tappingTheCustomToastOpensTheConversation() throws Exception {
        Toast toast = shown(() -> Toaster.showTypingToast(ALICE));
        // Clicking the custom toast's background is expected to start Conversation with the jid's
        // raw string as the jid extra.
        view(toast, "mToastBackground").performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), started.getComponent().getClassName());
        assertEquals(ALICE.getRawString(), started.getStringExtra("jid"));
    }

    @Test
    public void theToneInTheSettingsPlays() throws Exception {
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // The tone is registered with the media shadow so a player can prepare it, and ring volume
        // is set to 5 of the stream's range.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, tone), new ShadowMediaPlayer.MediaInfo());
        ((AudioManager) host.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The listener keeps the shadow of the player created while the toast shows.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        prefs.edit().putString("Alaa_toast_typing_rt", tone.toString()).commit();
        shown(() -> Toaster.showTypingToast(ALICE));
        assertSame(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void previewShowsTheCustomOrThePlainToast() {
        // The preview's fields are read directly to check what it renders.
        ToasterView preview = new ToasterView(host);
        // true asks for the custom look, with the profile picture visible and the default 10dp
        // radius.
        preview.setToastView("Alaa_toast_status", "Alaa_toast_status_tc", true,
                "Alaa_toast_status_bc", "Alaa_toast_status_rd", "Alaa_toast_status_el");
        assertEquals("Me Status", preview.mMessage.getText().toString());
        assertEquals(View.VISIBLE, preview.mProfile.getVisibility());
        assertEquals(Tools.dpToPx(10), ((GradientDrawable) preview.mCardHolder.getBackground()).getCornerRadius(), 0);

        // Only the background colour is set; with false the profile is expected hidden and the
        // radius 4dp instead of 10dp.
        prefs.edit().putInt("Alaa_toast_status_bc", Color.YELLOW).putBoolean("Alaa_toast_status_bc_check", true).commit();
        preview.setToastView("Alaa_toast_status", "Alaa_toast_status_tc", false,
                "Alaa_toast_status_bc", "Alaa_toast_status_rd", "Alaa_toast_status_el");
        assertEquals(View.GONE, preview.mProfile.getVisibility());
        // Black text follows from the yellow background, as in the toast test.
        assertEquals(Color.BLACK, preview.mMessage.getCurrentTextColor());
        assertEquals(Color.YELLOW, ((GradientDrawable) preview.mCardHolder.getBackground()).getColor().getDefaultColor());
        assertEquals(Tools.dpToPx(4), ((GradientDrawable) preview.mCardHolder.getBackground()).getCornerRadius(), 0);
    }
}
