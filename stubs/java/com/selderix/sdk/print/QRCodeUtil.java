/*
 * Stand-in for the printer SDK's QRCodeUtil (missing from the tree): draws a QR code into a
 * bitmap with zxing core, with the given character set, error-correction level ("L", "M", "Q",
 * "H"), quiet-zone margin and colours. Returns null when the content cannot be encoded.
 */
package com.selderix.sdk.print;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        return EncodingHandler.encode(content, BarcodeFormat.QR_CODE, width, height, hints, colorBlack, colorWhite);
    }
}
