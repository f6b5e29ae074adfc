/*
 * Wraps a customer details reply: a status code, a message, an Extras object and the list of
 * customer records, filled by Gson from the SerializedName keys. It is Parcelable; writeToParcel
 * writes extras, status, message and then the data list, and the Parcel constructor reads them
 * back in that order, so the two must change together.
 */
package com.ralretor.cmrlparking.objects.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralretor.cmrlparking.objects.shiftReports.Extras;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsResponse implements Parcelable
{

    /**
     * Extras comes from the shiftReports package and is parcelled with writeValue, so it has to be
     * a type that Parcel can write.
     */
    @SerializedName("Extras")
    @Expose
    private Extras extras;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null until Gson or setData assigns it; after unparceling it is a list, empty if null was
     * written.
     */
    @SerializedName("data")
    @Expose
    private List<CustomerDetailsRecord> data = null;

    public final static Creator<CustomerDetailsResponse> CREATOR = new Creator<CustomerDetailsResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CustomerDetailsResponse createFromParcel(Parcel in) {
            return new CustomerDetailsResponse(in);
        }

        public CustomerDetailsResponse[] newArray(int size) {
            return (new CustomerDetailsResponse[size]);
        }

    }
            ;

    /**
     *
     * No args constructor for use in serialization
     *
     */
    public CustomerDetailsResponse() {
    }

    /**
     *
     * @return
     * The extras
     */
    public Extras getExtras() {
        return extras;
    }

    /**
     *
     * @param extras
     * The Extras
     */
    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /**
     *
     * @return
     * The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The data
     */
    public List<CustomerDetailsRecord> getData() {
        return data;
    }

    /**
     *
     * @param data
     * The Data
     */
    public void setData(List<CustomerDetailsRecord> data) {
        this.data = data;
    }

    protected CustomerDetailsResponse(Parcel in) {
        // Passing the Extras class loader lets readValue locate the Extras class when rebuilding
        // it.
        this.extras = ((Extras) in.readValue((Extras.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.data = new ArrayList<>();
        // readList appends into the new list, using the CustomerDetailsRecord loader to find that
        // class's CREATOR, which in turn rebuilds each record's passes.
        in.readList(this.data, (CustomerDetailsRecord.class.getClassLoader()));
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(extras);
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(data);
    }

    public int describeContents() {
        return 0;
    }

}
