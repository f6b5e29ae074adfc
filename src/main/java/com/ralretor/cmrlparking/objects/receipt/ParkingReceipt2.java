/*
 * Models one parking receipt whose 29 values are all held as text. Gson fills each field from the
 * JSON key named in its @SerializedName, and Android's Parcel machinery copies the object between
 * components through writeToParcel and the protected Parcel constructor. Those two methods form
 * one contract: they must write and read the same fields in the same order, and a field added to
 * one must be added at the same position in the other. Nothing here parses, checks or computes a
 * value, so times, durations, tax figures and totals keep whatever text was supplied, and any of
 * them may be null.
 */
package com.ralretor.cmrlparking.objects.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingReceipt2 implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("distributorID")
    @Expose
    private String distributorID;

    @SerializedName("parkingZoneID")
    @Expose
    private String parkingZoneID;

    @SerializedName("parkingAreaID")
    @Expose
    private String parkingAreaID;

    @SerializedName("planID")
    @Expose
    private String planID;

    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    @SerializedName("parkingSlot")
    @Expose
    private String parkingSlot;

    /**
     * The key is spelled "recieptNumber" here and in the three receipt totals below. JSON that
     * uses any other spelling leaves these fields null without raising an error, because Gson
     * ignores keys it cannot match.
     */
    @SerializedName("recieptNumber")
    @Expose
    private String recieptNumber;

    @SerializedName("tokenNumber")
    @Expose
    private String tokenNumber;

    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;

    @SerializedName("shift")
    @Expose
    private String shift;

    /**
     * Times are stored exactly as received. Nothing here converts them or relates inTime, outTime
     * and totalParkedDuration, so any consistency among the three depends on whatever set them.
     */
    @SerializedName("inTime")
    @Expose
    private String inTime;

    @SerializedName("outTime")
    @Expose
    private String outTime;

    @SerializedName("totalParkedDuration")
    @Expose
    private String totalParkedDuration;

    /**
     * Money values are kept as strings, and Gson's string handling also accepts a JSON number, so
     * an incoming 45.5 is stored as the text "45.5". Any arithmetic on these values needs an
     * explicit parse by the caller.
     */
    @SerializedName("recieptSubTotal")
    @Expose
    private String recieptSubTotal;

    @SerializedName("recieptTotalTax")
    @Expose
    private String recieptTotalTax;

    @SerializedName("recieptTotalCost")
    @Expose
    private String recieptTotalCost;

    @SerializedName("totalCGST")
    @Expose
    private String totalCGST;

    @SerializedName("totalSGST")
    @Expose
    private String totalSGST;

    @SerializedName("totalIGST")
    @Expose
    private String totalIGST;

    @SerializedName("terminalID")
    @Expose
    private String terminalID;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("transactionReference")
    @Expose
    private String transactionReference;

    @SerializedName("randomUpdationKey")
    @Expose
    private String randomUpdationKey;

    @SerializedName("type")
    @Expose
    private String type;


    /**
     * These last four keys begin with a capital letter, unlike the keys above, and the fields
     * share that capitalisation. Since Gson uses the annotation value, only the key string has to
     * match the JSON.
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


    /**
     * Each accessor pair reads or replaces one field directly, with no copying or validation, so a
     * setter accepts null and the matching getter then returns null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(String distributorID) {
        this.distributorID = distributorID;
    }

    public String getParkingZoneID() {
        return parkingZoneID;
    }

    public void setParkingZoneID(String parkingZoneID) {
        this.parkingZoneID = parkingZoneID;
    }

    public String getParkingAreaID() {
        return parkingAreaID;
    }

    public void setParkingAreaID(String parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }

    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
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

    public String getRecieptSubTotal() {
        return recieptSubTotal;
    }

    public void setRecieptSubTotal(String recieptSubTotal) {
        this.recieptSubTotal = recieptSubTotal;
    }

    public String getRecieptTotalTax() {
        return recieptTotalTax;
    }

    public void setRecieptTotalTax(String recieptTotalTax) {
        this.recieptTotalTax = recieptTotalTax;
    }

    public String getRecieptTotalCost() {
        return recieptTotalCost;
    }

    public void setRecieptTotalCost(String recieptTotalCost) {
        this.recieptTotalCost = recieptTotalCost;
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

    public String getAdvancePaymentAmount() {
        return AdvancePaymentAmount;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * assignment needs no "this." qualifier; the same holds for the three setters below.
     */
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

    /**
     * Android finds this public static field through reflection by the exact name CREATOR whenever
     * it unparcels a ParkingReceipt2, including the elements read back by ParkingReceiptList.
     * Renaming or removing the field makes unparcelling fail at run time.
     */
    public static final Creator<ParkingReceipt2> CREATOR = new Creator<ParkingReceipt2>() {
        @Override
        public ParkingReceipt2 createFromParcel(Parcel in) {
            return new ParkingReceipt2(in);
        }

        @Override
        public ParkingReceipt2[] newArray(int size) {
            return new ParkingReceipt2[size];
        }
    };

    /**
     * Leaves every field null. Gson uses a no-argument constructor when one exists, and a receipt
     * built by hand is then filled through the setters.
     */
    public ParkingReceipt2()

    {
    }

    /**
     * Rebuilds the receipt from a parcel produced by writeToParcel. Each readValue consumes the
     * next type-tagged entry, and a field written as null comes back as null, so the String casts
     * also succeed for absent values.
     */
    protected ParkingReceipt2(Parcel in) {

        // Suppose writeToParcel wrote an extra value X between id and distributorID while this
        // constructor stayed unchanged. Then distributorID would receive X, parkingZoneID would
        // receive the old distributorID, and so on down to Remark receiving ContactNumber's value,
        // while the written Remark would never be read.
        id = ((String) in.readValue(String.class.getClassLoader()));
        distributorID = ((String) in.readValue(String.class.getClassLoader()));
        parkingZoneID = ((String) in.readValue(String.class.getClassLoader()));
        parkingAreaID = ((String) in.readValue(String.class.getClassLoader()));
        planID = ((String) in.readValue(String.class.getClassLoader()));
        vehicleType = ((String) in.readValue(String.class.getClassLoader()));
        parkingSlot = ((String) in.readValue(String.class.getClassLoader()));
        recieptNumber = ((String) in.readValue(String.class.getClassLoader()));
        tokenNumber = ((String) in.readValue(String.class.getClassLoader()));
        vehicleNo = ((String) in.readValue(String.class.getClassLoader()));
        shift = ((String) in.readValue(String.class.getClassLoader()));
        inTime = ((String) in.readValue(String.class.getClassLoader()));
        outTime = ((String) in.readValue(String.class.getClassLoader()));
        totalParkedDuration = ((String) in.readValue(String.class.getClassLoader()));
        recieptSubTotal = ((String) in.readValue(String.class.getClassLoader()));
        recieptTotalTax = ((String) in.readValue(String.class.getClassLoader()));
        recieptTotalCost = ((String) in.readValue(String.class.getClassLoader()));
        totalCGST = ((String) in.readValue(String.class.getClassLoader()));
        totalSGST = ((String) in.readValue(String.class.getClassLoader()));
        totalIGST = ((String) in.readValue(String.class.getClassLoader()));
        terminalID = ((String) in.readValue(String.class.getClassLoader()));
        paymentMethod = ((String) in.readValue(String.class.getClassLoader()));
        transactionReference = ((String) in.readValue(String.class.getClassLoader()));
        randomUpdationKey = ((String) in.readValue(String.class.getClassLoader()));
        type = ((String) in.readValue(String.class.getClassLoader()));
        AdvancePaymentAmount = ((String) in.readValue(String.class.getClassLoader()));
        DriverName = ((String) in.readValue(String.class.getClassLoader()));
        ContactNumber = ((String) in.readValue(String.class.getClassLoader()));
        Remark = ((String) in.readValue(String.class.getClassLoader()));
    }


    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors; only strings and nulls
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue puts a type tag before each string, which is what lets readValue restore
        // nulls. The flags argument is not consulted.
        dest.writeValue(id);
        dest.writeValue(distributorID);
        dest.writeValue(parkingZoneID);
        dest.writeValue(parkingAreaID);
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
        dest.writeValue(AdvancePaymentAmount);
        dest.writeValue(DriverName);
        dest.writeValue(ContactNumber);
        dest.writeValue(Remark);


    }

}
