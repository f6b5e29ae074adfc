/*
 * Holds a set of terminal and contactless parameters as hex-digit strings, with a getter and a
 * setter for each field. Each field starts from a preset default that stays until its setter
 * replaces it. The class does no encoding, checking or conversion: whatever a setter receives,
 * including null or a string of any length, is stored as is and returned unchanged by the matching
 * getter. Some fields default to the empty string rather than a value, so code reading them must
 * handle that case.
 */
package com.selderix.i9000s.api.emv;

public class TermParaData {
    /**
     * Defaults to the empty string, unlike the other terminal fields around it, so it carries no
     * value until setTermCode_9F1A is called.
     */
    private String termCode_9F1A = "";
    private String termTpye_9F35 = "22";
    private String termCap_9F33 = "E068C8";
    private String termAddCap_9F40 = "6000F0B001";
    private String posEntryMode_9F39 = "07";
    private String AcquirerIdentifier_9F01 = "123456789012";
    /**
     * Defaults here are written as two hex digits per byte, so this eight-byte default takes
     * sixteen characters.
     */
    private String IFDsn_9F1E = "3131323233333434";
    private String merchantCategoryCode_9F15 = "1234";
    private String MerchantIdentifier_9F16 = "313132323333343435353636373738";
    private String MerchantName_9F4E = "313132323333343435353636373738";
    private String TerminalId_9F1C = "3132333435363738";

    public TermParaData() {
    }

    public String getTermCode_9F1A() {
        return termCode_9F1A;
    }

    public void setTermCode_9F1A(String termCode_9F1A) {
        this.termCode_9F1A = termCode_9F1A;
    }

    public String getTermTpye_9F35() {
        return termTpye_9F35;
    }

    public void setTermTpye_9F35(String termTpye_9F35) {
        this.termTpye_9F35 = termTpye_9F35;
    }

    public String getTermCap_9F33() {
        return termCap_9F33;
    }

    public void setTermCap_9F33(String termCap_9F33) {
        this.termCap_9F33 = termCap_9F33;
    }

    public String getTermAddCap_9F40() {
        return termAddCap_9F40;
    }

    public void setTermAddCap_9F40(String termAddCap_9F40) {
        this.termAddCap_9F40 = termAddCap_9F40;
    }

    public String getPosEntryMode_9F39() {
        return posEntryMode_9F39;
    }

    public void setPosEntryMode_9F39(String posEntryMode_9F39) {
        this.posEntryMode_9F39 = posEntryMode_9F39;
    }

    public String getAcquirerIdentifier_9F01() {
        return AcquirerIdentifier_9F01;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the bare
     * assignment below reaches the field without needing this; the same holds for the other
     * capitalised fields.
     */
    public void setAcquirerIdentifier_9F01(String acquirerIdentifier_9F01) {
        AcquirerIdentifier_9F01 = acquirerIdentifier_9F01;
    }

    public String getIFDsn_9F1E() {
        return IFDsn_9F1E;
    }

    public void setIFDsn_9F1E(String IFDsn_9F1E) {
        this.IFDsn_9F1E = IFDsn_9F1E;
    }

    public String getMerchantCategoryCode_9F15() {
        return merchantCategoryCode_9F15;
    }

    public void setMerchantCategoryCode_9F15(String merchantCategoryCode_9F15) {
        this.merchantCategoryCode_9F15 = merchantCategoryCode_9F15;
    }

    public String getMerchantIdentifier_9F16() {
        return MerchantIdentifier_9F16;
    }

    public void setMerchantIdentifier_9F16(String merchantIdentifier_9F16) {
        MerchantIdentifier_9F16 = merchantIdentifier_9F16;
    }

    public String getMerchantName_9F4E() {
        return MerchantName_9F4E;
    }

    public void setMerchantName_9F4E(String merchantName_9F4E) {
        MerchantName_9F4E = merchantName_9F4E;
    }

    public String getTerminalId_9F1C() {
        return TerminalId_9F1C;
    }

    public void setTerminalId_9F1C(String terminalId_9F1C) {
        TerminalId_9F1C = terminalId_9F1C;
    }

    //contactless参数
    private String tag_9F918401 = "00000003";
    /**
     * Like the terminal fields above, these contactless values are kept as hex strings; seven of
     * the thirteen default to the empty string and hold nothing until set.
     */
    private String tag_9F918404 = "01";
    private String tag_DF69 = "01";
    /**
     * The default is a two-character string, and nothing in this class checks that a replacement
     * parses as a number or keeps that width.
     */
    private String tag_LongTapTimeout_9F928127 = "10";
    private String tag_9F928143 = "";
    private String tag_9F928144 = "";
    private String tag_9F928145 = "";
    private String tag_9F928146 = "";
    private String tag_9F928401 = "01";
    private String tag_9F928402 = "";
    private String tag_9F928403 = "";
    private String tag_9F928408 = "";
    private String tag_9F928158 = "08";

    public String getTag_9F918401() {
        return tag_9F918401;
    }

    public void setTag_9F918401(String tag_9F918401) {
        // Stores the argument as given, with no length or null check, like every setter in this
        // class.
        this.tag_9F918401 = tag_9F918401;
    }

    public String getTag_9F918404() {
        return tag_9F918404;
    }

    public void setTag_9F918404(String tag_9F918404) {
        this.tag_9F918404 = tag_9F918404;
    }

    public String getTag_DF69() {
        return tag_DF69;
    }

    public void setTag_DF69(String tag_DF69) {
        this.tag_DF69 = tag_DF69;
    }

    public String getTag_9F928143() {
        return tag_9F928143;
    }

    public void setTag_9F928143(String tag_9F928143) {
        this.tag_9F928143 = tag_9F928143;
    }

    public String getTag_9F928144() {
        return tag_9F928144;
    }

    public void setTag_9F928144(String tag_9F928144) {
        this.tag_9F928144 = tag_9F928144;
    }

    public String getTag_9F928145() {
        return tag_9F928145;
    }

    public void setTag_9F928145(String tag_9F928145) {
        this.tag_9F928145 = tag_9F928145;
    }

    public String getTag_9F928146() {
        return tag_9F928146;
    }

    public void setTag_9F928146(String tag_9F928146) {
        this.tag_9F928146 = tag_9F928146;
    }

    public String getTag_9F928401() {
        return tag_9F928401;
    }

    public void setTag_9F928401(String tag_9F928401) {
        this.tag_9F928401 = tag_9F928401;
    }

    public String getTag_9F928402() {
        return tag_9F928402;
    }

    public void setTag_9F928402(String tag_9F928402) {
        this.tag_9F928402 = tag_9F928402;
    }

    public String getTag_9F928403() {
        return tag_9F928403;
    }

    public void setTag_9F928403(String tag_9F928403) {
        this.tag_9F928403 = tag_9F928403;
    }

    public String getTag_9F928408() {
        return tag_9F928408;
    }

    public void setTag_9F928408(String tag_9F928408) {
        this.tag_9F928408 = tag_9F928408;
    }

    public String getTag_LongTapTimeout_9F928127() {
        return tag_LongTapTimeout_9F928127;
    }

    public void setTag_LongTapTimeout_9F928127(String tag_LongTapTimeout_9F928127) {
        this.tag_LongTapTimeout_9F928127 = tag_LongTapTimeout_9F928127;
    }

    public String getTag_9F928158() {
        return tag_9F928158;
    }

    public void setTag_9F928158(String tag_9F928158) {
        // A null passed here is kept and later returned by getTag_9F928158, since no setter in
        // this class substitutes a default.
        this.tag_9F928158 = tag_9F928158;
    }
}
