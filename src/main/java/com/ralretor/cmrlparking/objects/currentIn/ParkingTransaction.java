/*
 * Holds one parking record that Gson parses from JSON, with each field bound to its key by
 * @SerializedName, and carries it across Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same fields in one shared order, one readValue or
 * writeValue per field, so a record written by one reads back field for field in the other. The
 * accessors are plain get/set pairs with no checks, and a few getters are named after the JSON key
 * rather than the field, such as getTID for transactionId. Nothing here validates, converts or
 * computes values. Times, durations and several amounts stay as the strings received, while the
 * receipt totals and tax fields are Integers.
 */
package com.ralretor.cmrlparking.objects.currentIn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingTransaction implements Parcelable {

    /**
     * Key strings must match the JSON exactly, including case. A field whose key is absent from
     * the payload stays null, and object types such as Integer let that absence show as null
     * rather than 0.
     */
    @SerializedName("TID")
    @Expose
    private String transactionId;
    @SerializedName("RRN")
    @Expose
    private String retrievalReferenceNumber;
    @SerializedName("BinaryData")
    @Expose
    private String binaryData;
    @SerializedName("OutTerminalID")
    @Expose
    private String outTerminalID;
    /**
     * Bound to the key "ID" but named recordId. It is reached through getID and setID, so the
     * accessor names, not the field name, mirror the JSON.
     */
    @SerializedName("ID")
    @Expose
    private Integer recordId;
    @SerializedName("DistributorID")
    @Expose
    private Integer distributorID;
    @SerializedName("ParkingZoneID")
    @Expose
    private Integer parkingZoneID;
    @SerializedName("ParkingAreaID")
    @Expose
    private Integer parkingAreaID;
    @SerializedName("ParkingAreaName")
    @Expose
    private String parkingAreaName;
    @SerializedName("OperatorGateNo")
    @Expose
    private String OperatorGateNo;
    @SerializedName("PlanID")
    @Expose
    private Integer planID;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("ParkingSlot")
    @Expose
    private String parkingSlot;
    /**
     * The key spelling "RecieptNumber" is matched literally, as are "RecieptSubTotal",
     * "RecieptTotalTax" and "RecieptTotalCost" below. Changing any of these key strings stops
     * those values from being read from payloads that use this spelling.
     */
    @SerializedName("RecieptNumber")
    @Expose
    private String recieptNumber;
    @SerializedName("TokenNumber")
    @Expose
    private String tokenNumber;
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("Shift")
    @Expose
    private String shift;
    /**
     * InTime, OutTime and TotalParkedDuration are kept exactly as the strings received, and no
     * parsing or duration arithmetic happens in this class.
     */
    @SerializedName("InTime")
    @Expose
    private String inTime;
    @SerializedName("OutTime")
    @Expose
    private String outTime;
    @SerializedName("TotalParkedDuration")
    @Expose
    private String totalParkedDuration;
    /**
     * The receipt totals and the CGST, SGST and IGST fields are Integer, unlike the String amount
     * fields further down. Code reading them gets no fractional part and must check for null
     * before unboxing.
     */
    @SerializedName("RecieptSubTotal")
    @Expose
    private Integer recieptSubTotal;
    @SerializedName("RecieptTotalTax")
    @Expose
    private Integer recieptTotalTax;
    @SerializedName("RecieptTotalCost")
    @Expose
    private Integer recieptTotalCost;
    @SerializedName("TotalCGST")
    @Expose
    private Integer totalCGST;
    @SerializedName("TotalSGST")
    @Expose
    private Integer totalSGST;
    @SerializedName("TotalIGST")
    @Expose
    private Integer totalIGST;
    @SerializedName("TerminalID")
    @Expose
    private String terminalID;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("TransactionReference")
    @Expose
    private String transactionReference;

    @SerializedName("RandomUpdationKey")
    @Expose
    private String randomUpdationKey;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("LoginID")
    @Expose
    private String loginID;

    @SerializedName("StationCode")
    @Expose
    private String stationCode;

    @SerializedName("InBinaryData")
    @Expose
    private String inBinaryData;

    @SerializedName("OutBinaryData")
    @Expose
    private String outBinaryData;

    /**
     * The field name starts with a lower-case c before the "MRL" of the key, and its accessors are
     * getCMRLCardID and setCMRLCardID.
     */
    @SerializedName("CMRLCardID")
    @Expose
    private String cMRLCardID;

    // Not mapped by Gson; the accessors and the parcel use CardPhysicalId instead.
    private String cardPhysicalId;

    /**
     * This field differs from cardPhysicalId only by the case of its first letter, and it is this
     * one that carries the "CardPhysicalId" key. The accessors, the Parcel constructor and
     * writeToParcel use this field.
     */
    @SerializedName("CardPhysicalId")
    @Expose
    private String CardPhysicalId;

    /**
     * From here on the field names start with a capital letter, matching their keys. The setters
     * below assign them without this. because their parameters begin in lower case and so do not
     * shadow the fields.
     */
    @SerializedName("AdvancePaymentAmount")
    @Expose
    private String AdvancePaymentAmount;

    @SerializedName("DriverName")
    @Expose
    private String DriverName;

    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;

    @SerializedName("Remark")
    @Expose
    private String Remark;

    @SerializedName("Email")
    @Expose
    private String Email;

    @SerializedName("Username2")
    @Expose
    private String Username2;

    @SerializedName("Contactnumber2")
    @Expose
    private String Contactnumber2;

    @SerializedName("Email2")
    @Expose
    private String Email2;

    @SerializedName("ReceiptType")
    @Expose
    private String ReceiptType;

    /**
     * ParkingAmount, PayableAmount and ReturnAmount are Strings, like AdvancePaymentAmount. Any
     * sum or comparison needs parsing by the caller, which must also handle a null or non-numeric
     * value.
     */
    @SerializedName("ParkingAmount")
    @Expose
    private String ParkingAmount;

    @SerializedName("PayableAmount")
    @Expose
    private String PayableAmount;

    @SerializedName("ReturnAmount")
    @Expose
    private String ReturnAmount;

    @SerializedName("SingleReceiptNumber")
    @Expose
    private String SingleReceiptNumber;

    /**
     * Android looks up this public static field by the exact name CREATOR when rebuilding the
     * object from a Parcel, for example from an Intent extra or a Bundle. Renaming or removing it
     * makes unparceling fail.
     */
    public static final Parcelable.Creator<ParkingTransaction> CREATOR = new Parcelable.Creator<ParkingTransaction>() {

        @Override
        public ParkingTransaction createFromParcel(Parcel in) {
            return new ParkingTransaction(in);
        }

        @Override
        public ParkingTransaction[] newArray(int size) {
            return new ParkingTransaction[size];
        }
    };

    /**
     * Gson can build instances through this no-argument constructor, and every field starts as
     * null because none has an initializer.
     */
    public ParkingTransaction() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and each readValue consumes
     * one type tag and its value. A missing, extra or reordered line shifts every later field.
     * That can throw a ClassCastException when a String lands in an Integer cast, or silently swap
     * two fields of the same type.
     */
    protected ParkingTransaction(Parcel in) {
        this.transactionId = ((String) in.readValue((String.class.getClassLoader())));
        this.retrievalReferenceNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.binaryData = ((String) in.readValue((String.class.getClassLoader())));
        this.outTerminalID = ((String) in.readValue((String.class.getClassLoader())));
        // Integer fields come back null when null was written, because writeValue records null as
        // its own tag. Unboxing them without a check throws a NullPointerException.
        this.recordId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.distributorID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingZoneID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingAreaID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingAreaName = ((String) in.readValue((String.class.getClassLoader())));
        this.OperatorGateNo = ((String) in.readValue((String.class.getClassLoader())));
        this.planID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vehicleType = ((String) in.readValue((String.class.getClassLoader())));
        this.parkingSlot = ((String) in.readValue((String.class.getClassLoader())));
        this.recieptNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.tokenNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.vehicleNo = ((String) in.readValue((String.class.getClassLoader())));
        this.shift = ((String) in.readValue((String.class.getClassLoader())));
        this.inTime = ((String) in.readValue((String.class.getClassLoader())));
        this.outTime = ((String) in.readValue((String.class.getClassLoader())));
        this.totalParkedDuration = ((String) in.readValue((String.class.getClassLoader())));
        this.recieptSubTotal = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.recieptTotalTax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.recieptTotalCost = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalCGST = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalSGST = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalIGST = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.terminalID = ((String) in.readValue((String.class.getClassLoader())));
        this.paymentMethod = ((String) in.readValue((String.class.getClassLoader())));
        this.transactionReference = ((String) in.readValue((String.class.getClassLoader())));
        this.randomUpdationKey = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.loginID = ((String) in.readValue((String.class.getClassLoader())));
        this.stationCode = ((String) in.readValue((String.class.getClassLoader())));
        this.inBinaryData = ((String) in.readValue((String.class.getClassLoader())));
        this.outBinaryData = ((String) in.readValue((String.class.getClassLoader())));
        this.cMRLCardID = ((String) in.readValue((String.class.getClassLoader())));
        // Restores CardPhysicalId, the same field that writeToParcel writes at this
        // position.
        this.CardPhysicalId = ((String) in.readValue((String.class.getClassLoader())));
        this.AdvancePaymentAmount = ((String) in.readValue((String.class.getClassLoader())));
        this.DriverName = ((String) in.readValue((String.class.getClassLoader())));
        this.ContactNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.Remark = ((String) in.readValue((String.class.getClassLoader())));
        this.Email = ((String) in.readValue((String.class.getClassLoader())));
        this.Username2 = ((String) in.readValue((String.class.getClassLoader())));
        this.Contactnumber2 = ((String) in.readValue((String.class.getClassLoader())));
        this.Email2 = ((String) in.readValue((String.class.getClassLoader())));
        this.ReceiptType = ((String) in.readValue((String.class.getClassLoader())));
        this.ParkingAmount = ((String) in.readValue((String.class.getClassLoader())));
        this.PayableAmount = ((String) in.readValue((String.class.getClassLoader())));
        this.ReturnAmount = ((String) in.readValue((String.class.getClassLoader())));
        // SingleReceiptNumber is read last, matching its last position in writeToParcel, so a new
        // field can be appended after it in both methods without moving earlier positions.
        this.SingleReceiptNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Returns transactionId, the field bound to the key "TID".
     */
    public String getTID() {
        return transactionId;
    }

    public void setTID(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns retrievalReferenceNumber, the field bound to the key "RRN".
     */
    public String getRRN() {
        return retrievalReferenceNumber;
    }

    public void setRRN(String retrievalReferenceNumber) {
        this.retrievalReferenceNumber = retrievalReferenceNumber;
    }

    public String getBinaryData() {
        return binaryData;
    }

    public void setBinaryData(String binaryData) {
        this.binaryData = binaryData;
    }

    public String getOutTerminalID() {
        return outTerminalID;
    }

    public void setOutTerminalID(String outTerminalID) {
        this.outTerminalID = outTerminalID;
    }

    /**
     * Returns recordId, the field bound to the key "ID".
     */
    public Integer getID() {
        return recordId;
    }

    public void setID(Integer recordId) {
        this.recordId = recordId;
    }

    public Integer getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(Integer distributorID) {
        this.distributorID = distributorID;
    }

    public Integer getParkingZoneID() {
        return parkingZoneID;
    }

    public void setParkingZoneID(Integer parkingZoneID) {
        this.parkingZoneID = parkingZoneID;
    }

    public Integer getParkingAreaID() {
        return parkingAreaID;
    }

    public void setParkingAreaID(Integer parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }

    public String getParkingAreaName() {
        return parkingAreaName;
    }

    public void setParkingAreaName(String parkingAreaName) {
        this.parkingAreaName = parkingAreaName;
    }

    public String getOperatorGateNo() {
        return OperatorGateNo;
    }

    public void setOperatorGateNo(String operatorGateNo) {
        this.OperatorGateNo = operatorGateNo;
    }

    public Integer getPlanID() {
        return planID;
    }

    public void setPlanID(Integer planID) {
        this.planID = planID;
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

    public String getRecieptNumber() {
        return recieptNumber;
    }

    public void setRecieptNumber(String recieptNumber) {
        this.recieptNumber = recieptNumber;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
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

    public String getTotalParkedDuration() {
        return totalParkedDuration;
    }

    public void setTotalParkedDuration(String totalParkedDuration) {
        this.totalParkedDuration = totalParkedDuration;
    }

    public Integer getRecieptSubTotal() {
        return recieptSubTotal;
    }

    public void setRecieptSubTotal(Integer recieptSubTotal) {
        this.recieptSubTotal = recieptSubTotal;
    }

    public Integer getRecieptTotalTax() {
        return recieptTotalTax;
    }

    public void setRecieptTotalTax(Integer recieptTotalTax) {
        this.recieptTotalTax = recieptTotalTax;
    }

    public Integer getRecieptTotalCost() {
        return recieptTotalCost;
    }

    public void setRecieptTotalCost(Integer recieptTotalCost) {
        this.recieptTotalCost = recieptTotalCost;
    }

    /**
     * The CGST, SGST and IGST getters each return their own stored value, and nothing here checks
     * that they add up to recieptTotalTax.
     */
    public Integer getTotalCGST() {
        return totalCGST;
    }

    public void setTotalCGST(Integer totalCGST) {
        this.totalCGST = totalCGST;
    }

    public Integer getTotalSGST() {
        return totalSGST;
    }

    public void setTotalSGST(Integer totalSGST) {
        this.totalSGST = totalSGST;
    }

    public Integer getTotalIGST() {
        return totalIGST;
    }

    public void setTotalIGST(Integer totalIGST) {
        this.totalIGST = totalIGST;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public String getRandomUpdationKey() {
        return randomUpdationKey;
    }

    public void setRandomUpdationKey(String randomUpdationKey) {
        this.randomUpdationKey = randomUpdationKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * InBinaryData and OutBinaryData are plain strings stored apart from BinaryData, and nothing
     * in this class links or decodes them.
     */
    public String getInBinaryData() {
        return inBinaryData;
    }

    public void setInBinaryData(String inBinaryData) {
        this.inBinaryData = inBinaryData;
    }

    public String getOutBinaryData() {
        return outBinaryData;
    }

    public void setOutBinaryData(String outBinaryData) {
        this.outBinaryData = outBinaryData;
    }

    public String getCMRLCardID() {
        return cMRLCardID;
    }

    public void setCMRLCardID(String cMRLCardID) {
        this.cMRLCardID = cMRLCardID;
    }

    /**
     * Reads the field annotated "CardPhysicalId", so a value parsed from JSON is returned here.
     */
    public String getCardPhysicalId() {
        return CardPhysicalId;
    }

    /**
     * Writes the same field that getCardPhysicalId reads, so a value set here is parceled and
     * returned. The lower-case cardPhysicalId field is left as it was.
     */
    public void setCardPhysicalId(String cardPhysicalId) {
        this.CardPhysicalId = cardPhysicalId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor, which holds since
        // every parceled field is a String or an Integer.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, so a new field must go at the
        // same position in both methods. writeValue stores a type tag with each value, which lets
        // null fields be written and read back as null.
        dest.writeValue(transactionId);
        dest.writeValue(retrievalReferenceNumber);
        dest.writeValue(binaryData);
        dest.writeValue(outTerminalID);
        dest.writeValue(recordId);
        dest.writeValue(distributorID);
        dest.writeValue(parkingZoneID);
        dest.writeValue(parkingAreaID);
        dest.writeValue(parkingAreaName);
        dest.writeValue(OperatorGateNo);
        dest.writeValue(planID);
        dest.writeValue(vehicleType);
        dest.writeValue(parkingSlot);
        dest.writeValue(recieptNumber);
        dest.writeValue(tokenNumber);
        dest.writeValue(vehicleNo);
        dest.writeValue(shift);
        dest.writeValue(inTime);
        dest.writeValue(outTime);
        dest.writeValue(totalParkedDuration);
        dest.writeValue(recieptSubTotal);
        dest.writeValue(recieptTotalTax);
        dest.writeValue(recieptTotalCost);
        dest.writeValue(totalCGST);
        dest.writeValue(totalSGST);
        dest.writeValue(totalIGST);
        dest.writeValue(terminalID);
        dest.writeValue(paymentMethod);
        dest.writeValue(transactionReference);
        dest.writeValue(randomUpdationKey);
        dest.writeValue(type);
        dest.writeValue(loginID);
        dest.writeValue(stationCode);
        dest.writeValue(inBinaryData);
        dest.writeValue(outBinaryData);
        dest.writeValue(cMRLCardID);
        // Writes CardPhysicalId, to match the constructor at the same position.
        dest.writeValue(CardPhysicalId);
        // Everything after CardPhysicalId depends on the positions above staying as they are.
        // Inserting a field earlier in only one of the two methods misaligns all of these.
        dest.writeValue(AdvancePaymentAmount);
        dest.writeValue(DriverName);
        dest.writeValue(ContactNumber);
        dest.writeValue(Remark);
        dest.writeValue(Email);
        dest.writeValue(Username2);
        dest.writeValue(Contactnumber2);
        dest.writeValue(Email2);
        dest.writeValue(ReceiptType);
        dest.writeValue(ParkingAmount);
        dest.writeValue(PayableAmount);
        dest.writeValue(ReturnAmount);
        dest.writeValue(SingleReceiptNumber);
    }

    /**
     * These accessors pair with the capitalized fields. The getters return the stored reference as
     * it is, and the setters accept null without a check.
     */
    public String getAdvancePaymentAmount() {
        return AdvancePaymentAmount;
    }

    public void setAdvancePaymentAmount(String advancePaymentAmount) {
        AdvancePaymentAmount = advancePaymentAmount;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    /**
     * Contactnumber2 keeps a lower-case n in its key, field and accessors, unlike ContactNumber.
     * Code must use this exact spelling to reach it.
     */
    public String getContactnumber2() {
        return Contactnumber2;
    }

    public void setContactnumber2(String contactnumber2) {
        Contactnumber2 = contactnumber2;
    }

    public String getEmail2() {
        return Email2;
    }

    public void setEmail2(String email2) {
        Email2 = email2;
    }

    public String getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(String receiptType) {
        ReceiptType = receiptType;
    }

    public String getParkingAmount() {
        return ParkingAmount;
    }

    public void setParkingAmount(String parkingAmount) {
        ParkingAmount = parkingAmount;
    }

    /**
     * PayableAmount and ReturnAmount are stored apart from ParkingAmount and AdvancePaymentAmount,
     * and no setter recomputes one from another.
     */
    public String getPayableAmount() {
        return PayableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        PayableAmount = payableAmount;
    }

    public String getReturnAmount() {
        return ReturnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        ReturnAmount = returnAmount;
    }

    /**
     * SingleReceiptNumber is separate from recieptNumber, and neither accessor reads or updates
     * the other.
     */
    public String getSingleReceiptNumber() {
        return SingleReceiptNumber;
    }

    public void setSingleReceiptNumber(String singleReceiptNumber) {
        SingleReceiptNumber = singleReceiptNumber;
    }

}
