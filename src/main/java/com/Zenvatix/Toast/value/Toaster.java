/*
 * Builds and shows toast notifications for contact events (coming online, profile, status read,
 * typing) and for test previews. Each entry method checks a view flag and, where it tests the JID,
 * the "@s.whatsapp.net" suffix, then calls showToast with a family of preference keys made from
 * one prefix plus the suffixes _cs, _gv, _tc, _bc, _rd and _el, and plays the tone stored under
 * the matching _rt key. showToast reads colors, radius and gravity on the calling thread, then
 * posts to the main looper to show either the inflated custom layout or a stock Toast tinted with
 * those colors. The online path first resolves the contact on an AsyncTask.
 */
package com.Zenvatix.Toast.value;

import X._1JX;
import X._2Wq;
import X._2pc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.Zenvatix.Toast.utils.Prefs;
import com.Zenvatix.Toast.utils.Tools;
import com.obwhatsapp.Conversation;
import com.obwhatsapp.yo.shp;
import com.obwhatsapp.yo.yo;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.PhoneUserJid;

public class Toaster {
	

	
	// Cuts str from the first str3 up to str2; returns str unchanged when either marker is missing.
	public static String nameFormater(String str, String str2, String str3) {
	try	{
		int indexA = str.indexOf(str3);
                int indexL = str.indexOf(str2);
            return str.substring(indexA, indexL);
		}catch(StringIndexOutOfBoundsException e)	{
		return str;
		}
	}

	public static boolean isCustomToast(String str) {
		// Defaults to true, so a toast uses the custom layout unless its _cs key has been switched
		// off.
		return shp.getBoolean(str, true);
	}
	
	public static boolean isOnlineToast()	{
	    return shp.getBoolean("Alaa_toast_online_view", true);
		}
	
	public static int getToastBackground(String key)	{
		    // The color saved under key applies only when the boolean under Tools.CHECK(key) is
		    // true; otherwise, and as its default, the accent color is used.
		    return shp.getBoolean(Tools.CHECK(key), false) ? shp.getPrefInt(key, ColorManager.getAccentColor()) : ColorManager.getAccentColor();
			}
	public static int getToastTextColor(String key, int bg)	{
		// The fallback text color is derived from bg, which callers pass already resolved by
		// getToastBackground, so the text follows whichever background is shown.
		return shp.getBoolean(Tools.CHECK(key), false) ? shp.getPrefInt(key, ColorManager.getTextColor(bg)) : ColorManager.getTextColor(bg);
		}
	public static int getToastRounded(String key)	{
		// The value is in dp, 10 by default; callers convert it with Tools.dpToPx.
		return shp.getPrefInt(key, 10);
		}
	public static int getToastElevation(String key)	{
		// Elevation is either a fixed 4dp or none; the stored flag picks which.
		return shp.getBoolean(key, false) ? Tools.dpToPx(4.0F) : 0;
		}
		public static int getToastGravity(String key)	{
				// The gravity is stored as a string: "0" gives TOP, "1" gives CENTER and any other
				// number, such as "2", gives BOTTOM. A non-numeric value makes parseInt throw.
				final int gravityValue = Integer.parseInt(shp.getPrefString(key, "0"));
		return gravityValue == 0 ? Gravity.TOP : gravityValue == 1 ? Gravity.CENTER : Gravity.BOTTOM;
		}
		public static void getToastTone(String key)	{
			Ringtone rt;
		String toast = Prefs.getString(key, "");
			// An empty stored URI means no tone is configured, so nothing is looked up or played.
			if(!toast.equals(""))	{
			rt = RingtoneManager.getRingtone(Tools.getContext() , Uri.parse(toast));
			if (rt != null && toast.length() > 1)
            rt.play();
			}
		}
	
	/**
	 * Builds the contact helper off the main thread in doInBackground, then reads it in
	 * onPostExecute on the main thread to show the online toast.
	 */
	public static class OnlineTask extends AsyncTask<Void, Void, Void> {
    /**
     * Set only in doInBackground, so onPostExecute depends on AsyncTask running that step first.
     */
    KisiYardimcisi contactHelper;
    _1JX jabberId;

    public OnlineTask(_1JX jid) {
        jabberId = jid;
    }

    @Override
    protected Void doInBackground(Void... params) {
        contactHelper = new KisiYardimcisi(jabberId);
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        // Any failure, such as a helper whose JID is null, is only printed, so no toast appears
        // and nothing is rethrown.
        try {
            super.onPostExecute(result);
            String currentJID = contactHelper.getJabberId();
            // Group chats get no online toast
            if (currentJID.endsWith("@g.us"))
                return;
            showOnlineToast(contactHelper);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
    
    public static void showTestToast(final String type)	{
        try {
			  // Uses the own account's JID so that the preview shows the user's own name and
			  // avatar.
			  PhoneUserJid me = ((_2Wq)Base.A00(6)).A0H();
            KisiYardimcisi contactHelper = new KisiYardimcisi(_1JX.A03(me));
			// For a type of "Alaa_toast_typing", the label becomes "Typing" after capitalizing,
			// and the keys become "Alaa_toast_typing_gv" and so on.
			String _type = type.replace("Alaa_toast_", ""); 
			showToast(contactHelper, isCustomToast(type +'_'+ "cs"),
					  contactHelper.getBestName() +" "+ Tools.capitizeString(_type),
				type +'_'+ "gv",
				type +'_'+ "tc",
				type +'_'+ "bc",
				type +'_'+ "rd",
				type +'_'+ "el");
				getToastTone(type +'_'+ "rt");
        } catch (Exception e) {
            e.printStackTrace();
        }
		
	}
	public static void showOnlineToast(_1JX jid) {
            // The flag is checked before the task starts, so a disabled toast costs no background
            // work.
            if (isOnlineToast() == false) return;
        new OnlineTask(jid).execute();
    }
    
    public static void showOnlineToast(KisiYardimcisi contact) {
        // Only individual user JIDs pass; a null contact and other JID kinds are dropped silently.
        if (contact == null || !contact.getJabberId().contains("@s.whatsapp.net")) return;
		    showToast(contact, isCustomToast("Alaa_toast_online_cs"),
					          contact.getBestName() +" "+ yo.getString("Alaa_toats_online_x"),
                    "Alaa_toast_online_gv",
                    "Alaa_toast_online_tc",
                    "Alaa_toast_online_bc",
                    "Alaa_toast_online_rd",
                    "Alaa_toast_online_el");
			getToastTone("Alaa_toast_online_rt");
    }

    public static void showToastProfile(_1JX jid) {
        
        KisiYardimcisi contact = new KisiYardimcisi(jid);
        String currentJID = contact.getJabberId(); 
		// The own JID is read so that the check below can skip events about the user's own
		// account.
		String ownJID = ((_2Wq)Base.A00(6)).A00.jabber_id;
        if (Prefs.getBoolean("Alaa_toast_profile_view") == false) return;
        if (currentJID.contains(ownJID) == true) return;
        if (currentJID.contains("@s.whatsapp.net") == true) {
         
		    showToast(contact, isCustomToast("Alaa_toast_profile_cs"),
					          contact.getBestName() +" "+ yo.getString("Alaa_toats_proile_x"),
                    "Alaa_toast_profile_gv",
                    "Alaa_toast_profile_tc",
                    "Alaa_toast_profile_bc",
                    "Alaa_toast_profile_rd",
                    "Alaa_toast_profile_el");
					getToastTone("Alaa_toast_profile_rt");
        }
    }

    public static void showToastStatus(final Object event) {
        try {
             if (shp.getBoolean("Alaa_toast_status_view", true)) {
                    final String eventType = String.valueOf(event);
                    // nameFormater cuts from "participant=" up to the first "]". After the prefix
                    // is stripped, the participant must be a user JID, so only read receipts on
                    // status updates from individual users go on.
                    if (eventType.contains("=status@broadcast") && eventType.contains("type=read") && nameFormater(eventType, "]", "participant=").replace("participant=", "").contains("@s.whatsapp.net")) {
                        // Matching text alone is not enough: the participant JID is taken from the
                        // event object, so only _2pc events are shown.
                        if ((event instanceof _2pc)) {
                            final _2pc statusEvent = (_2pc) event;
                       KisiYardimcisi contact = new KisiYardimcisi(_1JX.A03(statusEvent.A01));
                       showToast(contact, isCustomToast("Alaa_toast_status_cs"),
					          contact.getBestName() +" "+ yo.getString("Alaa_toats_states_x"),
                    "Alaa_toast_status_gv",
                    "Alaa_toast_status_tc",
                    "Alaa_toast_status_bc",
                    "Alaa_toast_status_rd",
                    "Alaa_toast_status_el");
			getToastTone("Alaa_toast_status_rt");
                        }
                    }
                }
        } catch(StringIndexOutOfBoundsException e){
        e.printStackTrace();
        }
		
    }

    public static void showTypingToast(Jid user) {
        String currentJID = user.getRawString();
        KisiYardimcisi contact = new KisiYardimcisi(_1JX.A03(user));
        // The contact helper is built before this flag check, so it is created even when typing
        // toasts are off.
        if (shp.getBoolean("Alaa_toast_typing_view", true) == false) return;
        if (currentJID.contains("@s.whatsapp.net") == true) {
		    showToast(contact, isCustomToast("Alaa_toast_typing_cs"),
					          contact.getBestName() +" "+ yo.getString("str075b"),
                    "Alaa_toast_typing_gv",
                    "Alaa_toast_typing_tc",
                    "Alaa_toast_typing_bc",
                    "Alaa_toast_typing_rd",
                    "Alaa_toast_typing_el");
			getToastTone("Alaa_toast_typing_rt");
        }
    }

    /**
     * gv, tc, bc, rd and el are preference keys, not values. Colors, radius and gravity are
     * resolved here on the caller's thread; elevation and the gradient are read inside the
     * Runnable, where all view and Toast work is posted to the main looper.
     */
    public static void showToast(final KisiYardimcisi contact, final boolean custom, final String message, final String gv, final String tc, final String bc, final String rd, final String el) {
        final int bgColor = getToastBackground(bc); 
        final int textColor = getToastTextColor(tc, bgColor);
        final int rounded = Tools.dpToPx(getToastRounded(rd));
        final int gravity = getToastGravity(gv);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (custom) {
			    Toast toast = new Toast(Tools.getContext());
			    
                            LayoutInflater inflater = LayoutInflater.from(Tools.getContext());
                            View layout = inflater.inflate(Tools.intLayout("Alaa_Toast_layout"), null);
                                
                            TextView mToastMessage = layout.findViewById(Tools.intId("mToastMessage"));
                            ImageView mToastAvatar = layout.findViewById(Tools.intId("mToastAvatar"));
                            CardView mToastHolder = layout.findViewById(Tools.intId("mToastHolder"));
                            View mToastBackground = layout.findViewById(Tools.intId("mToastBackground"));
								
                            // The gradient is keyed by the same bc key, with the accent color as
                            // the fallback.
                            ColorManager.setGradientBackground(mToastBackground, bc, ColorManager.getAccentColor());
                            mToastHolder.setRadius(rounded);
                            mToastHolder.setCardElevation(getToastElevation(el));
	
                            mToastMessage.setTextColor(textColor);
                            mToastMessage.setText(message);
								
                            toast.setView(layout);
                                
                            // Without a contact the avatar view is left as the layout defines it.
                            if(contact != null) contact.loadCircleImage(mToastAvatar);

                            // The Activity is resolved once, when the toast is built, and captured
                            // by the click listener below.
                            final Activity mActivity = KisiYardimcisi.getActivity(Tools.getContext());
                            // Tapping the toast opens the contact's conversation
                            mToastBackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(contact != null)
								mActivity.startActivity(new Intent(mActivity, Conversation.class).putExtra("jid", contact.getJabberId()));
								else throw new AssertionError();
							}
							
						});
                            toast.setGravity(gravity, 0, 0);
                            toast.show();
                        } else {
                            // The stock path ignores contact, rd and el: it has no avatar, corner
                            // radius, elevation or click action.
                            Toast messageToast = Toast.makeText(Tools.getContext(), message, Toast.LENGTH_SHORT);
                            View view = messageToast.getView();

                            TextView mToastMessage = view.findViewById(android.R.id.message);
                            mToastMessage.setTextColor(textColor);

                            Drawable background = view.getBackground();

                            if (background != null) {
                                // SRC_ATOP tints only the drawable's opaque pixels, so the stock
                                // toast shape stays while its color becomes bgColor.
                                background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                                view.setBackground(background);
                            }
                            messageToast.setGravity(gravity, 0, 0);
                            messageToast.show();
                        }
                    }
        });
    }
	
}
