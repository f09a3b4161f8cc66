/*
 * Runs a walk-through of the add-on's jobs inside a Robolectric Activity and prints what each job
 * shows. It seeds the default preferences and the Base registry first, because the translate,
 * toast, account and wallpaper jobs read their settings from there. A local TranslationService
 * answers the translate job. Work that other threads post back to the main looper is collected
 * with Host.waitFor before anything is read. The toast, account and wallpaper steps read their
 * results back from Robolectric shadows, files and views.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.RendaDor.Translate.YTranslate;
import com.RendaDor.accounts.AccountsManager;
import com.RendaDor.accounts.Utils;
import com.RendaDor.accounts.views.AccountRow;
import com.Zenvatix.Toast.value.Base;
import com.Zenvatix.Toast.value.Toaster;
import com.Zenvatix.Toast.value.ToasterView;
import com.obwhatsapp.yo.Trans.Translator;
import com.obwhatsapp.yo.r0;
import com.obwhatsapp.yo.yo;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.PhoneUserJid;

import id.delta.whatsapp.value.Path;
import id.delta.whatsapp.wallpaper.HomeWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import X._1JX;
import X._2Wq;
import X._2pc;
import service.TranslationService;
import support.Host;

// The example host: hands its Activity to the add-on, calls each job and prints what it shows.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = support.ShadowTextToast.class)
public class ExampleHost {
    /**
     * A plain user address, used as the contact for every toast job and as the status participant.
     */
    private static final Jid CONTACT = new Jid("15551234567@s.whatsapp.net");

    @Test
    public void run() throws Exception {
        Activity host = Host.start();
        TranslationService service = new TranslationService();
        // commit() rather than apply() so the values are written before any job reads them; the
        // server URL comes from the running TranslationService, whose port is picked at start.
        PreferenceManager.getDefaultSharedPreferences(host).edit()
                .putString(Translator.SERVER_KEY, service.url())
                .putBoolean("Alaa_toast_profile_view", true)
                .putBoolean("Alaa_toast_typing_cs", false)
                .putInt("Alaa_toast_status_bc", 0xFF3949AB).putBoolean("Alaa_toast_status_bc_check", true)
                .putString("Alaa_toast_status_gv", "2")
                .putBoolean("key_enable_wallpaper", true)
                .putString(AccountsManager.NAME_KEY, "Me").putString(AccountsManager.NUMBER_KEY, "+15550001111")
                .commit();
        // Registers an _2Wq for the user's own number under key 6, the same number stored as
        // NUMBER_KEY above.
        Base.components.put(6, new _2Wq(new PhoneUserJid("15550001111@s.whatsapp.net"), "Me"));

        System.out.println("== 1. Translate");
        YTranslate.translte("Good morning", host);
        // The latest dialog is the language list that translte just opened; the reply to the
        // chosen item comes back on the main looper and opens a newer dialog.
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("language list: title '" + shadowOf(list).getTitle() + "', "
                + shadowOf(list).getItems().length + " items");
        shadowOf(list).clickOnItem(0);
        // Compares dialog identity, so this ends only once a dialog other than the list has been
        // shown.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != list);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("result dialog: '" + shadowOf(result).getMessage() + "'");
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the button click posted to the main looper, so the count printed next
        // includes it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("OK: status playback resumed " + r0.resumed + " time(s)");
        // stop(0) closes the server at once; no later step uses it.
        service.stop();

        System.out.println("== 2. Contact toasts");
        // Each job goes through show, which waits for exactly one more toast than before the call.
        show("online", () -> Toaster.showOnlineToast(_1JX.A03(CONTACT)));
        show("profile", () -> Toaster.showToastProfile(_1JX.A03(CONTACT)));
        show("status", () -> Toaster.showToastStatus(new _2pc(new Jid("status@broadcast"), "read", CONTACT)));
        show("typing", () -> Toaster.showTypingToast(CONTACT));
        show("test", () -> Toaster.showTestToast("Alaa_toast_online"));

        System.out.println("== 3. Toast preview");
        ToasterView preview = new ToasterView(host);
        preview.setToastView("Alaa_toast_status", "Alaa_toast_status_tc", true,
                "Alaa_toast_status_bc", "Alaa_toast_status_rd", "Alaa_toast_status_el");
        System.out.println("custom preview: '" + preview.mMessage.getText() + "', avatar "
                + (preview.mProfile.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        // Same view, second call: other keys and false instead of true, so the printed avatar
        // visibility shows what that flag changes.
        preview.setToastView("Alaa_toast_typing", "Alaa_toast_typing_tc", false,
                "Alaa_toast_typing_bc", "Alaa_toast_typing_rd", "Alaa_toast_typing_el");
        System.out.println("plain preview: '" + preview.mMessage.getText() + "', avatar "
                + (preview.mProfile.getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        System.out.println("== 4. Account row");
        // The constructor may throw; catching RuntimeException lets the remaining steps still run.
        try {
            new AccountRow(host);
        } catch (RuntimeException e) {
            System.out.println("AccountRow's layout has a hidden name: " + e);
        }
        File saved = new File(Utils.getApplicationPath(host), "1/shared_prefs");
        saved.mkdirs();
        // Writes a SharedPreferences XML map holding a second account, name Work and number
        // +15559998888, under the "1/shared_prefs" folder from the application path.
        try (OutputStream out = new FileOutputStream(new File(saved, host.getPackageName() + "_preferences.xml"))) {
            out.write(("<map><string name=\"" + AccountsManager.NAME_KEY + "\">Work</string><string name=\""
                    + AccountsManager.NUMBER_KEY + "\">+15559998888</string></map>").getBytes("UTF-8"));
        }
        printAccounts("saved accounts");
        // Switches to the first listed account as if the dialog's positive button had been
        // pressed; the dialog argument is null.
        new AccountRow.SwitchClickListener(Utils.getAccountsManager().getAccounts().get(0)).onClick(null, DialogInterface.BUTTON_POSITIVE);
        printAccounts("after switching to Work");
        // Reads which Activity the switch started next and whether Robolectric recorded a kill of
        // this process.
        System.out.println("restarted: " + shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName()
                + ", old process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));

        System.out.println("== 5. Home wallpaper");
        // The path is filesDir plus Path.fileName[0] joined as strings, so that entry has to bring
        // its own leading separator.
        try (OutputStream out = new FileOutputStream(host.getFilesDir() + Path.fileName[0])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeWallpaper wallpaper = new HomeWallpaper(host);
        // Polls until the view has a drawable, in case it is set after the constructor returns.
        Host.waitFor(() -> wallpaper.getDrawable() != null);
        System.out.println("wallpaper shows a " + wallpaper.getDrawable().getIntrinsicWidth() + "x"
                + wallpaper.getDrawable().getIntrinsicHeight() + " picture");
    }

    // Calls a toast job and prints the toast it shows: kind, text, colours and gravity.
    private static void show(String job, Runnable call) throws InterruptedException {
        // Taking the count first keeps an earlier toast from being read as this job's.
        int shown = ShadowToast.shownToastCount();
        call.run();
        Host.waitFor(() -> ShadowToast.shownToastCount() > shown);
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        // A view with the add-on's mToastBackground id marks the custom layout; without it the
        // toast is ShadowTextToast's platform text view, whose text sits under
        // android.R.id.message.
        View card = view.findViewById(yo.getID("mToastBackground", "id"));
        TextView message = view.findViewById(card != null ? yo.getID("mToastMessage", "id") : android.R.id.message);
        // The casts expect a GradientDrawable on the custom card and a PorterDuffColorFilter on
        // the plain toast's background.
        String background = card != null
                ? "gradient from #" + Integer.toHexString(((GradientDrawable) card.getBackground()).getColors()[0])
                : "tinted #" + Integer.toHexString(((PorterDuffColorFilter) view.getBackground().getColorFilter()).getColor());
        // Any gravity other than TOP or BOTTOM is printed as center.
        System.out.println(job + " toast, " + (card != null ? "custom" : "plain") + ": '" + message.getText()
                + "', text #" + Integer.toHexString(message.getCurrentTextColor()) + ", " + background
                + ", gravity " + (toast.getGravity() == Gravity.TOP ? "top" : toast.getGravity() == Gravity.BOTTOM ? "bottom" : "center"));
    }

    private static void printAccounts(String what) {
        StringBuilder line = new StringBuilder(what + ":");
        // Prints one line with each account as "[id] name number"; with no accounts only the label
        // and colon are printed.
        for (AccountsManager.Account account : Utils.getAccountsManager().getAccounts()) {
            line.append(" [").append(account.getId()).append("] ").append(account.getName())
                    .append(" ").append(account.getPhoneNumber());
        }
        System.out.println(line);
    }
}
