/*
 * Shows one stored account as a list row (name, phone number, picture) and drives the dialogs for
 * switching to or removing it. Tapping the row opens an options dialog; its neutral button leads
 * to a delete confirmation, and confirming deletes the account's folder and restarts the app. Each
 * nested listener class holds the row and/or account it needs and forwards its click to a method
 * of AccountRow. Every constructor calls init first, so mContext and the inflated child views
 * exist before setAccount binds data and installs the row's click handler.
 */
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
	/**
	 * Set by setAccount; the listeners receive the account directly rather than reading this
	 * field.
	 */
	AccountsManager.Account mAccount;
	/**
	 * Assigned in init by every constructor; used for dialogs, resource lookup, the toast and the
	 * restart.
	 */
	Context mContext;
	/**
	 * Built once per row when the instance is created; deleteAccount appends a separator and an
	 * account id to it to find that account's directory.
	 */
	private final String accountsFolder = Utils.getApplicationPath(yo.getCtx()) + decodeString("").intern();

	/**
	 * Positive button switches to the account and neutral button opens the delete confirmation;
	 * both listeners capture the given account, not mAccount.
	 */
	public void showAccountOptions(final AccountsManager.Account account, View v) {
		this.setClickable(true);
		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
		adb.setTitle(yo.getString(decodeString("").intern()));
		adb.setMessage(yo.getString(decodeString("").intern()));
		DialogInterface.OnClickListener action = new SwitchClickListener(account);
		adb.setPositiveButton(yo.getString(decodeString("").intern()), action);

		DialogInterface.OnClickListener remove = new RemoveClickListener(this, account);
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

	/**
	 * Inflates the layout found through yo.getID with this row as parent, so the findViewById
	 * calls in setAccount can find the child views.
	 */
	private void init(Context context) {
		mContext = context;
		inflate(context, yo.getID(decodeString("").intern(), decodeString("").intern()), this);
	}

	/**
	 * Used by the shared CancelClickListener; the which argument is not needed to close the
	 * dialog.
	 */
	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Static because switching needs no row state; the dialog and button index are accepted only
	 * to match the listener call.
	 */
	static void switchToAccount(final AccountsManager.Account account, DialogInterface dialog, int which) {
		Utils.getAccountsManager().switchToAccount(account);
	}

	/**
	 * Second step of removal: positive confirms through DeleteClickListener, negative uses the
	 * stateless cancel singleton.
	 */
	public void showDeleteConfirmation(final AccountsManager.Account account,
			DialogInterface dialog, int which) {

		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
		adb.setTitle(yo.getString(decodeString("").intern()));
		adb.setMessage(yo.getString(decodeString("").intern()));
		DialogInterface.OnClickListener deleteListener = new DeleteClickListener(this, account);
		adb.setPositiveButton(yo.getString(decodeString("").intern()), deleteListener);
		adb.setNegativeButton(android.R.string.no, CancelClickListener.INSTANCE);

		adb.create().show();
	}

	/**
	 * Scans the manager's account list for an entry whose id matches the given account,
	 * recursively deletes the directory named by that id under accountsFolder, then restarts. For
	 * id 3 the path is accountsFolder + File.separator + "3".
	 */
	public void deleteAccount(AccountsManager.Account account, DialogInterface dialog, int which) {
		boolean deleted = false;
		for (int i = 0; i < Utils.getAccountsManager().getAccounts().size(); i++) {
			if (Utils.getAccountsManager().getAccounts().get(i).getId() == account.getId()) {
				try {
					FileUtils.deleteDirectory(new File(accountsFolder + File.separator
							+ Utils.getAccountsManager().getAccounts().get(i).getId()));
					// Set only after deleteDirectory returns without an IOException, so a failed
					// delete still reaches the toast below.
					deleted = true;
					Utils.Restart(mContext);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		// Reached when no account in the list matched the id or when deleting its directory threw.
		if (!deleted) {
			Toast.makeText(mContext, decodeString("").intern(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Looks up the name, subtitle and picture views by resource id, applies fallbacks for a
	 * missing name or picture, binds the values and then installs the row's click handler.
	 */
	public void setAccount(AccountsManager.Account account) {
		TextView tvName = this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);
		TextView tvSubtitle = this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);
		CircleImageView iv = this.findViewById(
				yo.getID(decodeString("").intern(), decodeString("").intern())
		);

		String name = account.getName();
		// A null or empty name is replaced by fallback text so the row never shows a blank title.
		if (name == null || name.contentEquals("")) {
			name = decodeString("").intern();
		}

		Drawable pic = account.getProfilePicture();
		// Without a stored profile picture a drawable from the app's resources is shown instead.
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
		// Installing the listener here means tapping a row opens the options dialog only once
		// setAccount has been called.
		this.setOnClickListener(new RowClickListener(this, account));
	}

	// Decodes a string with a position-dependent XOR key
	private static String decodeString(String s) {
		StringBuilder build = new StringBuilder();
		final char[] arr = s.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			// The character index modulo 4 picks the transform: indexes 0, 4, 8 use the first key,
			// 5 uses the second, 6 the third, and 3 or 7 take the bitwise complement. The cast to
			// char keeps only the low 16 bits of each XOR result.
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

	/**
	 * Neutral button of the options dialog; keeps the row so it can open the confirmation dialog
	 * with the row's context.
	 */
	public static final class RemoveClickListener implements DialogInterface.OnClickListener {
		public final AccountRow accountRow;
		public final AccountsManager.Account account;

		/**
		 * Same per-index scheme as the outer decodeString but with its own keys.
		 */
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
		public RemoveClickListener(AccountRow accountRow, AccountsManager.Account account) {
			this.accountRow = accountRow;
			this.account = account;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int i) {
			this.accountRow.showDeleteConfirmation(this.account, dialogInterface, i);
		}
	}

	/**
	 * Positive button of the options dialog; holds only the account because switchToAccount is
	 * static.
	 */
	public static final class SwitchClickListener implements DialogInterface.OnClickListener {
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
		public SwitchClickListener(AccountsManager.Account account) {
			this.account = account;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int i) {
			AccountRow.switchToAccount(this.account, dialogInterface, i);
		}
	}

	/**
	 * Row tap handler set by setAccount; reopens the options dialog for the account bound at that
	 * time.
	 */
	public static final class RowClickListener implements View.OnClickListener {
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
		public RowClickListener(AccountRow accountRow, AccountsManager.Account account) {
			this.accountRow = accountRow;
			this.account = account;
		}

		@Override
		public final void onClick(View view) {
			this.accountRow.showAccountOptions(this.account, view);
		}
	}

	/**
	 * Positive button of the delete confirmation; hands the account to the row, which owns
	 * accountsFolder and mContext.
	 */
	public static final class DeleteClickListener implements DialogInterface.OnClickListener {
		public final AccountRow accountRow;
		public final AccountsManager.Account account;

		private static String decodeString(String s) {
			StringBuilder build = new StringBuilder();
			final char[] arr = s.toCharArray();
			for (int i = 0; i < arr.length; i++) {
				switch (i % 4) {
				case 0:
					build.append((char) (arr[i] ^ 0x00049690));
					break;
				case 1:
					build.append((char) (arr[i] ^ 0x59c23363));
					break;
				case 2:
					build.append((char) (arr[i] ^ 0x44e99e41));
					break;
				default:
					build.append((char) ~arr[i]);
				}
			}
			return build.toString();
		}
		public DeleteClickListener(AccountRow accountRow, AccountsManager.Account account) {
			this.accountRow = accountRow;
			this.account = account;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int i) {
			this.accountRow.deleteAccount(this.account, dialogInterface, i);
		}
	}

	/**
	 * Holds no state, so one shared INSTANCE serves every confirmation dialog; the private
	 * constructor keeps it the only instance.
	 */
	public static final class CancelClickListener implements DialogInterface.OnClickListener {
		public static final CancelClickListener INSTANCE = new CancelClickListener();

		private CancelClickListener() {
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
			// Closes the confirmation dialog without deleting anything.
			AccountRow.dismissDialog(dialogInterface, i);
		}
	}
}
