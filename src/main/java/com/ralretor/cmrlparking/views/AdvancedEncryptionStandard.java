/*
 * Encrypts and decrypts byte arrays with AES under a key supplied at construction, creating a new
 * Cipher on each call so that the object holds no cipher state between calls.
 */
package com.ralretor.cmrlparking.views;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AdvancedEncryptionStandard {
    private static final String ALGORITHM = "AES";
    /**
     * Held by reference, so later changes to the caller's array change the key used.
     */
    private byte[] key;

    public AdvancedEncryptionStandard(byte[] key) {
        this.key = key;
    }

    public byte[] encrypt(byte[] plainText) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // init throws unless the key is 16, 24 or 32 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(plainText);
    }

    public byte[] decrypt(byte[] cipherText) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(cipherText);
    }

}
