/*
 * Holds one pass entry of a customer, filled by Gson from the JSON keys given in each
 * SerializedName, and Parcelable so it can be passed between Android components. writeToParcel
 * writes the twenty-one fields one by one with writeValue, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The two sequences are matched only
 * by position, so any added, removed or reordered field must change both together or every later
 * field is read into the wrong slot. Apart from that the class is plain getters and setters with
 * no checks.
 */
package com.ralretor.cmrlparking.objects.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDetailsPasses implements Parcelable
{

    /**
     * Numbers, flags and texts use boxed types, so a key missing from the JSON leaves the field
     * null rather than 0 or false; callers unboxing a getter result must allow for that.
     */
    @SerializedName("ParkingSlotID")
    @Expose
    private Integer parkingSlotID;
    /**
     * The primary and secondary vehicle number and type pairs come from separate JSON keys, so
     * either pair may be null on its own.
     */
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("SecondaryVehicleNo")
    @Expose
    private String secondaryVehicleNo;
    @SerializedName("SecondaryVehicleType")
    @Expose
    private String secondaryVehicleType;
    /**
     * ValidityStart, ValidityEnd and IssuedOn are kept as the raw JSON strings; nothing here
     * parses or compares them as dates.
     */
    @SerializedName("ValidityStart")
    @Expose
    private String validityStart;
    @SerializedName("ValidityEnd")
    @Expose
    private String validityEnd;
    /**
     * Customers is held as a single string from the JSON, not as a list.
     */
    @SerializedName("Customers")
    @Expose
    private String customers;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("TransactionReference")
    @Expose
    private String transactionReference;
    @SerializedName("QRCodePath")
    @Expose
    private String qRCodePath;
    @SerializedName("TotalCost")
    @Expose
    private Integer totalCost;
    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IssuedOn")
    @Expose
    private String issuedOn;
    @SerializedName("IssuedBy")
    @Expose
    private String issuedBy;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("ParkingSlotType")
    @Expose
    private String parkingSlotType;
    @SerializedName("ParkingSlotDesc")
    @Expose
    private String parkingSlotDesc;
    /**
     * Minimum and maximum times are stored as strings exactly as received, with no unit or format
     * enforced.
     */
    @SerializedName("MinTime")
    @Expose
    private String minTime;
    @SerializedName("MaxTime")
    @Expose
    private String maxTime;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * without it unparceling fails at runtime.
     */
    public final static Parcelable.Creator<CustomerDetailsPasses> CREATOR = new Creator<CustomerDetailsPasses>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CustomerDetailsPasses createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new CustomerDetailsPasses(in);
        }

        public CustomerDetailsPasses[] newArray(int size) {
            // Returns an array of the given length filled with null, as the framework expects for
            // typed Parcelable arrays.
            return (new CustomerDetailsPasses[size]);
        }

    }
            ;

    /**
     * Protected so instances are rebuilt through CREATOR; it relies on the Parcel being positioned
     * at the start of this object's data.
     */
    protected CustomerDetailsPasses(Parcel in) {
        // Each readValue first reads the type tag that writeValue stored, so a field written as
        // null comes back as null and each cast gets the same boxed type that was written.
        this.parkingSlotID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The class loader argument is only consulted for Parcelable or Serializable values, so
        // the Object, Integer or Boolean loaders passed for these strings and numbers make no
        // difference.
        this.vehicleNo = ((String) in.readValue((Object.class.getClassLoader())));
        this.vehicleType = ((String) in.readValue((Object.class.getClassLoader())));
        this.secondaryVehicleNo = ((String) in.readValue((Object.class.getClassLoader())));
        this.secondaryVehicleType = ((String) in.readValue((Object.class.getClassLoader())));
        this.validityStart = ((String) in.readValue((Object.class.getClassLoader())));
        this.validityEnd = ((String) in.readValue((Object.class.getClassLoader())));
        this.customers = ((String) in.readValue((Object.class.getClassLoader())));
        this.paymentMethod = ((String) in.readValue((Object.class.getClassLoader())));
        this.transactionReference = ((String) in.readValue((Object.class.getClassLoader())));
        this.qRCodePath = ((String) in.readValue((Object.class.getClassLoader())));
        this.totalCost = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.customerID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // isActive is read as a Boolean, which is null if it was null when written.
        this.isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.issuedOn = ((String) in.readValue((Object.class.getClassLoader())));
        this.issuedBy = ((String) in.readValue((Object.class.getClassLoader())));
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingSlotType = ((String) in.readValue((Object.class.getClassLoader())));
        this.parkingSlotDesc = ((String) in.readValue((Object.class.getClassLoader())));
        // The loader passed here does not affect reading a string, so minTime and maxTime come
        // back as the strings written in the last two positions.
        this.minTime = ((String) in.readValue((Integer.class.getClassLoader())));
        this.maxTime = ((String) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     *
     * No args constructor for use in serialization
     *
     */
    public CustomerDetailsPasses() {
    }

    /**
     *
     * @return
     * The parkingSlotID
     */
    public Integer getParkingSlotID() {
        return parkingSlotID;
    }

    /**
     *
     * @param parkingSlotID
     * The ParkingSlotID
     */
    public void setParkingSlotID(Integer parkingSlotID) {
        // Stores the given value, null included, with no validation; every setter in this class
        // works the same way.
        this.parkingSlotID = parkingSlotID;
    }

    /**
     *
     * @return
     * The vehicleNo
     */
    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     *
     * @param vehicleNo
     * The VehicleNo
     */
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     *
     * @return
     * The vehicleType
     */
    public String getVehicleType() {
        return vehicleType;
    }

    /**
     *
     * @param vehicleType
     * The VehicleType
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     *
     * @return
     * The secondaryVehicleNo
     */
    public String getSecondaryVehicleNo() {
        return secondaryVehicleNo;
    }

    /**
     *
     * @param secondaryVehicleNo
     * The SecondaryVehicleNo
     */
    public void setSecondaryVehicleNo(String secondaryVehicleNo) {
        this.secondaryVehicleNo = secondaryVehicleNo;
    }

    /**
     *
     * @return
     * The secondaryVehicleType
     */
    public String getSecondaryVehicleType() {
        return secondaryVehicleType;
    }

    /**
     *
     * @param secondaryVehicleType
     * The SecondaryVehicleType
     */
    public void setSecondaryVehicleType(String secondaryVehicleType) {
        this.secondaryVehicleType = secondaryVehicleType;
    }

    /**
     *
     * @return
     * The validityStart
     */
    public String getValidityStart() {
        return validityStart;
    }

    /**
     *
     * @param validityStart
     * The ValidityStart
     */
    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }

    /**
     *
     * @return
     * The validityEnd
     */
    public String getValidityEnd() {
        return validityEnd;
    }

    /**
     *
     * @param validityEnd
     * The ValidityEnd
     */
    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    /**
     *
     * @return
     * The customers
     */
    public String getCustomers() {
        return customers;
    }

    /**
     *
     * @param customers
     * The Customers
     */
    public void setCustomers(String customers) {
        this.customers = customers;
    }

    /**
     *
     * @return
     * The paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     *
     * @param paymentMethod
     * The PaymentMethod
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     *
     * @return
     * The transactionReference
     */
    public String getTransactionReference() {
        return transactionReference;
    }

    /**
     *
     * @param transactionReference
     * The TransactionReference
     */
    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    /**
     *
     * @return
     * The qRCodePath
     */
    public String getQRCodePath() {
        return qRCodePath;
    }

    /**
     *
     * @param qRCodePath
     * The QRCodePath
     */
    public void setQRCodePath(String qRCodePath) {
        this.qRCodePath = qRCodePath;
    }

    /**
     *
     * @return
     * The totalCost
     */
    public Integer getTotalCost() {
        // Returns the cost as an Integer that may be null; arithmetic on it unboxes and throws
        // NullPointerException when null.
        return totalCost;
    }

    /**
     *
     * @param totalCost
     * The TotalCost
     */
    public void setTotalCost(Integer totalCost) {
        this.totalCost = totalCost;
    }

    /**
     *
     * @return
     * The customerID
     */
    public Integer getCustomerID() {
        return customerID;
    }

    /**
     *
     * @param customerID
     * The CustomerID
     */
    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    /**
     *
     * @return
     * The isActive
     */
    public Boolean getIsActive() {
        // Returns a boxed Boolean that may be null; using it directly as an if condition throws
        // NullPointerException when it is null.
        return isActive;
    }

    /**
     *
     * @param isActive
     * The IsActive
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     *
     * @return
     * The issuedOn
     */
    public String getIssuedOn() {
        return issuedOn;
    }

    /**
     *
     * @param issuedOn
     * The IssuedOn
     */
    public void setIssuedOn(String issuedOn) {
        this.issuedOn = issuedOn;
    }

    /**
     *
     * @return
     * The issuedBy
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     *
     * @param issuedBy
     * The IssuedBy
     */
    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    /**
     *
     * @return
     * The iD
     */
    public Integer getID() {
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     *
     * @return
     * The parkingSlotType
     */
    public String getParkingSlotType() {
        return parkingSlotType;
    }

    /**
     *
     * @param parkingSlotType
     * The ParkingSlotType
     */
    public void setParkingSlotType(String parkingSlotType) {
        this.parkingSlotType = parkingSlotType;
    }

    /**
     *
     * @return
     * The parkingSlotDesc
     */
    public String getParkingSlotDesc() {
        return parkingSlotDesc;
    }

    /**
     *
     * @param parkingSlotDesc
     * The ParkingSlotDesc
     */
    public void setParkingSlotDesc(String parkingSlotDesc) {
        this.parkingSlotDesc = parkingSlotDesc;
    }
    /**
     *
     * @return
     * The minTime
     */
    public String getMinTime() {
        return minTime;
    }

    /**
     *
     * @param minTime
     * The MinTime
     */
    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    /**
     *
     * @return
     * The maxTime
     */
    public String getMaxTime() {
        return maxTime;
    }

    /**
     *
     * @param maxTime
     * The MaxTime
     */
    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; writeValue prefixes
     * each with a type tag and accepts null. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(parkingSlotID);
        dest.writeValue(vehicleNo);
        dest.writeValue(vehicleType);
        dest.writeValue(secondaryVehicleNo);
        dest.writeValue(secondaryVehicleType);
        dest.writeValue(validityStart);
        dest.writeValue(validityEnd);
        dest.writeValue(customers);
        dest.writeValue(paymentMethod);
        dest.writeValue(transactionReference);
        dest.writeValue(qRCodePath);
        dest.writeValue(totalCost);
        dest.writeValue(customerID);
        // Written as a Boolean value, which keeps the null case distinct from false after reading.
        dest.writeValue(isActive);
        dest.writeValue(issuedOn);
        dest.writeValue(issuedBy);
        dest.writeValue(iD);
        dest.writeValue(parkingSlotType);
        dest.writeValue(parkingSlotDesc);
        dest.writeValue(minTime);
        dest.writeValue(maxTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * reports.
     */
    public int describeContents() {
        return 0;
    }

}
