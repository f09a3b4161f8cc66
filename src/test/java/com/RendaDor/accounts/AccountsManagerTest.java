/*
 * Robolectric tests of account folders in the app's data folder: listing saved accounts in id
 * order with their names and numbers, swapping the running account's data with a saved one and
 * restarting, and a cancel listener closing its dialog. saveAccount writes the settings file and a
 * marker file that AccountsManager reads and moves.
 */
package com.RendaDor.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.RendaDor.accounts.views.AccountRow;
import com.obwhatsapp.Main;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AccountsManagerTest {
    private Activity host;
    private File data;

    @Before
    public void setUp() {
        host = Host.start();
        data = new File(Utils.getApplicationPath(host));
    }

    // Saves an account's app data: its settings, with its name and number, and a file.
    private void saveAccount(File folder, String name, String number) throws Exception {
        // The file is named after the package, as Account's constructor expects, and holds
        // account_name and account_number as string entries, which readSettings collects.
        FileUtils.writeStringToFile(new File(folder, "shared_prefs/" + host.getPackageName() + "_preferences.xml"),
                "<map><string name=\"account_name\">" + name + "</string><string name=\"account_number\">"
                        + number + "</string></map>", StandardCharsets.UTF_8);
        // A file named after the account shows whose files folder sits where after a switch.
        FileUtils.writeStringToFile(new File(folder, "files/" + name), name, StandardCharsets.UTF_8);
    }

    @Test
    public void getAccountsListsTheSavedFolders() throws Exception {
        // Folders are written as 3 then 1 to check that getAccounts sorts by numeric id.
        saveAccount(new File(data, "3"), "Work", "+15559998888");
        saveAccount(new File(data, "1"), "Home", "+15557776666");
        List<AccountsManager.Account> accounts = Utils.getAccountsManager().getAccounts();
        assertEquals(2, accounts.size());
        assertEquals(1, accounts.get(0).getId());
        assertEquals("Home", accounts.get(0).getName());
        assertEquals("+15557776666", accounts.get(0).getPhoneNumber());
        assertEquals("Work", accounts.get(1).getName());
    }

    @Test
    public void switchingSwapsTheDataAndRestarts() throws Exception {
        // Written into data itself, Me is the running account; folder 1 holds the saved Work
        // account.
        saveAccount(data, "Me", "+15550001111");
        saveAccount(new File(data, "1"), "Work", "+15559998888");
        // The positive click is expected to switch to the first listed account, folder 1.
        new AccountRow.SwitchClickListener(Utils.getAccountsManager().getAccounts().get(0)).onClick(null, DialogInterface.BUTTON_POSITIVE);

        assertTrue(new File(data, "files/Work").exists());
        assertFalse(new File(data, "files/Me").exists());
        List<AccountsManager.Account> accounts = Utils.getAccountsManager().getAccounts();
        assertEquals(1, accounts.size());
        // The highest folder id was 1, so newId is max(1, 1 + 1) = 2; folder 1 is deleted once its
        // data has moved in, leaving only Me under 2.
        assertEquals(2, accounts.get(0).getId());
        assertEquals("Me", accounts.get(0).getName());
        Intent restart = shadowOf(host.getApplication()).getNextStartedActivity();
        // The restart shows as a launch of Main followed by the process being marked killed.
        assertEquals(Main.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancelDismissesItsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(host).create();
        dialog.show();
        AccountRow.CancelClickListener.INSTANCE.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
