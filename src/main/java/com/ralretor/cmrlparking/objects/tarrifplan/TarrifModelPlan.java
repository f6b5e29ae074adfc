/*
 * Wraps a tariff-plan response: a status code, a message, and the TarrifModel held under "data",
 * as Gson maps them from JSON. As a Parcelable it writes these three fields in order, and the
 * Parcel constructor reads them back in that order. The plan itself is nested through its own
 * parceling.
 */
package com.ralretor.cmrlparking.objects.tarrifplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TarrifModelPlan implements Parcelable{

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private TarrifModel data;

    public TarrifModelPlan() {
    }

    protected TarrifModelPlan(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        // readValue sees the class name stored by writeValue and rebuilds the plan through
        // TarrifModel.CREATOR, which it finds with this class loader. A null plan comes back as
        // null.
        data = (TarrifModel) in.readValue(TarrifModel.class.getClassLoader());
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

    public TarrifModel getData() {
        return data;
    }

    public void setData(TarrifModel data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(status);
        parcel.writeValue(message);
        parcel.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TarrifModelPlan> CREATOR = new Creator<TarrifModelPlan>() {
        @Override
        public TarrifModelPlan createFromParcel(Parcel in) {
            return new TarrifModelPlan(in);
        }

        @Override
        public TarrifModelPlan[] newArray(int size) {
            return new TarrifModelPlan[size];
        }
    };

}
