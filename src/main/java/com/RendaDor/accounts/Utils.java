/*
 * Gives the account code the app's data folder, one AccountsManager shared by every caller, and a
 * restart that relaunches the app's launch activity and then ends the running process.
 */
package com.RendaDor.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class Utils {
    private static final AccountsManager accountsManager = new AccountsManager();

    // The app's data folder.
    public static String getApplicationPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static AccountsManager getAccountsManager() {
        return accountsManager;
    }

    // Starts the app anew from its launch activity.
    public static void Restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process is killed only after the launch has been queued, so the next process opens
        // the swapped data folders from disk.
        Process.killProcess(Process.myPid());
    }
}
