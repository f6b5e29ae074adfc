/*
 * Carries one record's worth of values in a single mutable object: token, vehicle, shift, in and
 * out dates, amounts, payment, print text and contact details. Every field is public and also has
 * a getter and setter, so callers may read or write either way, and both paths reach the same
 * storage. The long constructor fills twenty-eight of the thirty-seven fields, and the other nine,
 * including the Context and rowID, are filled only afterwards by setters or direct assignment. No
 * value is parsed, checked or derived here, so dates, amounts and durations stay strings exactly
 * as given.
 */
package com.ralretor.cmrlparking.objects.InOut;

import android.content.Context;

/**
 * Holds no logic of its own, so whatever one caller sets on a shared instance is exactly what
 * another caller later reads.
 */
public class InOutModel {
    public  String vehicleNumber;

    /**
     * Neither constructor sets this Context reference, so it stays null until setContext or a
     * direct assignment supplies it, and code reading it must expect null.
     */
    public  Context context;
    public  String tokenNum;
    public  String vehicleType;
    public  String shift;
    public  String dateStrIn;
    public  String receiptNumber;
    public  String dateStrOut;
    public  String txnData;
    public  String txnTypeOfPayment;
    public  String titleTxt;
    /**
     * With the no-argument constructor these booleans start false, so such an instance reads as
     * not-return, not-out-dialogue, not-single-token and not-barcode until set.
     */
    public  boolean isReturn;
    public  boolean isOutDialogue;
    public  String printData;
    public  String totalParkedDurationOut;
    public  String parkingAmt;
    public  String selectedPSlot;
    public  boolean isSingleToken;
    public  boolean isBarCode;
    public String randomKey;
    public String startTime;
    /**
     * rowID is a primitive int, so an instance where it was never set reports 0, which cannot be
     * told apart from a real row value of 0.
     */
    public int rowID;
    public String uploadKey;
    public String lastTokenNo;
    public String startDateMonthly;
    public String lastDateMonthly;
    public String terminalID;
    public String initialPass;
    /**
     * Fields from AdvancePay onward have capitalised names, and their setters take lowercase
     * parameters and assign without this.
     */
    public String AdvancePay;
    public String Username;
    public String Contactnumber;
    public String Remarks;
    public String paymode;
    public String Email;
    public String Username2;
    public String Contactnumber2;
    public String Email2;



    /**
     * Parameter order does not follow field order. context, txnTypeOfPayment, randomKey,
     * startTime, rowID, uploadKey, lastTokenNo, terminalID and paymode are left out, and titleTxt
     * follows txnData directly. Twenty-four of the twenty-eight parameters are Strings, so a
     * swapped pair still compiles, and call sites must be matched to this signature position by
     * position.
     */
    public InOutModel(String vehicleNumber, String tokenNum, String vehicleType, String shift, String dateStrIn, String receiptNumber, String dateStrOut, String txnData, String titleTxt, boolean isReturn, boolean isOutDialogue, String printData, String totalParkedDurationOut, String parkingAmt, String selectedPSlot, boolean isSingleToken, boolean isBarCode,String startDateMonthly,String lastDateMonthly,String initialPass,String AdvancePay,String Username,String Contactnumber,String Remarks,String Email,String Username2,String Contactnumber2,String Email2) {
        this.vehicleNumber = vehicleNumber;
        this.tokenNum = tokenNum;
        this.vehicleType = vehicleType;
        this.shift = shift;
        this.dateStrIn = dateStrIn;
        this.receiptNumber = receiptNumber;
        this.dateStrOut = dateStrOut;
        this.txnData = txnData;
        this.titleTxt = titleTxt;
        this.isReturn = isReturn;
        this.isOutDialogue = isOutDialogue;
        this.printData = printData;
        this.totalParkedDurationOut = totalParkedDurationOut;
        this.parkingAmt = parkingAmt;
        this.selectedPSlot = selectedPSlot;
        this.isSingleToken = isSingleToken;
        this.isBarCode = isBarCode;
        this.startDateMonthly=startDateMonthly;
        this.lastDateMonthly=lastDateMonthly;
        this.initialPass=initialPass;
        this.AdvancePay=AdvancePay;
        this.Username=Username;
        this.Contactnumber=Contactnumber;
        this.Remarks=Remarks;
        this.Email=Email;
        this.Username2=Username2;
        this.Contactnumber2=Contactnumber2;
        this.Email2=Email2;
    }

    /**
     * Leaves every field at its Java default (null strings and Context, false booleans, rowID 0)
     * for callers that fill the object field by field.
     */
    public InOutModel() {

    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the given reference as is, and the object keeps it for as long as the object itself
     * is reachable.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getTokenNum() {
        return tokenNum;
    }

    public void setTokenNum(String tokenNum) {
        this.tokenNum = tokenNum;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getDateStrIn() {
        return dateStrIn;
    }

    public void setDateStrIn(String dateStrIn) {
        this.dateStrIn = dateStrIn;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getDateStrOut() {
        return dateStrOut;
    }

    public void setDateStrOut(String dateStrOut) {
        this.dateStrOut = dateStrOut;
    }

    public String getTxnData() {
        return txnData;
    }

    public void setTxnData(String txnData) {
        this.txnData = txnData;
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
    }

    public boolean isReturn() {
        return isReturn;
    }

    /**
     * The parameter is named aReturn because return is a Java keyword and cannot be used as an
     * identifier.
     */
    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isOutDialogue() {
        return isOutDialogue;
    }

    public void setOutDialogue(boolean outDialogue) {
        isOutDialogue = outDialogue;
    }

    public String getPrintData() {
        return printData;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public String getTotalParkedDurationOut() {
        return totalParkedDurationOut;
    }

    public void setTotalParkedDurationOut(String totalParkedDurationOut) {
        this.totalParkedDurationOut = totalParkedDurationOut;
    }

    public String getParkingAmt() {
        return parkingAmt;
    }

    public void setParkingAmt(String parkingAmt) {
        this.parkingAmt = parkingAmt;
    }

    public String getSelectedPSlot() {
        return selectedPSlot;
    }

    public void setSelectedPSlot(String selectedPSlot) {
        this.selectedPSlot = selectedPSlot;
    }

    public boolean isSingleToken() {
        return isSingleToken;
    }

    public void setSingleToken(boolean singleToken) {
        isSingleToken = singleToken;
    }

    public boolean isBarCode() {
        return isBarCode;
    }

    public void setBarCode(boolean barCode) {
        isBarCode = barCode;
    }

    /**
     * randomKey, startTime, uploadKey and lastTokenNo are outside the constructor, so they stay
     * null until set through their setters or directly.
     */
    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getTxnTypeOfPayment() {
        return txnTypeOfPayment;
    }

    public void setTxnTypeOfPayment(String txnTypeOfPayment) {
        this.txnTypeOfPayment = txnTypeOfPayment;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getLastTokenNo() {
        return lastTokenNo;
    }

    public void setLastTokenNo(String lastTokenNo) {
        this.lastTokenNo = lastTokenNo;
    }

    public String getStartDateMonthly() {
        return startDateMonthly;
    }

    public void setStartDateMonthly(String startDateMonthly) {
        this.startDateMonthly = startDateMonthly;
    }

    public String getLastDateMonthly() {
        return lastDateMonthly;
    }

    public void setLastDateMonthly(String lastDateMonthly) {
        this.lastDateMonthly = lastDateMonthly;
    }

    public String getTerminalID() {
        return terminalID;
    }

    /**
     * terminalID is likewise filled only through this setter or direct field access.
     */
    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getInitialPass() {
        return initialPass;
    }

    public void setInitialPass(String initialPass) {
        this.initialPass = initialPass;
    }

    public String getAdvancePay() {
        return AdvancePay;
    }

    public void setAdvancePay(String advancePay) {
        AdvancePay = advancePay;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getContactnumber() {
        return Contactnumber;
    }

    public void setContactnumber(String contactnumber) {
        Contactnumber = contactnumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPaymode() {
        return paymode;
    }

    /**
     * paymode and txnTypeOfPayment are separate fields that are stored and read independently, and
     * nothing here keeps them in step.
     */
    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUsername2() {
        return Username2;
    }

    public void setUsername2(String username2) {
        Username2 = username2;
    }

    public String getContactnumber2() {
        return Contactnumber2;
    }

    public void setContactnumber2(String contactnumber2) {
        Contactnumber2 = contactnumber2;
    }

    public String getEmail2() {
        return Email2;
    }

    /**
     * The second set of contact fields (Username2, Contactnumber2, Email2) is stored independently
     * of the first, and nothing copies or compares one to the other.
     */
    public void setEmail2(String email2) {
        Email2 = email2;
    }
}
