/*
 * Each constructor passes its arguments straight to ImageView's matching constructor and adds
 * nothing of its own.
 */
package com.obwhatsapp.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for the host's wallpaper view: an ImageView.
public class WallPaperView extends ImageView {
    public WallPaperView(Context context) {
        super(context);
    }

    public WallPaperView(Context context, AttributeSet set) {
        super(context, set);
    }

    public WallPaperView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
