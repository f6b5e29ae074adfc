/*
 * Collects integer key-type codes as constants inside an annotation with source retention. Codes
 * repeat across groups: DUKPT_DES, PED_TLK and PIN_KEY are all 0x01, and TDES_KEY equals PED_TEK
 * at 0x06. A value alone therefore does not say which group it came from.
 */
package com.tormerix.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KeyType {

    /**DUKPT_MAC key*/
    public static final int DUKPT_MAC     = 0x00;    
    /**DUKPT_DES key*/
    public static final int DUKPT_DES     = 0x01;   
    /**mac key*/
    public static final int MAC_KEY		  = 0x03;
    
	public static final int TDES_KEY = 0x06 ; 

    /**ped*/
    public static final int  PED_TAK = 0x04;

    public static final int  PED_TDK = 0x05;

    public static final int  PED_TEK = 0x06;

    public static final int  PED_DUKPT = 0x07 ;

    public static final int  PED_TPK = 0x03 ;

    public static final int  PED_TTK = 0x09 ;

    public static final int  PED_SNKEY = 0x10 ;

    /**
     * PED_TLK and PED_TMK share 0x01 and 0x02 with PIN_KEY and TRACK_KEY, so these codes only mean
     * something alongside the group the call expects.
     */
    public static final int  PED_TLK = 0x01 ;

    public static final int  PED_TMK = 0x02 ;
    
    /**PIN key*/
    public static final int  PIN_KEY = 0x01;
    
    /**磁道key*/
    public static final int  TRACK_KEY = 0x02;
    
    /**protect key*/
    public static final int  PROTECT_KEY = 0x04;
    
    /**临时key*/
    public static final int  TMP_KEY = 0x05;
    
    /**RSA私钥*/
    public static final int  RSA_KEY_PRI = 0x12;
    
    /**RSA公钥*/
    public static final int  RSA_KEY_PUB = 0x11;
    
    /**证书*/
    public static final int  CERTS = 0x13;

	public static final int  DUKPT_TLK = 0x14;

	public static final int  DUKPT_IPEK = 0x15;

	/**自定义秘钥*/
	public static final int  CUSTOMIZE_KEY = 0x16;

	public static final int  DUKPT_KSN = 0x17;
       

}
