package com.Zenvatix.Toast.value;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.Zenvatix.Toast.utils.Tools;
import com.obwhatsapp.yo.shp;
import com.obwhatsapp.yo.yo;

public class ColorManager {
    public static int getAccentColor() {
        return Tools.getContext().getColor(yo.getID("accent", "color"));
    }

    // Black or white, whichever reads on bg.
    public static int getTextColor(int bg) {
        return Color.luminance(bg) > 0.5f ? Color.BLACK : Color.WHITE;
    }

    // A gradient from the colour stored under key, or from def, to a darker shade of it.
    public static void setGradientBackground(View view, String key, int def) {
        int color = shp.getPrefInt(key, def);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.7f;
        int darker = Color.HSVToColor(Color.alpha(color), hsv);
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, darker}));
    }
}
