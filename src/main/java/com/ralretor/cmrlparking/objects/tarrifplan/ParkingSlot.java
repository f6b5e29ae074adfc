/*
 * Holds one tariff row for a parking slot, filled by Gson from JSON keys such as "Cost" and
 * "Start_Hour", and passed between Android components as a Parcelable. writeToParcel writes the
 * twelve fields in a fixed sequence. The Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. IDs, times and the time-base flag are kept as strings, while cost
 * and the start and end hours are doubles.
 */
package com.ralretor.cmrlparking.objects.tarrifplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingSlot implements Parcelable {

    @SerializedName("PlanID")
    @Expose
    private String planID;
    @SerializedName("VehicleTypeID")
    @Expose
    private String vehicleTypeID;
    @SerializedName("ParkingSlotID")
    @Expose
    private String parkingSlotID;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("ParkingSlotType")
    @Expose
    private String parkingSlotType;
    @SerializedName("ParkingSlotDesc")
    @Expose
    private String parkingSlotDesc;
    @SerializedName("MinTime")
    @Expose
    private String minTime;
    @SerializedName("MaxTime")
    @Expose
    private String maxTime;
    /**
     * Primitive, so a response without a "Cost" key leaves it at 0.0 rather than null; the same
     * holds for both hour fields.
     */
    @SerializedName("Cost")
    @Expose
    private double cost;

    @SerializedName("Start_Hour")
    @Expose
    private double startHour;

    @SerializedName("End_Hour")
    @Expose
    private double endHour;

    @SerializedName("IsTimeBase")
    @Expose
    private String IsTimeBase;


    /**
     * Each readValue first reads the type tag that writeToParcel stored with the value. The class
     * loader passed here therefore does not change how a String or Double comes back, and a null
     * String comes back as null.
     */
    protected ParkingSlot(Parcel in) {
        planID = (String) in.readValue(Integer.class.getClassLoader());
        vehicleTypeID = (String) in.readValue(Integer.class.getClassLoader());
        parkingSlotID = (String) in.readValue(Integer.class.getClassLoader());
        vehicleType = (String) in.readValue(String.class.getClassLoader());
        parkingSlotType = (String) in.readValue(String.class.getClassLoader());
        parkingSlotDesc = (String) in.readValue(String.class.getClassLoader());
        minTime = (String) in.readValue(String.class.getClassLoader());
        maxTime = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxes the double into a Double, so this read always yields a non-null Double
        // and the unboxing cast cannot meet null.
        cost = (Double) in.readValue(double.class.getClassLoader());
        startHour = (Double) in.readValue(double.class.getClassLoader());
        endHour = (Double) in.readValue(double.class.getClassLoader());
        // This is the last value read, matching the last value written. Adding a field in one
        // method but not at the same position in the other shifts every later read to the wrong
        // field.
        IsTimeBase = (String) in.readValue(double.class.getClassLoader());
    }

    /**
     * Lets Gson and callers create an empty slot and fill its fields afterwards through the
     * setters.
     */
    public ParkingSlot() {
    }

    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getVehicleTypeID() {
        return vehicleTypeID;
    }

    public void setVehicleTypeID(String vehicleTypeID) {
        this.vehicleTypeID = vehicleTypeID;
    }

    public String getParkingSlotID() {
        return parkingSlotID;
    }

    public void setParkingSlotID(String parkingSlotID) {
        this.parkingSlotID = parkingSlotID;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getParkingSlotType() {
        return parkingSlotType;
    }

    public void setParkingSlotType(String parkingSlotType) {
        this.parkingSlotType = parkingSlotType;
    }

    public String getParkingSlotDesc() {
        return parkingSlotDesc;
    }

    public void setParkingSlotDesc(String parkingSlotDesc) {
        this.parkingSlotDesc = parkingSlotDesc;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getIsTimeBase() {
        return IsTimeBase;
    }

    public void setIsTimeBase(String isTimeBase) {
        IsTimeBase = isTimeBase;
    }

    /**
     * Android finds this public static field by name to rebuild ParkingSlot objects, including
     * those nested inside TarrifModel's slot list.
     */
    public static final Creator<ParkingSlot> CREATOR = new Creator<ParkingSlot>() {
        @Override
        public ParkingSlot createFromParcel(Parcel in) {
            return new ParkingSlot(in);
        }

        @Override
        public ParkingSlot[] newArray(int size) {
            return new ParkingSlot[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    // Must match the read order of the Parcel constructor
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored. Every field goes out through writeValue, so its type tag
        // and any null survive the round trip.
        parcel.writeValue(planID);
        parcel.writeValue(vehicleTypeID);
        parcel.writeValue(parkingSlotID);
        parcel.writeValue(vehicleType);
        parcel.writeValue(parkingSlotType);
        parcel.writeValue(parkingSlotDesc);
        parcel.writeValue(minTime);
        parcel.writeValue(maxTime);
        parcel.writeValue(cost);
        parcel.writeValue(startHour);
        parcel.writeValue(endHour);
        parcel.writeValue(IsTimeBase);
    }

    public double getStartHour() {
        return startHour;
    }

    public void setStartHour(double startHour) {
        this.startHour = startHour;
    }

    public double getEndHour() {
        return endHour;
    }

    public void setEndHour(double endHour) {
        this.endHour = endHour;
    }
}
