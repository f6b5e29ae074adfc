/*
 * Callback that hands a listener a raw response string plus a success flag.
 */
package com.ralretor.cmrlparking.interfaces;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public interface OnGetResponse {
    /**
     * Implementations may throw JSON and javax.crypto exceptions, so whoever invokes the callback
     * must catch or declare them.
     */
    void onGetResponse(String response, boolean isSuccess) throws JSONException, NoSuchPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidParameterSpecException;
}
