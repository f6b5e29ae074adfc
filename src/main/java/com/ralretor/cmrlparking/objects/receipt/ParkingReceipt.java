/*
 * A plain mutable holder for one parking receipt: the location and plan ids, the vehicle and slot,
 * entry and exit times, the charges with their tax split, and the payment details. Each getter
 * returns its field and each setter stores it unchanged, with no validation or conversion. Times,
 * durations and amounts are kept as text exactly as supplied, so parsing, formatting and
 * arithmetic belong to the code that fills or reads the object.
 */
package com.ralretor.cmrlparking.objects.receipt;

/**
 * One row of the parking_receipt table.
 */
public class ParkingReceipt {
    /**
     * Boxed Integer, so it stays null when never set, unlike the int ids below, which default to
     * 0.
     */
    private Integer id;
    /**
     * A value of 0 here cannot be told apart from an id that was never set.
     */
    private int distributorId;
    private int parkingZoneId;
    private int parkingAreaId;
    private int planId;
    private String vehicleType;
    private String parkingSlot;
    private String receiptNo;
    private String tokenNo;
    private String vehicleNo;
    private String shift;
    /**
     * The in and out times are plain strings; nothing here checks their format or that out follows
     * in.
     */
    private String inTime;
    private String outTime;
    /**
     * Stored as given, not computed here from the in and out times.
     */
    private String totalParkedDuretion;
    /**
     * The money values are strings, so summing or comparing them needs parsing by the caller, and
     * no relation between them is enforced here.
     */
    private String subTotal;
    private String totalCost;
    private String totalTax;
    /**
     * The three GST parts are separate fields; this class does not check that they add up to
     * totalTax.
     */
    private String totalCGST;
    private String totalSGST;
    private String totalIGST;
    private String terminalId;
    private String paymentMethod;
    private String txnRefNo;

    /**
     * May return null, so unboxing the result into an int without a check can throw.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public int getParkingZoneId() {
        return parkingZoneId;
    }

    public void setParkingZoneId(int parkingZoneId) {
        this.parkingZoneId = parkingZoneId;
    }

    public int getParkingAreaId() {
        return parkingAreaId;
    }

    public void setParkingAreaId(int parkingAreaId) {
        this.parkingAreaId = parkingAreaId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getParkingSlot() {
        return parkingSlot;
    }

    public void setParkingSlot(String parkingSlot) {
        this.parkingSlot = parkingSlot;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(String tokenNo) {
        this.tokenNo = tokenNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getTotalParkedDuretion() {
        return totalParkedDuretion;
    }

    public void setTotalParkedDuretion(String totalParkedDuretion) {
        this.totalParkedDuretion = totalParkedDuretion;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public String getTotalCGST() {
        return totalCGST;
    }

    public void setTotalCGST(String totalCGST) {
        this.totalCGST = totalCGST;
    }

    public String getTotalSGST() {
        return totalSGST;
    }

    public void setTotalSGST(String totalSGST) {
        this.totalSGST = totalSGST;
    }

    public String getTotalIGST() {
        return totalIGST;
    }

    public void setTotalIGST(String totalIGST) {
        this.totalIGST = totalIGST;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTxnRefNo() {
        return txnRefNo;
    }

    public void setTxnRefNo(String txnRefNo) {
        this.txnRefNo = txnRefNo;
    }
}
