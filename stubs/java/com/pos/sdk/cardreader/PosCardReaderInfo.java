/*
 * Stand-in for the terminal ROM's card-reader information (of a detected card).
 */
package com.pos.sdk.cardreader;

public class PosCardReaderInfo {
}
