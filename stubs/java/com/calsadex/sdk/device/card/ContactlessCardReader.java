/*
 * Stand-in for the terminal SDK's contactless card reader (type 0), with one metro card on it
 * (`card`; a test takes the card off the reader by setting it to null). With no card on the
 * reader, waitForCard reports the timeout (-106) at once rather than holding the thread for the
 * whole wait.
 *
 * The card is a DESFire-style card answering ISO-wrapped native commands (90 INS 00 00 Lc data
 * 00; replies end 91 and a status). Its files and keys sit in its application, which only a
 * select (90 5A) opens; the app's select is a hidden (blank) command, so the card meets every
 * native command with no application selected (91 A0), and a blank or other command it doesn't
 * know with 91 1C.
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

public class ContactlessCardReader extends Device {

    public static class CardInfo {
        public byte[] uid;
    }

    /** The card on the reader; null when there is none. */
    public Card card = new Card();

    public ContactlessCardReader() {
        mType = 0;
    }

    public int open() {
        return 0;
    }

    public int waitForCard(int timeoutMs) {
        return card != null ? 0 : -106;
    }

    public int powerOn(byte[] atr) {
        if (card == null) {
            return -1;
        }
        byte[] ats = SmartCardReader.hex("067777710280");
        System.arraycopy(ats, 0, atr, 0, ats.length);
        return ats.length;
    }

    /** The reader's record of the card: ATQA (2), UID length (1), UID (7), SAK (1), spare (1). */
    public CardInfo getCardInfo() {
        if (card == null) {
            return null;
        }
        CardInfo info = new CardInfo();
        info.uid = new byte[12];
        info.uid[0] = 0x44;
        info.uid[1] = 0x03;
        info.uid[2] = 0x07;
        System.arraycopy(card.uid, 0, info.uid, 3, 7);
        info.uid[10] = 0x20;
        return info;
    }

    public int transmit(byte[] apdu, byte[] response) {
        if (card == null) {
            return -1;
        }
        byte[] reply = card.process(apdu);
        System.arraycopy(reply, 0, response, 0, reply.length);
        return reply.length;
    }

    public int close() {
        return 0;
    }

    /** One metro card, as the reader meets it: no application selected. */
    public static class Card {
        final byte[] uid = SmartCardReader.hex("045A3C128B6F80");

        byte[] process(byte[] apdu) {
            boolean nativeCommand = apdu.length >= 5 && apdu[0] == (byte) 0x90;
            return new byte[]{(byte) 0x91, (byte) (nativeCommand ? 0xA0 : 0x1C)};
        }
    }
}
