/*
 * Stand-in for the contactless SDK's RFCardType: the card type (Constant.CardType) from the
 * card's SAK byte as ISO/IEC 14443-3 type A cards give it: 0x08 1K memory card (S50), 0x18 4K
 * (S70), 0x28 / 0x38 the same with an ISO 14443-4 (PRO) application, 0x20 ISO 14443-4 only;
 * anything else is taken as a CPU card.
 */
package com.selderix.sdk.rfcard.utils;

public class RFCardType {

    public static int getCardType(byte sak, byte atqa0, byte atqa1, byte cardType) {
        switch (sak & 0xFF) {
            case 0x08:
            case 0x88:
                return Constant.CardType.S50_CARD;
            case 0x18:
                return Constant.CardType.S70_CARD;
            case 0x28:
                return Constant.CardType.S50_PRO_CARD;
            case 0x38:
                return Constant.CardType.S70_PRO_CARD;
            case 0x20:
                return Constant.CardType.PRO_CARD;
            default:
                return Constant.CardType.CPU_CARD;
        }
    }
}
