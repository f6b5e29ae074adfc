/*
 * Wraps a reply holding a status code, a message and a list of OutVehicle records, which Gson maps
 * from the "status", "message" and "data" keys. The same reply is carried between Android
 * components as a Parcelable, with status, message and then the list written and read in that
 * order.
 */
package com.ralretor.cmrlparking.objects.OutVehicles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OutVehicleResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<OutVehicle> data = null;

    public OutVehicleResponse() {
    }

    /**
     * readList fills a fresh ArrayList, so a list written as null comes back empty rather than
     * null. Each OutVehicle is rebuilt through its CREATOR using this class's loader, which also
     * loads OutVehicle.
     */
    protected OutVehicleResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        data = new ArrayList<>();
        in.readList(data, OutVehicleResponse.class.getClassLoader());
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OutVehicle> getData() {
        return data;
    }

    public void setData(List<OutVehicle> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        // writeList writes the size, or -1 for a null list, followed by each element through
        // writeValue, which stores each OutVehicle as a Parcelable.
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OutVehicleResponse> CREATOR = new Creator<OutVehicleResponse>() {
        @Override
        public OutVehicleResponse createFromParcel(Parcel in) {
            return new OutVehicleResponse(in);
        }
        @Override
        public OutVehicleResponse[] newArray(int size) {
            return new OutVehicleResponse[size];
        }
    };

}
