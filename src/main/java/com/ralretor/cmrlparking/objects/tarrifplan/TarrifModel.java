/*
 * Represents one tariff plan: its header fields plus a list of ParkingSlot rows and a list of
 * Vehiclecount rows, as Gson builds them from the plan JSON. It also travels between components as
 * a Parcelable. writeToParcel sends the two lists first and then the seven scalar fields, and the
 * Parcel constructor must read them back in exactly that order. The nested slot and count objects
 * are parceled through their own CREATOR fields, which are located through the class loaders
 * passed to readList.
 */
package com.ralretor.cmrlparking.objects.tarrifplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TarrifModel implements Parcelable {

    /**
     * Starts null and stays null unless the JSON has a "ParkingSlots" array or a setter is called.
     * Callers reading a Gson result should check it before iterating.
     */
    @SerializedName("ParkingSlots")
    @Expose
    private List<ParkingSlot> parkingSlots = null;
    @SerializedName("vehiclecounts")
    @Expose
    private List<Vehiclecount> vehiclecounts = null;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    /**
     * Boxed Boolean, so a missing "BasePlan" key gives null, not false, and unboxing it directly
     * would throw.
     */
    @SerializedName("BasePlan")
    @Expose
    private Boolean basePlan;
    @SerializedName("PlanType")
    @Expose
    private String planType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("DistributorID")
    @Expose
    private Integer distributorID;
    @SerializedName("DayStartTime")
    @Expose
    private String dayStartTime;
    @SerializedName("DayEndTime")
    @Expose
    private String dayEndTime;

    public TarrifModel() {
    }

    /**
     * Creates fresh lists before each readList call, because readList adds into the list it is
     * given instead of returning a new one.
     */
    protected TarrifModel(Parcel in) {
        parkingSlots = new ArrayList<>();
        // The ParkingSlot class loader lets the Parcel resolve the class name written with each
        // element and reach that class's CREATOR.
        in.readList(parkingSlots, ParkingSlot.class.getClassLoader());
        vehiclecounts = new ArrayList<>();
        in.readList(vehiclecounts, Vehiclecount.class.getClassLoader());
        // The scalars follow the lists in the same order that writeToParcel uses. Reordering
        // either side misreads every later value.
        iD = (Integer) in.readValue(Integer.class.getClassLoader());
        basePlan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planType = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        distributorID = (Integer) in.readValue(Integer.class.getClassLoader());
        dayStartTime = (String) in.readValue(String.class.getClassLoader());
        dayEndTime = (String) in.readValue(String.class.getClassLoader());

    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this plan.
     */
    public List<ParkingSlot> getParkingSlots() {
        return parkingSlots;
    }

    public void setParkingSlots(List<ParkingSlot> parkingSlots) {
        this.parkingSlots = parkingSlots;
    }

    public List<Vehiclecount> getVehiclecounts() {
        return vehiclecounts;
    }

    public void setVehiclecounts(List<Vehiclecount> vehiclecounts) {
        this.vehiclecounts = vehiclecounts;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Boolean getBasePlan() {
        return basePlan;
    }

    public void setBasePlan(Boolean basePlan) {
        this.basePlan = basePlan;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(Integer distributorID) {
        this.distributorID = distributorID;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes a count and then each element through writeValue. For Parcelable
        // elements, writeValue records the class name and calls the element's writeToParcel.
        parcel.writeList(parkingSlots);
        parcel.writeList(vehiclecounts);
        parcel.writeValue(iD);
        parcel.writeValue(basePlan);
        parcel.writeValue(planType);
        parcel.writeValue(name);
        parcel.writeValue(distributorID);
        parcel.writeValue(dayStartTime);
        parcel.writeValue(dayEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android, and by the readValue call in TarrifModelPlan, to rebuild a plan from a
     * Parcel.
     */
    public static final Creator<TarrifModel> CREATOR = new Creator<TarrifModel>() {
        @Override
        public TarrifModel createFromParcel(Parcel in) {
            return new TarrifModel(in);
        }

        @Override
        public TarrifModel[] newArray(int size) {
            return new TarrifModel[size];
        }
    };


}
