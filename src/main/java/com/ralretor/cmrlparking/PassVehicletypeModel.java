/*
 * Gson target that reads the JSON key "data" into a list of PassVehicleData; the list stays null
 * if that key is absent.
 */
package com.ralretor.cmrlparking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassVehicletypeModel {
    @SerializedName("data")
    private List<PassVehicleData> data;

    public List<PassVehicleData> getData() {
        return data;
    }

    public void setData(List<PassVehicleData> data) {
        this.data = data;
    }
}
