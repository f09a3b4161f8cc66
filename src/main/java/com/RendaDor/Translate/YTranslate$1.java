package com.RendaDor.Translate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obwhatsapp.yo.Trans.Translator;
import com.obwhatsapp.yo.r0;
import com.obwhatsapp.yo.yo;

public class YTranslate$1 extends AsyncTask implements Translator.TranslateListener {
    private Context ctx;

    public YTranslate$1(Context context) {
        ctx = context;
    }

    public static void Translate_Status(String text, DialogInterface dialog, int which) {
        copyToClipboard(text, dialog, which);
    }

    public static void Translate_Status$1(DialogInterface dialog, int which) {
        cancelAndResume(dialog, which);
    }

    private static void cancelAndResume(DialogInterface dialog, int which) {
        dialog.cancel();
        r0.resume();
    }

    private static void copyToClipboard(String text, DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) yo.getCtx().getSystemService(decodeString("").intern());
        ClipData clip = ClipData.newPlainText(decodeString("").intern(), text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(YTranslate.activityRef.get(), yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
        r0.resume();
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x0002364C));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x5692BCC3));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0x124BACFB));
                    break;
                case 3:
                    sb.append((char) (~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    @Override
    public void onFailure(String s) {
        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        Activity activity = (Activity) ctx;

        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = (new AlertDialog.Builder
                    (activity)).setTitle(yo.getString(decodeString("").intern()));
            builder.setCancelable(true);
            builder.setMessage(s)
                    .setPositiveButton(android.R.string.copy, new YTranslate$2(s))
                    .setNegativeButton(android.R.string.ok, YTranslate$3.INSTANCE)
                    .create()
                    .show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        throw new AbstractMethodError();
    }
}
