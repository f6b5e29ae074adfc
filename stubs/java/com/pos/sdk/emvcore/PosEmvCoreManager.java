/*
 * Stand-in for the terminal ROM's EMV core manager; only its card-event listener is used.
 */
package com.pos.sdk.emvcore;

public class PosEmvCoreManager {

    public interface EventListener {
        void onCardDetected(Object source, int cardType);

        void onError(Object source, int code, int detail);
    }
}
