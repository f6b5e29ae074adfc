/*
 * A plain holder of three text values for one vehicle type, with getters and setters and no
 * checks.
 */
package com.ralretor.cmrlparking.objects.summary;

/**
 * One row of the local summary: a vehicle type, how many went out and what they paid.
 */
public class SummaryObj {
    private String vehicleType;
    /**
     * The count is a string, so numeric sorting or summing needs parsing by the caller.
     */
    private String count;
    private String totalCost;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
