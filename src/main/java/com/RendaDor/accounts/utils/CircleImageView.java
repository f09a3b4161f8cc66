/*
 * Draws its image inside the largest circle centred in the view, by clipping the canvas before
 * ImageView's own drawing runs.
 */
package com.RendaDor.accounts.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

// An ImageView that shows its picture round.
public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path circle = new Path();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to come before super.onDraw: for a 100x60 view the circle's centre is (50,
        // 30) and its radius is min(100, 60) / 2 = 30.
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
