/*
 * Carries the parameters of one contactless transaction as plain mutable fields with preset
 * defaults. Its getters and setters do no range checking. The only logic is in the amount setters:
 * each amount has a String form that passes the text through Funs.StrAmtToLong and a Long form
 * that stores the value directly. Both forms turn null into 0.
 */
package com.selderix.i9000s.api.emv;

public class PayPassTransData {
     private int bTranstype;             // transcation type of execute in AP
     private int TransCurrCode;
     /**
      * Both amounts are held as long values, whichever setter form was used to supply them.
      */
     private long lAmount;
     private long lAountBack;
     private int accountType;
     /**
      * Each default from here down applies until its setter is called; nothing in this class
      * resets values between uses of the same instance.
      */
     private int balanceBeforeGac = 100;
     private int balanceAferGac = 100;
     private int transCategoryCode=1;
     private int transCurrExp=2;
     private int bForceInputPin=0;
     private	int iCheckCardTimeouts=30;//CheckCard force timeout
     private int bSupportDRL=0;//dynamic reader limits
     private int iCheckCardMode=7;

    public int getbTranstype() {
        return bTranstype;
    }

    public int getTransCurrCode() {
        return TransCurrCode;
    }

    public long getlAmount() {
        return lAmount;
    }

    public long getlAountBack() {
        return lAountBack;
    }


    public int getAccountType() {
        return accountType;
    }

    public int getBalanceBeforeGac() {
        return balanceBeforeGac;
    }

    public int getBalanceAferGac() {
        return balanceAferGac;
    }

    public int getTransCategoryCode() {
        return transCategoryCode;
    }

    public int getTransCurrExp() {
        return transCurrExp;
    }

    public void setbTranstype(int bTranstype) {
        this.bTranstype = bTranstype;
    }

    public void setTransCurrCode(int transCurrCode) {
        TransCurrCode = transCurrCode;
    }

    /**
     * Null stores 0 instead of being passed to Funs.StrAmtToLong, so a missing amount becomes
     * zero.
     */
    public void setlAmount(String lAmount) {
        if (lAmount==null)
            this.lAmount=0;
        else
            this.lAmount = Funs.StrAmtToLong(lAmount);
    }

    public void setLongAmount(Long lAmount) {
        // The null check is needed because assigning a null Long to the long field would unbox it
        // and throw NullPointerException.
        if (lAmount==null)
            this.lAmount=0;
        else
            this.lAmount = lAmount;
    }
    /**
     * Same null-to-zero rule as setlAmount, applied to the second amount field.
     */
    public void setlAountBack(String lAountBack) {
        if (lAountBack==null)
            this.lAountBack=0;
        else
            this.lAountBack=Funs.StrAmtToLong(lAountBack);
    }

    /**
     * Guards the unboxing of a null Long in the same way as setLongAmount.
     */
    public void setLongAountBack(Long lAountBack) {
        if (lAountBack==null)
            this.lAountBack=0;
        else
            this.lAountBack=lAountBack;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBalanceBeforeGac(int balanceBeforeGac) {
        this.balanceBeforeGac = balanceBeforeGac;
    }

    public void setBalanceAferGac(int balanceAferGac) {
        this.balanceAferGac = balanceAferGac;
    }

    public void setTransCategoryCode(int transCategoryCode) {
        this.transCategoryCode = transCategoryCode;
    }

    public void setTransCurrExp(int transCurrExp) {
        this.transCurrExp = transCurrExp;
    }

    public int getbForceInputPin() {
        return bForceInputPin;
    }

    public void setbForceInputPin(int bForceInputPin) {
        this.bForceInputPin = bForceInputPin;
    }
    public int getiCheckCardTimeouts() {
        return iCheckCardTimeouts;
    }

    public void setiCheckCardTimeouts(int iCheckCardTimeouts) {
        this.iCheckCardTimeouts = iCheckCardTimeouts;
    }
    public int getbSupportDRL() {
        return bSupportDRL;
    }

    public void setbSupportDRL(int bSupportDRL) {
        this.bSupportDRL = bSupportDRL;
    }

    public int getiCheckCardMode() {
        return iCheckCardMode;
    }

    /**
     * Stored as given; the default of 7 is not checked against any set of allowed modes here.
     */
    public void setiCheckCardMode(int iCheckCardMode) {
        this.iCheckCardMode = iCheckCardMode;
    }
}
