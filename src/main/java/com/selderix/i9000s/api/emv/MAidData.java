/*
 * Holds one application's EMV contactless parameters as hex strings keyed by tag, each pre-filled
 * with a default, and turns them into one nested TLV hex string. Callers change values through the
 * setters and then call the public formTLVFormat(), which reads every field at that moment and
 * caches nothing, so a later setter call changes the next result. The private two-argument
 * formTLVFormat encodes each single element. The public one packs most elements into a 7F00
 * container, puts the 9F06 element in front of it, wraps both in 7F30, and then places the DF36
 * element first. Every value is meant to be hex digits, two characters per byte.
 */
package com.selderix.i9000s.api.emv;

/**
 * Plain mutable holder with no synchronization; one instance carries the settings for one AID
 * entry, and nothing is checked until formTLVFormat() runs.
 */
public class MAidData {

    /**
     * DF36 sits outside both containers as the first element of the output, and neither container
     * length counts it; the default "00" encodes as DF360100.
     */
    private String strTransType_DF36 = "00";//DF36
    /**
     * 9F06 is placed inside 7F30 but ahead of the 7F00 container, not inside it; the default 14
     * hex digits are 7 bytes, so it encodes as 9F0607A0000000041010.
     */
    private String strApplicationIdentifier_9F06 = "A0000000041010";//AID
    /**
     * An empty string is not skipped but encodes as a zero-length element, here 9F0100; the same
     * holds for every other empty default in this class.
     */
    private String strAcquirerIdentifier_9F01 = "";//收单行标识 M
    private String strAdditionalTerminalCapabilities_9F40 = "0000000000";// 终端额外能力 M
    private String strApplicationVersionNumber_9F09 = "0002";//应用版本号M
    /**
     * One-byte fields like this one and the two after it encode with length 01, e.g. the DF8118
     * default "60" gives DF81180160.
     */
    private String strCardDataInputCapability_DF8117 = "00";//非接触式数据录入方式能力 M
    private String strCVMCapabilityPerCVMRequired_DF8118 = "60";//对于需要CVM的终端能力，终端持卡人验证方式，M
    private String strCVMCapabilityPerNoCVMRequired_DF8119 = "08";//对于不需要CVM的终端能力，终端持卡人验证方式 M
    //默认UDOL数据对象列表UDOL
    private String strDefaultUDOL_DF811A = "9F6A04";// M
    /**
     * These seven DS fields are empty by default, so each adds only its tag plus 00 to the 7F00
     * body until a value is set.
     */
    private String strDSACType_DF8108 = "";//数字签名应用类型O
    private String strDSInput_DF60 = "";//数字签名输入数据临时对象O
    private String strDSInput_DF8109 = "";//数字签名输入数据IO
    private String strDSODSInfo_DF62 = "";//ODS信息O
    private String strDSODSInfoForReader_DF810A = "";//读写器ODS信息IO
    private String strDSODSTerm_DF63 = "";//数字签名ODS终端O
    private String strDSVNTerm_DF810D = "";//数字签名支持的版本列表 O
    /**
     * Sixteen hex digits give length 08, so this encodes as 9F1E08 followed by the value.
     */
    private String strInterfaceDeviceSerialNumber_9F1E = "1122334455667788";//设备序列号 M
    private String strKernelConfiguration_DF811B = "20";//内核配置 M
    /**
     * Kept apart from strKernelID_DF02 and encoded under its own tag; setting one of the two does
     * not change the other.
     */
    private String strKernelID_DF810C = "02";//内核标识 M
    private String strMagStripeApplicationVersionNumber_9F6D = "0001";//磁条应用版本号M
    private String strMagStripeCVMCapabilityPerCVMRequired_DF811E = "10";//磁条对于需要CVM的终端能力 M
    private String strMagStripeCVMCapabilityPerNoCVMRequired_DF812C = "00";//磁条对于不需要CVM的终端能力M
    /**
     * Two bytes by default, giving DF811C020000; the next field is one byte, giving DF811D0100.
     */
    private String strMaxLifetimeTransactLogRecord_DF811C = "0000";//交易日志记录最长保存时间M(脱机)
    private String strMaxNumTransactLogRecords_DF811D = "00";;//最大的记录存储个数M(脱机)
    /**
     * The default "1122" encodes as 9F15021122.
     */
    private String strMerchantCategoryCode_9F15 = "1122";//商家分类码M
    private String strMerchantIdentifier_9F16 = "";//商家ID码M
    private String strMerchantName_9F4E = "";//商家名称 M
    private String strMobileSupportIndicator_9F7E = "";//移动支持指示符 O
    /**
     * Each of these four limits is 12 hex digits, so it encodes with length 06, e.g. DF812306 then
     * the value; a value of another length gets a length byte that follows the new digit count.
     */
    private String strReaderContactlessFloorLimit_DF8123 = "000000010000";//读取器非接触式底限 M
    private String strNoOnDeviceCVM_DF8124 = "000001000000";//读取器支持设备上不需要CVM的最高限制 M
    private String strOnDeviceCVM_DF8125= "000001000000";//读取器支持需要验证方式的最高限额 M
    private String strReaderCVMRequiredLimit_DF8126 = "000000001000";//读取器需要CVM限额 M
    private String strSecurityCapability_DF811F = "08";//安全能力意向与SDA身份验证相关联 M

    //终端操作代码
    private String strTerminalActionCodesOnLine_DF8122 = "0000000000";//终端操作码（联机） M
    /**
     * The three action-code fields are each 10 hex digits, so each encodes with length 05.
     */
    private String strTerminalActionCodesDenial_DF8121 = "0000000000";//终端操作码（拒绝） M
    private String strTerminalActionCodesDefault_DF8120 = "0000000000";//终端操作码（默认） M
    private String strTerminalCapabilities_9F33 = null;//终端能力 C
    /**
     * Null here means the element is left out: formTLVFormat() appends 9F1A only when this is
     * non-null, so by default it adds nothing, unlike the empty-string fields.
     */
    private String strTerminalCountryCode_9F1A = null;//终端国家代码 C

    private String strTerminalIdentification_9F1C = "";//终端标识 M
    /**
     * Sixteen hex digits give 9F1D08 followed by the value.
     */
    private String strTerminalRiskManagement_9F1D = "6CFF000000000000";//终端风险管理数据 M
    /**
     * The default encodes as 9F350122.
     */
    private String strTerminalType_9F35 = "22";//终端类型 M
    private String strTerminalTransactionQualifiers_9F66 = "36004000";//终端交易屬性M

    /**
     * DF01 and DF02 are appended right after 9F35, near the end of the 7F00 body.
     */
    private String strAppSelIndicator_DF01 = "00";//应用选择指示 M
    /**
     * Kept apart from strKernelID_DF810C; each is written under its own tag.
     */
    private String strKernelID_DF02 = "02";//内核标识M
    /**
     * Same null-means-omit rule as 9F1A; when set, DF8502 is the last element of the 7F00 body.
     */
    private String strDefaultTDOL_DF8502 = null;//默认TDOL C
    /**
     * When set, DF8501 is appended after 9F1A and before DF8502.
     */
    private String strDefaultDDOL_DF8501 = null;//默认DDOL C

    public String getStrTransType_DF36() {
        return strTransType_DF36;
    }

    /**
     * Setters store the value as given, with no checks; a null passed to any setter for an encoded
     * field other than 9F1A, DF8501 and DF8502 makes formTLVFormat() throw NullPointerException,
     * because the helper calls isEmpty() on it.
     */
    public void setStrTransType_DF36(String strTransType_DF36) {
        this.strTransType_DF36 = strTransType_DF36;
    }

    public String getStrApplicationIdentifier_9F06() {
        return strApplicationIdentifier_9F06;
    }

    /**
     * The value should have an even number of hex digits, since the length byte is the character
     * count divided by two.
     */
    public void setStrApplicationIdentifier_9F06(String strApplicationIdentifier_9F06) {
        this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
    }

    public String getStrAcquirerIdentifier_9F01() {
        return strAcquirerIdentifier_9F01;
    }

    public void setStrAcquirerIdentifier_9F01(String strAcquirerIdentifier_9F01) {
        this.strAcquirerIdentifier_9F01 = strAcquirerIdentifier_9F01;
    }

    public String getStrAdditionalTerminalCapabilities_9F40() {
        return strAdditionalTerminalCapabilities_9F40;
    }

    public void setStrAdditionalTerminalCapabilities_9F40(String strAdditionalTerminalCapabilities_9F40) {
        this.strAdditionalTerminalCapabilities_9F40 = strAdditionalTerminalCapabilities_9F40;
    }

    public String getStrApplicationVersionNumber_9F09() {
        return strApplicationVersionNumber_9F09;
    }

    public void setStrApplicationVersionNumber_9F09(String strApplicationVersionNumber_9F09) {
        this.strApplicationVersionNumber_9F09 = strApplicationVersionNumber_9F09;
    }

    public String getStrCardDataInputCapability_DF8117() {
        return strCardDataInputCapability_DF8117;
    }

    public void setStrCardDataInputCapability_DF8117(String strCardDataInputCapability_DF8117) {
        this.strCardDataInputCapability_DF8117 = strCardDataInputCapability_DF8117;
    }

    public String getStrCVMCapabilityPerCVMRequired_DF8118() {
        return strCVMCapabilityPerCVMRequired_DF8118;
    }

    public void setStrCVMCapabilityPerCVMRequired_DF8118(String strCVMCapabilityPerCVMRequired_DF8118) {
        this.strCVMCapabilityPerCVMRequired_DF8118 = strCVMCapabilityPerCVMRequired_DF8118;
    }

    public String getStrCVMCapabilityPerNoCVMRequired_DF8119() {
        return strCVMCapabilityPerNoCVMRequired_DF8119;
    }

    public void setStrCVMCapabilityPerNoCVMRequired_DF8119(String strCVMCapabilityPerNoCVMRequired_DF8119) {
        this.strCVMCapabilityPerNoCVMRequired_DF8119 = strCVMCapabilityPerNoCVMRequired_DF8119;
    }

    public String getStrDefaultUDOL_DF811A() {
        return strDefaultUDOL_DF811A;
    }

    public void setStrDefaultUDOL_DF811A(String strDefaultUDOL_DF811A) {
        this.strDefaultUDOL_DF811A = strDefaultUDOL_DF811A;
    }

    public String getStrDSACType_DF8108() {
        return strDSACType_DF8108;
    }

    public void setStrDSACType_DF8108(String strDSACType_DF8108) {
        this.strDSACType_DF8108 = strDSACType_DF8108;
    }

    public String getStrDSInput_DF60() {
        return strDSInput_DF60;
    }

    public void setStrDSInput_DF60(String strDSInput_DF60) {
        this.strDSInput_DF60 = strDSInput_DF60;
    }

    public String getStrDSInput_DF8109() {
        return strDSInput_DF8109;
    }

    public void setStrDSInput_DF8109(String strDSInput_DF8109) {
        this.strDSInput_DF8109 = strDSInput_DF8109;
    }

    public String getStrDSODSInfo_DF62() {
        return strDSODSInfo_DF62;
    }

    public void setStrDSODSInfo_DF62(String strDSODSInfo_DF62) {
        this.strDSODSInfo_DF62 = strDSODSInfo_DF62;
    }

    public String getStrDSODSInfoForReader_DF810A() {
        return strDSODSInfoForReader_DF810A;
    }

    public void setStrDSODSInfoForReader_DF810A(String strDSODSInfoForReader_DF810A) {
        this.strDSODSInfoForReader_DF810A = strDSODSInfoForReader_DF810A;
    }

    public String getStrDSODSTerm_DF63() {
        return strDSODSTerm_DF63;
    }

    public void setStrDSODSTerm_DF63(String strDSODSTerm_DF63) {
        this.strDSODSTerm_DF63 = strDSODSTerm_DF63;
    }

    public String getStrDSVNTerm_DF810D() {
        return strDSVNTerm_DF810D;
    }

    public void setStrDSVNTerm_DF810D(String strDSVNTerm_DF810D) {
        this.strDSVNTerm_DF810D = strDSVNTerm_DF810D;
    }

    public String getStrInterfaceDeviceSerialNumber_9F1E() {
        return strInterfaceDeviceSerialNumber_9F1E;
    }

    public void setStrInterfaceDeviceSerialNumber_9F1E(String strInterfaceDeviceSerialNumber_9F1E) {
        this.strInterfaceDeviceSerialNumber_9F1E = strInterfaceDeviceSerialNumber_9F1E;
    }

    public String getStrKernelConfiguration_DF811B() {
        return strKernelConfiguration_DF811B;
    }

    public void setStrKernelConfiguration_DF811B(String strKernelConfiguration_DF811B) {
        this.strKernelConfiguration_DF811B = strKernelConfiguration_DF811B;
    }

    public String getStrKernelID_DF810C() {
        return strKernelID_DF810C;
    }

    public void setStrKernelID_DF810C(String strKernelID_DF810C) {
        this.strKernelID_DF810C = strKernelID_DF810C;
    }

    public String getStrMagStripeApplicationVersionNumber_9F6D() {
        return strMagStripeApplicationVersionNumber_9F6D;
    }

    public void setStrMagStripeApplicationVersionNumber_9F6D(String strMagStripeApplicationVersionNumber_9F6D) {
        this.strMagStripeApplicationVersionNumber_9F6D = strMagStripeApplicationVersionNumber_9F6D;
    }

    public String getStrMagStripeCVMCapabilityPerCVMRequired_DF811E() {
        return strMagStripeCVMCapabilityPerCVMRequired_DF811E;
    }

    public void setStrMagStripeCVMCapabilityPerCVMRequired_DF811E(String strMagStripeCVMCapabilityPerCVMRequired_DF811E) {
        this.strMagStripeCVMCapabilityPerCVMRequired_DF811E = strMagStripeCVMCapabilityPerCVMRequired_DF811E;
    }

    public String getStrMagStripeCVMCapabilityPerNoCVMRequired_DF812C() {
        return strMagStripeCVMCapabilityPerNoCVMRequired_DF812C;
    }

    public void setStrMagStripeCVMCapabilityPerNoCVMRequired_DF812C(String strMagStripeCVMCapabilityPerNoCVMRequired_DF812C) {
        this.strMagStripeCVMCapabilityPerNoCVMRequired_DF812C = strMagStripeCVMCapabilityPerNoCVMRequired_DF812C;
    }

    public String getStrMaxLifetimeTransactLogRecord_DF811C() {
        return strMaxLifetimeTransactLogRecord_DF811C;
    }

    public void setStrMaxLifetimeTransactLogRecord_DF811C(String strMaxLifetimeTransactLogRecord_DF811C) {
        this.strMaxLifetimeTransactLogRecord_DF811C = strMaxLifetimeTransactLogRecord_DF811C;
    }

    public String getStrMaxNumTransactLogRecords_DF811D() {
        return strMaxNumTransactLogRecords_DF811D;
    }

    public void setStrMaxNumTransactLogRecords_DF811D(String strMaxNumTransactLogRecords_DF811D) {
        this.strMaxNumTransactLogRecords_DF811D = strMaxNumTransactLogRecords_DF811D;
    }

    public String getStrMerchantCategoryCode_9F15() {
        return strMerchantCategoryCode_9F15;
    }

    public void setStrMerchantCategoryCode_9F15(String strMerchantCategoryCode_9F15) {
        this.strMerchantCategoryCode_9F15 = strMerchantCategoryCode_9F15;
    }

    public String getStrMerchantIdentifier_9F16() {
        return strMerchantIdentifier_9F16;
    }

    public void setStrMerchantIdentifier_9F16(String strMerchantIdentifier_9F16) {
        this.strMerchantIdentifier_9F16 = strMerchantIdentifier_9F16;
    }

    public String getStrMerchantName_9F4E() {
        return strMerchantName_9F4E;
    }

    public void setStrMerchantName_9F4E(String strMerchantName_9F4E) {
        this.strMerchantName_9F4E = strMerchantName_9F4E;
    }

    public String getStrMobileSupportIndicator_9F7E() {
        return strMobileSupportIndicator_9F7E;
    }

    public void setStrMobileSupportIndicator_9F7E(String strMobileSupportIndicator_9F7E) {
        this.strMobileSupportIndicator_9F7E = strMobileSupportIndicator_9F7E;
    }

    public String getStrReaderContactlessFloorLimit_DF8123() {
        return strReaderContactlessFloorLimit_DF8123;
    }

    public void setStrReaderContactlessFloorLimit_DF8123(String strReaderContactlessFloorLimit_DF8123) {
        this.strReaderContactlessFloorLimit_DF8123 = strReaderContactlessFloorLimit_DF8123;
    }

    public String getStrNoOnDeviceCVM_DF8124() {
        return strNoOnDeviceCVM_DF8124;
    }

    public void setStrNoOnDeviceCVM_DF8124(String strNoOnDeviceCVM_DF8124) {
        this.strNoOnDeviceCVM_DF8124 = strNoOnDeviceCVM_DF8124;
    }

    public String getStrOnDeviceCVM_DF8125() {
        return strOnDeviceCVM_DF8125;
    }

    public void setStrOnDeviceCVM_DF8125(String strOnDeviceCVM_DF8125) {
        this.strOnDeviceCVM_DF8125 = strOnDeviceCVM_DF8125;
    }

    public String getStrReaderCVMRequiredLimit_DF8126() {
        return strReaderCVMRequiredLimit_DF8126;
    }

    public void setStrReaderCVMRequiredLimit_DF8126(String strReaderCVMRequiredLimit_DF8126) {
        this.strReaderCVMRequiredLimit_DF8126 = strReaderCVMRequiredLimit_DF8126;
    }

    public String getStrSecurityCapability_DF811F() {
        return strSecurityCapability_DF811F;
    }

    public void setStrSecurityCapability_DF811F(String strSecurityCapability_DF811F) {
        this.strSecurityCapability_DF811F = strSecurityCapability_DF811F;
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

    public String getStrTerminalIdentification_9F1C() {
        return strTerminalIdentification_9F1C;
    }

    public void setStrTerminalIdentification_9F1C(String strTerminalIdentification_9F1C) {
        this.strTerminalIdentification_9F1C = strTerminalIdentification_9F1C;
    }

    public String getStrTerminalRiskManagement_9F1D() {
        return strTerminalRiskManagement_9F1D;
    }

    public void setStrTerminalRiskManagement_9F1D(String strTerminalRiskManagement_9F1D) {
        this.strTerminalRiskManagement_9F1D = strTerminalRiskManagement_9F1D;
    }

    public String getStrTerminalType_9F35() {
        return strTerminalType_9F35;
    }

    public void setStrTerminalType_9F35(String strTerminalType_9F35) {
        this.strTerminalType_9F35 = strTerminalType_9F35;
    }

    public String getStrTerminalTransactionQualifiers_9F66() {
        return strTerminalTransactionQualifiers_9F66;
    }

    public void setStrTerminalTransactionQualifiers_9F66(String strTerminalTransactionQualifiers_9F66) {
        this.strTerminalTransactionQualifiers_9F66 = strTerminalTransactionQualifiers_9F66;
    }

    // tag + one-byte hex length + hex value
    private String formTLVFormat(String content,String tag){
        // An empty value stops here as a zero-length element, e.g. ("", "9F16") gives 9F1600; a
        // null value throws at the isEmpty() call.
        if(content.isEmpty())
            return tag+"00";
        // Byte count is half the character count, e.g. "0002" gives 2; toHexString writes
        // lowercase digits, so a count from 10 to 15 comes out as a to f here, while the container
        // lengths below are upper-cased.
        String lenMask = Integer.toHexString(content.length()/2);
        // A single hex digit is left-padded to two, so "0002" under 9F09 encodes as 9F09020002.
        String len = lenMask.length()<2?"0"+lenMask:lenMask;
        // Tag, length and value are joined with no separators, giving one hex string per element.
        return tag+len+content;
    }

    // DF36 followed by 7F30{ 9F06, 7F00{ AID parameters } }
    public String formTLVFormat(){
        // Builds the 7F00 body first, then wraps it, adds 9F06, wraps again in 7F30 and puts DF36
        // in front, reusing outValue and temp at each step.
        String outValue="";
        // The order of these appends fixes the order of elements in the 7F00 body, and each of the
        // 39 unconditional calls adds an element even when the value is empty.
        outValue+=formTLVFormat(strAcquirerIdentifier_9F01,"9F01");
        outValue+=formTLVFormat(strAdditionalTerminalCapabilities_9F40,"9F40");
        outValue+=formTLVFormat(strApplicationVersionNumber_9F09,"9F09");
        outValue+=formTLVFormat(strCardDataInputCapability_DF8117,"DF8117");
        outValue+=formTLVFormat(strCVMCapabilityPerCVMRequired_DF8118,"DF8118");
        outValue+=formTLVFormat(strCVMCapabilityPerNoCVMRequired_DF8119,"DF8119");
        outValue+=formTLVFormat(strDefaultUDOL_DF811A,"DF811A");
        outValue+=formTLVFormat(strDSACType_DF8108,"DF8108");
        outValue+=formTLVFormat(strDSInput_DF60,"DF60");
        outValue+=formTLVFormat(strDSInput_DF8109,"DF8109");
        outValue+=formTLVFormat(strDSODSInfo_DF62,"DF62");
        outValue+=formTLVFormat(strDSODSInfoForReader_DF810A,"DF810A");
        outValue+=formTLVFormat(strDSODSTerm_DF63,"DF63");
        outValue+=formTLVFormat(strDSVNTerm_DF810D,"DF810D");
        outValue+=formTLVFormat(strInterfaceDeviceSerialNumber_9F1E,"9F1E");
        outValue+=formTLVFormat(strKernelConfiguration_DF811B,"DF811B");
        outValue+=formTLVFormat(strKernelID_DF810C,"DF810C");
        outValue+=formTLVFormat(strMagStripeApplicationVersionNumber_9F6D,"9F6D");
        outValue+=formTLVFormat(strMagStripeCVMCapabilityPerCVMRequired_DF811E,"DF811E");
        outValue+=formTLVFormat(strMagStripeCVMCapabilityPerNoCVMRequired_DF812C,"DF812C");
        outValue+=formTLVFormat(strMaxLifetimeTransactLogRecord_DF811C,"DF811C");
        outValue+=formTLVFormat(strMaxNumTransactLogRecords_DF811D,"DF811D");
        outValue+=formTLVFormat(strMerchantCategoryCode_9F15,"9F15");
        outValue+=formTLVFormat(strMerchantIdentifier_9F16,"9F16");
        outValue+=formTLVFormat(strMerchantName_9F4E,"9F4E");
        outValue+=formTLVFormat(strMobileSupportIndicator_9F7E,"9F7E");
        outValue+=formTLVFormat(strReaderContactlessFloorLimit_DF8123,"DF8123");
        outValue+=formTLVFormat(strNoOnDeviceCVM_DF8124,"DF8124");
        outValue+=formTLVFormat(strOnDeviceCVM_DF8125,"DF8125");
        outValue+=formTLVFormat(strReaderCVMRequiredLimit_DF8126,"DF8126");
        outValue+=formTLVFormat(strSecurityCapability_DF811F,"DF811F");
        outValue+=formTLVFormat(strTerminalActionCodesOnLine_DF8122,"DF8122");
        outValue+=formTLVFormat(strTerminalActionCodesDenial_DF8121,"DF8121");
        outValue+=formTLVFormat(strTerminalActionCodesDefault_DF8120,"DF8120");
        outValue+=formTLVFormat(strTerminalIdentification_9F1C,"9F1C");
        outValue+=formTLVFormat(strTerminalRiskManagement_9F1D,"9F1D");
        outValue+=formTLVFormat(strTerminalType_9F35,"9F35");
        outValue+=formTLVFormat(strAppSelIndicator_DF01,"DF01");
        outValue+=formTLVFormat(strKernelID_DF02,"DF02");
        // Only the three nullable fields are tested for null, and they come after DF02 in the
        // order 9F1A, DF8501, DF8502.
        if(strTerminalCountryCode_9F1A!=null)
            outValue+=formTLVFormat(strTerminalCountryCode_9F1A,"9F1A");
        if(strDefaultDDOL_DF8501!=null)
            outValue+=formTLVFormat(strDefaultDDOL_DF8501,"DF8501");
        if(strDefaultTDOL_DF8502!=null)
            outValue+=formTLVFormat(strDefaultTDOL_DF8502,"DF8502");
        // temp holds the complete 7F00 body; outValue is cleared so the wrapped result can be
        // built into it.
        String temp = outValue;
        outValue="";
        // Up to 255 bytes uses 81 followed by the byte count, e.g. a 200-byte body (400
        // characters) gives 7F0081C8 and then the body; above that the 82 form is used with a 0
        // before the hex count, e.g. 300 bytes is 0x12C, giving 7F0082012C.
        if(temp.length()/2<=255)
            outValue+="7F0081"+Integer.toHexString(temp.length()/2).toUpperCase()+temp;
        else
            outValue+="7F00820"+Integer.toHexString(temp.length()/2).toUpperCase()+temp;
        // From here temp is the whole 7F00 container, tag and length included, which is what the
        // 7F30 length below counts.
        temp = outValue;
        outValue="";
        // The AID element goes before the 7F00 container, so 9F06 is the first element inside
        // 7F30.
        outValue+=formTLVFormat(strApplicationIdentifier_9F06,"9F06")+temp;
        temp = outValue;
        outValue="";
        // Uses the same length rules as 7F00, measured over the AID element plus the whole 7F00
        // container; e.g. a 200-byte 7F00 body makes a 204-byte container, and the default 10-byte
        // AID element brings the total to 214, giving 7F3081D6.
        if(temp.length()/2<=255)
            outValue+="7F3081"+Integer.toHexString(temp.length()/2).toUpperCase()+temp;
        else
            outValue+="7F30820"+Integer.toHexString(temp.length()/2).toUpperCase()+temp;
        // DF36 is placed before the 7F30 container, so with the default the output starts with
        // DF360100 and then 7F30.
        outValue=formTLVFormat(strTransType_DF36,"DF36")+outValue;

        // The result is a hex-character string, not bytes; its character count is twice the
        // encoded byte length.
        return outValue;
    }
    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }


    /**
     * Returns null until set, and while it is null formTLVFormat() leaves DF8502 out.
     */
    public String getStrDefaultTDOL_DF8502() {
        return strDefaultTDOL_DF8502;
    }

    public void setStrDefaultTDOL_DF8502(String strDefaultTDOL_DF8502) {
        this.strDefaultTDOL_DF8502 = strDefaultTDOL_DF8502;
    }

    /**
     * Returns null until set, and while it is null formTLVFormat() leaves DF8501 out.
     */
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
}
