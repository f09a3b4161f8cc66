package com.RendaDor.accounts.views;

import android.view.View;

import com.RendaDor.accounts.AccountsManager;

public final class AccountRow3 implements View.OnClickListener {
    public final AccountRow accountRow;
    public final AccountsManager.Account account;

    private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			switch (i % 4) {
			case 0:
				build.append((char) (arr[i] ^ 0x0003a0f7));
				break;
			case 1:
				build.append((char) (arr[i] ^ 0x583ad686));
				break;
			case 2:
				build.append((char) (arr[i] ^ 0xdcb64d60));
				break;
			default:
				build.append((char) ~arr[i]);
			}
		}
		return build.toString();
	}
	public AccountRow3(AccountRow accountRow, AccountsManager.Account account) {
        this.accountRow = accountRow;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        this.accountRow.showAccountOptions(this.account, view);
    }
}
