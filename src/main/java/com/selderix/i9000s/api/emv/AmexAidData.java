/*
 * Holds one contactless application's terminal parameters as hex-digit strings keyed by EMV tag,
 * with defaults that the getters and setters read and replace. formTLVFormat() serializes them
 * into one hex string: each value becomes tag, length and value, and optional fields are added
 * only when non-null. The list is wrapped in a 7F00 template and then a 7F30 template, and a DF36
 * entry goes in front of both. toString reports only a subset of the fields.
 */
package com.selderix.i9000s.api.emv;

public class AmexAidData {

    /**
     * Values are hex strings, two characters per byte, as the length written is the character
     * count halved. Fields that start as null are optional and emitted only when set. All others
     * are emitted unconditionally and must not be null, since isEmpty would throw
     * NullPointerException.
     */
    private String strTransType_DF36 ="00";
    private String strApplicationIdentifier_9F06="A000000003";

    private String strTerminalTransactionQualifiers_9F6E="58000000";
    private String strContactlessReaderCapabilities_9F6D="C8";
    /**
     * Each of the three limit strings holds 12 hex digits, six bytes once encoded.
     */
    private String strTransactionLimit_9F92810D="000000015000";
    private String strFloorLimit_9F92810F="000000010000";
    private String strCvmRequiredLimit_9F92810E="000000005000";
    private String strLimitSwitch_9F92810A = "FE00";
    private String strEmvTerminalFloorLimit_9F1B="00004E20";  //20000
    //application version
    private String strStrApplicationVersion_9F09="0001";
    /**
     * Optional: left out of the output until a setter supplies a value.
     */
    private String strTerminalCountryCode_9F1A=null;
    private String strTerminalActionCodesOnLine_DF8122="0000000000";
    private String strTerminalActionCodesDenial_DF8121="0000000000";
    private String strTerminalActionCodesDefault_DF8120="0000000000";
    private String StrAmexRandom_9F928102="38";
    private String strAdditionalTerminalCapabilities_9F40=null;
    private String strTerminalCapabilities_9F33=null;
    private String strAppSelIndicator_DF01="00";
    private String strTerminalType_9F35="22";
    /**
     * These four are optional the same way, emitted last in the order DDOL, TDOL, 3F01, 3F02.
     */
    private String strDRLDefault_3F01=null;
    private String strDRLNormal_3F02=null;
    private String strDefaultTDOL_DF8502=null;
    private String strDefaultDDOL_DF8501=null;
    private String strKernelID_DF02 = "04";

    /**
     * Leaves every field at its declared default.
     */
    public AmexAidData() {
        ;
    }

    public String getStrTransType_DF36() {
        return strTransType_DF36;
    }

    /**
     * Emitted unconditionally, so null makes formTLVFormat() throw; "" instead gives the tag
     * followed by 00.
     */
    public void setStrTransType_DF36(String strTransType_DF36) {
        this.strTransType_DF36 = strTransType_DF36;
    }

    public String getStrTerminalCapabilities_9F33() {
        return strTerminalCapabilities_9F33;
    }

    public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
        this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
    }

    public String getStrAdditionalTerminalCapabilities_9F40() {
        return strAdditionalTerminalCapabilities_9F40;
    }

    public void setStrAdditionalTerminalCapabilities_9F40(String strAdditionalTerminalCapabilities_9F40) {
        this.strAdditionalTerminalCapabilities_9F40 = strAdditionalTerminalCapabilities_9F40;
    }

    public String getStrApplicationIdentifier_9F06() {
        return strApplicationIdentifier_9F06;
    }

    public void setStrApplicationIdentifier_9F06(String strApplicationIdentifier_9F06) {
        this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
    }

    public String getTerminalTransactionQualifiers_9F6E() {
        return strTerminalTransactionQualifiers_9F6E;
    }

    public void setTerminalTransactionQualifiers_9F6E(String strTerminalTransactionQualifiers_9F6E) {
        this.strTerminalTransactionQualifiers_9F6E = strTerminalTransactionQualifiers_9F6E;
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

    public String getStrLimitSwitch_9F92810A() {
        return strLimitSwitch_9F92810A;
    }

    public void setStrLimitSwitch_9F92810A(String strLimitSwitch_9F92810A) {
        this.strLimitSwitch_9F92810A = strLimitSwitch_9F92810A;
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
    public String getStrAmexRandom_9F928102() {
        return StrAmexRandom_9F928102;
    }

    /**
     * This field is emitted unconditionally and must not be null.
     */
    public void SetStrAmexRandom_9F928102(String amex_Random_9F928102) {
        StrAmexRandom_9F928102 = amex_Random_9F928102;
    }

    @Override
    public String toString() {
        // The DF36, qualifier and kernel labels always print empty values, and the action codes
        // and several other fields are left out.
        return "AidData{" +
                "strTransType_DF36='" + ""+ '\'' +
                ", strApplicationIdentifier_9F06='" + strApplicationIdentifier_9F06 + '\'' +
                ", strTerminalTransactionQualifiers_9F66='" + "" + '\'' +
               ", strTransactionLimit_9F92810D='" + strTransactionLimit_9F92810D + '\'' +
                ", strFloorLimit_9F92810F='" + strFloorLimit_9F92810F + '\'' +
                ", strCvmRequiredLimit_9F92810E='" + strCvmRequiredLimit_9F92810E + '\'' +
                ", strLimitSwitch_9F92810A='" + strLimitSwitch_9F92810A + '\'' +
                ", strEmvTerminalFloorLimit_9F1B='" + strEmvTerminalFloorLimit_9F1B + '\'' +
                ", strKernelToUse_9F928101='" + "" + '\'' +
                '}';
    }

    /**
     * Returns tag, hex byte length and value; an empty value gives tag + "00". Example: "0001"
     * under "9F09" gives "9F09020001". The length is in lower-case hex and gets a leading zero
     * only below 16; values over 255 bytes produce three or more length digits.
     */
    private String formTLVFormat(String strInput ,String strTAG) {
        if (strInput.isEmpty())
            return strTAG + "00";
        String strHexLength = Integer.toHexString(strInput.length() /2);
        if (strHexLength.length() < 2 )
            strHexLength = "0" +strHexLength;
        strInput = strTAG+strHexLength +strInput;
        return strInput;
    }

    /**
     * The append order below is the output order: required fields, optional 9F1A, 9F40, 9F33, then
     * DF01, DF02, 9F35, then the optional DOL and DRL fields.
     */
    public String formTLVFormat() {
        String strDol=  "";
        strDol += formTLVFormat(strApplicationIdentifier_9F06, "9F06");
        strDol += formTLVFormat(strTerminalTransactionQualifiers_9F6E, "9F6E");
        strDol += formTLVFormat(strContactlessReaderCapabilities_9F6D,"9F6D");
        strDol += formTLVFormat(strTransactionLimit_9F92810D, "9F92810D");
        strDol += formTLVFormat(strFloorLimit_9F92810F, "9F92810F");
        strDol += formTLVFormat(strCvmRequiredLimit_9F92810E, "9F92810E");
        strDol +=formTLVFormat(strLimitSwitch_9F92810A, "9F92810A");
        strDol +=formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");
        strDol += formTLVFormat(strStrApplicationVersion_9F09, "9F09");
        strDol += formTLVFormat(strTerminalActionCodesOnLine_DF8122,"DF8122");
        strDol += formTLVFormat(strTerminalActionCodesDenial_DF8121, "DF8121");
        strDol += formTLVFormat(strTerminalActionCodesDefault_DF8120, "DF8120");
        strDol += formTLVFormat(StrAmexRandom_9F928102, "9F928102");
        if (null != strTerminalCountryCode_9F1A)
            strDol += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");
        if (null != strAdditionalTerminalCapabilities_9F40)
            strDol += formTLVFormat(strAdditionalTerminalCapabilities_9F40, "9F40");
        if (null != strTerminalCapabilities_9F33)
            strDol += formTLVFormat(strTerminalCapabilities_9F33, "9F33");

        strDol += formTLVFormat(strAppSelIndicator_DF01, "DF01");
        strDol += formTLVFormat(strKernelID_DF02, "DF02");
        strDol += formTLVFormat(strTerminalType_9F35,"9F35");

        if (null != strDefaultDDOL_DF8501)
            strDol += formTLVFormat(strDefaultDDOL_DF8501, "DF8501");
        if (null != strDefaultTDOL_DF8502)
            strDol += formTLVFormat(strDefaultTDOL_DF8502,"DF8502");
        if (null != strDRLDefault_3F01)
            strDol += formTLVFormat(strDRLDefault_3F01,"3F01");
        if (null != strDRLNormal_3F02)
            strDol += strDRLNormal_3F02; // appended as-is, without a tag/length header
        // wrap the collected tags in a 7F00 template, then in a 7F30 template
        if (strDol.length()/2 <= 127) {
            // Up to 127 bytes uses a bare length byte, 128 to 255 bytes an 81 prefix, larger
            // bodies 82 with two length bytes, where the leading 0 pads a three-digit length.
            // Example: 300 bytes is 0x12C, giving 7F0082012C.
            strDol = "7F00" + Integer.toHexString(strDol.length()/2).toUpperCase()+ strDol;
        } else if (strDol.length()/2 <= 255) {
            strDol = "7F0081" + Integer.toHexString(strDol.length()/2).toUpperCase () + strDol;

        } else {
            strDol = "7F00820" + Integer.toHexString(strDol.length()/2).toUpperCase () + strDol;
        }
        // This length counts the whole 7F00 block with its header. Example: a 200-byte body
        // becomes 7F0081C8 plus 200 bytes, 204 in all, so this writes 7F3081CC.
        if (strDol.length()/2 <= 127) {
            strDol = "7F30" + Integer.toHexString(strDol.length()/2).toUpperCase () + strDol;
        } else if (strDol.length()/2 <= 255) {
            strDol = "7F3081" + Integer.toHexString(strDol.length()/2).toUpperCase () + strDol;

        } else {
            strDol = "7F30820" + Integer.toHexString(strDol.length()/2).toUpperCase () + strDol;
        }
        // DF36 sits in front of both templates and is counted in neither length.
        strDol = formTLVFormat(strTransType_DF36,"DF36") + strDol;
        return strDol;
    }

    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }

    public String getStrTerminalType_9F35() {
        return strTerminalType_9F35;
    }

    public void setStrTerminalType_9F35(String strTerminalType_9F35) {
        this.strTerminalType_9F35 = strTerminalType_9F35;
    }

    public String getStrDefaultTDOL_DF8502() {
        return strDefaultTDOL_DF8502;
    }

    public void setStrDefaultTDOL_DF8502(String strDefaultTDOL_DF8502) {
        // A non-null value is emitted under DF8502 right after the DDOL entry.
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

    public String getStrDRLDefault_3F01() {
        return strDRLDefault_3F01;
    }

    public void setStrDRLDefault_3F01(String strDRLDefault_3F01) {
        this.strDRLDefault_3F01 = strDRLDefault_3F01;
    }

    public String getStrDRLNormal_3F02() {
        return strDRLNormal_3F02;
    }

    /**
     * A non-null value is placed last in the 7F00 body and counts toward its length.
     */
    public void setStrDRLNormal_3F02(String strDRLNormal_3F02) {
        this.strDRLNormal_3F02 = strDRLNormal_3F02;
    }

    public String getStrContactlessReaderCapabilities_9F6D() {
        return strContactlessReaderCapabilities_9F6D;
    }

    /**
     * Emitted unconditionally, so a null value makes formTLVFormat() throw NullPointerException.
     */
    public void setStrContactlessReaderCapabilities_9F6D(String strContactlessReaderCapabilities_9F6D) {
        this.strContactlessReaderCapabilities_9F6D = strContactlessReaderCapabilities_9F6D;
    }

    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    /**
     * A non-null value adds a 9F1A entry after the fixed fields; null drops it again.
     */
    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
    }
}
