/*
 * Holds another contactless application's terminal parameters as hex-digit strings with defaults,
 * each with a getter and setter, and serialises them into one tag-length-value string.
 * formTLVFormat() adds the fixed elements in order through the private two-argument helper, then
 * appends DF44, 9F1A and 9F33 only when they are non-null. The body is wrapped in a 7F00 template
 * and then in a 7F30 template, each with a length form chosen from its byte count, and a DF36
 * element is put in front. Values have to be set before formTLVFormat() is called.
 */
package com.selderix.i9000s.api.emv;

public class RupayAidData {


    private String strTransType_DF36 = "00";//AV 交易类别

    private String strApplicationIdentifier_9F06 = "A0000005241010";	//Terminal support AID list

    private String strStrApplicationVersion_9F09 = "0002";// 终端AID版本号，TAG为Tag“9F09”
    //Terminal support AID list

    private String strTerminalActionCodesOnLine_DF8122 = "0000000000";//DF8122

    private String strTerminalActionCodesDenial_DF8121 = "0000000000";// DF8121

    private String strTerminalActionCodesDefault_DF8120 = "0000000000";//DF8120

    private String StrThresholdValue_DF810A = "000000002000";//DF810A Tag

    private String StrTargetPercentage_DF810B = "00";//DF810B Tag

    /**
     * Sent as the one-byte element DF810C0105.
     */
    private String StrMaxTargetPercentage_DF810C = "05";// DF810C Tag

    /**
     * Null by default, so 9F1A is left out of the output until a value is set; an empty string
     * would emit 9F1A00 instead.
     */
    private String strTerminalCountryCode_9F1A = null;//终端国家代码，TAG为Tag“9F1A”

    /**
     * Null by default, so 9F33 is omitted until it is set.
     */
    private String strTerminalCapabilities_9F33 = null;//终端能力，TAG为Tag“9F33”

    private String strAdditionalTerminalCapabilities_9F40 = "FFC0F0A001";//附加终端能力，TAG为Tag“9F40”

    /**
     * Null by default, so no DF44 element is written until a value is set.
     */
    private String strServiceFormatData_DF44 = null;//服务代码格式数据

    private String strAdditionalTerminalCapabilitiesExtension_DF3A = "0040000000";//附加终端能力扩展

    /**
     * Serialised under DF8102; the 6 digits count as 3 bytes, giving DF8102039F0802.
     */
    private String strDefaultTDOL_DF8102 = "9F0802";//终端交易数据对象列表

    private String strTransactionLimit_9F92810D = "000000015000";//9F92810D Tag

    /**
     * The 8 digits count as 4 bytes, so this field is written as 9F1B0400000000.
     */
    private String strEmvTerminalFloorLimit_9F1B = "00000000";//9F1B Tag

    private String strCvmRequiredLimit_9F92810E = "000000005000";//9F92810E Tag

    private String strAppSelIndicator_DF01 = "00";//APP 选择标识

    private String strKernelID_DF02 = "0D";//终端内核ID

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

    public String getStrStrApplicationVersion_9F09() {
        return strStrApplicationVersion_9F09;
    }

    public void setStrStrApplicationVersion_9F09(String strStrApplicationVersion_9F09) {
        this.strStrApplicationVersion_9F09 = strStrApplicationVersion_9F09;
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

    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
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

    public String getStrServiceFormatData_DF44() {
        return strServiceFormatData_DF44;
    }

    public void setStrServiceFormatData_DF44(String strServiceFormatData_DF44) {
        this.strServiceFormatData_DF44 = strServiceFormatData_DF44;
    }

    public String getStrAdditionalTerminalCapabilitiesExtension_DF3A() {
        return strAdditionalTerminalCapabilitiesExtension_DF3A;
    }

    public void setStrAdditionalTerminalCapabilitiesExtension_DF3A(String strAdditionalTerminalCapabilitiesExtension_DF3A) {
        this.strAdditionalTerminalCapabilitiesExtension_DF3A = strAdditionalTerminalCapabilitiesExtension_DF3A;
    }

    public String getStrTransactionLimit_9F92810D() {
        return strTransactionLimit_9F92810D;
    }

    public void setStrTransactionLimit_9F92810D(String strTransactionLimit_9F92810D) {
        this.strTransactionLimit_9F92810D = strTransactionLimit_9F92810D;
    }

    public String getStrEmvTerminalFloorLimit_9F1B() {
        return strEmvTerminalFloorLimit_9F1B;
    }

    public void setStrEmvTerminalFloorLimit_9F1B(String strEmvTerminalFloorLimit_9F1B) {
        this.strEmvTerminalFloorLimit_9F1B = strEmvTerminalFloorLimit_9F1B;
    }

    public String getStrCvmRequiredLimit_9F92810E() {
        return strCvmRequiredLimit_9F92810E;
    }

    public void setStrCvmRequiredLimit_9F92810E(String strCvmRequiredLimit_9F92810E) {
        this.strCvmRequiredLimit_9F92810E = strCvmRequiredLimit_9F92810E;
    }

    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }

    public String getStrKernelID_DF02() {
        return strKernelID_DF02;
    }

    public void setStrKernelID_DF02(String strKernelID_DF02) {
        this.strKernelID_DF02 = strKernelID_DF02;
    }

    public String getStrThresholdValue_DF810A() {
        return StrThresholdValue_DF810A;
    }

    public void setStrThresholdValue_DF810A(String strThresholdValue_DF810A) {
        StrThresholdValue_DF810A = strThresholdValue_DF810A;
    }

    public String getStrTargetPercentage_DF810B() {
        return StrTargetPercentage_DF810B;
    }

    public void setStrTargetPercentage_DF810B(String strTargetPercentage_DF810B) {
        StrTargetPercentage_DF810B = strTargetPercentage_DF810B;
    }

    public String getStrMaxTargetPercentage_DF810C() {
        return StrMaxTargetPercentage_DF810C;
    }

    public void setStrMaxTargetPercentage_DF810C(String strMaxTargetPercentage_DF810C) {
        StrMaxTargetPercentage_DF810C = strMaxTargetPercentage_DF810C;
    }

    public String getStrDefaultTDOL_DF8102() {
        return strDefaultTDOL_DF8102;
    }

    public void setStrDefaultTDOL_DF8102(String strDefaultTDOL_DF8102) {
        this.strDefaultTDOL_DF8102 = strDefaultTDOL_DF8102;
    }

    /**
     * Builds one element. An empty value gives the tag plus 00, and a null value throws
     * NullPointerException from isEmpty(). Otherwise the length is half the digit count in hex,
     * padded to two digits, so "0D" gives 01 and the element DF02010D.
     */
    private String formTLVFormat(String str, String strTagName) {
        if (str.isEmpty()) {
            return strTagName + "00";
        }
        String strlen = Integer.toHexString(str.length() / 2);
        if (strlen.length() < 2) {
            strlen = "0" + strlen;
        }
        return strTagName + strlen + str;
    }

    public String formTLVFormat() {
        String strFormat = "";
        String strtemp = "";
        // The order of these calls is the order of the elements in the body, and the elements up
        // to DF02 are always present.
        strFormat += formTLVFormat(strApplicationIdentifier_9F06, "9F06");// Terminal support AID list
        strFormat += formTLVFormat(strStrApplicationVersion_9F09, "9F09");// Terminal support AID list
        strFormat += formTLVFormat(strTerminalActionCodesOnLine_DF8122, "DF8122");// DF8122
        strFormat += formTLVFormat(strTerminalActionCodesDenial_DF8121, "DF8121");// DF8121
        strFormat += formTLVFormat(strTerminalActionCodesDefault_DF8120, "DF8120");// DF8120
        strFormat += formTLVFormat(strTransactionLimit_9F92810D, "9F92810D");// 9F92810D
        strFormat += formTLVFormat(strCvmRequiredLimit_9F92810E, "9F92810E");// 9F92810E
        strFormat += formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");// 9F1B
        strFormat += formTLVFormat(StrThresholdValue_DF810A, "DF810A");// DF810A
        strFormat += formTLVFormat(StrTargetPercentage_DF810B, "DF810B");// DF810B
        strFormat += formTLVFormat(StrMaxTargetPercentage_DF810C, "DF810C");// DF810C
        strFormat += formTLVFormat(strAdditionalTerminalCapabilitiesExtension_DF3A, "DF3A");// DF3A
        strFormat += formTLVFormat(strDefaultTDOL_DF8102, "DF8102");// DF8102
        strFormat += formTLVFormat(strAppSelIndicator_DF01, "DF01");// Terminal support AID list
        strFormat += formTLVFormat(strKernelID_DF02, "DF02");// Terminal support AID list
        // The optional elements come last and are written only when they are non-null, so the body
        // length, and with it both wrapper headers, depends on which of them are set.
        if (strServiceFormatData_DF44 != null) {
            strFormat += formTLVFormat(strServiceFormatData_DF44, "DF44");// DF44
        }
        if (strTerminalCountryCode_9F1A != null) {
            strFormat += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");// 9F1A
        }
        if (strTerminalCapabilities_9F33 != null) {
            strFormat += formTLVFormat(strTerminalCapabilities_9F33, "9F33");// 9F33
        }


        // The length form depends on the body's byte count. Up to 127 bytes the count follows 7F00
        // directly; up to 255, 81 comes before it, so 200 bytes gives 7F0081C8. Above 255 the
        // three-digit hex count gets a leading 0 after 82, so 300 bytes gives 7F0082012C.
        if ((strFormat.length() / 2) <= 127) {
            strtemp += "7F00" + Integer.toHexString(strFormat.length() / 2).toUpperCase();
        } else if ((strFormat.length() / 2) <= 255) {
            strtemp += "7F0081" + Integer.toHexString(strFormat.length() / 2).toUpperCase();
        } else {
            strtemp += "7F00820" + Integer.toHexString(strFormat.length() / 2).toUpperCase();
        }
        // The header and body are joined into the complete 7F00 element; strFormat is then cleared
        // so it can be reused for the outer wrapper.
        strtemp += strFormat;
        strFormat = "";
        // The same three-way rule is applied to the whole 7F00 element, header included, to build
        // the 7F30 header.
        if ((strtemp.length() / 2) <= 127) {
            strFormat = "";
            strFormat += "7F30" + Integer.toHexString(strtemp.length() / 2).toUpperCase();
        } else if ((strtemp.length() / 2) <= 255) {
            strFormat += "7F3081" + Integer.toHexString(strtemp.length() / 2).toUpperCase();
        } else {
            strFormat += "7F30820" + Integer.toHexString(strtemp.length() / 2).toUpperCase();
        }
        strFormat += strtemp;
        strtemp = "";
        // The DF36 element comes before the 7F30 wrapper, outside both templates, so the result is
        // the DF36 element followed by the 7F30 element.
        strtemp = formTLVFormat(strTransType_DF36, "DF36");
        strtemp += strFormat;
        return strtemp;
    }
}
