/*
 * Holds one contactless parameter set for an application identifier, with a default for each
 * value, and serializes it with the public formTLVFormat into a nested hex TLV string. Each field
 * becomes one record through the private overload, and the records are joined in fixed order. The
 * result is wrapped first in a 7F00 record and then in a 7F30 record, and a DF36 transaction-type
 * record is prepended outside both. Accessors only read and replace the stored strings without
 * checks, so values must be hex strings of even length for the byte counts to be right.
 */
package com.selderix.i9000s.api.emv;

public class DiscoverAidData {


	/**
	 * This value is prepended outside the 7F30 wrapper, so its record counts toward neither
	 * wrapper length.
	 */
	private String strTransType_DF36 = "00";//< transtion type
    private String strZeroAmountCheckFlag = "00";
    private String strZeroAmountAllowedOfflineFlag = "00";
    private String strStatusCheckFlag = "00";

	private String strApplicationIdentifier_9F06 = "A000000152";//< AID
    private String strTerminalTransactionQualifiers_9F66 = "B680C080";
    /**
     * The limits are twelve-digit strings, six bytes once encoded; e.g. this default becomes
     * "9F92810D06000000015000".
     */
    private String strTransactionLimit_9F92810D = "000000015000";//< / transaction limit
    private String strFloorLimit_9F92810F = "000000010000";//< / floor limit
    private String strCvmRequiredLimit_9F92810E = "000000005000";//< / CVM limit
    /**
     * This value is eight characters long, so its record carries the length "04".
     */
    private String strEmvTerminalFloorLimit_9F1B = "00000000";//< / EMV floor limit 
    private String strStrApplicationVersion_9F09 = "0001";

    private String strTerminalActionCodesOnLine_DF8122 = "0000000000";//< / TAC-Online
    private String strTerminalActionCodesDenial_DF8121 = "0000000000";//< / TAC-Denial
    private String strTerminalActionCodesDefault_DF8120 = "0000000000";//< / TAC-Default

    private String StrMerchantCategoryCode9F15 = "7032";//< Merchant category  code
    private String StrMerchantNameAndLocation9F4E = "5858204D45524348414E54205959204C4F434154494F4E";//< Merchant name and location
    private String strAppSelIndicator_DF01 ="00";
    private String strKernelID_DF02 = "06";//< Kernel ID

    /**
     * The four fields that start as null are optional: formTLVFormat appends each one only when it
     * is non-null. A null in any other field makes encoding throw NullPointerException.
     */
    private String strTerminalCapabilities_9F33 = null;
    private String strTerminalCountryCode_9F1A = null;

    private String strDefaultTDOL_DF8502 = null;

    private String strDefaultDDOL_DF8501 = null;


    public String getStrTransType_DF36() {
        return strTransType_DF36;
    }

    public void setStrTransType_DF36(String strTransType_DF36) {
        this.strTransType_DF36 = strTransType_DF36;
    }

    public String getStrApplicationIdentifier_9F06() {
        return strApplicationIdentifier_9F06;
    }

    public void setStrApplicationIdentifier_9F06(String strApplicationIdentifier_9F06) {
        this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
    }

    public String getTerminalTransactionQualifiers_9F66() {
        return strTerminalTransactionQualifiers_9F66;
    }

    public void setTerminalTransactionQualifiers_9F66(String strTerminalTransactionQualifiers_9F66) {
        this.strTerminalTransactionQualifiers_9F66 = strTerminalTransactionQualifiers_9F66;
    }

    public String getStrTransactionLimit_9F92810D() {
        return strTransactionLimit_9F92810D;
    }

    public void setStrTransactionLimit_9F92810D(String strTransactionLimit_9F92810D) {
        this.strTransactionLimit_9F92810D = strTransactionLimit_9F92810D;
    }

    public String getStrFloorLimit_9F92810F() {
        return strFloorLimit_9F92810F;
    }

    public void setStrFloorLimit_9F92810F(String strFloorLimit_9F92810F) {
        this.strFloorLimit_9F92810F = strFloorLimit_9F92810F;
    }
    public String getStrCvmRequiredLimit_9F92810E() {
        return strCvmRequiredLimit_9F92810E;
    }

    public void setStrCvmRequiredLimit_9F92810E(String strCvmRequiredLimit_9F92810E) {
        this.strCvmRequiredLimit_9F92810E = strCvmRequiredLimit_9F92810E;
    }
    public String getStrApplicationVersion_9F09() {
        return strStrApplicationVersion_9F09;
    }

    public void setStrApplicationVersion_9F09(String strApplicationVersion_9F09) {
        this.strStrApplicationVersion_9F09 = strApplicationVersion_9F09;
    }

    public String getStrEmvTerminalFloorLimit_9F1B() {
        return strEmvTerminalFloorLimit_9F1B;
    }

    public void setStrEmvTerminalFloorLimit_9F1B(String strEmvTerminalFloorLimit_9F1B) {
        this.strEmvTerminalFloorLimit_9F1B = strEmvTerminalFloorLimit_9F1B;
    }

    public String getStrTerminalActionCodesOnLine_DF8122() {
        return strTerminalActionCodesOnLine_DF8122;
    }

    public void setStrTerminalActionCodesOnLine_DF8122(String strTerminalActionCodesOnLine_DF8122) {
        this.strTerminalActionCodesOnLine_DF8122 = strTerminalActionCodesOnLine_DF8122;
    }

    public String getStrTerminalActionCodesDenial_DF8121() {
        return strTerminalActionCodesDenial_DF8121;
    }

    public void setStrTerminalActionCodesDenial_DF8121(String strTerminalActionCodesDenial_DF8121) {
        this.strTerminalActionCodesDenial_DF8121 = strTerminalActionCodesDenial_DF8121;
    }
    public String getStrTerminalActionCodesDefault_DF8120() {
        return strTerminalActionCodesDefault_DF8120;
    }

    public void setStrTerminalActionCodesDefault_DF8120(String strTerminalActionCodesDefault_DF8120) {
        this.strTerminalActionCodesDefault_DF8120 = strTerminalActionCodesDefault_DF8120;
    }
    public String getStrMerchantCategoryCode9F15() {
        return StrMerchantCategoryCode9F15;
    }

    public void SetStrMerchantCategoryCode9F15(String StrMerchantCategoryCode9F15) {
        this.StrMerchantCategoryCode9F15 = StrMerchantCategoryCode9F15;
    }
    public String getStrMerchantNameAndLocation9F4E() {
        return StrMerchantNameAndLocation9F4E;
    }

    public void SetStrMerchantNameAndLocation9F4E(String StrMerchantNameAndLocation9F4E) {
        this.StrMerchantNameAndLocation9F4E = StrMerchantNameAndLocation9F4E;
    }

    @Override
    public String toString()
    {
    	String strData = "";
    	return strData;
    }



    /**
     * Builds tag + two hex digits for the byte count + value; e.g. kernel ID "06" gives
     * "DF020106", and an empty value gives tag + "00". These length digits come straight from
     * Integer.toHexString in lowercase, while the wrapper lengths below are uppercased.
     */
    private String formTLVFormat(String strData, String strTag) {
        String strLen = "";
        if (strData.isEmpty())
            return strTag + "00";

        strLen = Integer.toHexString(strData.length() / 2);
        if (strLen.length() < 2)
            strLen = "0" + strLen;

        return strTag + strLen + strData;
    }

    public String formTLVFormat() {
        String tempAidPara = "";
        //< /AID
        tempAidPara += formTLVFormat(strApplicationIdentifier_9F06, "9F06");
        tempAidPara += formTLVFormat(strTerminalTransactionQualifiers_9F66, "9F66");
        tempAidPara += formTLVFormat(strTransactionLimit_9F92810D, "9F92810D");
        tempAidPara += formTLVFormat(strFloorLimit_9F92810F, "9F92810F");
        //< / CVM limit
        tempAidPara += formTLVFormat(strCvmRequiredLimit_9F92810E, "9F92810E");
        //< / EMV Floor Limit
        tempAidPara += formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");
        //< / EMV application version
        tempAidPara += formTLVFormat(strStrApplicationVersion_9F09, "9F09");
        //< / TAC-Online
        tempAidPara += formTLVFormat(strTerminalActionCodesOnLine_DF8122, "DF8122");
        //< / TAC-Denial
        tempAidPara += formTLVFormat(strTerminalActionCodesDenial_DF8121, "DF8121");
        //< / TAC-Default
        tempAidPara += formTLVFormat(strTerminalActionCodesDefault_DF8120, "DF8120");
        //< / Merchant category  code
        tempAidPara += formTLVFormat(StrMerchantCategoryCode9F15, "9F15");
        //< Merchant name and location
        tempAidPara += formTLVFormat(StrMerchantNameAndLocation9F4E, "9F4E");
        // DF01 and DF02 are always written; only the four records after them depend on null
        // checks.
        tempAidPara += formTLVFormat(strAppSelIndicator_DF01, "DF01");
        //< / Kernel ID
     
        tempAidPara += formTLVFormat(strKernelID_DF02, "DF02");
       

        // The optional records follow in the order 9F33, 9F1A, DF8501, DF8502, so the DDOL is
        // written before the TDOL even though the fields are declared the other way round.
        if(strTerminalCapabilities_9F33 != null){
            tempAidPara += formTLVFormat(strTerminalCapabilities_9F33, "9F33");
        }

        if(strTerminalCountryCode_9F1A != null){
            tempAidPara += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");
        }

        if(strDefaultDDOL_DF8501 != null){
            tempAidPara += formTLVFormat(strDefaultDDOL_DF8501, "DF8501");
        }

        if(strDefaultTDOL_DF8502 != null){
            tempAidPara += formTLVFormat(strDefaultTDOL_DF8502, "DF8502");
        }


        // The 7F00 length always uses the long form: "81" plus the uppercase byte count when the
        // body is at most 255 bytes, otherwise "820" plus a three-digit count. For example, a
        // 150-byte body gets "7F008196".
        if (tempAidPara.length() / 2 <= 255) {
            tempAidPara = "7F0081" + Integer.toHexString(tempAidPara.length() / 2).toUpperCase() + tempAidPara;
        } else {
            tempAidPara = "7F00820" + Integer.toHexString(tempAidPara.length() / 2).toUpperCase() + tempAidPara;
        }

        // The complete 7F00 record, header included, becomes the body of 7F30. With the 150-byte
        // body above, that record is 154 bytes, giving "7F30819A".
        String strTMP = "";
        strTMP = tempAidPara;
        tempAidPara = "";
        if (strTMP.length() / 2 <= 255) {
            tempAidPara += "7F3081" + Integer.toHexString(strTMP.length() / 2).toUpperCase() + strTMP;
        } else {
            tempAidPara += "7F30820" + Integer.toHexString(strTMP.length() / 2).toUpperCase() + strTMP;
        }

        // DF36 is added last, in front, so with the default "00" the result starts "DF360100"
        // followed by the 7F30 record.
        tempAidPara = formTLVFormat(strTransType_DF36, "DF36") + tempAidPara;

        return tempAidPara;
    }


    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }

    public String getStrDefaultTDOL_DF8502() {
        return strDefaultTDOL_DF8502;
    }

    public void setStrDefaultTDOL_DF8502(String strDefaultTDOL_DF8502) {
        this.strDefaultTDOL_DF8502 = strDefaultTDOL_DF8502;
    }


    public String getStrDefaultDDOL_DF8501() {
        return strDefaultDDOL_DF8501;
    }

    public void setStrDefaultDDOL_DF8501(String strDefaultDDOL_DF8501) {
        this.strDefaultDDOL_DF8501 = strDefaultDDOL_DF8501;
    }

    public String getStrKernelID_DF02() {
        return strKernelID_DF02;
    }

    public void setStrKernelID_DF02(String strKernelID_DF02) {
        this.strKernelID_DF02 = strKernelID_DF02;
    }
    public String getStrZeroAmountCheckFlag() {
        return strZeroAmountCheckFlag;
    }

    public void setStrZeroAmountCheckFlag(String strZeroAmountCheckFlag) {
        this.strZeroAmountCheckFlag = strZeroAmountCheckFlag;
    }

    public String getStrZeroAmountAllowedOfflineFlag() {
        return strZeroAmountAllowedOfflineFlag;
    }

    public void setStrZeroAmountAllowedOfflineFlag(String strZeroAmountAllowedOfflineFlag) {
        this.strZeroAmountAllowedOfflineFlag = strZeroAmountAllowedOfflineFlag;
    }

    public String getStrStatusCheckFlag() {
        return strStatusCheckFlag;
    }

    public void setStrStatusCheckFlag(String strStatusCheckFlag) {
        this.strStatusCheckFlag = strStatusCheckFlag;
    }

    public String getStrTerminalCapabilities_9F33() {
        return strTerminalCapabilities_9F33;
    }

    public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
        this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
    }

    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
    }
}
