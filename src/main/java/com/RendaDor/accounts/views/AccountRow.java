package com.RendaDor.accounts.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RendaDor.accounts.AccountsManager;
import com.RendaDor.accounts.Utils;
import com.RendaDor.accounts.utils.CircleImageView;
import com.obwhatsapp.yo.yo;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class AccountRow extends RelativeLayout {
	AccountsManager.Account mAccount;
	Context mContext;
	private final String accountsFolder = Utils.getApplicationPath(yo.getCtx()) + decodeString("").intern();

	public void showAccountOptions(final AccountsManager.Account account, View v) {
		this.setClickable(true);
		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
		adb.setTitle(yo.getString(decodeString("").intern()));
		adb.setMessage(yo.getString(decodeString("").intern()));
		DialogInterface.OnClickListener action = new AccountRow2(account);
		adb.setPositiveButton(yo.getString(decodeString("").intern()), action);

		DialogInterface.OnClickListener remove = new AccountRow1(this, account);
		adb.setNeutralButton(yo.getString(decodeString("").intern()), remove);

		adb.create().show();

	}

	public AccountRow(Context context) {
		super(context);
		init(context);
	}

	public AccountRow(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	public AccountRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AccountRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		inflate(context, yo.getID(decodeString("").intern(), decodeString("").intern()), this);
	}

	static void dismissDialog(DialogInterface dialog, int whI) {
		dialog.dismiss();
	}

	static void switchToAccount(final AccountsManager.Account account, DialogInterface dialog, int whI) {
		Utils.getAccountsManager().switchToAccount(account);
	}

	public void showDeleteConfirmation(final AccountsManager.Account account,
			DialogInterface dialog, int whI) {

		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
		adb.setTitle(yo.getString(decodeString("").intern()));
		adb.setMessage(yo.getString(decodeString("").intern()));
		DialogInterface.OnClickListener deleteListener = new AccountRow4(this, account);
		adb.setPositiveButton(yo.getString(decodeString("").intern()), deleteListener);
		adb.setNegativeButton(android.R.string.no, AccountRow5.INSTANCE);

		adb.create().show();
	}

	public void deleteAccount(AccountsManager.Account account, DialogInterface dialog, int whi) {
		boolean deleted = false;
		for (int i = 0; i < Utils.getAccountsManager().getAccounts().size(); i++) {
			if (((AccountsManager.Account) Utils.getAccountsManager().getAccounts().get(i)).getId() == account.getId()) {
				try {
					FileUtils.deleteDirectory(new File(accountsFolder + File.separator
							+ ((AccountsManager.Account) Utils.getAccountsManager().getAccounts().get(i)).getId()));
					deleted = true;
					Utils.Restart(mContext);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		if (!deleted) {
			Toast.makeText(mContext, decodeString("").intern(), Toast.LENGTH_SHORT).show();
		}
	}

	public void setAccount(AccountsManager.Account account) {
		TextView tvName = (TextView) this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);
		TextView tvSubtitle = (TextView) this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);
		CircleImageView iv = (CircleImageView) this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);

		String name = account.getName();
		if (name == null || name.contentEquals("")) {
			name = decodeString("").intern();
		}

		Drawable pic = account.getProfilePicture();
		if (pic == null) {
			pic = mContext
					.getResources()
					.getDrawable(
							yo.getID(
									decodeString("").intern(),
									decodeString("").intern())
							);
		}

		tvName.setText(name);
		tvSubtitle.setText(account.getPhoneNumber());
		iv.setImageDrawable(pic);
		mAccount = account;
		this.setOnClickListener(new AccountRow3(this, account));
	}

	// Decodes a string with a position-dependent XOR key
	private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			switch (i % 4) {
			case 0:
				build.append((char) (arr[i] ^ 0x0002b425));
				break;
			case 1:
				build.append((char) (arr[i] ^ 0x56be4281));
				break;
			case 2:
				build.append((char) (arr[i] ^ 0xaf040478));
				break;
			default:
				build.append((char) ~arr[i]);
			}
		}
		return build.toString();
	}

}
