/*
 * Reports connectivity from the ConnectivityManager's active network, reached through yo's
 * context.
 */
package com.obwhatsapp.youbasha;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obwhatsapp.yo.yo;

public class app {
    // Whether the device has a connected network.
    public static boolean checkInternetNow() {
        ConnectivityManager cm = (ConnectivityManager) yo.getCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null and the answer is false.
        return info != null && info.isConnected();
    }
}
