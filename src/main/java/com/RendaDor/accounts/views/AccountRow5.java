package com.RendaDor.accounts.views;

import android.content.DialogInterface;

public final class AccountRow5 implements DialogInterface.OnClickListener {
    public static final AccountRow5 INSTANCE = new AccountRow5();

    private AccountRow5() {
    }

    private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			switch (i % 4) {
			case 0:
				build.append((char) (arr[i] ^ 0x0002c82b));
				break;
			case 1:
				build.append((char) (arr[i] ^ 0x56ca1acc));
				break;
			case 2:
				build.append((char) (arr[i] ^ 0xdf3aab36));
				break;
			default:
				build.append((char) ~arr[i]);
			}
		}
		return build.toString();
	}
	@Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountRow.dismissDialog(dialogInterface, i);
    }
}
