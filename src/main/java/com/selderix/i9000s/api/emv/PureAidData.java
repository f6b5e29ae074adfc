/*
 * Holds one contactless application's terminal parameters as hex-digit strings with preset
 * defaults, each readable and writable through a getter and setter pair, and turns them into a
 * single tag-length-value string. The public formTLVFormat() walks the fields in a fixed order and
 * passes each value with its tag to the private formTLVFormat(String, String), which builds one
 * element; the results are concatenated. That body is wrapped in a 7F00 template, the template is
 * wrapped in a 7F30 template, and a DF36 element is placed in front. Setters only store the value,
 * so every change has to be made before formTLVFormat() is called for it to show in the output.
 */
package com.selderix.i9000s.api.emv;

public class PureAidData {


    /**
     * @Fields strTransType_DF36 ：AV 交易类别
     */
    private String strTransType_DF36 = "00";
    private String strApplicationIdentifier_9F06 = "D9999999991010";// terminal support AID list
    private String strContactlessApplicationCapabilities = "36006043F9";// 9F928121 Tag
    /**
     * Amounts and limits are kept as hex-digit text, not numbers, and the element length is
     * computed from the digit count. For example, the 12 digits here become 6 bytes, so this field
     * serialises as 9F92810D06 followed by the digits.
     */
    private String strTransactionLimit_9F92810D = "000000015000";// 9F92810D Tag
    private String strFloorLimit_9F92810F = "000000010000";// 9F92810F Tag
    private String strCvmRequiredLimit_9F92810E = "000000005000";// 9F92810E Tag
    private String strLimitSwitch_9F92810A = "FE00";// 9F92810A Tag
    private String strEmvTerminalFloorLimit_9F1B = "00001770";// 9F1B Tag
    private String strStrApplicationVersion_9F09 = "0001";// 终端AID版本号，TAG为Tag“9F09” terminal support AID list
    private String strTerminalActionCodesOnLine_DF8122 = "0000000000";// DF8122

    private String strTerminalActionCodesDenial_DF8121 = "0000000000";// DF8121

    private String strTerminalActionCodesDefault_DF8120 = "0000000000";// DF8120

    private String strContactlessImplementationOptions = "D7";// 9F928122 Tag

    private String StrThresholdValue_DF810A = "000000002000";// DF810A Tag

    private String StrTargetPercentage_DF810B = "00";// DF810B Tag
    /**
     * Starts as null, and formTLVFormat() leaves tag 9F33 out entirely while it stays null;
     * setting it to an empty string would instead emit the element 9F3300.
     */
    private String strTerminalCapabilities_9F33 = null;// 终端能力，TAG为Tag“9F33” terminal support AID list
    /**
     * Starts as null so the 9F1A element is omitted until a value is set; an empty string would
     * produce 9F1A00 rather than omission.
     */
    private String strTerminalCountryCode_9F1A = null;// 终端国家代码，TAG为Tag“9F1A” terminal support AID list
    private String StrMaxTargetPercentage_DF810C = "00";// DF810C Tag
    private String strMandatoryTagObjectList = "8C57";// 9F928141 Tag
    /**
     * The tag list is concatenated and sent as one opaque value; its 80 hex digits count as 40
     * bytes, so it serialises as 9F92814028 followed by the list.
     */
    private String strAdditionalTagObjectList = "9F029F039F26829F369F279F109F1A955F2A9A9C9F379F35579F34845F345AC79F339F739F779F45";// 9F928140 Tag
    private String strAuthenticationTransactionDataTagObjectList = "82959F7784";// 9F928142 Tag
    /**
     * Serialised under DF8501; the 6 digits count as 3 bytes, giving DF8501039F3704.
     */
    private String strDefaultDDOL_DF8501 = "9F3704";
    /**
     * @Fields strTransactionTypeValueforAAT ：9F928129 Tag
     */
    private String strTransactionTypeValueforAAT = "90";

    /**
     * @Fields strAppSelIndicator_DF01 ：terminal support AID list
     */
    private String strAppSelIndicator_DF01 = "00";

    /**
     * @Fields strKernelID_DF02 ：终端内核ID，TAG为Tag“#DF02”
     */
    private String strKernelID_DF02 = "2D";


    public String getStrApplicationIdentifier_9F06() {
        return strApplicationIdentifier_9F06;
    }

    public void setStrApplicationIdentifier_9F06(
            String strApplicationIdentifier_9F06) {
        this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
    }

    public String getStrContactlessApplicationCapabilities() {
        return strContactlessApplicationCapabilities;
    }

    public void setStrContactlessApplicationCapabilities(
            String strContactlessApplicationCapabilities) {
        this.strContactlessApplicationCapabilities = strContactlessApplicationCapabilities;
    }

    public String getStrTransactionLimit_9F92810D() {
        return strTransactionLimit_9F92810D;
    }

    public void setStrTransactionLimit_9F92810D(
            String strTransactionLimit_9F92810D) {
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

    public void setStrCvmRequiredLimit_9F92810E(
            String strCvmRequiredLimit_9F92810E) {
        this.strCvmRequiredLimit_9F92810E = strCvmRequiredLimit_9F92810E;
    }

    public String getStrLimitSwitch_9F92810A() {
        return strLimitSwitch_9F92810A;
    }

    public void setStrLimitSwitch_9F92810A(String strLimitSwitch_9F92810A) {
        this.strLimitSwitch_9F92810A = strLimitSwitch_9F92810A;
    }

    public String getStrEmvTerminalFloorLimit_9F1B() {
        return strEmvTerminalFloorLimit_9F1B;
    }

    public void setStrEmvTerminalFloorLimit_9F1B(String strEmvTerminalFloorLimit_9F1B) {
        this.strEmvTerminalFloorLimit_9F1B = strEmvTerminalFloorLimit_9F1B;
    }

    public String getStrStrApplicationVersion_9F09() {
        return strStrApplicationVersion_9F09;
    }

    public void setStrStrApplicationVersion_9F09(
            String strStrApplicationVersion_9F09) {
        this.strStrApplicationVersion_9F09 = strStrApplicationVersion_9F09;
    }

    public String getStrTerminalActionCodesOnLine_DF8122() {
        return strTerminalActionCodesOnLine_DF8122;
    }

    public void setStrTerminalActionCodesOnLine_DF8122(
            String strTerminalActionCodesOnLine_DF8122) {
        this.strTerminalActionCodesOnLine_DF8122 = strTerminalActionCodesOnLine_DF8122;
    }

    public String getStrTerminalActionCodesDenial_DF8121() {
        return strTerminalActionCodesDenial_DF8121;
    }

    public void setStrTerminalActionCodesDenial_DF8121(
            String strTerminalActionCodesDenial_DF8121) {
        this.strTerminalActionCodesDenial_DF8121 = strTerminalActionCodesDenial_DF8121;
    }

    public String getStrTerminalActionCodesDefault_DF8120() {
        return strTerminalActionCodesDefault_DF8120;
    }

    public void setStrTerminalActionCodesDefault_DF8120(
            String strTerminalActionCodesDefault_DF8120) {
        this.strTerminalActionCodesDefault_DF8120 = strTerminalActionCodesDefault_DF8120;
    }

    public String getStrContactlessImplementationOptions() {
        return strContactlessImplementationOptions;
    }

    public void setStrContactlessImplementationOptions(
            String strContactlessImplementationOptions) {
        this.strContactlessImplementationOptions = strContactlessImplementationOptions;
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

    public void setStrMaxTargetPercentage_DF810C(
            String strMaxTargetPercentage_DF810C) {
        StrMaxTargetPercentage_DF810C = strMaxTargetPercentage_DF810C;
    }

    public String getStrMandatoryTagObjectList() {
        return strMandatoryTagObjectList;
    }

    public void setStrMandatoryTagObjectList(String strMandatoryTagObjectList) {
        this.strMandatoryTagObjectList = strMandatoryTagObjectList;
    }

    public String getStrAdditionalTagObjectList() {
        return strAdditionalTagObjectList;
    }

    public void setStrAdditionalTagObjectList(String strAdditionalTagObjectList) {
        this.strAdditionalTagObjectList = strAdditionalTagObjectList;
    }

    public String getStrAuthenticationTransactionDataTagObjectList() {
        return strAuthenticationTransactionDataTagObjectList;
    }

    public void setStrAuthenticationTransactionDataTagObjectList(
            String strAuthenticationTransactionDataTagObjectList) {
        this.strAuthenticationTransactionDataTagObjectList = strAuthenticationTransactionDataTagObjectList;
    }

    public String getStrDefaultDDOL_DF8501() {
        return strDefaultDDOL_DF8501;
    }

    public void setStrDefaultDDOL_DF8501(String strDefaultDDOL_DF8501) {
        this.strDefaultDDOL_DF8501 = strDefaultDDOL_DF8501;
    }

    public String getStrTransactionTypeValueforAAT() {
        return strTransactionTypeValueforAAT;
    }

    public void setStrTransactionTypeValueforAAT(
            String strTransactionTypeValueforAAT) {
        this.strTransactionTypeValueforAAT = strTransactionTypeValueforAAT;
    }

    /**
     * <p>
     * Title: formTLVFormat
     * </p>
     * <p>
     * Description: 将输入的字段拼接成TLV格式输出
     * </p>
     *
     * @param str
     *            输入的要转换的字符串
     * @param strTagName
     *            字符串前的标签名
     * @return TLV格式串
     */
    private String formTLVFormat(String str, String strTagName) {
        // An empty value still produces an element with a zero length, so tag DF01 with "" becomes
        // DF0100. A null value reaches isEmpty() and throws NullPointerException, which is why the
        // caller checks the optional fields for null before calling this method.
        if (str.isEmpty()) {
            return strTagName + "00";
        }
        // The length is a byte count at two hex digits per byte, so the value must have an even
        // number of digits; with an odd count the integer division drops the last half byte. For
        // example, "FE00" has 4 digits, which gives 2 bytes and the hex string "2".
        String strlen = Integer.toHexString(str.length() / 2);
        // Pads a single hex digit to two, so "2" becomes "02" and the 9F92810A element reads
        // 9F92810A02FE00.
        if (strlen.length() < 2) {
            strlen = "0" + strlen;
        }
        // Tag, length and value are joined with no separators, and the value is appended unchanged
        // in the case it was supplied.
        return strTagName + strlen + str;
    }

    /**
     * <p>
     * Title: formTLVFormat
     * </p>
     * <p>
     * Description: 将所有字段拼接成TLV格式输出
     * </p>
     *
     * @return 所有字段拼接成一个完整的TLV格式串
     */
    public String formTLVFormat() {
        // strFormat first collects the inner body of elements. strtemp later holds the 7F00
        // template, and the two are then swapped around for the outer wrappers.
        String strFormat = "";
        String strtemp = "";
        // These calls fix the order of the elements in the body; moving one changes the output
        // string even when the values stay the same.
        strFormat += formTLVFormat(strApplicationIdentifier_9F06, "9F06");
        strFormat += formTLVFormat(strAdditionalTagObjectList, "9F928140");
        strFormat += formTLVFormat(strAuthenticationTransactionDataTagObjectList, "9F928142");
        strFormat += formTLVFormat(strContactlessApplicationCapabilities, "9F928121");
        strFormat += formTLVFormat(strContactlessImplementationOptions, "9F928122");
        strFormat += formTLVFormat(strDefaultDDOL_DF8501, "DF8501");
        strFormat += formTLVFormat(strTerminalActionCodesOnLine_DF8122, "DF8122");
        strFormat += formTLVFormat(strTerminalActionCodesDenial_DF8121, "DF8121");
        strFormat += formTLVFormat(strTerminalActionCodesDefault_DF8120, "DF8120");
        strFormat += formTLVFormat(strTransactionLimit_9F92810D, "9F92810D");
        strFormat += formTLVFormat(strFloorLimit_9F92810F, "9F92810F");
        strFormat += formTLVFormat(strCvmRequiredLimit_9F92810E, "9F92810E");
        strFormat += formTLVFormat(strLimitSwitch_9F92810A, "9F92810A");
        strFormat += formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");
        strFormat += formTLVFormat(strStrApplicationVersion_9F09, "9F09");
        // 9F33 and 9F1A are the only elements that can be left out, and they are emitted only when
        // they have been set to a non-null value.
        if (strTerminalCapabilities_9F33 != null) {
            strFormat += formTLVFormat(strTerminalCapabilities_9F33, "9F33");
        }
        if (strTerminalCountryCode_9F1A != null) {
            strFormat += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");
        }
        strFormat += formTLVFormat(strMandatoryTagObjectList, "9F928141");
        strFormat += formTLVFormat(StrThresholdValue_DF810A, "DF810A");
        strFormat += formTLVFormat(StrTargetPercentage_DF810B, "DF810B");
        strFormat += formTLVFormat(StrMaxTargetPercentage_DF810C, "DF810C");
        strFormat += formTLVFormat(strTransactionTypeValueforAAT, "9F928129");
        strFormat += formTLVFormat(strAppSelIndicator_DF01, "DF01");
        strFormat += formTLVFormat(strKernelID_DF02, "DF02");
        // Chooses the length form for the 7F00 template from the body's byte count. Up to 127
        // bytes the count follows the tag directly, so 100 bytes gives 7F0064. Above that, 81 is
        // put before the count, so 200 bytes gives 7F0081C8. The count is written in upper-case
        // hex.
        if ((strFormat.length() / 2) <= 127) {
            strtemp += "7F00" + Integer.toHexString(strFormat.length() / 2).toUpperCase();
        } else {
            strtemp += "7F0081" + Integer.toHexString(strFormat.length() / 2).toUpperCase();
        }
        // The header goes first and the body after it, so strtemp now holds the complete 7F00
        // element.
        strtemp += strFormat;
        // Cleared so that strFormat can be reused to build the outer 7F30 element.
        strFormat = "";
        // The same length rule is applied to the whole 7F00 element, header bytes included, so the
        // 7F30 count is always larger than the 7F00 count by the size of the 7F00 header.
        if ((strtemp.length() / 2) <= 127) {
            strFormat = "";
            strFormat += "7F30" + Integer.toHexString(strtemp.length() / 2).toUpperCase();
        } else {
            strFormat += "7F3081" + Integer.toHexString(strtemp.length() / 2).toUpperCase();
        }
        // The 7F00 element becomes the only content of the 7F30 wrapper.
        strFormat += strtemp;
        strtemp = "";
        // The DF36 element is built by the same helper and sits in front of the 7F30 wrapper
        // rather than inside it. The returned string is therefore the DF36 element followed by the
        // 7F30 element.
        strtemp = formTLVFormat(strTransType_DF36, "DF36");
        strtemp += strFormat;
        return strtemp;
    }

    public String getStrKernelID_DF02() {
        return strKernelID_DF02;
    }

    public void setStrKernelID_DF02(String strKernelID_DF02) {
        this.strKernelID_DF02 = strKernelID_DF02;
    }

    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }

    /**
     * @return the strTerminalCountryCode_9F1A
     */
    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    /**
     * @param strTerminalCountryCode_9F1A the strTerminalCountryCode_9F1A to set
     */
    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
    }

    /**
     * @return the strTerminalCapabilities_9F33
     */
    public String getStrTerminalCapabilities_9F33() {
        return strTerminalCapabilities_9F33;
    }

    /**
     * @param strTerminalCapabilities_9F33 the strTerminalCapabilities_9F33 to set
     */
    public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
        this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
    }

    public String getStrTransType_DF36() { return strTransType_DF36; }

    /**
     * The stored value becomes the DF36 element that formTLVFormat() places before both templates,
     * so it goes through the null and length rules of the helper.
     */
    public void setStrTransType_DF36(String strTransType_DF36) { this.strTransType_DF36 = strTransType_DF36; }
}
