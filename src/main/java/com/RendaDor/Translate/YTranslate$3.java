package com.RendaDor.Translate;

import android.content.DialogInterface;

public final class YTranslate$3 implements DialogInterface.OnClickListener {

    public static final YTranslate$3 INSTANCE = new YTranslate$3();

    private YTranslate$3() {
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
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
        YTranslate$1.Translate_Status$1(dialog, which);
    }
}
