/*
 * Runs DES and two-key triple-DES, on single blocks through the JCE and in CBC chaining built here
 * by hand, and converts between bytes and hex strings. cbc_crypt and cbc_decrypt chain blocks
 * themselves and pick single DES for an 8-byte key or ThreeDes_* for any other key length; both
 * build on des_Ecrypt and des_Decrypt. The instance methods retData and moveRigZero split a string
 * into right-zero-padded 16-character pieces. Failures inside the cipher paths are printed and
 * turned into null returns.
 */
package com.selderix.sdk.pinpad.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class _3DES {

    /**
     * With NoPadding, every input handed to the cipher must be a whole number of 8-byte blocks.
     */
    static String DES = "DES/ECB/NoPadding";

    /**
     * CBC encryption: each plaintext block is XORed with the chain value and then encrypted, and
     * the result becomes the next chain value. The chain starts as the IV, zero-padded to 8 bytes.
     */
    public static byte[] cbc_crypt(byte[] ivRandoms, byte[] key, byte[] srcst) {

        byte[] destmp = new byte[srcst.length];
        byte[] srctemp = new byte[8];

        // Only whole blocks are processed. A 20-byte input gives 2 encrypted blocks, and the last
        // 4 output bytes stay zero.
        int loources = srcst.length / 8;
        Arrays.fill(srctemp, (byte) 0);
        try {
            // An IV longer than 8 bytes makes this copy throw, and the method returns null.
            System.arraycopy(ivRandoms, 0, srctemp, 0, ivRandoms.length);
            for (int i = 0; i < loources; i++) {
                for (int j = 0; j < 8; j++) {
                    srctemp[j] = (byte) (srctemp[j] ^ srcst[i * 8 + j]);
                }
                if (key.length == 8) {
                    srctemp = des_Ecrypt(key, srctemp);
                } else {
                    srctemp = ThreeDes_crypt16(key, srctemp);
                }

                System.arraycopy(srctemp, 0, destmp, i * 8, srctemp.length);
            }
            return destmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * CBC decryption, walking from the last block back to the first. Each decrypted block is XORed
     * with the previous ciphertext block, and the first one with the IV. The walk order does not
     * matter because every block reads only from srcst.
     */
    public static byte[] cbc_decrypt(byte[] ivRandoms, byte[] key, byte[] srcst) {

        byte[] destmp = new byte[srcst.length];
        byte[] srctemp = new byte[8];

        // An empty or under-8-byte input skips the loop and returns a zero-filled array of the
        // input's length.
        int loources = srcst.length / 8;
        Arrays.fill(srctemp, (byte) 0);
        for (int i = loources - 1; i >= 0; i--) {
            try {
                System.arraycopy(srcst, i * 8, srctemp, 0, srctemp.length);

                if (key.length == 8) {
                    srctemp = des_Decrypt(key, srctemp);
                } else {
                    srctemp = ThreeDes_Decrypt16(key, srctemp);
                }

                if (i != 0) {
                    for (int j = 0; j < 8; j++) {
                        srctemp[j] = (byte) (srctemp[j] ^ srcst[(i - 1) * 8 + j]);
                    }
                    System.arraycopy(srctemp, 0, destmp, i * 8, srctemp.length);
                } else {
                    for (int j = 0; j < 8; j++) {
                        // ivRandoms must hold at least 8 bytes, or this indexing throws and null
                        // is returned.
                        srctemp[j] = (byte) (srctemp[j] ^ ivRandoms[j]);
                    }
                    System.arraycopy(srctemp, 0, destmp, i * 8, srctemp.length);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        return destmp;
    }

    /**
     * DESKeySpec uses the first 8 key bytes. Input that is not a multiple of 8 fails under
     * NoPadding and returns null.
     */
    public static byte[] des_Ecrypt(byte[] key, byte[] srst) {
        try {
            DESKeySpec dks = new DESKeySpec(key);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey mKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.ENCRYPT_MODE, mKey);
            return cipher.doFinal(srst);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static byte[] des_Decrypt(byte[] key, byte[] srst) {
        try {
            DESKeySpec dks = new DESKeySpec(key);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey mKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.DECRYPT_MODE, mKey);
            return cipher.doFinal(srst);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Encrypt, decrypt, encrypt per block with K1 = key[0..7] and K2 = key[8..15]. The key must
     * have at least 16 bytes, and only those 16 are used.
     */
    public static byte[] ThreeDes_crypt16(byte key[], byte data[]) {

        int srcount = data.length;

        if (srcount == 0) {
            return new byte[data.length];
        } else if (srcount < 0)
            srcount = 8;

        // The input is zero-padded up to whole blocks, so a 12-byte input becomes 2 blocks and a
        // 16-byte output.
        int loopEncryp = srcount / 8;
        if (srcount % 8 != 0)
            loopEncryp++;

        byte[] keyone = new byte[key.length / 2];
        byte[] keytwo = new byte[key.length / 2];

        System.arraycopy(key, 0, keyone, 0, 8);
        System.arraycopy(key, 8, keytwo, 0, 8);

        byte[] destsxt = new byte[loopEncryp * 8];

        byte[] desttemp = new byte[8];

        byte[] desttemp1 = new byte[loopEncryp * 8];

        System.arraycopy(data, 0, destsxt, 0, data.length);

        for (int i = 0; i < loopEncryp; i++) {
            System.arraycopy(destsxt, i * 8, desttemp, 0, 8);

            desttemp = des_Ecrypt(keyone, desttemp);

            desttemp = des_Decrypt(keytwo, desttemp);

            desttemp = des_Ecrypt(keyone, desttemp);

            System.arraycopy(desttemp, 0, desttemp1, i * 8, 8);
        }

        byte[] dest = new byte[destsxt.length];
        System.arraycopy(desttemp1, 0, dest, 0, dest.length);

        return dest;
    }


    /**
     * The reverse of ThreeDes_crypt16: decrypt with K1, encrypt with K2, then decrypt with K1,
     * with the same zero padding and the same key length rule.
     */
    public static byte[] ThreeDes_Decrypt16(byte nkey[], byte indata[]) {

        int srcount = indata.length;

        if (srcount == 0) {
            return new byte[indata.length];
        } else if (srcount < 0)
            srcount = 8;

        int loopEncryp = srcount / 8;
        if (srcount % 8 != 0)
            loopEncryp++;

        byte[] keyone = new byte[nkey.length / 2];
        byte[] keytwo = new byte[nkey.length / 2];

        System.arraycopy(nkey, 0, keyone, 0, 8);
        System.arraycopy(nkey, 8, keytwo, 0, 8);


        byte[] destsxt = new byte[loopEncryp * 8];

        byte[] desttemp = new byte[8];

        byte[] desttemp1 = new byte[loopEncryp * 8];

        System.arraycopy(indata, 0, destsxt, 0, indata.length);

        for (int i = 0; i < loopEncryp; i++) {
            System.arraycopy(destsxt, i * 8, desttemp, 0, 8);

            desttemp = des_Decrypt(keyone, desttemp);

            desttemp = des_Ecrypt(keytwo, desttemp);

            desttemp = des_Decrypt(keyone, desttemp);

            System.arraycopy(desttemp, 0, desttemp1, i * 8, 8);
        }

        byte[] dest = new byte[destsxt.length];
        System.arraycopy(desttemp1, 0, dest, 0, dest.length);

        return dest;
    }

    /**
     * Gives two lowercase hex digits per byte; the inner loop adds a leading 0 for values below
     * 0x10.
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            tmp = Integer.toHexString(b[n] & 0xFF);
            for (int len = tmp.length(); len < 2; len++) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Null or a single character returns null. With an odd length the last character is dropped,
     * and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null)
            return null;
        if (hexString.length() < 2) {
            return null;
        } else {

            int byteLen = hexString.length() / 2;
            byte[] bt = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int nSub = i * 2;
                String szTemp = hexString.substring(nSub,nSub+2);
                bt[i] = (byte) (Integer.parseInt(szTemp, 16));
            }

            return bt;
        }
    }

    /**
     * Splits data into 16-character pieces and pads the last one on the right with '0'. The result
     * always has at least two slots.
     */
    public String[] retData(String data) {
        int n = 0;
        if (data.length() % 16 == 0) {
            n = data.length() / 16;
        } else {
            n = data.length() / 16 + 1;
        }
        // For example, a 16-character input gives n = 2: the first slot holds the input and the
        // second is "0000000000000000". A 5-character input fills only the first slot, and the
        // second stays null.
        if (n == 1) {
            n = 2;
        }
        String[] datallen = new String[n];
        for (int j = 0; j < datallen.length; j++) {

            if (data.length() < 16) {
                data = moveRigZero(data, 16, "0");
                datallen[j] = data;
                break;
            }
            datallen[j] = data.substring(0, 16);

            data = data.substring(16);

        }
        return datallen;
    }

    /**
     * Appends token until the length reaches diglen. A string that is already long enough comes
     * back unchanged, and a token longer than one character can overshoot diglen.
     */
    public String moveRigZero(String str, int diglen, String token) {
        String n = str;
        if (str.length() < diglen) {
            while (true) {
                n += token;
                if (n.length() >= diglen) {
                    break;
                }
            }
        }
        return n;
    }
}
