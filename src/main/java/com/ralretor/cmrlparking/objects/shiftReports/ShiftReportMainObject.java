/*
 * Models one shift report: a list of VehicleReport rows plus counts, amounts, area details, a date
 * range and pass totals, which Gson fills from the keys in the @SerializedName annotations. The
 * Parcel constructor and writeToParcel share one layout: the list comes first, followed by 22
 * single values in a fixed order, and both sides must keep that order. Integer counts and amounts
 * sit beside amounts held as strings, so some totals arrive as numbers and others as text.
 */
package com.ralretor.cmrlparking.objects.shiftReports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftReportMainObject implements Parcelable {


    /**
     * Stays null until Gson or the setter fills it. After a parcel round trip a null list comes
     * back as an empty list, because Parcel writes it as length -1 and readList then adds nothing.
     */
    @SerializedName("VehicleReport")
    @Expose
    private List<VehicleReport> vehicleReport = null;
    /**
     * Gson fills Integer fields from whole JSON numbers or numeric strings, and a fractional value
     * such as 12.5 makes the parse throw. A JSON null or a missing key leaves the field null, so
     * any unboxing to int needs a null check first.
     */
    @SerializedName("DistributorID")
    @Expose
    private Integer distributorID;
    @SerializedName("ParkingZoneID")
    @Expose
    private Integer parkingZoneID;
    @SerializedName("ParkingAreaID")
    @Expose
    private Integer parkingAreaID;
    @SerializedName("TotalVehicleCount")
    @Expose
    private Integer totalVehicleCount;
    @SerializedName("TotalVehicleCountRemain")
    @Expose
    private Integer totalVehicleCountRemain;
    @SerializedName("TotalVehicleAmount")
    @Expose
    private Integer totalVehicleAmount;
    @SerializedName("TotalPassCount")
    @Expose
    private Integer totalPassCount;
    @SerializedName("TotalPassAmount")
    @Expose
    private Integer totalPassAmount;
    /**
     * Because the type is Object, Gson stores whatever JSON value arrives: a String, by default a
     * Double for any number, a Boolean, a map or list for nested JSON, or null. reportType behaves
     * the same way. writeValue tags the runtime type, so readValue restores a value of the same
     * kind.
     */
    @SerializedName("CompanyName")
    @Expose
    private Object companyName;
    @SerializedName("ParkingAreaName")
    @Expose
    private String parkingAreaName;
    /**
     * The key and the field both start with a capital letter. Only the key string is matched, so
     * the field name can change without affecting parsing.
     */
    @SerializedName("OperatorGateNo")
    @Expose
    private String OperatorGateNo;

    @SerializedName("ReportType")
    @Expose
    private Object reportType;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    /**
     * These three totals are strings even though the vehicle and pass totals above are Integer, so
     * a JSON number such as 150 is stored as the text "150" and must be parsed before it can be
     * summed.
     */
    @SerializedName("TotalCashAmt")
    @Expose
    private String totalCashAmt;

    @SerializedName("TotalCardAmt")
    @Expose
    private String totalCardAmt;

    @SerializedName("TotalCCardAmt")
    @Expose
    private String totalCCardAmt;


    private Integer TotalPassGeneratedCount;
    private Integer TotalPassGeneratedAmount;
    private Integer TotalPassGeneratedCashAmt;
    private Integer TotalPassGeneratedCardAmt;
    private Integer TotalPassGeneratedCCardAmt;

    public ShiftReportMainObject()
    {
    }
    /**
     * Reads the list first and then each value in the order writeToParcel wrote it. The class
     * loaders passed tell Parcel where to find the classes of the list elements and values.
     */
    protected ShiftReportMainObject(Parcel in) {
        vehicleReport = new ArrayList<>();
        in.readList(vehicleReport, (VehicleReport.class.getClassLoader()));
        // Suppose a value were inserted before distributorID in writeToParcel but not here. Every
        // later field would then take its neighbour's entry, so TotalPassGeneratedCount would
        // receive the totalCCardAmt string, and its (Integer) cast would throw ClassCastException
        // unless that string was null.
        distributorID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        parkingZoneID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        parkingAreaID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        totalVehicleCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        totalVehicleCountRemain = ((Integer) in.readValue((Integer.class.getClassLoader())));
        totalVehicleAmount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        totalPassCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        totalPassAmount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        companyName = ((Object) in.readValue((Object.class.getClassLoader())));
        parkingAreaName = ((String) in.readValue((String.class.getClassLoader())));
        OperatorGateNo = ((String) in.readValue((String.class.getClassLoader())));
        reportType = ((Object) in.readValue((Object.class.getClassLoader())));
        fromDate = ((String) in.readValue((String.class.getClassLoader())));
        toDate = ((String) in.readValue((String.class.getClassLoader())));
        totalCashAmt = ((String) in.readValue((String.class.getClassLoader())));
        totalCardAmt = ((String) in.readValue((String.class.getClassLoader())));
        totalCCardAmt = ((String) in.readValue((String.class.getClassLoader())));

        // These five values come last in the parcel, so a new value placed before them here must
        // also be written before them in writeToParcel.
        TotalPassGeneratedCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        TotalPassGeneratedAmount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        TotalPassGeneratedCashAmt = ((Integer) in.readValue((Integer.class.getClassLoader())));
        TotalPassGeneratedCardAmt = ((Integer) in.readValue((Integer.class.getClassLoader())));
        TotalPassGeneratedCCardAmt = ((Integer) in.readValue((Integer.class.getClassLoader())));

    }



    public static final Creator<ShiftReportMainObject> CREATOR = new Creator<ShiftReportMainObject>() {
        @Override
        public ShiftReportMainObject createFromParcel(Parcel in) {
            return new ShiftReportMainObject(in);
        }

        @Override
        public ShiftReportMainObject[] newArray(int size) {
            return new ShiftReportMainObject[size];
        }
    };

    public List<VehicleReport> getVehicleReport() {
        return vehicleReport;
    }

    public void setVehicleReport(List<VehicleReport> vehicleReport) {
        this.vehicleReport = vehicleReport;
    }

    public Integer getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(Integer distributorID) {
        this.distributorID = distributorID;
    }

    public Integer getParkingZoneID() {
        return parkingZoneID;
    }

    public void setParkingZoneID(Integer parkingZoneID) {
        this.parkingZoneID = parkingZoneID;
    }

    public Integer getParkingAreaID() {
        return parkingAreaID;
    }

    public void setParkingAreaID(Integer parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }

    public Integer getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public void setTotalVehicleCount(Integer totalVehicleCount) {
        this.totalVehicleCount = totalVehicleCount;
    }

    public Integer getTotalVehicleCountRemain() {
        return totalVehicleCountRemain;
    }

    public void setTotalVehicleCountRemain(Integer totalVehicleCountRemain) {
        this.totalVehicleCountRemain = totalVehicleCountRemain;
    }

    public Integer getTotalVehicleAmount() {
        return totalVehicleAmount;
    }

    public void setTotalVehicleAmount(Integer totalVehicleAmount) {
        this.totalVehicleAmount = totalVehicleAmount;
    }

    public Integer getTotalPassCount() {
        return totalPassCount;
    }

    public void setTotalPassCount(Integer totalPassCount) {
        this.totalPassCount = totalPassCount;
    }

    public Integer getTotalPassAmount() {
        return totalPassAmount;
    }

    public void setTotalPassAmount(Integer totalPassAmount) {
        this.totalPassAmount = totalPassAmount;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public String getParkingAreaName() {
        return parkingAreaName;
    }

    public void setParkingAreaName(String parkingAreaName) {
        this.parkingAreaName = parkingAreaName;
    }

    public String getOperatorGateNo() {
        return OperatorGateNo;
    }

    public void setOperatorGateNo(String operatorGateNo) {
        OperatorGateNo = operatorGateNo;
    }

    public Object getReportType() {
        return reportType;
    }

    public void setReportType(Object reportType) {
        this.reportType = reportType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTotalCashAmt() {
        return totalCashAmt;
    }

    public void setTotalCashAmt(String totalCashAmt) {
        this.totalCashAmt = totalCashAmt;
    }

    public String getTotalCardAmt() {
        return totalCardAmt;
    }

    public void setTotalCardAmt(String totalCardAmt) {
        this.totalCardAmt = totalCardAmt;
    }

    public String getTotalCCardAmt() {
        return totalCCardAmt;
    }

    public void setTotalCCardAmt(String totalCCardAmt) {
        this.totalCCardAmt = totalCCardAmt;
    }

    public Integer getTotalPassGeneratedCount() {
        return TotalPassGeneratedCount;
    }

    public void setTotalPassGeneratedCount(Integer totalPassGeneratedCount) {
        TotalPassGeneratedCount = totalPassGeneratedCount;
    }

    public Integer getTotalPassGeneratedAmount() {
        return TotalPassGeneratedAmount;
    }

    public void setTotalPassGeneratedAmount(Integer totalPassGeneratedAmount) {
        TotalPassGeneratedAmount = totalPassGeneratedAmount;
    }

    public Integer getTotalPassGeneratedCashAmt() {
        return TotalPassGeneratedCashAmt;
    }

    public void setTotalPassGeneratedCashAmt(Integer totalPassGeneratedCashAmt) {
        TotalPassGeneratedCashAmt = totalPassGeneratedCashAmt;
    }

    public Integer getTotalPassGeneratedCardAmt() {
        return TotalPassGeneratedCardAmt;
    }

    public void setTotalPassGeneratedCardAmt(Integer totalPassGeneratedCardAmt) {
        TotalPassGeneratedCardAmt = totalPassGeneratedCardAmt;
    }

    public Integer getTotalPassGeneratedCCardAmt() {
        return TotalPassGeneratedCCardAmt;
    }

    public void setTotalPassGeneratedCCardAmt(Integer totalPassGeneratedCCardAmt) {
        TotalPassGeneratedCCardAmt = totalPassGeneratedCCardAmt;
    }

    /**
     * Returns the same instance as the CREATOR field; Android's reflective lookup uses the field
     * itself, not this method.
     */
    public static Creator<ShiftReportMainObject> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The list must stay first because the constructor reads it before any single value.
        // writeList writes the size and then each element through writeValue, and the int argument
        // is not used.
        dest.writeList(vehicleReport);
        dest.writeValue(distributorID);
        dest.writeValue(parkingZoneID);
        dest.writeValue(parkingAreaID);
        dest.writeValue(totalVehicleCount);
        dest.writeValue(totalVehicleCountRemain);
        dest.writeValue(totalVehicleAmount);
        dest.writeValue(totalPassCount);
        dest.writeValue(totalPassAmount);
        dest.writeValue(companyName);
        dest.writeValue(parkingAreaName);
        dest.writeValue(OperatorGateNo);
        dest.writeValue(reportType);
        dest.writeValue(fromDate);
        dest.writeValue(toDate);
        dest.writeValue(totalCashAmt);
        dest.writeValue(totalCardAmt);
        dest.writeValue(totalCCardAmt);

        dest.writeValue(TotalPassGeneratedCount);
        dest.writeValue(TotalPassGeneratedAmount);
        dest.writeValue(TotalPassGeneratedCashAmt);
        dest.writeValue(TotalPassGeneratedCardAmt);
        dest.writeValue(TotalPassGeneratedCCardAmt);
    }
}
