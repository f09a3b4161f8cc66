package com.RendaDor.Translate;

import android.content.DialogInterface;

public final class YTranslate$2 implements DialogInterface.OnClickListener {

    private final String copyText;

    public YTranslate$2(String text) {
        copyText = text;
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String str) {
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
        YTranslate$1.Translate_Status(copyText, dialog, which);
    }
}
