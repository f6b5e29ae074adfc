/*
 * Stand-in for the printer SDK's PrintContentBean (missing from the tree): one item of a
 * receipt drawn by PaintView. printType 0 = text, 1 = QR code, 2 = barcode, 3 = image; align
 * 0 = left, 1 = centre, 2 = right, 3 and 4 = left and right on the same row. For text, height is
 * the text size.
 */
package com.selderix.sdk.print.paint;

import android.graphics.Bitmap;

public class PrintContentBean {
    private final int printType;
    private final String content;
    private final Bitmap bitmap;
    private final int align;
    private final int widght;
    private final int height;
    private final int offset;

    public PrintContentBean(int printType, String content, Bitmap bitmap, int align, int widght, int height, int offset) {
        this.printType = printType;
        this.content = content;
        this.bitmap = bitmap;
        this.align = align;
        this.widght = widght;
        this.height = height;
        this.offset = offset;
    }

    public int getPrintType() {
        return printType;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getAlign() {
        return align;
    }

    public int getWidght() {
        return widght;
    }

    public int getHeight() {
        return height;
    }

    public int getOffset() {
        return offset;
    }
}
