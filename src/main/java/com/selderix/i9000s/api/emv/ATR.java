/*
 * Parses an ISO 7816 answer-to-reset into public fields: initial and format characters, up to four
 * levels of interface characters, historical bytes and check byte. parseATR runs parse7816 at most
 * once per object. parse7816 reads the buffer through byteAt and uses checkABCDExist to learn
 * which of TA/TB/TC/TD follow each T0 or TD byte. parseHistoricalBytes then walks the copied
 * historical bytes with compactTLV, the two sharing the currentIndex cursor.
 */
package com.selderix.i9000s.api.emv;

public class ATR {
    /**
     * parseCardType ORs these flags into mCardType, one per TA3 bit, so a card can carry several;
     * test them with a mask, not equality.
     */
    public static final int CARD_TYPE_A = 0x01;
    public static final int CARD_TYPE_B = 0x10;
    public static final int CARD_TYPE_C = 0x100;
    public static final int CARD_TYPE_UNKNOWN = 0x0;
    /**
     * Cursor into THistory shared by parseHistoricalBytes and compactTLV; each successful
     * compactTLV call moves it past one object.
     */
    int currentIndex = 0;
    private int mCardType = 0;
    public byte protocol = 0;   //==0 t0, ==1:t1
    public byte buffer[];       //input ATR 0x3F

    static public int ATR_BUFFER_LENGTH = 64;

    public int nLength;
    /**
     * Set only after TS was 0x3B or 0x3F and parsing ran; while false, toString prints just the
     * raw bytes.
     */
    private boolean mbATRParsed = false;
    /**
     * Cleared when TD1 is absent, so the last ATR byte is then counted as historical rather than
     * as TCK.
     */
    private boolean mbHasTCK = true;
    
    public byte TS;  //initial character
    public byte T0;  //format character 
    public byte TA1; //interface character
    public byte TB1;
    public byte TC1;
    public byte TD1;

    public byte TA2;
    public byte TB2;
    public byte TC2;
    public byte TD2;

    public byte TA3;
    public byte TB3;
    public byte TC3;
    public byte TD3;

    public byte TA4;
    public byte TB4;
    public byte TC4;
    public byte TD4;

    public byte THistory[];

    public byte TCK;

    /**
     * Keeps a reference to the given array rather than a copy, and parses at once.
     */
    public ATR(byte[] atrBuffer) {
        nLength = atrBuffer.length;
        buffer = atrBuffer;
        parseATR();
    }

    public ATR() {
        buffer = new byte[ATR_BUFFER_LENGTH];
        nLength = 0;
    }

    /**
     * len must not exceed either array's length or arraycopy throws. Because parseATR returns
     * early once parsed, a second call on the same object copies new bytes but keeps the earlier
     * fields. Returns the parseHistoricalBytes result, or 0 when there are no historical bytes.
     */
    public int checkATR(byte[] ATRBuffer, int len) {
        System.arraycopy(ATRBuffer, 0, buffer, 0, len);
        nLength = len;
        parseATR();
        if (THistory != null)
            return parseHistoricalBytes();
        else
            return 0;
    }

    public void parseATR() {
        if (mbATRParsed)
            return;
        TS = byteAt(0);
        if (TS == 0x3B || TS == 0x3F) { //0x3b for 7816 defined initial char
            parse7816();
            mbATRParsed = true;
        }
    }

    /**
     * Reads one header at currentIndex: the high nibble is the tag, the low nibble the body
     * length, and the cursor moves by 1 + length. max is the last index before the iStatusBytes
     * trailing bytes. Tags 1 to 6 fail if the body would pass max, tags 0 and 0xF skip unchecked,
     * tags 7 and 8 take only lengths 1 to 3 (bound-checking length 1), and other tags fail.
     * Example: 12 bytes, iStatusBytes 3, max 8; at index 1 byte 0x43 is tag 4, length 3, 1+3 ≤ 8,
     * so the cursor goes to 5.
     */
    private boolean compactTLV(int iStatusBytes) {
        // Format character.......*/
        int nibble_format;
        // Format dependent items - length--------*/
        int len;
        int max;
        nibble_format = ((int) THistory[currentIndex]) & 0xFF;
        nibble_format = (nibble_format >> 4) & 0x0F;
        len = ((int) THistory[currentIndex]) & 0x0F;
        len = (len >> 0) & 0x0F;
        // length of history bytes*/
        max = (THistory.length - 1) - iStatusBytes;
        switch (nibble_format) {
            case 0x00:
                currentIndex = currentIndex +1+len;
                break;
            case 0x01:
                if (currentIndex + len <= max) {
                    currentIndex  = currentIndex +1+ len;
                } else
                    return false;
                break;
            case 0x02:
                if (currentIndex + len <= max) {
                    currentIndex = currentIndex +1+ len;
                } else
                    return false;
                break;
            case 0x03:
                // For tag 3 the bound checks the whole body against max, as for the other tags.
                if (currentIndex + len <= max) {
                    currentIndex = currentIndex +1+ len;
                } else
                    return false;
                break;
            case 0x04:
                if (currentIndex + len <= max) {
                    currentIndex = currentIndex+1 + len;
                } else
                    return false;
                break;
            case 0x05:
                if (currentIndex + len <= max) {
                    currentIndex = currentIndex+1 + len;
                } else
                    return false;
                break;
            case 0x06:
                if (currentIndex + len <= max) {
                    currentIndex = currentIndex+1 + len;
                } else
                    return false;
                break;
            case 0x07:
                if (len == 1) {
                    if (currentIndex + 1 <= max)
                        currentIndex = currentIndex+1 + len;
                    else
                        return false;
                } else if (len == 2)
                    currentIndex = currentIndex+1+len;
                else if (len == 3)
                    currentIndex = currentIndex+1+len;
                else
                    return false;
                break;
            case 0x08:
                if (len == 1) {
                    if (currentIndex + 1 <= max)
                        currentIndex = currentIndex+1+ len;
                    else
                        return false;

                } else if (len == 2) {
                    currentIndex = currentIndex +1+ len;

                } else if (len == 3) {
                    currentIndex = currentIndex +1+len;
                }
                else return false;
                break;
            case 0x0f:
                currentIndex = currentIndex +1+ len;
                break;

            default:
                return false;

        }
        return true;
    }

    /**
     * Returns -1 when TB1's high nibble is nonzero or an object fails, 1 when THistory is null or
     * a 0x10 block is under two bytes, else 0. The first byte picks the layout: 0x00 walks objects
     * up to the last three bytes, 0x80 walks to the end, 0x10 only checks length, other values
     * pass unparsed. Example: 80 31 C0 starts at index 1; 0x31 is tag 3, length 1, within max 2,
     * so the cursor lands on 3 and the result is 0.
     */
    public int parseHistoricalBytes() {
        if (((TB1  & 0xF0) >> 4) != 0x00)    //B1.b8~b5=0,B1.b4~b1=card capabilities
            return -1;
        currentIndex = 0;
        if (THistory != null) {
            int nHistoryLen = THistory.length;
            switch (THistory[0] & 0xFF) {
                case 0x00:
                    if ((nHistoryLen - 1) < (1 + 2))    //status indicator (2 byte) + 1
                        return -1;
                    if ((THistory[nHistoryLen - 2] == (byte) 0x90) && (THistory[nHistoryLen - 1] == 0x00)) {
                        currentIndex = 1;
                        // Every successful compactTLV call advances the cursor by at least one
                        // byte, so the loop always ends.
                        while (currentIndex < nHistoryLen - 3) {
                            if (compactTLV(3) == false)
                                return -1;
                        }
                    } else {
                        currentIndex = 1;
                        while (currentIndex < nHistoryLen - 3) {
                            if (compactTLV(3) == false)
                                return -1;
                        }
                    }
                    break;
                case 0x80:
                    currentIndex = 1;
                    while (currentIndex < nHistoryLen) {
                        if (compactTLV(0) == false)
                            return -1;
                    }
                    break;
                case 0x10:
                    return (nHistoryLen < 2) ? 1 : 0;
                default:
                    break;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Starts at index 2; bits 5 to 8 of T0, TD1, TD2 and TD3 say which of TA, TB, TC, TD follow,
     * in that order, and index advances once per byte read. Bytes after TD4 are not followed.
     * Example: 3B 02 AA BB has no interface bytes, so K is 2, there is no TCK and THistory becomes
     * AA BB.
     */
    private void parse7816() {
        T0=byteAt(1);
        if ((T0 & 0x0F) == 0)
            THistory = null;
        else
            THistory = new byte[T0 & 0x0F];
        boolean[] ABCD=new boolean[4];
        int index = 1 + 1;
        checkABCDExist(ABCD, T0);
        if (ABCD[0 /* A */]) {
            TA1 = byteAt(index);

            ABCD[0] = false;
            index++;
        }
        if (ABCD[1 /* B */]) {
            TB1 = byteAt(index);

            ABCD[1] = false;
            index++;
        }
        if (ABCD[2 /* C */]) {
            TC1 = byteAt(index);

            ABCD[2] = false;
            index++;
        }
        if (ABCD[3 /* D */]) {
            TD1 = byteAt(index);
            // The low nibble of TD1 gives the first offered transmission protocol.
            protocol = (byte) (TD1 & 0x0F);

            ABCD[3] = false;
            checkABCDExist(ABCD, TD1);
            index++;
        } else {
            protocol = 0;
            mbHasTCK = false;
        }
        // When TD1 was absent it is still zero, since this method runs once per object, so no
        // level-2 bytes are read.
        checkABCDExist(ABCD, TD1);
        if (ABCD[0 /* A */]) {
            TA2 = byteAt(index);

            ABCD[0] = false;
            index++;
        }
        if (ABCD[1 /* B */]) {
            TB2 = byteAt(index);

            ABCD[1] = false;
            index++;
        }
        if (ABCD[2 /* C */]) {
            TC2 = byteAt(index);

            ABCD[2] = false;
            index++;
        }
        if (ABCD[3 /* D */]) {
            TD2 = byteAt(index);

            ABCD[3] = false;
            checkABCDExist(ABCD, TD2);
            index++;
        }
        checkABCDExist(ABCD, TD2);
        if (ABCD[0 /* A */]) {
            TA3 = byteAt(index);

            parseCardType();
            ABCD[0] = false;
            index++;
        }
        if (ABCD[1 /* B */]) {
            TB3 = byteAt(index);

            ABCD[1] = false;
            index++;
        }
        if (ABCD[2 /* C */]) {
            TC3 = byteAt(index);

            ABCD[2] = false;
            index++;
        }
        if (ABCD[3 /* D */]) {
            TD3 = byteAt(index);

            ABCD[3] = false;
            checkABCDExist(ABCD, TD3);
            index++;
        }
        if (ABCD[0 /* A */]) {
            TA4 = byteAt(index);

            ABCD[0] = false;
            index++;
        }
        if (ABCD[1 /* B */]) {
            TB4 = byteAt(index);

            ABCD[1] = false;
            index++;
        }
        if (ABCD[2 /* C */]) {
            TC4 = byteAt(index);

            ABCD[2] = false;
            index++;
        }
        if (ABCD[3 /* D */]) {
            TD4 = byteAt(index);

            ABCD[3] = false;
            index++;
        }

        int history_endindex = nLength - 1;
        if (mbHasTCK) {
            TCK = byteAt(nLength - 1);
            history_endindex -= 1;
        }
        if (THistory == null || THistory.length == 0);
        else {
            // Copies at most K bytes; if the ATR holds fewer, the rest of THistory stays zero.
            for (int i = index; i <= history_endindex; i++) {
                if (i - index < THistory.length)
                    THistory[i - index] = byteAt(i);
            }
        }

    }

    /**
     * Any index outside nLength or the buffer, or a null buffer after destroy, yields 0, so a
     * short ATR gives zero fields instead of an exception.
     */
    private byte byteAt(int i) {
        if (buffer == null || i < 0 || i >= nLength || i >= buffer.length)
            return 0;
        return buffer[i];
    }

    /**
     * Clears all four flags, then maps bit 8 to D, 7 to C, 6 to B, 5 to A; example: 0x91 sets D
     * and A.
     */
    private void checkABCDExist(boolean[] ABCD, byte T) {
        for (int i = 0; i < ABCD.length; i++)
            ABCD[i] = false;
        if ((T & 0x80 /* D.b8 */) == 0x80)
            ABCD[3 /* D */] = true;
        if ((T & 0x40 /* D.b7 */) == 0x40)
            ABCD[2 /* C */] = true;
        if ((T & 0x20 /* D.b6 */) == 0x20)
            ABCD[1 /* B */] = true;
        if ((T & 0x10 /* D.b5 */) == 0x10)
            ABCD[0 /* A */] = true;
    }

    /**
     * Example: TA3 0x03 sets bits 1 and 2, giving 0x01 | 0x10 = 0x11.
     */
    private void parseCardType() {
        if ((TA3 & 0x1 /* TA3.b1 */) == 0x1)
            mCardType |= CARD_TYPE_A;
        if ((TA3 & 0x2 /* TA3.b2 */) == 0x2)
            mCardType |= CARD_TYPE_B;
        if ((TA3 & 0x4 /* TA3.b3 */) == 0x4)
            mCardType |= CARD_TYPE_C;
    }

    
    /**
     * byteAt then returns 0, but toString reads buffer directly and needs it while nLength is
     * nonzero.
     */
    public void destroy() {
        buffer = null;
    }

    public int getCardType() {
        if (mbATRParsed == false)
            parseATR();
        return mCardType;
    }
    //-----------------------------------------------------------------------
  /*
   * 输入一个字节，输出8个Bit值。MSB在前
   */
   public static byte[] getBooleanArray(byte b) {   
    // Stores the lowest bit from index 7 down, so index 0 holds bit 8; example: 0x05 gives
    // 0,0,0,0,0,1,0,1.
    byte[] array = new byte[8];        
    for (int i = 7; i >= 0; i--) {
      array[i] = (byte)(b&1);
      b = (byte) (b>>1);
    }
    return array;
   }

   public static String byteToBit(byte b) {
      return "" +(int)((b >> 7) & 0x1) +
        (int)((b >> 6) & 0x1) + 
        (int)((b >> 5) & 0x1) + 
        (int)((b >> 4) & 0x1) + 
        (int)((b >> 3) & 0x1) +
        (int)((b >> 2) & 0x1) + 
        (int)((b >> 1) & 0x1) + 
        (int)((b >> 0) & 0x1);
    
   }
   /**
    * Characters other than 0 and 1 make Integer.parseInt throw NumberFormatException.
    */
   public static byte decodeBinaryString(String byteStr) {
      int re;
      int len;
      if (null == byteStr) {
         return 0;
      }
      len = byteStr.length();
      if (len != 4 && len != 8) {
         return 0;
      }
      if (len == 8) {// 8 bit处理
         if (byteStr.charAt(0) == '0') {// 正数
            re = Integer.parseInt(byteStr, 2);
         } else {// 负数
            // A leading 1 is two's complement: "11111111" parses to 255, minus 256 gives -1.
            re = Integer.parseInt(byteStr, 2) - 256;            
         }
      } else {//4 bit处理
         re = Integer.parseInt(byteStr, 2);
      }
      return (byte)re;
   }       

   @Override
   public String toString() {
    StringBuffer buf=new StringBuffer();
    	buf.append("0x");
        for(int i=0;i<nLength;i++){
        	buf.append(String.format("%02X ",buffer[i]));
        }
        if(mbATRParsed==false)
        	return buf.toString();
      buf.append("\nparsed ATR:");
      buf.append("TS="+String.format("0x%02X ",TS));
      buf.append(" T0="+String.format("0x%02X ",T0));
      buf.append(" cardType="+mCardType);
      if(THistory!=null){
    	  buf.append(" History:0x");
    	  for(int i=0;i<THistory.length;i++)
    		  buf.append(String.format("%02X ",THistory[i]));
      }
      if(mbHasTCK)
    	  buf.append(" TCK="+String.format("0x%02X ",TCK));
      return buf.toString();
  }
}
