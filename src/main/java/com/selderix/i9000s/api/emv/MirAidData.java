/*
 * Holds the terminal parameters for one payment application identifier as hex strings, each field
 * named after the EMV tag it is sent under, with defaults set at construction. Setters replace
 * values without any checking. formTLVFormat() reads every field and produces one concatenated hex
 * TLV string. It puts the transaction type and the application identifier first, and adds the
 * three fields that default to null only when they are set. Each TLV item comes from the private
 * two-argument helper, which derives the length byte from the hex value's character count.
 */
package com.selderix.i9000s.api.emv;

public class MirAidData {

    /**
     * Emitted under tag 9C rather than DF36 by formTLVFormat(), and always as the very first item
     * of the output.
     */
    private String strTransType_DF36="00";//支付系统类型-交易类型
    /**
     * Always emitted second, right after the 9C item; the default's 14 hex characters give a
     * length byte of 07.
     */
    private String strApplicationIdentifier_9F06 ="A0000006581010";//应用标识
    private String strAcquirerIdentifier_9F01="121212121212";//收单行唯一识别号

    private String strAdditionalTerminalCapabilities_9F40 ="0000000000";
    private String strApplicationVersionNumber_9F09="0002";
    /**
     * Its own comment reads 00004E20 as 20000, so this amount is held as a hex binary number. The
     * twelve-digit limits below are read by their comments as plain decimal digits, so the two
     * kinds of limit are encoded differently.
     */
    private String strEmvTerminalFloorLimit_9F1B="00004E20";//终端最低限额 20000

    private String strTermTPMCapabilities_DF55="E800";
    /**
     * Four hex characters, so the encoded item is DF0402 followed by 5782.
     */
    private String strDataExchangeTagList_DF04= "5782";//数据交换数据
    private String strMerchantCategoryCode_9F15="0000";//商户种类代码

    /**
     * Each twelve-digit limit in this group encodes with a length byte of 06, for example
     * DF5106000000010000.
     */
    private String strReaderContactlessFloorLimit_DF51="000000010000";//终端非接触读卡限额 10000
    private String strNoOnDeviceCVM_DF53="000001000000";//终端无持卡人验证限额-（其他）
    private String strOnDeviceCVM_DF54="000001000000";
    private String strReaderCVMRequiredLimit_DF52="000000001000";//最大cvm限额 1000

    private String strTerminalActionCodesOnLine_DF12="0000000000";//终端行为代码-联机
    private String strTerminalActionCodesDenial_DF13="0000000000";// 终端行为代码-拒绝
    private String strTerminalActionCodesDefault_DF11="0000000000";//终端行为代码-缺省

    private String strTerminalCapabilities_9F33 ="000000";
    /**
     * Defaults to null, and formTLVFormat() leaves tag 9F1A out entirely while it stays null; an
     * empty string instead produces 9F1A00.
     */
    private String strTerminalCountryCode_9F1A =null;
    /**
     * These three capitalized fields are emitted in the order DF15, DF16, DF17, which differs from
     * their declaration order here.
     */
    private String StrThresholdValue_DF15="000000002000";//偏置随机选择阈值 2000
    private String StrTargetPercentage_DF17="00";//最低目标偏置百分数
    private String StrMaxTargetPercentage_DF16="00";//最高目标偏置百分数
    private String strTransactionRecoveryLimit_DF56="03";//事务恢复限额

    private String strTerminalType_9F35 ="22";
    private String strTerminalTransactionQualifiers_9F66 ="36004000";//终端事务属性
    private String strAppSelIndicator_DF01 ="00";//应用选择标识
    /**
     * Both default to null and, like 9F1A, are emitted only when set; DF14 is written before DF19
     * in the output.
     */
    private String strDefaultTDOL_DF19 =null;
    private String strDefaultDDOL_DF14 =null;

    public MirAidData() {
    }

    public String getStrTransType_DF36() {
        return strTransType_DF36;
    }

    /**
     * Like every setter here, stores the value unchecked; its length and hex form only matter once
     * formTLVFormat() encodes it.
     */
    public void setStrTransType_DF36(String strTransType_DF36) {
        this.strTransType_DF36 = strTransType_DF36;
    }
    public String getStrApplicationIdentifier_9F06() {
        return strApplicationIdentifier_9F06;
    }

    public void setStrApplicationIdentifier_9F06(String strApplicationIdentifier_9F06) {
        this.strApplicationIdentifier_9F06 = strApplicationIdentifier_9F06;
    }

    public String getStrApplicationVersionNumber_9F09() {
        return strApplicationVersionNumber_9F09;
    }

    public void setStrApplicationVersionNumber_9F09(String strApplicationVersionNumber_9F09) {
        this.strApplicationVersionNumber_9F09 = strApplicationVersionNumber_9F09;
    }

    public String getStrTerminalActionCodesOnLine_DF12() {
        return strTerminalActionCodesOnLine_DF12;
    }

    public void setStrTerminalActionCodesOnLine_DF12(String strTerminalActionCodesOnLine_DF12) {
        this.strTerminalActionCodesOnLine_DF12 = strTerminalActionCodesOnLine_DF12;
    }

    public String getStrTerminalActionCodesDenial_DF13() {
        return strTerminalActionCodesDenial_DF13;
    }

    public void setStrTerminalActionCodesDenial_DF13(String strTerminalActionCodesDenial_DF13) {
        this.strTerminalActionCodesDenial_DF13 = strTerminalActionCodesDenial_DF13;
    }

    public String getStrTerminalActionCodesDefault_DF11() {
        return strTerminalActionCodesDefault_DF11;
    }

    public void setStrTerminalActionCodesDefault_DF11(String strTerminalActionCodesDefault_DF11) {
        this.strTerminalActionCodesDefault_DF11 = strTerminalActionCodesDefault_DF11;
    }

    public String getStrEmvTerminalFloorLimit_9F1B() {
        return strEmvTerminalFloorLimit_9F1B;
    }

    public void setStrEmvTerminalFloorLimit_9F1B(String strEmvTerminalFloorLimit_9F1B) {
        this.strEmvTerminalFloorLimit_9F1B = strEmvTerminalFloorLimit_9F1B;
    }

    public String getStrNoOnDeviceCVM_DF53() {
        return strNoOnDeviceCVM_DF53;
    }

    public void setStrNoOnDeviceCVM_DF53(String strNoOnDeviceCVM_DF53) {
        this.strNoOnDeviceCVM_DF53 = strNoOnDeviceCVM_DF53;
    }

    public String getStrOnDeviceCVM_DF54() {
        return strOnDeviceCVM_DF54;
    }

    public void setStrOnDeviceCVM_DF54(String strOnDeviceCVM_DF54) {
        this.strOnDeviceCVM_DF54 = strOnDeviceCVM_DF54;
    }

    public String getStrReaderCVMRequiredLimit_DF52() {
        return strReaderCVMRequiredLimit_DF52;
    }

    public void setStrReaderCVMRequiredLimit_DF52(String strReaderCVMRequiredLimit_DF52) {
        this.strReaderCVMRequiredLimit_DF52 = strReaderCVMRequiredLimit_DF52;
    }

    public String getStrReaderContactlessFloorLimit_DF51() {
        return strReaderContactlessFloorLimit_DF51;
    }

    public void setStrReaderContactlessFloorLimit_DF51(String strReaderContactlessFloorLimit_DF51) {
        this.strReaderContactlessFloorLimit_DF51 = strReaderContactlessFloorLimit_DF51;
    }

    public String getStrTerminalCountryCode_9F1A() {
        return strTerminalCountryCode_9F1A;
    }

    public void setStrTerminalCountryCode_9F1A(String strTerminalCountryCode_9F1A) {
        this.strTerminalCountryCode_9F1A = strTerminalCountryCode_9F1A;
    }

    public String getStrMerchantCategoryCode_9F15() {
        return strMerchantCategoryCode_9F15;
    }

    public void setStrMerchantCategoryCode_9F15(String strMerchantCategoryCode_9F15) {
        this.strMerchantCategoryCode_9F15 = strMerchantCategoryCode_9F15;
    }


    public String getStrDefaultDDOL_DF14() {
        return strDefaultDDOL_DF14;
    }

    public void setStrDefaultDDOL_DF14(String strDefaultDDOL_DF14) {
        this.strDefaultDDOL_DF14 = strDefaultDDOL_DF14;
    }

    public String getStrAdditionalTerminalCapabilities_9F40() {
        return strAdditionalTerminalCapabilities_9F40;
    }

    public void setStrAdditionalTerminalCapabilities_9F40(String strAdditionalTerminalCapabilities_9F40) {
        this.strAdditionalTerminalCapabilities_9F40 = strAdditionalTerminalCapabilities_9F40;
    }

    public String getStrTerminalType_9F35() {
        return strTerminalType_9F35;
    }

    public void setStrTerminalType_9F35(String strTerminalType_9F35) {
        this.strTerminalType_9F35 = strTerminalType_9F35;
    }

    public String getStrAppSelIndicator_DF01() {
        return strAppSelIndicator_DF01;
    }

    public void setStrAppSelIndicator_DF01(String strAppSelIndicator_DF01) {
        this.strAppSelIndicator_DF01 = strAppSelIndicator_DF01;
    }


    public String getStrTerminalCapabilities_9F33() {
        return strTerminalCapabilities_9F33;
    }

    public void setStrTerminalCapabilities_9F33(String strTerminalCapabilities_9F33) {
        this.strTerminalCapabilities_9F33 = strTerminalCapabilities_9F33;
    }

    public String getStrTermTPMCapabilities_DF55() {
        return strTermTPMCapabilities_DF55;
    }

    public void setStrTermTPMCapabilities_DF55(String strTermTPMCapabilities_DF55) {
        this.strTermTPMCapabilities_DF55 = strTermTPMCapabilities_DF55;
    }

    public String getStrDataExchangeTagList_DF04() {
        return strDataExchangeTagList_DF04;
    }

    public void setStrDataExchangeTagList_DF04(String strDataExchangeTagList_DF04) {
        this.strDataExchangeTagList_DF04 = strDataExchangeTagList_DF04;
    }

    /**
     * @return the strAcquirerIdentifier_9F01
     */
    public String getStrAcquirerIdentifier_9F01() {
        return strAcquirerIdentifier_9F01;
    }

    public void setStrAcquirerIdentifier_9F01(String strAcquirerIdentifier_9F01) {
        this.strAcquirerIdentifier_9F01 = strAcquirerIdentifier_9F01;
    }


    public String getStrTerminalTransactionQualifiers_9F66() {
        return strTerminalTransactionQualifiers_9F66;
    }

    public void setStrTerminalTransactionQualifiers_9F66(String strTerminalTransactionQualifiers_9F66) {
        this.strTerminalTransactionQualifiers_9F66 = strTerminalTransactionQualifiers_9F66;
    }

    /**
     * Builds one TLV item as tag, then length, then value, all as hex text. The length is the
     * value's character count halved and written in hex: "0002" has 4 characters, so 2 bytes,
     * giving "9F09020002". An empty value gives the tag followed by 00, and a null value throws
     * NullPointerException from isEmpty().
     */
    private String formTLVFormat(String strValue, String strTag) {
        String strTmp = "";
        if (strValue.isEmpty()) {
            strTmp = strTag + "00";
        } else {
            // Integer division counts two hex characters per byte; a 300-character value gives
            // 150, written as "96".
            String strLength = Integer.toHexString(strValue.length() / 2);
            // Pads single-digit lengths such as 7 to 07, so the length always takes at least two
            // characters.
            if (strLength.length() < 2)
                strLength = "0" + strLength;
            strTmp = strTag + strLength + strValue;
        }
        return strTmp;
    }

    /**
     * Concatenates the TLV items of all fields into one hex string, with no outer wrapper or
     * overall length. Only 9F1A, DF14 and DF19 are checked for null; any other field set to null
     * makes the helper throw.
     */
    public String formTLVFormat() {
        String strTmp = "";
        // The order of the appends below fixes the byte layout of the output; with defaults this
        // first body item is 9F0106121212121212.
        strTmp += formTLVFormat(strAcquirerIdentifier_9F01, "9F01");
        strTmp += formTLVFormat(strAdditionalTerminalCapabilities_9F40, "9F40");
        strTmp += formTLVFormat(strApplicationVersionNumber_9F09, "9F09");
        strTmp += formTLVFormat(strEmvTerminalFloorLimit_9F1B, "9F1B");

        strTmp += formTLVFormat(strTermTPMCapabilities_DF55, "DF55");
        strTmp += formTLVFormat(strDataExchangeTagList_DF04, "DF04");
        strTmp += formTLVFormat(strMerchantCategoryCode_9F15, "9F15");

        strTmp += formTLVFormat(strReaderContactlessFloorLimit_DF51, "DF51");
        strTmp += formTLVFormat(strNoOnDeviceCVM_DF53, "DF53");
        strTmp += formTLVFormat(strOnDeviceCVM_DF54, "DF54");
        strTmp += formTLVFormat(strReaderCVMRequiredLimit_DF52, "DF52");

        strTmp += formTLVFormat(strTerminalActionCodesOnLine_DF12, "DF12");
        strTmp += formTLVFormat(strTerminalActionCodesDenial_DF13, "DF13");
        strTmp += formTLVFormat(strTerminalActionCodesDefault_DF11, "DF11");

        strTmp += formTLVFormat(strTerminalCapabilities_9F33, "9F33");
        strTmp += formTLVFormat(strTerminalType_9F35, "9F35");
        strTmp += formTLVFormat(strTerminalTransactionQualifiers_9F66, "9F66");

        strTmp += formTLVFormat(StrThresholdValue_DF15, "DF15");
        strTmp += formTLVFormat(StrMaxTargetPercentage_DF16, "DF16");
        strTmp += formTLVFormat(StrTargetPercentage_DF17, "DF17");

        strTmp += formTLVFormat(strTransactionRecoveryLimit_DF56, "DF56");
        strTmp += formTLVFormat(strAppSelIndicator_DF01, "DF01");

        // Skipped when null, so the helper's isEmpty() call is never reached with a null value for
        // these optional tags.
        if (strTerminalCountryCode_9F1A != null)
            strTmp += formTLVFormat(strTerminalCountryCode_9F1A, "9F1A");

        if (strDefaultDDOL_DF14 != null)
            strTmp += formTLVFormat(strDefaultDDOL_DF14, "DF14");

        if (strDefaultTDOL_DF19 != null)
            strTmp += formTLVFormat(strDefaultTDOL_DF19, "DF19");

        // Prepending 9F06 first and then 9C puts 9C at the very front, so with defaults the output
        // begins 9C0100 followed by 9F0607A0000006581010.
        strTmp = formTLVFormat(strApplicationIdentifier_9F06, "9F06") + strTmp;
        strTmp = formTLVFormat(strTransType_DF36, "9C") + strTmp;
        return strTmp;
    }

    public String getStrDefaultTDOL_DF19() {
        return strDefaultTDOL_DF19;
    }

    public void setStrDefaultTDOL_DF19(String strDefaultTDOL_DF19) {
        this.strDefaultTDOL_DF19 = strDefaultTDOL_DF19;
    }
    public String getStrMaxTargetPercentage_DF16() {
        return StrMaxTargetPercentage_DF16;
    }
    /**
     * Assigns through the capitalized field name, since the parameter differs from it only by a
     * lowercase first letter.
     */
    public void setStrMaxTargetPercentage_DF16(String strMaxTargetPercentage_DF16) {
        StrMaxTargetPercentage_DF16 = strMaxTargetPercentage_DF16;
    }

    public String getStrTargetPercentage_DF17() {
        return StrTargetPercentage_DF17;
    }
    public void setStrTargetPercentage_DF17(String strTargetPercentage_DF17) {
        StrTargetPercentage_DF17 = strTargetPercentage_DF17;
    }

    public String getStrThresholdValue_DF15() {
        return StrThresholdValue_DF15;
    }

    public void setStrThresholdValue_DF15(String strThresholdValue_DF15) {
        StrThresholdValue_DF15 = strThresholdValue_DF15;
    }


    public String getStrTransactionRecoveryLimit_DF56() {
        return strTransactionRecoveryLimit_DF56;
    }

    public void setStrTransactionRecoveryLimit_DF56(String strTransactionRecoveryLimit_DF56) {
        this.strTransactionRecoveryLimit_DF56 = strTransactionRecoveryLimit_DF56;
    }
}
