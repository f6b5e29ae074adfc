/*
 * Wraps a list of ParkingReceipt2 under the JSON key "parkingReciept" and parcels it as a single
 * list, so the Parcel constructor must read back exactly what writeToParcel writes.
 */
package com.ralretor.cmrlparking.objects.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParkingReceiptList implements Parcelable {

    @SerializedName("parkingReciept")
    @Expose
    private List<ParkingReceipt2> parkingReciept = null;

    public ParkingReceiptList(){}
    /**
     * A list that was null when written arrives here as an empty list, because Parcel writes a
     * null list as length -1 and readList then adds nothing. Elements are rebuilt using
     * ParkingReceipt2's class loader, so that Parcel can find its CREATOR.
     */
    protected ParkingReceiptList(Parcel in) {
        parkingReciept = new ArrayList<>();
        in.readList(parkingReciept, (ParkingReceipt2.class.getClassLoader()));
    }

    public static final Creator<ParkingReceiptList> CREATOR = new Creator<ParkingReceiptList>() {
        @Override
        public ParkingReceiptList createFromParcel(Parcel in) {
            return new ParkingReceiptList(in);
        }

        @Override
        public ParkingReceiptList[] newArray(int size) {
            return new ParkingReceiptList[size];
        }
    };

    public List<ParkingReceipt2> getParkingReciept() {
        return parkingReciept;
    }

    public void setParkingReciept(List<ParkingReceipt2> parkingReciept) {
        this.parkingReciept = parkingReciept;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeList(parkingReciept);
    }
}
