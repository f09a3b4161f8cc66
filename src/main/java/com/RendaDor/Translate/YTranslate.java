/*
 * Offers a translation of a piece of text. translte stores the text and a weak handle to the
 * calling context in static fields, then shows a dialog listing twenty languages. Picking one
 * reaches onLanguageChosen through LanguageClickListener and forwardLanguageChosen, which maps the
 * clicked index to a target language, checks connectivity and starts a Translator with a
 * ResultListener. On success ResultListener shows the translated text in a second dialog whose
 * copy and OK buttons go through CopyClickListener and OkClickListener back into ResultListener's
 * static helpers; on failure it shows the message as a toast. Because the text, language and
 * context are static, each translte call replaces the values that a still-open language dialog
 * will use.
 */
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
import com.obwhatsapp.youbasha.app;

import java.lang.ref.WeakReference;

public class YTranslate {
    /**
     * Holds the text waiting for a language choice; translte sets it and onLanguageChosen reads
     * it, so it must be set before the language dialog is clicked.
     */
    private static CharSequence text;
    private static String targetLang;
    /**
     * Weak so that the pending state does not keep the calling context alive; get() returns null
     * once that context has been collected. copyToClipboard also reads it for its toast.
     */
    static WeakReference<Context> activityRef;

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
        // Each char is transformed by its position modulo 4. Positions 0 to 2 are XORed with a
        // constant whose cast to char keeps only its low 16 bits, so 0x0002FB1D acts as 0xFB1D.
        // Position 3 is bitwise complemented, so 0x0041 there becomes 0xFFBE. The output has the
        // same length as the input, and applying the routine twice returns the input.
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
        // The value set here is kept for index 1 and for any index outside 0 to 19, because the
        // switch below has no case for them.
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
        // Toasts use the context stored by translte rather than the dialog argument, which this
        // method does not read.
        Context context = activityRef.get();

        try {
            // Without a connection a toast is shown and no translation starts.
            if (!app.checkInternetNow()) {
                Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
            // A missing or empty text is routed to the catch block, so it gets the same toast as
            // any other failure while starting the translation.
            if (text == null || text.toString().isEmpty()) {
                throw new NullPointerException();
            }
            // ResultListener receives the same context that the toasts use. Its onSuccess later
            // casts that context to Activity, so the context passed to translte must be an
            // Activity for the result dialog to appear.
            new Translator(targetLang, text.toString()).A01(new ResultListener(context));
        } catch (Exception e) {
            Toast.makeText(context, yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only delegates to onLanguageChosen; LanguageClickListener calls this.
     */
    public static void forwardLanguageChosen(DialogInterface dialog, int which) {
        onLanguageChosen(dialog, which);
    }

    public static void translte(CharSequence string, Context context) {

        // Null or empty input returns before any static field changes, so an earlier pending text
        // and context stay in place.
        if (string == null || string.length() <= 0) {
            return;
        }

        activityRef = new WeakReference<>(context);

        text = string;

        // The array order defines the indices that onLanguageChosen's switch maps to languages.
        // Inserting or reordering an entry here shifts every mapping after it, so both lists must
        // change together.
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
        // The shared listener carries no state; the click index is all it forwards.
        builder.setItems(langs, LanguageClickListener.INSTANCE);
        // Cancelling only closes the dialog; no language is chosen, and the stored text stays
        // until the next translte call.
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Receives Translator's callbacks and builds the result dialog. Nothing here executes it as an
     * AsyncTask; if it were executed, doInBackground would throw.
     */
    public static class ResultListener extends AsyncTask implements Translator.TranslateListener {
        private Context ctx;

        public ResultListener(Context context) {
            ctx = context;
        }

        /**
         * These static hooks are reached from CopyClickListener and OkClickListener and take no
         * state from a ResultListener instance.
         */
        public static void onCopyClick(String text, DialogInterface dialog, int which) {
            copyToClipboard(text, dialog, which);
        }

        public static void onOkClick(DialogInterface dialog, int which) {
            cancelAndResume(dialog, which);
        }

        private static void cancelAndResume(DialogInterface dialog, int which) {
            // Closes the result dialog and then calls r0.resume(). copyToClipboard ends with the
            // same call, so both buttons finish the same way.
            dialog.cancel();
            r0.resume();
        }

        private static void copyToClipboard(String text, DialogInterface dialog, int which) {
            // The clipboard service comes from yo.getCtx() rather than ctx, so this static path
            // needs no ResultListener instance. The toast below instead uses the weak reference
            // set by translte.
            ClipboardManager clipboard = (ClipboardManager) yo.getCtx().getSystemService(decodeString("").intern());
            ClipData clip = ClipData.newPlainText(decodeString("").intern(), text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(YTranslate.activityRef.get(), yo.getString(decodeString("").intern()), Toast.LENGTH_SHORT).show();
            r0.resume();
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            // Uses the same position-based transform as YTranslate.decodeString but with different
            // XOR constants, so a string prepared for one class's routine gives a different result
            // through another's.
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
            // The failure text from Translator is shown unchanged, using the context captured at
            // construction.
            Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String s) {
            // The finishing check below skips the dialog when this screen is closing, so no dialog
            // is attached to a screen that is going away.
            Activity activity = (Activity) ctx;

            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = (new AlertDialog.Builder
                        (activity)).setTitle(yo.getString(decodeString("").intern()));
                builder.setCancelable(true);
                // The copy button hands the translated text to a new CopyClickListener, while OK
                // uses the shared stateless instance.
                builder.setMessage(s)
                        .setPositiveButton(android.R.string.copy, new CopyClickListener(s))
                        .setNegativeButton(android.R.string.ok, OkClickListener.INSTANCE)
                        .create()
                        .show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            throw new AbstractMethodError();
        }
    }

    public static final class CopyClickListener implements DialogInterface.OnClickListener {

        /**
         * The translated text captured when the result dialog was built, so each dialog copies its
         * own result.
         */
        private final String copyText;

        public CopyClickListener(String text) {
            copyText = text;
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            // Same transform shape as the other decodeString routines, with its own XOR constants.
            StringBuilder sb = new StringBuilder();
            char[] charArray = str.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                switch (i % 4) {
                    case 0:
                        sb.append((char) (charArray[i] ^ 0x0004C2C3));
                        break;
                    case 1:
                        sb.append((char) (charArray[i] ^ 0x59D11C1F));
                        break;
                    case 2:
                        sb.append((char) (charArray[i] ^ 0x79B250EA));
                        break;
                    case 3:
                        sb.append((char) (~charArray[i]));
                        break;
                }
            }
            return sb.toString();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            ResultListener.onCopyClick(copyText, dialog, which);
        }
    }

    public static final class OkClickListener implements DialogInterface.OnClickListener {

        /**
         * One shared instance; the private constructor prevents others from being created, and the
         * listener holds no fields.
         */
        public static final OkClickListener INSTANCE = new OkClickListener();

        private OkClickListener() {
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            // Same transform shape as the other decodeString routines, with its own XOR constants.
            StringBuilder sb = new StringBuilder();
            char[] charArray = str.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                switch (i % 4) {
                    case 0:
                        sb.append((char) (charArray[i] ^ 0x0004C52E));
                        break;
                    case 1:
                        sb.append((char) (charArray[i] ^ 0x59D132E2));
                        break;
                    case 2:
                        sb.append((char) (charArray[i] ^ 0x79BE8FC7));
                        break;
                    case 3:
                        sb.append((char) (~charArray[i]));
                        break;
                }
            }
            return sb.toString();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            ResultListener.onOkClick(dialog, which);
        }
    }

    public static final class LanguageClickListener implements DialogInterface.OnClickListener {

        /**
         * Shared by every language dialog; the chosen language arrives only as the which index.
         */
        public static final LanguageClickListener INSTANCE = new LanguageClickListener();

        private LanguageClickListener() {
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            // Same transform shape as the other decodeString routines, with its own XOR constants.
            StringBuilder sb = new StringBuilder();
            char[] charArray = str.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                switch (i % 4) {
                    case 0:
                        sb.append((char) (charArray[i] ^ 0x0003D042));
                        break;
                    case 1:
                        sb.append((char) (charArray[i] ^ 0x5849DAA2));
                        break;
                    case 2:
                        sb.append((char) (charArray[i] ^ 0x11822EBF));
                        break;
                    case 3:
                        sb.append((char) (~charArray[i]));
                        break;
                }
            }
            return sb.toString();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The dialog and index are forwarded unchanged to onLanguageChosen.
            YTranslate.forwardLanguageChosen(dialog, which);
        }
    }
}
