/*
 * Holds one vehicle type's ID, name, capacity, available count and remaining count as a
 * Parcelable. The fields are package-private and have no Gson annotations. Four are primitive ints
 * that default to 0, not null, and VehicleType is a String. writeToParcel and the Parcel
 * constructor use the same order: type ID, capacity, type name, available count, then
 * remainingCoubt.
 */
package com.ralretor.cmrlparking.objects.tariff;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleCapacity implements Parcelable {

    int VehicleTypeID;
    /**
     * This field has the same name as the class. Inside the class, the bare name VehicleCapacity
     * used as a value means this field, which is what the getter and setter use.
     */
    int VehicleCapacity;
    String VehicleType;
    int availableCount;

    public static final Parcelable.Creator<VehicleCapacity> CREATOR = new Parcelable.Creator<VehicleCapacity>() {
        @Override
        public VehicleCapacity createFromParcel(Parcel source) {
            return new VehicleCapacity(source);
        }

        @Override
        public VehicleCapacity[] newArray(int size) {
            return new VehicleCapacity[size];
        }
    };
    /**
     * Declared after CREATOR but written and read last in the parcel. Its position there, not in
     * the source, is what must match.
     */
    int remainingCoubt;

    public VehicleCapacity() {
    }

    /**
     * readInt and readString must follow the exact write order. Unlike readValue, they carry no
     * type tags, so a mismatch gives wrong values instead of a type error.
     */
    protected VehicleCapacity(Parcel in) {
        this.VehicleTypeID = in.readInt();
        this.VehicleCapacity = in.readInt();
        // readString gives back null when null was written, so VehicleType can be null after a
        // round trip.
        this.VehicleType = in.readString();
        this.availableCount = in.readInt();
        this.remainingCoubt = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.VehicleTypeID);
        dest.writeInt(this.VehicleCapacity);
        dest.writeString(this.VehicleType);
        dest.writeInt(this.availableCount);
        dest.writeInt(this.remainingCoubt);
    }

    public int getVehicleTypeID() {
        return VehicleTypeID;
    }

    public void setVehicleTypeID(int vehicleTypeID) {
        VehicleTypeID = vehicleTypeID;
    }

    public int getVehicleCapacity() {
        return VehicleCapacity;
    }

    public void setVehicleCapacity(int vehicleCapacity) {
        VehicleCapacity = vehicleCapacity;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getRemainingCoubt() {
        return remainingCoubt;
    }

    public void setRemainingCoubt(int remainingCoubt) {
        this.remainingCoubt = remainingCoubt;
    }
}
