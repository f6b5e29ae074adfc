/*
 * Holds one pass tariff entry: its ids, a vehicle type label, an integer cost and a number of
 * parking days, each with a plain getter and setter. It is the element type of the list in
 * PassVehicletypeModel.
 */
package com.ralretor.cmrlparking;

public class PassVehicleData {
    /**
     * The fields carry no SerializedName, so with a default Gson setup the JSON keys must match
     * these names exactly, case included.
     */
    private int ID;
    private int TerriffId;
    private int VehicleTypeID;
    private String VehicleType;
    private int Cost;
    private int ParkingDays;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTerriffId() {
        return TerriffId;
    }

    public void setTerriffId(int terriffId) {
        TerriffId = terriffId;
    }

    public int getVehicleTypeID() {
        return VehicleTypeID;
    }

    public void setVehicleTypeID(int vehicleTypeID) {
        VehicleTypeID = vehicleTypeID;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public int getParkingDays() {
        return ParkingDays;
    }

    public void setParkingDays(int parkingDays) {
        ParkingDays = parkingDays;
    }
}
