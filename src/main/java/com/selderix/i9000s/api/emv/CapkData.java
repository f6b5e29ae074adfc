/*
 * Holds one key entry (RID, index, modulus and exponent as hex strings) and serializes it with the
 * public formTLVFormat into four records in fixed order (9F06, DF33, DF34, DF35), all wrapped in a
 * single 7F11 record. The private overload picks each length encoding from the value's byte count.
 */
package com.selderix.i9000s.api.emv;

public class CapkData{



    private String strRid_9F06 = "A000000004";
    private String strIndex_DF33 = "FA";//< /Key Index
    private String strMode_DF34 = "A90FCD55AA2D5D9963E35ED0F440177699832F49C6BAB15CDAE5794BE93F934D4462D5D12762E48C38BA83D8445DEAA74195A301A102B2F114EADA0D180EE5E7A5C73E0C4E11F67A43DDAB5D55683B1474CC0627F44B8D3088A492FFAADAD4F42422D0E7013536C3C49AD3D0FAE96459B0F6B1B6056538A3D6D44640F94467B108867DEC40FAAECD740C00E2B7A8852D";//< /公钥/n
    private String strExp_DF35 = "03";



    public String getStrRid_9F06() {
        return strRid_9F06;
    }

    public void setStrRid_9F06(String strRid_9F06) {
        this.strRid_9F06 = strRid_9F06;
    }

    public String getStrIndex_DF33() {
        return strIndex_DF33;
    }

    public void setStrIndex_DF33(String strIndex_DF33) {
        this.strIndex_DF33 = strIndex_DF33;
    }

    public String getStrMode_DF34() {
        return strMode_DF34;
    }

    public void setStrMode_DF34(String strMode_DF34) {
        this.strMode_DF34 = strMode_DF34;
    }

    public String getStrExp_DF35() {
        return strExp_DF35;
    }

    public void setStrExp_DF35(String strExp_DF35) {
        this.strExp_DF35 = strExp_DF35;
    }



    /**
     * The byte count is the number of hex characters halved. Below 16 bytes it is zero-padded to
     * two digits, and from 16 to 127 bytes it is used as is. From 128 to 255 bytes it gets an "81"
     * prefix, and above 255 bytes it gets "820" plus a three-digit count; e.g. a 144-byte modulus
     * (288 characters) gives "8190".
     */
    private String formTLVFormat(String strData, String strTag) {

        String strLen = "";

        if (strData.isEmpty())
            return strTag + "00";

        strLen = Integer.toHexString(strData.length() / 2);
        if (strLen.length() < 2)
            strLen = "0" + strLen;
        else if (strData.length() / 2 >= 128 && strData.length() / 2 <= 255) {
            strLen = "81" + strLen;
        } else if (strData.length() / 2 > 255) {
            strLen = "820" + strLen;
        }

        return strTag + strLen + strData;
    }

   public String formTLVFormat() {
        String strTLV = "";
        strTLV += formTLVFormat(strRid_9F06, "9F06");
        strTLV += formTLVFormat(strIndex_DF33, "DF33");
        strTLV += formTLVFormat(strMode_DF34, "DF34");
        strTLV += formTLVFormat(strExp_DF35, "DF35");

        // The outer length always takes a long-form prefix, with lowercase digits from
        // Integer.toHexString. For example, a 5-byte RID, 1-byte index, 144-byte modulus and
        // 1-byte exponent give 8 + 4 + 148 + 4 = 164 bytes, so the string starts "7F1181a4".
        if (strTLV.length() / 2 <= 255) {
            strTLV = "7F1181" + Integer.toHexString(strTLV.length() / 2) + strTLV;
        } else {
            strTLV = "7F11820" + Integer.toHexString(strTLV.length() / 2) + strTLV;
        }

        return strTLV;
    }
}
