/*
 * Models one tariff plan row: plan type, vehicle type, slot type and description, minimum and
 * maximum time, cost and plan ID. Gson fills it from the JSON keys in the annotations, and it
 * travels as a Parcelable. The Parcel constructor and writeToParcel handle the same eight Strings
 * in declaration order, so moving a field in one without the other shifts every later value into
 * the wrong field.
 */
package com.ralretor.cmrlparking.objects.tariff;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffPlanListModel implements Parcelable {

    @SerializedName("PlanType")
    @Expose
    private String planType;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("ParkingSlotType")
    @Expose
    private String parkingSlotType;
    @SerializedName("ParkingSlotDesc")
    @Expose
    private String parkingSlotDesc;
    /**
     * The times and the cost are kept as the Strings received. Any arithmetic needs the caller to
     * parse them, and a key missing from the JSON leaves the field null.
     */
    @SerializedName("MinTime")
    @Expose
    private String minTime;
    @SerializedName("MaxTime")
    @Expose
    private String maxTime;
    @SerializedName("Cost")
    @Expose
    private String cost;
    /**
     * The JSON key is PlanID while the field is planId, so renaming the field does not change how
     * Gson matches the key.
     */
    @SerializedName("PlanID")
    @Expose
    private String planId;

    public static final Parcelable.Creator<TariffPlanListModel> CREATOR = new Parcelable.Creator<TariffPlanListModel>() {
        @Override
        public TariffPlanListModel createFromParcel(Parcel in) {
            return new TariffPlanListModel(in);
        }

        @Override
        public TariffPlanListModel[] newArray(int size) {
            return new TariffPlanListModel[size];
        }
    };

    /**
     * Reads planType first and planId last, matching writeToParcel. A field written as null reads
     * back as null.
     */
    protected TariffPlanListModel(Parcel in) {
        this.planType = ((String) in.readValue((String.class.getClassLoader())));
        this.vehicleType = ((String) in.readValue((String.class.getClassLoader())));
        this.parkingSlotType = ((String) in.readValue((String.class.getClassLoader())));
        this.parkingSlotDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.minTime = ((String) in.readValue((String.class.getClassLoader())));
        this.maxTime = ((String) in.readValue((String.class.getClassLoader())));
        this.cost = ((String) in.readValue((String.class.getClassLoader())));
        this.planId = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson can create rows through this constructor. All eight fields start null.
     */
    public TariffPlanListModel() {
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each String, so null fields are written safely and restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(planType);
        dest.writeValue(vehicleType);
        dest.writeValue(parkingSlotType);
        dest.writeValue(parkingSlotDesc);
        dest.writeValue(minTime);
        dest.writeValue(maxTime);
        dest.writeValue(cost);
        dest.writeValue(planId);
    }
}
