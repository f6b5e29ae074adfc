/*
 * Holds a server response for out receipts: a status code, a message and a list of ParkingReceipt2
 * entries, filled by Gson from the status, message and data keys. In the parcel form, status and
 * message are written with writeValue and the list with writeList, and the Parcel constructor
 * reads them back in that order.
 */
package com.ralretor.cmrlparking.objects.tariff;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceipt2;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceiptList;

import java.util.ArrayList;
import java.util.List;

public class OutReceiptModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ParkingReceipt2> data = null;

    public final static Parcelable.Creator<OutReceiptModel> CREATOR = new Creator<OutReceiptModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OutReceiptModel createFromParcel(Parcel in) {
            return new OutReceiptModel(in);
        }

        public OutReceiptModel[] newArray(int size) {
            return (new OutReceiptModel[size]);
        }

    };

    /**
     * The list is created empty before readList because readList appends into an existing list. A
     * null list is written as a count of -1, which reads back as zero elements, so a null data
     * field comes back as an empty list.
     */
    protected OutReceiptModel(Parcel in) {
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.data = new ArrayList<>();
        // readList uses this loader to find each element's class when it rebuilds the elements.
        in.readList(this.data, (ParkingReceiptList.class.getClassLoader()));
    }

    public OutReceiptModel() {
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

    public List<ParkingReceipt2> getData() {
        return data;
    }

    public void setData(List<ParkingReceipt2> data) {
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
