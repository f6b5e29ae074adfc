/*
 * Wraps the tariff plan response: a status code, a message and a list of TariffPlanListModel rows
 * filled by Gson. The parcel carries status, message and then the list, and the Parcel constructor
 * reads them back in the same order.
 */
package com.ralretor.cmrlparking.objects.tariff;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TariffPlanModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<TariffPlanListModel> data = null;

    public final static Parcelable.Creator<TariffPlanModel> CREATOR = new Creator<TariffPlanModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TariffPlanModel createFromParcel(Parcel in) {
            return new TariffPlanModel(in);
        }

        public TariffPlanModel[] newArray(int size) {
            return (new TariffPlanModel[size]);
        }

    };

    /**
     * data starts as an empty list because readList appends into it. A null list written by
     * writeList reads back as an empty list.
     */
    protected TariffPlanModel(Parcel in) {
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.data = new ArrayList<>();
        // Each row was written with its class name. readList uses this loader to find
        // TariffPlanListModel and rebuild each row through its CREATOR.
        in.readList(this.data, (TariffPlanListModel.class.getClassLoader()));
    }

    public TariffPlanModel() {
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

    public List<TariffPlanListModel> getData() {
        return data;
    }

    public void setData(List<TariffPlanListModel> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(data);
    }
}
