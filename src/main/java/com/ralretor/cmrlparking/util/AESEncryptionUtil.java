/*
 * Returns the Base64 text of an AES encryption of the UTF-8 input, or an empty string on any
 * failure.
 */
package com.ralretor.cmrlparking.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the IDs and PINs sent to the server: AES with the key in GlobalConstant.SECRET_KEY
 * (its first 16 bytes, zero-padded), as Base64 text. The caller URL-encodes the result.
 */
public class AESEncryptionUtil {

    public static String encrypt(String value) {
        try {
            // For example, a 10-byte key gets six zero bytes appended and a 20-byte key loses its
            // last four, giving a 128-bit key.
            byte[] key = Arrays.copyOf(GlobalConstant.SECRET_KEY.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("AESEncryptionUtil", "encrypt", e);
            // Callers get no exception, and a null value also ends here; an empty result is the
            // only sign of failure.
            return "";
        }
    }
}
