/*
 * Holds one set of contactless limits plus an index and a flag, and turns them into a hex string
 * of tag-length-value records through the public formTLVFormat. The flag picks the tag family:
 * when true the limits go under the 9F92811x tags and the string is returned as is; when false
 * they use the 9F92812x tags and the whole string, including the DF07 index record, is wrapped in
 * one 3F02 record.
 */
package com.selderix.i9000s.api.emv;

public class AmexDRL{
    

    String index = "00";//< 此参数固定写 00
    Boolean isDefault = false;//< true: 9F92811X, false: 9F92812X
    String TransLimit = "000000000000";//< 事务限额
    String CVMLimit = "000000000000";//< CVM 限额
    String FloorLimit = "000000000000";//< 终端最低限额



    public void setCVMLimit(String CVMLimit) {
        this.CVMLimit = CVMLimit;
    }

    public String getIndex(){
        return index;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getDefault(){
        return isDefault;
    }

    public String getTransLimit() {
        return TransLimit;
    }

    public void setFloorLimit(String FloorLimit) {
        this.FloorLimit = FloorLimit;
    }


    public void setIndex(String index) {
        this.index = index;
    }

    public void setTransLimit(String TransLimit) {
        this.TransLimit = TransLimit;
    }

    public String getCVMLimit(){
        return CVMLimit;
    }

    public String getFloorLimit(){
        return FloorLimit;
    }




    /**
     * Builds tag + one-byte hex length + value, where the length is the character count halved;
     * e.g. a 12-character limit is 6 bytes, giving "06". An empty value yields tag + "00", and a
     * null value throws NullPointerException at isEmpty.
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
        String strTLV = "";
        strTLV +=  formTLVFormat(index,"DF07" );
        // getDefault returns the Boolean that is unboxed here, so a null flag makes this line
        // throw NullPointerException.
        if (this.getDefault())
        {
        	strTLV +=  formTLVFormat(TransLimit,"9F92811D" );
        	strTLV +=  formTLVFormat(CVMLimit,"9F92811E" );
        	strTLV +=  formTLVFormat(FloorLimit,"9F92811F" );
        }
        else
        {
        	strTLV +=  formTLVFormat(TransLimit,"9F92812D" );
        	strTLV +=  formTLVFormat(CVMLimit,"9F92812E" );
        	strTLV +=  formTLVFormat(FloorLimit,"9F92812F" );
        	
        	strTLV = formTLVFormat(strTLV,"3F02" );
        }
        return strTLV;
    }
}
