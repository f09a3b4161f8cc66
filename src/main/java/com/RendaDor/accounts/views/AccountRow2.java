package com.RendaDor.accounts.views;

import android.content.DialogInterface;

import com.RendaDor.accounts.AccountsManager;

public final class AccountRow2 implements DialogInterface.OnClickListener {
    public final AccountsManager.Account account;

    private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			switch (i % 4) {
			case 0:
				build.append((char) (arr[i] ^ 0x0003c8ac));
				break;
			case 1:
				build.append((char) (arr[i] ^ 0x5848f29c));
				break;
			case 2:
				build.append((char) (arr[i] ^ 0x1005caac));
				break;
			default:
				build.append((char) ~arr[i]);
			}
		}
		return build.toString();
	}
	public AccountRow2(AccountsManager.Account account) {
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountRow.switchToAccount(this.account, dialogInterface, i);
    }
}
