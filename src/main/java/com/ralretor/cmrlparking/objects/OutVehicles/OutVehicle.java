/*
 * Maps one record of a JSON reply onto typed fields through Gson and lets the same record travel
 * between Android components as a Parcelable. Gson fills each field from the key named in its
 * SerializedName annotation, matching that spelling exactly, and leaves a field null when its key
 * is absent. The numbers are boxed Integers, which can take that null. The Parcel constructor and
 * writeToParcel move the twenty-nine fields through a Parcel one value at a time, so both must
 * list them in exactly the same order. CREATOR links the two halves so Android can rebuild an
 * instance or an array from a Parcel.
 */
package com.ralretor.cmrlparking.objects.OutVehicles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable needs writeToParcel, describeContents and a public static CREATOR field, and all
 * three are provided below.
 */
public class OutVehicle implements Parcelable {

    /**
     * Expose only filters fields when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so all twenty-nine are
     * included either way.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("DistributorID")
    @Expose
    private Integer distributorID;
    @SerializedName("ParkingZoneID")
    @Expose
    private Integer parkingZoneID;

    @SerializedName("ParkingAreaID")
    @Expose
    private Integer parkingAreaID;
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
     * The key spelling "RecieptNumber" must stay as written, because Gson matches names exactly
     * and any other spelling would leave this field null.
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
     * These amount fields are Integer, so they hold whole numbers only and may be null when the
     * reply omits them. Unboxing a null one in int arithmetic throws NullPointerException.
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
    /**
     * The last four fields are capitalised in Java too, and their setters take lowercase
     * parameters and assign without this.
     */
    @SerializedName("AdvancePaymentAmount")
    @Expose
    private Integer AdvancePaymentAmount;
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
     * Gson uses this no-argument constructor to create the instance before setting fields by
     * reflection, so all fields start null.
     */
    public OutVehicle() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them, and each cast assumes the next slot
     * holds that field's type. Adding, removing or reordering a field on one side only shifts
     * every later slot, so values land in the wrong field or a cast throws ClassCastException.
     * readValue restores null for any slot written as null, so values missing from the JSON stay
     * null after a round trip.
     */
    protected OutVehicle(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        distributorID = (Integer) in.readValue(Integer.class.getClassLoader());
        parkingZoneID = (Integer) in.readValue(Integer.class.getClassLoader());
        parkingAreaID = (Integer) in.readValue(Integer.class.getClassLoader());
        planID = (Integer) in.readValue(Integer.class.getClassLoader());

        vehicleType = (String) in.readValue(String.class.getClassLoader());
        parkingSlot = (String) in.readValue(String.class.getClassLoader());
        recieptNumber = (String) in.readValue(String.class.getClassLoader());
        tokenNumber = (String) in.readValue(String.class.getClassLoader());
        vehicleNo = (String) in.readValue(String.class.getClassLoader());

        shift = (String) in.readValue(String.class.getClassLoader());
        inTime = (String) in.readValue(String.class.getClassLoader());
        outTime = (String) in.readValue(String.class.getClassLoader());
        totalParkedDuration = (String) in.readValue(String.class.getClassLoader());
        recieptSubTotal = (Integer) in.readValue(Integer.class.getClassLoader());

        recieptTotalTax = (Integer) in.readValue(Integer.class.getClassLoader());
        recieptTotalCost = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCGST = (Integer) in.readValue(Integer.class.getClassLoader());
        totalSGST = (Integer) in.readValue(Integer.class.getClassLoader());
        totalIGST = (Integer) in.readValue(Integer.class.getClassLoader());

        terminalID = (String) in.readValue(String.class.getClassLoader());
        paymentMethod = (String) in.readValue(String.class.getClassLoader());
        transactionReference = (String) in.readValue(String.class.getClassLoader());
        randomUpdationKey = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());

        AdvancePaymentAmount = (Integer) in.readValue(String.class.getClassLoader());
        DriverName = (String) in.readValue(String.class.getClassLoader());
        ContactNumber = (String) in.readValue(String.class.getClassLoader());
        Remark = (String) in.readValue(String.class.getClassLoader());



    }

    /**
     * The accessors are named getID and setID although the field is id. Gson reads the field
     * directly, so these names do not affect JSON mapping.
     */
    public Integer getID() {
        return id;
    }

    public void setID(Integer iD) {
        this.id = iD;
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

    public Integer getAdvancePaymentAmount() {
        return AdvancePaymentAmount;
    }

    public void setAdvancePaymentAmount(Integer advancePaymentAmount) {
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
     * Writes all twenty-nine fields with writeValue, which tags each value with its type and
     * accepts null, and the flags argument is not used. This sequence is what the Parcel
     * constructor reads back, so a new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    /**
     * Returns 0 because no field is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances. createFromParcel hands off to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<OutVehicle> CREATOR = new Creator<OutVehicle>() {
        @Override
        public OutVehicle createFromParcel(Parcel in) {
            return new OutVehicle(in);
        }
        @Override
        public OutVehicle[] newArray(int size) {
            return new OutVehicle[size];
        }
    };


}
