/*
 * Small helpers for the toast code: the key of a colour's on-flag, dp to pixels, capitalising a
 * first letter, and resource ids looked up by name.
 */
package com.Zenvatix.Toast.utils;

import android.content.Context;

import com.obwhatsapp.yo.yo;

public class Tools {
    // The key of the flag that turns the colour stored under key on.
    public static String CHECK(String key) {
        // For example Alaa_toast_typing_bc gives Alaa_toast_typing_bc_check.
        return key + "_check";
    }

    public static int dpToPx(float dp) {
        // At density 2.5, 10dp gives round(25.0) = 25 pixels.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static Context getContext() {
        return yo.getCtx();
    }

    public static String capitizeString(String str) {
        return str.isEmpty() ? str : Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    public static int intLayout(String name) {
        return yo.getID(name, "layout");
    }

    public static int intId(String name) {
        return yo.getID(name, "id");
    }
}
