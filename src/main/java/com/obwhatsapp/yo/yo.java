package com.obwhatsapp.yo;

import android.content.Context;

public class yo {
    private static Context ctx;

    // The host hands over its context here before it calls into the add-on.
    public static void setCtx(Context context) {
        ctx = context;
    }

    public static Context getCtx() {
        return ctx;
    }

    // The app's string of that name, or the name itself where the app has none.
    public static String getString(String name) {
        int id = getID(name, "string");
        return id == 0 ? name : ctx.getString(id);
    }

    // The resource's id by name and type, 0 where there is none.
    public static int getID(String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
