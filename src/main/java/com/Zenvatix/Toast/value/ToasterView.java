/*
 * A preview view that inflates the same toast layout used by the custom toasts directly into this
 * FrameLayout. Each constructor calls init to look up the message, avatar, card and background
 * views. setToastView then applies the preference keys for one toast type, through the same
 * Toaster getters, to show how that toast will look, using the own account's name and picture.
 */
package com.Zenvatix.Toast.value;

import X._2Wq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.Zenvatix.Toast.utils.Tools;

public class ToasterView extends FrameLayout {
	
	public Context mContext;
    public TextView mMessage;
    public ImageView mProfile;
    public CardView mCardHolder;
    public View mBackground;
  
	
	public ToasterView(Context context) {
        super(context);
        init(context);
    }

    public ToasterView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public ToasterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
		        // Passing this as the root attaches the layout to this FrameLayout, so the lookups
		        // below search inside it.
		        View mToastView = LayoutInflater.from(getContext()).inflate(Tools.intLayout("Alaa_Toast_layout"), this);
			    mContext = context;
				mMessage = mToastView.findViewById(Tools.intId("mToastMessage"));
				mProfile = mToastView.findViewById(Tools.intId("mToastAvatar"));
				mCardHolder = mToastView.findViewById(Tools.intId("mToastHolder"));
				mBackground = mToastView.findViewById(Tools.intId("mToastBackground"));
	}
	
	/**
	 * tc, bc, rd and el are preference keys read through Toaster; custom chooses between the
	 * styled layout and a plain card.
	 */
	public void setToastView(String type, final String tc, boolean custom, final String bc, final String rd, final String el) {
		int radius = Tools.dpToPx(Toaster.getToastRounded(rd));
		int background = Toaster.getToastBackground(bc);
		int textColor = Toaster.getToastTextColor(tc, background);
		String _type = type.replace("Alaa_toast_", ""); 
		
		// The preview label is the own account's name plus the capitalized type, as in
		// Toaster.showTestToast.
		mMessage.setText(((_2Wq)Base.A00(6)).A0H_2() +" "+ Tools.capitizeString(_type));
	mMessage.setTextColor(textColor);
	
	if (custom)	{
	KisiYardimcisi.loadCircleImage(mProfile, ((_2Wq)Base.A00(6)).A0H());
	
	mProfile.setVisibility(VISIBLE);
	mCardHolder.setRadius(radius);
    mCardHolder.setCardElevation(Toaster.getToastElevation(el));
	ColorManager.setGradientBackground(mBackground, bc, ColorManager.getAccentColor());
} else {
	// The plain preview copies the stock toast: a fixed 4dp radius, a solid card color, no
	// elevation and no avatar.
	mCardHolder.setRadius(Tools.dpToPx(4.0F));
	mCardHolder.setCardBackgroundColor(background);
	mCardHolder.setCardElevation(0);

	mProfile.setVisibility(GONE);
	}
	
	
}
	
}
