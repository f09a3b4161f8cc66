/*
 * Turns a chat contact into a display name and photo by making a phone number from its jid and
 * querying the device's PhoneLookup filter once, in the constructor. Only the first matching row
 * is kept in fields; getBestName falls back to the number where no contact matched, and
 * loadCircleImage shows any photo inside an oval outline. A static helper does the same for the
 * user's own jid, and getActivity walks a context's wrappers to find an Activity.
 */
package com.Zenvatix.Toast.value;

import X._1JX;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Outline;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.Zenvatix.Toast.utils.Tools;
import com.whatsapp.jid.PhoneUserJid;

// A contact, looked up in the device's contacts by its jid's number.
public class KisiYardimcisi {
    private final String jabberId;
    private final String number;
    private String name;
    private Uri photo;

    public KisiYardimcisi(_1JX contact) {
        jabberId = contact.jid.getRawString();
        number = "+" + jabberId.split("@")[0];
        Cursor cursor = Tools.getContext().getContentResolver().query(
                Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI}, null, null, null);
        // A null cursor leaves name and photo null, so getBestName gives the number.
        if (cursor == null) return;
        try {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
                photo = cursor.isNull(1) ? null : Uri.parse(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    public String getJabberId() {
        return jabberId;
    }

    public String getBestName() {
        return name != null ? name : number;
    }

    // Shows the contact's photo, clipped round.
    public void loadCircleImage(ImageView view) {
        // Without a photo the view keeps its current image; only the oval clip is applied.
        if (photo != null) view.setImageURI(photo);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        view.setClipToOutline(true);
    }

    public static void loadCircleImage(ImageView view, PhoneUserJid me) {
        new KisiYardimcisi(_1JX.A03(me)).loadCircleImage(view);
    }

    // The Activity that the context is or wraps, null where there is none.
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
