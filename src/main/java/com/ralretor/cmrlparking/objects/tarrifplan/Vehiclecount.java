/*
 * Records one vehicle type's capacity within a tariff plan, mapped by Gson from "VehicleTypeID",
 * "VehicleCapacity" and "VehicleType". It is parceled as an element of TarrifModel's vehiclecounts
 * list. writeToParcel and the Parcel constructor move the three fields in the same order, so the
 * two must change together.
 */
package com.ralretor.cmrlparking.objects.tarrifplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehiclecount implements Parcelable {

    @SerializedName("VehicleTypeID")
    @Expose
    private Integer vehicleTypeID;
    @SerializedName("VehicleCapacity")
    @Expose
    private Integer vehicleCapacity;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;

    /**
     * Each readValue returns the type that the stored tag names, so a null ID or capacity stays
     * null rather than becoming 0.
     */
    protected Vehiclecount(Parcel in) {
        vehicleTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleCapacity = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleType = (String) in.readValue(String.class.getClassLoader());
    }

    public Vehiclecount() {

    }

    public Integer getVehicleTypeID() {
        return vehicleTypeID;
    }

    public void setVehicleTypeID(Integer vehicleTypeID) {
        this.vehicleTypeID = vehicleTypeID;
    }

    public Integer getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(Integer vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(vehicleTypeID);
        parcel.writeValue(vehicleCapacity);
        parcel.writeValue(vehicleType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TarrifModel's readList reaches this through the Vehiclecount class loader to rebuild each
     * list element.
     */
    public static final Creator<Vehiclecount> CREATOR = new Creator<Vehiclecount>() {
        @Override
        public Vehiclecount createFromParcel(Parcel in) {
            return new Vehiclecount(in);
        }

        @Override
        public Vehiclecount[] newArray(int size) {
            return new Vehiclecount[size];
        }
    };


}
