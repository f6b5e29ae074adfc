/*
 * Stand-in for the printer SDK's EncodingHandler (missing from the tree): draws barcodes and QR
 * codes into bitmaps with zxing core. A size of 1 gives the code's natural size, one pixel per
 * module. Returns null when the content cannot be encoded.
 */
package com.selderix.sdk.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class EncodingHandler {

    public static Bitmap creatBarcode(String contents, int desiredWidth, int desiredHeight, boolean displayCode,
                                      int margin, BarcodeFormat format) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        Bitmap barcode = encode(contents, format, desiredWidth, desiredHeight, hints);
        if (barcode == null || !displayCode) {
            return barcode;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap withText = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + 24, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        canvas.drawText(contents, barcode.getWidth() / 2f, barcode.getHeight() + 20, paint);
        return withText;
    }

    public static Bitmap createQRImage(String contents, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
    }

    static Bitmap encode(String contents, BarcodeFormat format, int width, int height,
                         Map<EncodeHintType, Object> hints) {
        return encode(contents, format, width, height, hints, Color.BLACK, Color.WHITE);
    }

    static Bitmap encode(String contents, BarcodeFormat format, int width, int height,
                         Map<EncodeHintType, Object> hints, int colorBlack, int colorWhite) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
