package com.RendaDor.Translate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.obwhatsapp.yo.Trans.Translator;
import com.obwhatsapp.yo.yo;
import com.obwhatsapp.youbasha.app;

import java.lang.ref.WeakReference;

public class YTranslate {
    private static CharSequence text;
    private static String targetLang;
    static WeakReference<Context> activityRef;

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x0002FB1D));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x56D98FE8));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0x14305B53));
                    break;
                case 3:
                    sb.append((char) (~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static void onLanguageChosen(DialogInterface dialog, int which) {
        String lang = decodeString("").intern();

        switch (which) {
            case 0:
                lang = decodeString("").intern();
                break;
            case 2:
                lang = decodeString("").intern();
                break;
            case 3:
                lang = decodeString("").intern();
                break;
            case 4:
                lang = decodeString("").intern();
                break;
            case 5:
                lang = decodeString("").intern();
                break;
            case 6:
                lang = decodeString("").intern();
                break;
            case 7:
                lang = decodeString("").intern();
                break;
            case 8:
                lang = decodeString("").intern();
                break;
            case 9:
                lang = decodeString("").intern();
                break;
            case 10:
                lang = decodeString("").intern();
                break;
            case 11:
                lang = decodeString("").intern();
                break;
            case 12:
                lang = decodeString("").intern();
                break;
            case 13:
                lang = decodeString("").intern();
                break;
            case 14:
                lang = decodeString("").intern();
                break;
            case 15:
                lang = decodeString("").intern();
                break;
            case 16:
                lang = decodeString("").intern();
                break;
            case 17:
                lang = decodeString("").intern();
                break;
            case 18:
                lang = decodeString("").intern();
                break;
            case 19:
                lang = decodeString("").intern();
                break;
        }
        targetLang = lang;
        Context context = activityRef.get();

        try {
            if (!app.checkInternetNow()) {
                Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
            if (text == null || text.toString().isEmpty()) {
                throw new NullPointerException();
            }
            new Translator(targetLang, text.toString()).A01(new YTranslate$1(context));
        } catch (Exception e) {
            Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
        }
    }

    public static void forwardLanguageChosen(DialogInterface dialog, int which) {
        onLanguageChosen(dialog, which);
    }

    public static void translte(CharSequence string, Context context) {

        if (string == null || string.length() <= 0) {
            return;
        }

        activityRef = new WeakReference<>(context);

        text = string;

        final CharSequence langs[] = new CharSequence[]{
                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),

                yo.getString(decodeString("").intern()),
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(yo.getString(decodeString("").intern()));
        builder.setItems(langs, YTranslate$4.INSTANCE);
        builder.setCancelable(true);
        builder.create().show();
    }
}
