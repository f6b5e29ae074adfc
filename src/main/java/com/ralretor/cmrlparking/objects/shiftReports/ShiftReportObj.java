/*
 * Wraps a response made of a status code, a message and a list of ShiftReportMainObject, which
 * Gson fills from the keys "status", "message" and "data". Parcelling writes status, then message,
 * then the list, so the order in which the fields are declared does not decide the parcel layout.
 * Only the matching order in writeToParcel and the Parcel constructor does.
 */
package com.ralretor.cmrlparking.objects.shiftReports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftReportObj implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<ShiftReportMainObject> data = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public ShiftReportObj(){}

    /**
     * A data list that was null when written comes back here as an empty list. Each element is
     * rebuilt through ShiftReportMainObject's CREATOR, which Parcel finds via the class loader
     * passed to readList.
     */
    protected ShiftReportObj(Parcel in) {
        status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        message = ((String) in.readValue((String.class.getClassLoader())));
        data = new ArrayList<>();
        in.readList(data, (ShiftReportMainObject.class.getClassLoader()));

    }

    public static final Creator<ShiftReportObj> CREATOR = new Creator<ShiftReportObj>() {
        @Override
        public ShiftReportObj createFromParcel(Parcel in) {
            return new ShiftReportObj(in);
        }

        @Override
        public ShiftReportObj[] newArray(int size) {
            return new ShiftReportObj[size];
        }
    };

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

    public List<ShiftReportMainObject> getData() {
        return data;
    }

    public void setData(List<ShiftReportMainObject> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(data);
    }
}
