/*
 * Stand-in for the printer SDK's PaintView (missing from the tree): draws a receipt's items one
 * under another onto a white bitmap of the paper's width, growing it as needed. drawText and
 * drawBitmap answer the height they used; getBitmap gives the drawn part.
 */
package com.selderix.sdk.print.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PaintView {
    private int mWidth;
    private int mBottom;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void init(int width) {
        mWidth = width;
        mBottom = 0;
        mBitmap = null;
        ensureHeight(width);
        mPaint.setColor(Color.BLACK);
    }

    public float drawText(PrintContentBean bean, int y) {
        String text = bean.getContent() == null ? "" : bean.getContent();
        mPaint.setTextSize(bean.getHeight() > 0 ? bean.getHeight() : 24);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        ensureHeight((int) (y + lineHeight) + 1);
        float textWidth = mPaint.measureText(text);
        float x = bean.getOffset();
        int align = bean.getAlign();
        if (align == 1) {
            x = (mWidth - textWidth) / 2;
        } else if (align == 2 || align == 4) {
            x = mWidth - textWidth - bean.getOffset();
        }
        mCanvas.drawText(text, x, y - metrics.ascent, mPaint);
        mBottom = Math.max(mBottom, (int) (y + lineHeight));
        return lineHeight;
    }

    public int drawBitmap(Bitmap bitmap, int offset, int y, int align) {
        if (bitmap == null) {
            return 0;
        }
        ensureHeight(y + bitmap.getHeight());
        int x = offset;
        if (align == 1) {
            x = (mWidth - bitmap.getWidth()) / 2;
        } else if (align == 2) {
            x = mWidth - bitmap.getWidth() - offset;
        }
        mCanvas.drawBitmap(bitmap, x, y, null);
        mBottom = Math.max(mBottom, y + bitmap.getHeight());
        return bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        if (mBitmap == null || mBottom == 0) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, 0, 0, mWidth, Math.min(mBottom, mBitmap.getHeight()));
    }

    private void ensureHeight(int height) {
        if (mBitmap != null && mBitmap.getHeight() >= height) {
            return;
        }
        Bitmap grown = Bitmap.createBitmap(mWidth, Math.max(height, mBitmap == null ? 0 : mBitmap.getHeight() * 2),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grown);
        canvas.drawColor(Color.WHITE);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        mBitmap = grown;
        mCanvas = canvas;
    }
}
