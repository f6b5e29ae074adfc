/*
 * A Gson-mapped wrapper for one nullable total count that can also travel inside a Parcel between
 * Android components.
 */
package com.ralretor.cmrlparking.objects.shiftReports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Extras" of a server reply: the total count of records.
 */
public class Extras implements Parcelable {

    @SerializedName("total")
    @Expose
    private Integer total;

    public static final Creator<Extras> CREATOR = new Creator<Extras>() {
        @Override
        public Extras createFromParcel(Parcel in) {
            return new Extras(in);
        }

        @Override
        public Extras[] newArray(int size) {
            return new Extras[size];
        }
    };

    public Extras() {
    }

    protected Extras(Parcel in) {
        // readValue gives back null for a written null, so an absent total survives the round
        // trip; it must read what writeToParcel wrote, in the same order.
        this.total = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
