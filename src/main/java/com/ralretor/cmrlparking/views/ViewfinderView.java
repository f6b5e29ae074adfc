/*
 * Draws a green outline, 4 pixels wide, whose paint is set up once in the constructor. onDraw
 * recomputes the square from the view's current size on every draw.
 */
package com.ralretor.cmrlparking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Drawn over the camera preview: a square frame in the middle to aim the code at.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint();

    public ViewfinderView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is two thirds of the shorter side, by integer division. A 1080 by 1920 view
        // gives a side of 720, left 180 and top 600.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
