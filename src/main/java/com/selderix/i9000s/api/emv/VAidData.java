/*
 * Holds the parameters for one application identifier as hex strings and serializes them into a
 * nested TLV string with the public formTLVFormat(). Most setters store values directly, but the
 * three limit setters silently keep the old value when the new one is not 12 characters long.
 * formTLVFormat() builds each tag-length-value item through the private overload and gathers most
 * of them into a 7F00 template. It then wraps that template together with the 9F06 item in a 7F30
 * template and finally puts the DF36 item in front. Four fields are skipped when null; all the
 * others must be non-null.
 */
package com.selderix.i9000s.api.emv;

public class VAidData {
    /**
     * Emitted by formTLVFormat() as the very first item, outside both templates.
     */
    private String strTransType_DF36 = "00";
    private String strApplicationIdentifier_9F06 = "A000000003";
    private String strTerminalTransactionQualifiers_9F66 = "36004000";
    /**
     * The three limits are twelve hex-digit strings, and their setters reject any other length, so
     * these defaults fix the expected width.
     */
    private String strTransactionLimit_9F92810D = "000000100000";
    private String strFloorLimit_9F92810F = "000000008000";
    private String strCvmRequiredLimit_9F92810E = "000000010000";
    private String strLimitSwitch_9F92810A = "FE00";
    /**
     * Eight characters, not twelve, and its setter does no length check.
     */
    private String strEmvTerminalFloorLimit_9F1B = "00002710";
    private String strKernelToUse_9F928101 = "01";

    private String strProRestrictionDisable_9F928102 = "00";
    private String strAppSelIndicator_DF01 = "00";
    private String strKernelID_DF02 = "03";
    private String strTerminalType_9F35 = "22";
    /**
     * This field and the other three null defaults below are optional: formTLVFormat() adds an
     * item for each only when it is non-null.
     */
    private String strDefaultTDOL_DF8502 = null;
    private String strDefaultDDOL_DF8501 = "9F3704";
    private String strTerminalCapabilities_9F33 = null;
    private String strProgramID_DF5A = null;
    private String strTerminalCountryCode_9F1A = null;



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

    public String getStrTerminalTransactionQualifiers_9F66() {
        return strTerminalTransactionQualifiers_9F66;
    }

    public void setStrTerminalTransactionQualifiers_9F66(String strTerminalTransactionQualifiers_9F66) {
        this.strTerminalTransactionQualifiers_9F66 = strTerminalTransactionQualifiers_9F66;
    }

    public String getStrTransactionLimit_9F92810D() {
        return strTransactionLimit_9F92810D;
    }

    public void setStrTransactionLimit_9F92810D(String strTransactionLimit_9F92810D) {
        // A value of any other length is ignored without error, e.g. "100000" leaves
        // "000000100000" in place; a null argument throws NullPointerException from length().
        if (strTransactionLimit_9F92810D.length() != 12){
            return;
        }
        this.strTransactionLimit_9F92810D = strTransactionLimit_9F92810D;
    }

    public String getStrFloorLimit_9F92810F() {
        return strFloorLimit_9F92810F;
    }

    public void setStrFloorLimit_9F92810F(String strFloorLimit_9F92810F) {
        // Same 12-character rule as the transaction limit: other lengths are dropped silently.
        if (strFloorLimit_9F92810F.length() != 12){
            return;
        }
        this.strFloorLimit_9F92810F = strFloorLimit_9F92810F;
    }

    public String getStrCvmRequiredLimit_9F92810E() {
        return strCvmRequiredLimit_9F92810E;
    }

    public void setStrCvmRequiredLimit_9F92810E(String strCvmRequiredLimit_9F92810E) {
        // Same 12-character rule; a rejected value leaves the previous limit unchanged.
        if (strCvmRequiredLimit_9F92810E.length() != 12){
            return;
        }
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

    public String getStrKernelToUse_9F928101() {
        return strKernelToUse_9F928101;
    }

    public void setStrKernelToUse_9F928101(String strKernelToUse_9F928101) {
        this.strKernelToUse_9F928101 = strKernelToUse_9F928101;
    }

    @Override
    public String toString() {
        // Reports only the first nine fields, under the name AidData; the fields declared after
        // the kernel selection do not appear.
        return "AidData{" +
                "strTransType_DF36='" + strTransType_DF36 + '\'' +
                ", strApplicationIdentifier_9F06='" + strApplicationIdentifier_9F06 + '\'' +
                ", strTerminalTransactionQualifiers_9F66='" + strTerminalTransactionQualifiers_9F66 + '\'' +
                ", strTransactionLimit_9F92810D='" + strTransactionLimit_9F92810D + '\'' +
                ", strFloorLimit_9F92810F='" + strFloorLimit_9F92810F + '\'' +
                ", strCvmRequiredLimit_9F92810E='" + strCvmRequiredLimit_9F92810E + '\'' +
                ", strLimitSwitch_9F92810A='" + strLimitSwitch_9F92810A + '\'' +
                ", strEmvTerminalFloorLimit_9F1B='" + strEmvTerminalFloorLimit_9F1B + '\'' +
                ", strKernelToUse_9F928101='" + strKernelToUse_9F928101 + '\'' +
                '}';
    }

    /**
     * Builds one tag-length-value item: the length is the byte count, half the character count, in
     * hex padded to two digits. For example "A000000003" with tag "9F06" gives 10/2 = 5, so "05"
     * and "9F0605A000000003". Empty data yields the tag followed by "00", and null data throws
     * NullPointerException at isEmpty().
     */
    private String formTLVFormat(String strData,String tag){
        String strresult = "";
        if (strData.isEmpty()){
            strData = tag+"00";
            return strData;
        }
        // Expects an even number of hex digits, since the byte count is half the character count;
        // toHexString writes it in lowercase, unlike the uppercased template lengths below.
        strresult = Integer.toHexString(strData.length()/2);
        // A count below 16 comes out as one hex digit, so a leading zero is added, e.g. 4 becomes
        // "04".
        if (strresult.length()<2){
            strresult = "0"+strresult;
        }
        strresult = tag+strresult+strData;
        return strresult;
    }

    /**
     * Returns the DF36 item, then a 7F30 template holding the 9F06 item followed by a 7F00
     * template with the remaining items in the fixed order appended below.
     */
    public String formTLVFormat(){
        String strResult = "";

        // 9F06 is placed outside the 7F00 template, inside 7F30
        String strAid = formTLVFormat(strApplicationIdentifier_9F06,"9F06");
        // The order of these appends is the order of the items inside the 7F00 template, while the
        // 9F06 item waits in strAid.
        strResult += formTLVFormat(strTerminalTransactionQualifiers_9F66,"9F66");

        strResult += formTLVFormat(strTransactionLimit_9F92810D,"9F92810D");
        strResult += formTLVFormat(strFloorLimit_9F92810F,"9F92810F");
        strResult += formTLVFormat(strCvmRequiredLimit_9F92810E,"9F92810E");
        strResult += formTLVFormat(strLimitSwitch_9F92810A,"9F92810A");

        strResult += formTLVFormat(strEmvTerminalFloorLimit_9F1B,"9F1B");
        strResult += formTLVFormat(strKernelToUse_9F928101,"9F928101");

        strResult += formTLVFormat(strProRestrictionDisable_9F928102,"9F928102");

        strResult += formTLVFormat(strAppSelIndicator_DF01,"DF01");
        strResult += formTLVFormat(strKernelID_DF02,"DF02");
        strResult += formTLVFormat(strTerminalType_9F35,"9F35");

        // DF8501 is appended unconditionally, so that field must stay non-null, while the four
        // optional fields follow only when set.
        String strTemp = strResult;

        strTemp += formTLVFormat(strDefaultDDOL_DF8501,"DF8501");
        if (strTerminalCapabilities_9F33 != null){
            strTemp += formTLVFormat(strTerminalCapabilities_9F33,"9F33");
        }

        if (strTerminalCountryCode_9F1A != null){
            strTemp += formTLVFormat(strTerminalCountryCode_9F1A,"9F1A");
        }
        if (strDefaultTDOL_DF8502 != null){
            strTemp += formTLVFormat(strDefaultTDOL_DF8502,"DF8502");
        }

        if (strProgramID_DF5A != null){
            strTemp += formTLVFormat(strProgramID_DF5A,"DF5A");
        }

        strResult = strTemp;

        // The template length counts the bytes of its content, which always exceeds 15 because the
        // fixed items' tags alone take more, so the hex length has two digits. From 128 bytes on,
        // 81 is prefixed as the long form, e.g. 150 bytes gives "7F008196".
        if (strResult.length()/2 <= 127){//长度占用1个字节
            strResult = "7F00"+Integer.toHexString(strResult.length()/2).toUpperCase()+strResult;
        }else { //长度占用2个字节
            strResult = "7F0081"+Integer.toHexString(strResult.length()/2).toUpperCase()+strResult;

        }
        // The 9F06 item goes ahead of the whole 7F00 template, and the pair is measured together
        // for the 7F30 length with the same 127-byte split.
        strResult = strAid+strResult;
        if (strResult.length()/2 <= 127){
            strResult = "7F30"+Integer.toHexString(strResult.length()/2).toUpperCase()+strResult;
        }else {
            strResult = "7F3081"+Integer.toHexString(strResult.length()/2).toUpperCase()+strResult;
        }

        // Prepended last, so the DF36 item sits at the front of the result, outside both
        // templates.
        strResult = formTLVFormat(strTransType_DF36,"DF36")+strResult;
        return strResult;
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
        // Setting null removes the DF8502 item from formTLVFormat() output, while an empty string
        // instead produces "DF850200".
        this.strDefaultTDOL_DF8502 = strDefaultTDOL_DF8502;
    }

    public String getStrDefaultDDOL_DF8501() {
        return strDefaultDDOL_DF8501;
    }

    public void setStrDefaultDDOL_DF8501(String strDefaultDDOL_DF8501) {
        // Unlike the optional fields, DF8501 is emitted every time, so setting null here makes
        // formTLVFormat() throw.
        this.strDefaultDDOL_DF8501 = strDefaultDDOL_DF8501;
    }

    public String getStrProgramID_DF5A() {
        return strProgramID_DF5A;
    }

    public void setStrProgramID_DF5A(String strProgramID_DF5A) {
        // Null drops DF5A from the serialized output; any non-null value, even empty, adds an
        // item.
        this.strProgramID_DF5A = strProgramID_DF5A;
    }

    public String getStrKernelID_DF02() {
        return strKernelID_DF02;
    }

    public void setStrKernelID_DF02(String strKernelID_DF02) {
        // DF02 is always emitted and must be non-null.
        this.strKernelID_DF02 = strKernelID_DF02;
    }

    public String getStrProRestrictionDisable_9F928102() {
        return strProRestrictionDisable_9F928102;
    }

    public void setStrProRestrictionDisable_9F928102(String strProRestrictionDisable_9F928102) {
        this.strProRestrictionDisable_9F928102 = strProRestrictionDisable_9F928102;
    }

    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        // Null leaves 9F1A out of the 7F00 template; a set value is appended after 9F33 when that
        // is present.
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
    }

    public String getStrTerminalCapabilities_9F33() {
        return strTerminalCapabilities_9F33;
    }

    public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
        // Null leaves 9F33 out; when set, it follows the DF8501 item inside the 7F00 template.
        this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
    }
}
