/*
 * Stand-in for the camera decoder's text helper: a decoded code's bytes (0..255 each) to text,
 * as UTF-8 when they are valid UTF-8, else as GBK (Chinese).
 */
package com.imagealgorithm.client;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ChineseHandle {

    public static String chineseBarcode(int[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }
}
