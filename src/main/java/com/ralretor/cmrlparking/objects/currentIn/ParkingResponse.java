/*
 * Wraps a JSON reply made of a status code, a message, an Extras object and a list of
 * ParkingTransaction records. Gson fills it through the @SerializedName keys, and it travels
 * between Android components as a Parcelable. writeToParcel writes the four fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android calls to rebuild an instance.
 */
package com.ralretor.cmrlparking.objects.currentIn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralretor.cmrlparking.objects.shiftReports.Extras;

import java.util.ArrayList;
import java.util.List;

public class ParkingResponse implements Parcelable
{

    @SerializedName("Extras")
    @Expose
    private Extras extras;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ParkingTransaction> data = null;

    public ParkingResponse()
    {
    }

    protected ParkingResponse(Parcel in) {
        this.extras = ((Extras) in.readValue((Extras.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one must be in place first
        this.data = new ArrayList<>();
        // Each element is rebuilt by readValue, which uses this class loader to find the
        // ParkingTransaction CREATOR. If writeToParcel wrote a null list, no elements are read, so
        // data comes back as this empty list rather than null.
        in.readList(this.data, (ParkingTransaction.class.getClassLoader()));
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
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

    public List<ParkingTransaction> getData() {
        return data;
    }

    public void setData(List<ParkingTransaction> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(extras);
        dest.writeValue(status);
        dest.writeValue(message);
        // writeList stores the element count and then writes each element with writeValue, so each
        // ParkingTransaction is written through its own writeToParcel.
        dest.writeList(data);
    }
    public static final Creator<ParkingResponse> CREATOR = new Creator<ParkingResponse>() {

        @Override
        public ParkingResponse createFromParcel(Parcel in) {
            return new ParkingResponse(in);
        }

        @Override
        public ParkingResponse[] newArray(int size) {
            return (new ParkingResponse[size]);
        }
    };
}
