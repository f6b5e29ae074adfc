/*
 * Models one vehicle type's totals in a shift report. Gson fills it from JSON through the
 * SerializedName keys, and Android moves it between components as a Parcelable. CREATOR calls the
 * Parcel constructor, which reads sixteen values in the same order writeToParcel writes them. The
 * two methods must change together, because each value in the parcel is tagged with its type but
 * not with its field. If a field is added or moved in only one of them, every later field is read
 * into the wrong slot.
 */
package com.ralretor.cmrlparking.objects.shiftReports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds per-vehicle-type shift totals; Gson fills the annotated fields from JSON, and the parcel
 * form carries the sixteen fields written in writeToParcel.
 */
public class VehicleReport implements Parcelable {

    /**
     * All counts and amounts are boxed Integers. A key missing from the JSON leaves its field
     * null, so a caller that unboxes one must check for null first.
     */
    @SerializedName("VehicleCount")
    @Expose
    private Integer vehicleCount;
    @SerializedName("VehicleCountRemain")
    @Expose
    private Integer vehicleCountRemain;
    @SerializedName("VehicleAmount")
    @Expose
    private Integer vehicleAmount;
    @SerializedName("VehicleCountGen")
    @Expose
    private Integer vehicleCountGen;
    @SerializedName("VehicleCountPass")
    @Expose
    private Integer vehicleCountPass;
    @SerializedName("VehicleCountRemainPass")
    @Expose
    private Integer vehicleCountRemainPass;
    @SerializedName("VehicleCountRemainGen")
    @Expose
    private Integer vehicleCountRemainGen;
    /**
     * These seven fields are declared in one statement and have no SerializedName or Expose
     * annotation. If Gson is configured to need Expose, they are set only through their setters or
     * the parcel. In the parcel they sit between vehicleAmount and vehicleCountGen.
     */
    private Integer PassGeneratedCountVehiclewise, PassCashCountVehiclewise,
            PassCardCountVehiclewise, PassCCardCountVehiclewise, PassCashAmtVehiclewise,
            PassCardAmtVehiclewise, PassCCardAmtVehiclewise;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("ParkingAreaID")
    @Expose
    private Integer parkingAreaID;

    /**
     * Android looks up this field by the exact name CREATOR when it rebuilds the object from a
     * parcel. newArray lets it build typed VehicleReport arrays.
     */
    public static final Parcelable.Creator<VehicleReport> CREATOR = new Parcelable.Creator<VehicleReport>() {
        @Override
        public VehicleReport createFromParcel(Parcel in) {
            return new VehicleReport(in);
        }

        @Override
        public VehicleReport[] newArray(int size) {
            return new VehicleReport[size];
        }
    };

    /**
     * Reads values back in write order: parkingAreaID, vehicleType, the three base totals, the
     * seven pass fields, then the four Gen/Pass remainders. readValue returns null where null was
     * written, so a report with parkingAreaID 3 and a null vehicleCount comes back as 3 and null.
     * The class loader argument only matters for Parcelable or Serializable values, not for
     * Integer or String.
     */
    protected VehicleReport(Parcel in) {
        parkingAreaID = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleType = (String) in.readValue(String.class.getClassLoader());
        vehicleCount = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCountRemain = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        PassGeneratedCountVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCashCountVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCardCountVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCCardCountVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCashAmtVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCardAmtVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        PassCCardAmtVehiclewise = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCountGen = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCountPass = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCountRemainPass = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCountRemainGen = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson can create instances through this constructor. Every field stays null until JSON, a
     * setter or the parcel fills it.
     */
    public VehicleReport() {
    }

    public Integer getParkingAreaID() {
        return parkingAreaID;
    }

    public void setParkingAreaID(Integer parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Integer getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(Integer vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public Integer getVehicleCountRemain() {
        return vehicleCountRemain;
    }

    public void setVehicleCountRemain(Integer vehicleCountRemain) {
        this.vehicleCountRemain = vehicleCountRemain;
    }

    public Integer getVehicleAmount() {
        return vehicleAmount;
    }

    public void setVehicleAmount(Integer vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    /**
     * Returns 0 because the parcel form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // vehicleCountGen, vehicleCountPass, vehicleCountRemainPass and vehicleCountRemainGen are
        // written last, after the pass fields, so they survive a parcel round trip.
        dest.writeValue(parkingAreaID);
        // writeValue puts a type tag in front of each value, so a null field is written as a null
        // tag and the constructor reads it back without error.
        dest.writeValue(vehicleType);
        dest.writeValue(vehicleCount);
        dest.writeValue(vehicleCountRemain);
        dest.writeValue(vehicleAmount);
        // The pass fields start here, at the sixth slot. The constructor reads
        // PassGeneratedCountVehiclewise at the same position.
        dest.writeValue(PassGeneratedCountVehiclewise);
        dest.writeValue(PassCashCountVehiclewise);
        dest.writeValue(PassCardCountVehiclewise);
        dest.writeValue(PassCCardCountVehiclewise);
        dest.writeValue(PassCashAmtVehiclewise);
        dest.writeValue(PassCardAmtVehiclewise);
        dest.writeValue(PassCCardAmtVehiclewise);
        dest.writeValue(vehicleCountGen);
        dest.writeValue(vehicleCountPass);
        dest.writeValue(vehicleCountRemainPass);
        dest.writeValue(vehicleCountRemainGen);
    }

    public Integer getVehicleCountPass() {
        return vehicleCountPass;
    }

    public void setVehicleCountPass(Integer vehicleCountPass) {
        this.vehicleCountPass = vehicleCountPass;
    }

    public Integer getVehicleCountRemainPass() {
        return vehicleCountRemainPass;
    }

    public void setVehicleCountRemainPass(Integer vehicleCountRemainPass) {
        this.vehicleCountRemainPass = vehicleCountRemainPass;
    }

    public Integer getVehicleCountGen() {
        return vehicleCountGen;
    }

    public void setVehicleCountGen(Integer vehicleCountGen) {
        this.vehicleCountGen = vehicleCountGen;
    }

    public Integer getVehicleCountRemainGen() {
        return vehicleCountRemainGen;
    }

    public void setVehicleCountRemainGen(Integer vehicleCountRemainGen) {
        this.vehicleCountRemainGen = vehicleCountRemainGen;
    }

    public Integer getPassGeneratedCountVehiclewise() {
        return PassGeneratedCountVehiclewise;
    }

    public void setPassGeneratedCountVehiclewise(Integer passGeneratedCountVehiclewise) {
        // The parameter starts with a lowercase letter and the field with an uppercase one, so the
        // plain assignment sets the field without needing this.
        PassGeneratedCountVehiclewise = passGeneratedCountVehiclewise;
    }

    public Integer getPassCashCountVehiclewise() {
        return PassCashCountVehiclewise;
    }

    public void setPassCashCountVehiclewise(Integer passCashCountVehiclewise) {
        PassCashCountVehiclewise = passCashCountVehiclewise;
    }

    public Integer getPassCardCountVehiclewise() {
        return PassCardCountVehiclewise;
    }

    public void setPassCardCountVehiclewise(Integer passCardCountVehiclewise) {
        PassCardCountVehiclewise = passCardCountVehiclewise;
    }

    public Integer getPassCCardCountVehiclewise() {
        return PassCCardCountVehiclewise;
    }

    public void setPassCCardCountVehiclewise(Integer passCCardCountVehiclewise) {
        PassCCardCountVehiclewise = passCCardCountVehiclewise;
    }

    public Integer getPassCashAmtVehiclewise() {
        return PassCashAmtVehiclewise;
    }

    public void setPassCashAmtVehiclewise(Integer passCashAmtVehiclewise) {
        PassCashAmtVehiclewise = passCashAmtVehiclewise;
    }

    public Integer getPassCardAmtVehiclewise() {
        return PassCardAmtVehiclewise;
    }

    public void setPassCardAmtVehiclewise(Integer passCardAmtVehiclewise) {
        PassCardAmtVehiclewise = passCardAmtVehiclewise;
    }

    public Integer getPassCCardAmtVehiclewise() {
        return PassCCardAmtVehiclewise;
    }

    public void setPassCCardAmtVehiclewise(Integer passCCardAmtVehiclewise) {
        PassCCardAmtVehiclewise = passCCardAmtVehiclewise;
    }
}
