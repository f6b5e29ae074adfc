/*
 * Holds the QVSDC kernel's terminal settings and converts them to and from a BER-TLV byte block.
 * build packs nineteen yes/no flags into one value under tag 9F01. It then writes the four risk
 * parameter sets under 9F02 to 9F05, and one entry per DRL slot from 9F06 upward. parser reverses
 * that layout from a hex string. Both methods share the flag order and offsets, so a change to one
 * must be matched in the other.
 */
package com.bw.jni.entity;

import com.tormerix.log.LogUtil;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvBuilder;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;

import java.io.Serializable;

public class QvsdcParameter implements Serializable, IKernel {
    /**
     * Tags 9F01 to 9F05 are fixed top-level entries that build writes and parser looks up. DRL
     * entries use tags computed from their slot index instead.
     */
    private static final String TAG_QVSDC = "9F01";
    private static final String TAG_QVSDC_RISK_DEFAULT = "9F02";
    private static final String TAG_QVSDC_RISK_CASH = "9F03";
    private static final String TAG_QVSDC_RISK_CASHBACK = "9F04";
    private static final String TAG_QVSDC_RISK_PURCHASE = "9F05";
    /**
     * Equals the tag that build and parser compute for the first DRL slot: 0x9F, then 0x05+1.
     */
    private static final String TAG_QVSDC_DRL = "9F06";
    private static final long serialVersionUID = 1L;

    private boolean m_Support_QVSDC = true; //是否支持应用

    private boolean m_Support_Contact = true;

    private boolean m_Offline_Only = false; //是否强制离线

    private boolean m_Online_Only = false; //是否强制联机

    private boolean m_Support_Online_PIN = true; //是否支持联机密码

    private boolean m_Support_Signature = true; //是否支持签名

    private boolean m_Support_Online_ODA = false; //是否支持联机ODA

    private boolean m_Support_MSD = false;

    private boolean m_Support_IssuerScriptUpdate = true;

    private boolean m_Support_CDCVM = true;

    private boolean m_Support_ExceptionFile = true;

    private boolean m_Support_CASH = true; //支持现金

    private boolean m_Support_CASHBACK = true; //支持返现

    private boolean m_Support_REFUND = true; //"1" 表示支持退货这种方式

    private boolean m_Support_DRL = false;

    private boolean m_Support_ProcRestriction_CASHBACK = false; //该功能不被支持

    private boolean m_Support_ProcRestriction_CASH = false; //该功能不被支持

    /**
     * These defaults hold until parser overwrites them; FDDA and SDA keep theirs when the parsed
     * flag block has only seventeen entries.
     */
    private boolean m_Support_FDDA = true; //支持该模式

    private boolean m_Support_SDA = true; //支持该模式

    /**
     * All four risk sets start null, and build calls build on each one, so they must be set
     * through the setters or parser before build.
     */
    private QvsdcRiskParam m_RiskParam_Cash;                //非接现金风险管理参数

    private QvsdcRiskParam m_RiskParam_Cashback;            //非接返现风险管理参数

    private QvsdcRiskParam m_RiskParam_Default;             //非接默认风险管理参数

    private QvsdcRiskParam m_RiskParam_Purchase;            //非接购物风险管理参数

    /**
     * All sixteen slots are null at construction, and build calls build on every slot, so parser
     * or setDrlParams must fill each one first. Slot k (0-based) maps to tag 0x9F followed by
     * 0x06+k.
     */
    private QvsdcDrlParam mDrlParams[] = new QvsdcDrlParam[16];

    /**
     * Each flag becomes two hex characters, "01" for true and "00" for false, so parser can read
     * flag n back at characters 2n to 2n+2.
     */
    private void setConfig(boolean config, StringBuilder tTlv) {
        if (config) {
            tTlv.append("01");
        } else {
            tTlv.append("00");
        }
    }

    @Override
    public byte[] build() {
        BerTlvBuilder mBuilder = new BerTlvBuilder();
        // Flags are appended in a fixed order that parser reads by character offset, so inserting
        // or reordering a line here shifts every later flag.
        StringBuilder tTlv = new StringBuilder();
        setConfig(this.m_Support_QVSDC, tTlv);
        setConfig(this.m_Support_Contact, tTlv);
        setConfig(this.m_Offline_Only, tTlv);
        setConfig(this.m_Online_Only, tTlv);
        setConfig(this.m_Support_Online_PIN, tTlv);
        setConfig(this.m_Support_Signature, tTlv);
        setConfig(this.m_Support_Online_ODA, tTlv);
        setConfig(this.m_Support_MSD, tTlv);
        setConfig(this.m_Support_IssuerScriptUpdate, tTlv);
        setConfig(this.m_Support_CDCVM, tTlv);
        setConfig(this.m_Support_ExceptionFile, tTlv);
        setConfig(this.m_Support_CASH, tTlv);
        setConfig(this.m_Support_CASHBACK, tTlv);
        setConfig(this.m_Support_REFUND, tTlv);
        setConfig(this.m_Support_DRL, tTlv);
        // CASH is written before CASHBACK here, the reverse of the field declaration order. parser
        // matches this by reading characters 30–32 as CASH and 32–34 as CASHBACK.
        setConfig(this.m_Support_ProcRestriction_CASH, tTlv);
        setConfig(this.m_Support_ProcRestriction_CASHBACK, tTlv);
        // FDDA and SDA come last so that parser can treat them as optional trailing entries beyond
        // character 34.
        setConfig(this.m_Support_FDDA, tTlv);
        setConfig(this.m_Support_SDA, tTlv);

        // The 38-character flag string becomes the value of the single 9F01 entry.
        mBuilder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC),
                BCDHelper.StrToBCD(tTlv.toString())));

        // Each risk set is serialized by its own build and nested as the raw value of its tag, in
        // the order default, cash, cashback, purchase.
        mBuilder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC_RISK_DEFAULT), m_RiskParam_Default.build()));
        mBuilder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC_RISK_CASH), m_RiskParam_Cash.build()));
        mBuilder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC_RISK_CASHBACK), m_RiskParam_Cashback.build()));
        mBuilder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC_RISK_PURCHASE), m_RiskParam_Purchase.build()));


        // The second tag byte is 0x05+i, so with the default array i=1 gives 0x9F06 and i=16 gives
        // 0x9F15. The array's length therefore sets how many DRL tags are written.
        for (int i = 1; i <= mDrlParams.length; i++) {
            mBuilder.addBerTlv(new BerTlv(new BerTag(new byte[]{(byte) 0x9F, (byte) (0x05 + i)}), mDrlParams[i - 1].build()));
        }
        byte[] data = mBuilder.buildArray();
        // The whole encoded block is logged as hex before it is returned.
        LogUtil.si(getClass(), "QvsdcParameter:" + BCDHelper.bcdToString(data, 0, data.length));
        return data;
    }

    @Override
    public void parser(String str) {
        BerTlvParser parser = new BerTlvParser();
        // The input is converted from a string to bytes and split into top-level TLVs, which are
        // then looked up by tag rather than by position.
        BerTlvs berTlvs = parser.parse(BCDHelper.StrToBCD(str));
        byte[] tData = berTlvs.find(new BerTag(TAG_QVSDC)).getBytesValue();
        // The 9F01 value is turned back into hex text so that each flag can be read as a
        // two-character slice. Text shorter than 34 characters makes substring throw.
        String tTemp = BCDHelper.bcdToString(tData, 0, tData.length);
        // Only an exact "01" counts as true; any other pair, such as "02" or "FF", reads as false.
        this.m_Support_QVSDC = tTemp.substring(0, 2).equals("01");
        this.m_Support_Contact = tTemp.substring(2, 4).equals("01");
        this.m_Offline_Only = tTemp.substring(4, 6).equals("01");
        this.m_Online_Only = tTemp.substring(6, 8).equals("01");
        this.m_Support_Online_PIN = tTemp.substring(8, 10).equals("01");
        this.m_Support_Signature = tTemp.substring(10, 12).equals("01");
        this.m_Support_Online_ODA = tTemp.substring(12, 14).equals("01");
        this.m_Support_MSD = tTemp.substring(14, 16).equals("01");
        this.m_Support_IssuerScriptUpdate = tTemp.substring(16, 18).equals("01");
        this.m_Support_CDCVM = tTemp.substring(18, 20).equals("01");
        this.m_Support_ExceptionFile = tTemp.substring(20, 22).equals("01");
        this.m_Support_CASH = tTemp.substring(22, 24).equals("01");
        this.m_Support_CASHBACK = tTemp.substring(24, 26).equals("01");
        this.m_Support_REFUND = tTemp.substring(26, 28).equals("01");
        this.m_Support_DRL = tTemp.substring(28, 30).equals("01");
        this.m_Support_ProcRestriction_CASH = tTemp.substring(30, 32).equals("01");
        this.m_Support_ProcRestriction_CASHBACK = tTemp.substring(32, 34).equals("01");
        // With 34 characters, FDDA and SDA keep their current values, which are true on a new
        // object; with 38 characters, both are read from the block too.
        if (tTemp.length() > 34) {
            this.m_Support_FDDA = tTemp.substring(34, 36).equals("01");
            this.m_Support_SDA = tTemp.substring(36, 38).equals("01");
        }
        // Each risk set is replaced by a fresh object filled from its tag's hex value. Objects
        // returned earlier by the getters are no longer held by this instance.
        this.m_RiskParam_Default = new QvsdcRiskParam();
        this.m_RiskParam_Default.parser(berTlvs.find(new BerTag(TAG_QVSDC_RISK_DEFAULT)).getHexValue());

        this.m_RiskParam_Cash = new QvsdcRiskParam();
        this.m_RiskParam_Cash.parser(berTlvs.find(new BerTag(TAG_QVSDC_RISK_CASH)).getHexValue());

        this.m_RiskParam_Cashback = new QvsdcRiskParam();
        this.m_RiskParam_Cashback.parser(berTlvs.find(new BerTag(TAG_QVSDC_RISK_CASHBACK)).getHexValue());

        this.m_RiskParam_Purchase = new QvsdcRiskParam();
        this.m_RiskParam_Purchase.parser(berTlvs.find(new BerTag(TAG_QVSDC_RISK_PURCHASE)).getHexValue());


        // Every slot is refilled: a present tag is parsed, and an absent one gets a default
        // QvsdcDrlParam, so all slots are non-null when parser returns.
        for (int i = 1; i <= mDrlParams.length; i++) {
            BerTlv berTlv = berTlvs.find(new BerTag(new byte[]{(byte) 0x9F, (byte) (0x05 + i)}));
            if (berTlv != null) {
                mDrlParams[i - 1] = new QvsdcDrlParam();
                mDrlParams[i - 1].parser(berTlv.getHexValue());
            } else {
                mDrlParams[i - 1] = new QvsdcDrlParam();
            }
        }

    }

    public boolean isM_Support_QVSDC() {
        return m_Support_QVSDC;
    }

    public void setM_Support_QVSDC(boolean m_Support_QVSDC) {
        this.m_Support_QVSDC = m_Support_QVSDC;
    }

    public boolean isM_Support_Contact() {
        return m_Support_Contact;
    }

    public void setM_Support_Contact(boolean m_Support_Contact) {
        this.m_Support_Contact = m_Support_Contact;
    }

    public boolean isM_Offline_Only() {
        return m_Offline_Only;
    }

    public void setM_Offline_Only(boolean m_Offline_Only) {
        this.m_Offline_Only = m_Offline_Only;
    }

    public boolean isM_Online_Only() {
        return m_Online_Only;
    }

    public void setM_Online_Only(boolean m_Online_Only) {
        this.m_Online_Only = m_Online_Only;
    }

    public boolean isM_Support_Online_PIN() {
        return m_Support_Online_PIN;
    }

    public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
        this.m_Support_Online_PIN = m_Support_Online_PIN;
    }

    public boolean isM_Support_Signature() {
        return m_Support_Signature;
    }

    public void setM_Support_Signature(boolean m_Support_Signature) {
        this.m_Support_Signature = m_Support_Signature;
    }

    public boolean isM_Support_Online_ODA() {
        return m_Support_Online_ODA;
    }

    public void setM_Support_Online_ODA(boolean m_Support_Online_ODA) {
        this.m_Support_Online_ODA = m_Support_Online_ODA;
    }

    public boolean isM_Support_MSD() {
        return m_Support_MSD;
    }

    public void setM_Support_MSD(boolean m_Support_MSD) {
        this.m_Support_MSD = m_Support_MSD;
    }

    public boolean isM_Support_IssuerScriptUpdate() {
        return m_Support_IssuerScriptUpdate;
    }

    public void setM_Support_IssuerScriptUpdate(boolean m_Support_IssuerScriptUpdate) {
        this.m_Support_IssuerScriptUpdate = m_Support_IssuerScriptUpdate;
    }

    public boolean isM_Support_CDCVM() {
        return m_Support_CDCVM;
    }

    public void setM_Support_CDCVM(boolean m_Support_CDCVM) {
        this.m_Support_CDCVM = m_Support_CDCVM;
    }

    public boolean isM_Support_ExceptionFile() {
        return m_Support_ExceptionFile;
    }

    public void setM_Support_ExceptionFile(boolean m_Support_ExceptionFile) {
        this.m_Support_ExceptionFile = m_Support_ExceptionFile;
    }

    public boolean isM_Support_CASH() {
        return m_Support_CASH;
    }

    public void setM_Support_CASH(boolean m_Support_CASH) {
        this.m_Support_CASH = m_Support_CASH;
    }

    public boolean isM_Support_CASHBACK() {
        return m_Support_CASHBACK;
    }

    public void setM_Support_CASHBACK(boolean m_Support_CASHBACK) {
        this.m_Support_CASHBACK = m_Support_CASHBACK;
    }

    public boolean isM_Support_REFUND() {
        return m_Support_REFUND;
    }

    public void setM_Support_REFUND(boolean m_Support_REFUND) {
        this.m_Support_REFUND = m_Support_REFUND;
    }

    public boolean isM_Support_DRL() {
        return m_Support_DRL;
    }

    public void setM_Support_DRL(boolean m_Support_DRL) {
        this.m_Support_DRL = m_Support_DRL;
    }

    public QvsdcRiskParam getM_RiskParam_Default() {
        return m_RiskParam_Default;
    }

    public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
        this.m_RiskParam_Default = m_RiskParam_Default;
    }

    public QvsdcRiskParam getM_RiskParam_Cash() {
        return m_RiskParam_Cash;
    }

    public void setM_RiskParam_Cash(QvsdcRiskParam m_RiskParam_Cash) {
        this.m_RiskParam_Cash = m_RiskParam_Cash;
    }

    public QvsdcRiskParam getM_RiskParam_Cashback() {
        return m_RiskParam_Cashback;
    }

    public void setM_RiskParam_Cashback(QvsdcRiskParam m_RiskParam_Cashback) {
        this.m_RiskParam_Cashback = m_RiskParam_Cashback;
    }

    public QvsdcRiskParam getM_RiskParam_Purchase() {
        return m_RiskParam_Purchase;
    }

    public void setM_RiskParam_Purchase(QvsdcRiskParam m_RiskParam_Purchase) {
        this.m_RiskParam_Purchase = m_RiskParam_Purchase;
    }

    public boolean isM_Support_ProcRestriction_CASHBACK() {
        return m_Support_ProcRestriction_CASHBACK;
    }

    public void setM_Support_ProcRestriction_CASHBACK(boolean m_Support_ProcRestriction_CASHBACK) {
        this.m_Support_ProcRestriction_CASHBACK = m_Support_ProcRestriction_CASHBACK;
    }

    public boolean isM_Support_ProcRestriction_CASH() {
        return m_Support_ProcRestriction_CASH;
    }

    public void setM_Support_ProcRestriction_CASH(boolean m_Support_ProcRestriction_CASH) {
        this.m_Support_ProcRestriction_CASH = m_Support_ProcRestriction_CASH;
    }

    public boolean isM_Support_FDDA() {
        return m_Support_FDDA;
    }

    public void setM_Support_FDDA(boolean m_Support_FDDA) {
        this.m_Support_FDDA = m_Support_FDDA;
    }

    public boolean isM_Support_SDA() {
        return m_Support_SDA;
    }

    public void setM_Support_SDA(boolean m_Support_SDA) {
        this.m_Support_SDA = m_Support_SDA;
    }

    /**
     * Returns the array field itself, so changes made through it alter what build writes.
     */
    public QvsdcDrlParam[] getDrlParams() {
        return mDrlParams;
    }

    /**
     * Stores the given array as is. Its length sets how many DRL tags build writes, and a null
     * element makes build throw.
     */
    public void setDrlParams(QvsdcDrlParam[] drlParams) {
        mDrlParams = drlParams;
    }

}
