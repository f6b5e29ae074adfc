/*
 * Holds one customer entry with its list of passes and its parking area, zone and contact fields,
 * mapped by Gson from the JSON keys in each SerializedName, and Parcelable for passing between
 * Android components. writeToParcel writes the pass list first with writeList and then eleven
 * single values with writeValue; the protected Parcel constructor reads them in that same order,
 * so both methods must change together. Each pass in the list is parcelled through
 * CustomerDetailsPasses' own writeToParcel and CREATOR.
 */
package com.ralretor.cmrlparking.objects.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsRecord implements Parcelable {

    /**
     * Starts as null and stays null when the Passes key is absent; after a Parcel round trip it is
     * never null, since the Parcel constructor always creates a list.
     */
    @SerializedName("Passes")
    @Expose
    private List<CustomerDetailsPasses> passes = null;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("ContactEmail")
    @Expose
    private String contactEmail;
    @SerializedName("AddressLine")
    @Expose
    private String addressLine;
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
    /**
     * Gson maps this field by its SerializedName key, so the capitalised field name has no effect
     * on the JSON.
     */
    @SerializedName("OperatorGateNo")
    @Expose
    private String OperatorGateNo;

    @SerializedName("ParkingZoneName")
    @Expose
    private String parkingZoneName;

    /**
     * Looked up by the framework to rebuild a record, including its nested passes, from a Parcel.
     */
    public final static Parcelable.Creator<CustomerDetailsRecord> CREATOR = new Creator<CustomerDetailsRecord>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CustomerDetailsRecord createFromParcel(Parcel in) {
            return new CustomerDetailsRecord(in);
        }

        public CustomerDetailsRecord[] newArray(int size) {
            return (new CustomerDetailsRecord[size]);
        }

    }
            ;

    /**
     *
     * No args constructor for use in serialization
     *
     */
    public CustomerDetailsRecord() {
    }

    /**
     *
     * @return
     * The passes
     */
    public List<CustomerDetailsPasses> getPasses() {
        // Returns the stored list itself, not a copy, so changes made by the caller alter this
        // record.
        return passes;
    }

    /**
     *
     * @param passes
     * The Passes
     */
    public void setPasses(List<CustomerDetailsPasses> passes) {
        // Keeps a reference to the given list rather than copying it.
        this.passes = passes;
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
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The contactNumber
     */
    public String getContactNumber() {
        return contactNumber;
    }

    /**
     *
     * @param contactNumber
     * The ContactNumber
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     *
     * @return
     * The contactEmail
     */
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     *
     * @param contactEmail
     * The ContactEmail
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    /**
     *
     * @return
     * The addressLine
     */
    public String getAddressLine() {
        return addressLine;
    }

    /**
     *
     * @param addressLine
     * The AddressLine
     */
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    /**
     *
     * @return
     * The distributorID
     */
    public Integer getDistributorID() {
        return distributorID;
    }

    /**
     *
     * @param distributorID
     * The DistributorID
     */
    public void setDistributorID(Integer distributorID) {
        this.distributorID = distributorID;
    }

    /**
     *
     * @return
     * The parkingZoneID
     */
    public Integer getParkingZoneID() {
        return parkingZoneID;
    }

    /**
     *
     * @param parkingZoneID
     * The ParkingZoneID
     */
    public void setParkingZoneID(Integer parkingZoneID) {
        this.parkingZoneID = parkingZoneID;
    }

    /**
     *
     * @return
     * The parkingAreaID
     */
    public Integer getParkingAreaID() {
        return parkingAreaID;
    }

    /**
     *
     * @param parkingAreaID
     * The ParkingAreaID
     */
    public void setParkingAreaID(Integer parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }
    /**
     *
     * @return
     * The parkingAreaName
     */
    public String getParkingAreaName() {
        return parkingAreaName;
    }

    /**
     *
     * @param parkingAreaName
     * The ParkingAreaName
     */
    public void setParkingAreaName(String parkingAreaName) {
        this.parkingAreaName = parkingAreaName;
    }

    /**
     * Returns the gate number string as received, possibly null.
     */
    public String getOperatorGateNo(){
    return OperatorGateNo;
    }
    public void setOperatorGateNo(String operatorGateNo){
        this.OperatorGateNo = operatorGateNo;
    }


    /**
     *
     * @return
     * The parkingZoneName
     */
    public String getParkingZoneName() {
        return parkingZoneName;
    }

    /**
     *
     * @param parkingZoneName
     * The ParkingZoneName
     */
    public void setParkingZoneName(String parkingZoneName) {
        this.parkingZoneName = parkingZoneName;
    }


    /**
     * Reads in the order writeToParcel writes: the pass list, then iD through parkingZoneName.
     */
    protected CustomerDetailsRecord(Parcel in) {
        // A fresh list is needed because readList appends into the list it is given. If null was
        // written for passes, nothing is appended and the field ends up as an empty list instead
        // of null.
        this.passes = new ArrayList<>();
        // The CustomerDetailsPasses class loader lets the Parcel find that class's CREATOR for
        // each element.
        in.readList(this.passes, (CustomerDetailsPasses.class.getClassLoader()));
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The String loader argument does not matter for plain string values; readValue restores
        // null or the string from its type tag.
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.contactNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.contactEmail = ((String) in.readValue((String.class.getClassLoader())));
        this.addressLine = ((String) in.readValue((String.class.getClassLoader())));
        this.distributorID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingZoneID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingAreaID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.parkingAreaName = ((String) in.readValue((String.class.getClassLoader())));
        this.OperatorGateNo = ((String) in.readValue((String.class.getClassLoader())));
        this.parkingZoneName = ((String) in.readValue((String.class.getClassLoader())));
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size, or -1 for a null list, and then each element through
        // writeValue, so each pass is stored as a Parcelable together with its class name.
        dest.writeList(passes);
        dest.writeValue(iD);
        dest.writeValue(name);
        dest.writeValue(contactNumber);
        dest.writeValue(contactEmail);
        dest.writeValue(addressLine);
        dest.writeValue(distributorID);
        dest.writeValue(parkingZoneID);
        dest.writeValue(parkingAreaID);
        dest.writeValue(parkingAreaName);
        dest.writeValue(OperatorGateNo);
        dest.writeValue(parkingZoneName);
    }

    /**
     * Returns 0: neither this record nor its passes hold file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
