package com.RendaDor.accounts.views;

import android.content.DialogInterface;

import com.RendaDor.accounts.AccountsManager;

public final class AccountRow1 implements DialogInterface.OnClickListener {
    public final AccountRow accountRow;
    public final AccountsManager.Account account;

    private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			switch (i % 4) {
			case 0:
				build.append((char) (arr[i] ^ 0x00046454));
				break;
			case 1:
				build.append((char) (arr[i] ^ 0x58814c2d));
				break;
			case 2:
				build.append((char) (arr[i] ^ 0xba9dab39));
				break;
			default:
				build.append((char) ~arr[i]);
			}
		}
		return build.toString();
	}
	public AccountRow1(AccountRow accountRow, AccountsManager.Account account) {
        this.accountRow = accountRow;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.accountRow.showDeleteConfirmation(this.account, dialogInterface, i);
    }
}
