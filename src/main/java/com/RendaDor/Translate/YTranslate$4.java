package com.RendaDor.Translate;

import android.content.DialogInterface;

public final class YTranslate$4 implements DialogInterface.OnClickListener {

    public static final YTranslate$4 INSTANCE = new YTranslate$4();

    private YTranslate$4() {
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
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
        YTranslate.forwardLanguageChosen(dialog, which);
    }
}
