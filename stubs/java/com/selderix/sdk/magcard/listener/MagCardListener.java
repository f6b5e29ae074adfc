/*
 * Stand-in for the card SDK's magnetic-stripe search listener.
 */
package com.selderix.sdk.magcard.listener;

import android.os.Bundle;

public interface MagCardListener {
    void onSuccess(Bundle tracks);

    void onError(int code, String message);

    void onTimeout();
}
