/*
 * Holds a parking login result that Gson fills from JSON and that Android moves between components
 * through Parcel. @SerializedName ties fields to JSON keys, including keys such as ".issued" and
 * ".expires" that cannot be Java identifiers. Fields without it match by their own names under
 * Gson's default naming. The Parcel constructor and writeToParcel move the fields in one fixed
 * order that differs from declaration order, with a presence byte for the nullable expiresIn and
 * an API-level gate on the trailing DigitalInvoice.
 */
package com.ralretor.cmrlparking.objects.login;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkingLoginResponse implements Parcelable {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Boxed so a missing value can stay null, which is why the parcel code writes a presence byte
     * before it.
     */
    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Its accessors are getuID and setuID, following the field's lower-case first letter.
     */
    @Expose
    @SerializedName("UID")
    private String uID;
    @Expose
    @SerializedName("RoleID")
    private String roleID;
    @Expose
    @SerializedName("ParkingAreaName")
    private String parkingAreaName;
    @Expose
    @SerializedName("OperatorGateNo")
    private String OperatorGateNo;
    @Expose
    @SerializedName("LoginID")
    private String loginID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Contact")
    private String contact;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("GSTN")
    private String gSTN;
    /**
     * Primitive ints, so they are never null and hold 0 until set; they are parceled with plain
     * writeInt and readInt.
     */
    @Expose
    @SerializedName("ParkingAreaID")
    private int parkingAreaID;
    @Expose
    @SerializedName("ParkingZoneID")
    private int parkingZoneID;
    @Expose
    @SerializedName("NewDevice")
    private String newDevice;
    @Expose
    @SerializedName("MerchantRegKey")
    private String merchantRegKey;
    @Expose
    @SerializedName("DistributorID")
    private String distributorID;
    /**
     * Declared among the JSON-mapped fields but parceled near the end, after CardResetPswd; only
     * the parcel order has to match between the two methods.
     */
    @Expose
    @SerializedName("UniqueTerminalID")
    private String UniqueTerminalID;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("DefaultBulkPushValue")
    private String defaultBulkPushValue;
    /**
     * The JSON key starts with a dot, so it can only be mapped through the annotation, as with
     * .expires below.
     */
    @Expose
    @SerializedName(".issued")
    private String issued;
    @Expose
    @SerializedName("Sub_StartDate")
    private String Sub_StartDate;
    @Expose
    @SerializedName("Sub_EndDate")
    private String Sub_EndDate;
    @Expose
    @SerializedName("SubscriptionCode")
    private String SubscriptionCode;
    @Expose
    @SerializedName(".expires")
    private String expires;
    private String VehicleCapacity;
    private String EnablePayment;
    private String IsNewPlanAvailable;
    private String MIB_USERNAME;
    private String MIB_PASSWRD;
    private String StationCode;
    private String StationId;
    private String LineId;
    private String DeviceNumber;
    private String SAMKey;
    private String EquipementType;
    private String CompanyID;
    private String Stationwisepass;

    @Expose
    @SerializedName("CardResetPswd")
    private String CardResetPswd;

    private String FlagDetails;

    /**
     * Boxed, so it can be null; it is the only field whose presence in the parcel depends on the
     * API level.
     */
    private Boolean DigitalInvoice;


    /**
     * Reads in the exact order writeToParcel wrote. Parcel carries no names, so any mismatch
     * shifts every later value into the wrong field.
     */
    protected ParkingLoginResponse(Parcel in) {
        accessToken = in.readString();
        tokenType = in.readString();
        // Presence byte: 0 means expiresIn was null and no int follows; any other value means the
        // next int is the value, e.g. byte 1 then 3600 restores 3600.
        if (in.readByte() == 0) {
            expiresIn = null;
        } else {
            expiresIn = in.readInt();
        }
        refreshToken = in.readString();
        uID = in.readString();
        roleID = in.readString();
        parkingAreaName = in.readString();
        OperatorGateNo = in.readString();
        loginID = in.readString();
        name = in.readString();
        contact = in.readString();
        email = in.readString();
        address = in.readString();
        gSTN = in.readString();
        // Read with readInt to match the writeInt calls; reading these any other way would
        // desynchronise the rest of the parcel.
        parkingAreaID = in.readInt();
        parkingZoneID = in.readInt();
        newDevice = in.readString();
        merchantRegKey = in.readString();
        distributorID = in.readString();
        bankName = in.readString();
        defaultBulkPushValue = in.readString();
        issued = in.readString();
        Sub_StartDate = in.readString();
        Sub_EndDate = in.readString();
        SubscriptionCode = in.readString();
        expires = in.readString();
        VehicleCapacity = in.readString();
        EnablePayment = in.readString();
        IsNewPlanAvailable = in.readString();
        MIB_USERNAME = in.readString();
        MIB_PASSWRD = in.readString();
        StationCode = in.readString();
        StationId = in.readString();
        LineId = in.readString();
        DeviceNumber = in.readString();
        SAMKey = in.readString();
        EquipementType = in.readString();
        CompanyID = in.readString();
        Stationwisepass = in.readString();
        CardResetPswd = in.readString();
        // Read here, not after distributorID where it is declared, because writeToParcel writes it
        // at this position.
        UniqueTerminalID = in.readString();
        FlagDetails = in.readString();
        // readBoolean only exists from Android Q. On older devices nothing was written, so
        // DigitalInvoice stays null, and because it is last the gate cannot shift any other field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DigitalInvoice = in.readBoolean();
        }
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags is ignored and null
     * strings are written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(tokenType);
        // A null Integer cannot go through writeInt, so a 0/1 byte records whether the int
        // follows.
        if (expiresIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiresIn);
        }
        dest.writeString(refreshToken);
        dest.writeString(uID);
        dest.writeString(roleID);
        dest.writeString(parkingAreaName);
        dest.writeString(OperatorGateNo);
        dest.writeString(loginID);
        dest.writeString(name);
        dest.writeString(contact);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(gSTN);
        dest.writeInt(parkingAreaID);
        dest.writeInt(parkingZoneID);
        dest.writeString(newDevice);
        dest.writeString(merchantRegKey);
        dest.writeString(distributorID);
        dest.writeString(bankName);
        dest.writeString(defaultBulkPushValue);
        dest.writeString(issued);
        dest.writeString(Sub_StartDate);
        dest.writeString(Sub_EndDate);
        dest.writeString(SubscriptionCode);
        dest.writeString(expires);
        dest.writeString(VehicleCapacity);
        dest.writeString(EnablePayment);
        dest.writeString(IsNewPlanAvailable);
        dest.writeString(MIB_USERNAME);
        dest.writeString(MIB_PASSWRD);
        dest.writeString(StationCode);
        dest.writeString(StationId);
        dest.writeString(LineId);
        dest.writeString(DeviceNumber);
        dest.writeString(SAMKey);
        dest.writeString(EquipementType);
        dest.writeString(CompanyID);
        dest.writeString(Stationwisepass);
        dest.writeString(CardResetPswd);
        // Written after CardResetPswd to mirror the read order rather than the declaration order.
        dest.writeString(UniqueTerminalID);
        dest.writeString(FlagDetails);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null DigitalInvoice is written as false, so after a round trip on Q or later null
            // becomes Boolean.FALSE. Below Q nothing is written, which matches the read side.
            dest.writeBoolean(DigitalInvoice != null && DigitalInvoice);
        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild instances and arrays of this type.
     */
    public static final Creator<ParkingLoginResponse> CREATOR = new Creator<ParkingLoginResponse>() {
        @Override
        public ParkingLoginResponse createFromParcel(Parcel in) {
            return new ParkingLoginResponse(in);
        }

        @Override
        public ParkingLoginResponse[] newArray(int size) {
            return new ParkingLoginResponse[size];
        }
    };

    /**
     * Accessors return stored values unchanged; none of them parse, trim or default anything.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * May return null when no expiry was provided; unboxing it into an int without a check would
     * throw NullPointerException.
     */
    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getuID() {
        return uID;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getParkingAreaName() {
        return parkingAreaName;
    }

    public void setParkingAreaName(String parkingAreaName) {
        this.parkingAreaName = parkingAreaName;
    }

    public String getUniqueTerminalID() {
        return UniqueTerminalID;
    }

    public void setUniqueTerminalID(String uniqueTerminalID) {
    }

    public String getOperatorGateNo() {
        return OperatorGateNo;
    }

    public void setOperatorGateNo(String operatorGateNo) {
        OperatorGateNo = operatorGateNo;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getgSTN() {
        return gSTN;
    }

    public void setgSTN(String gSTN) {
        this.gSTN = gSTN;
    }

    /**
     * Returns 0 when no area ID was set, since the field is a primitive.
     */
    public int getParkingAreaID() {
        return parkingAreaID;
    }

    public void setParkingAreaID(int parkingAreaID) {
        this.parkingAreaID = parkingAreaID;
    }

    public int getParkingZoneID() {
        return parkingZoneID;
    }

    public void setParkingZoneID(int parkingZoneID) {
        this.parkingZoneID = parkingZoneID;
    }

    public String getNewDevice() {
        return newDevice;
    }

    public void setNewDevice(String newDevice) {
        this.newDevice = newDevice;
    }

    public String getMerchantRegKey() {
        return merchantRegKey;
    }

    public void setMerchantRegKey(String merchantRegKey) {
        this.merchantRegKey = merchantRegKey;
    }

    public String getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(String distributorID) {
        this.distributorID = distributorID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Stored as text; any numeric meaning is left to callers.
     */
    public String getDefaultBulkPushValue() {
        return defaultBulkPushValue;
    }

    public void setDefaultBulkPushValue(String defaultBulkPushValue) {
        this.defaultBulkPushValue = defaultBulkPushValue;
    }

    public String getIssued() {
        return issued;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    /**
     * VehicleCapacity and the other unannotated strings are stored as text, so any numeric or flag
     * meaning is up to callers.
     */
    public String getVehicleCapacity() {
        return VehicleCapacity;
    }

    public void setVehicleCapacity(String vehicleCapacity) {
        VehicleCapacity = vehicleCapacity;
    }

    public String getEnablePayment() {
        return EnablePayment;
    }

    public void setEnablePayment(String enablePayment) {
        EnablePayment = enablePayment;
    }

    public String getIsNewPlanAvailable() {
        return IsNewPlanAvailable;
    }

    public void setIsNewPlanAvailable(String isNewPlanAvailable) {
        IsNewPlanAvailable = isNewPlanAvailable;
    }

    /**
     * Subscription dates and code are plain strings, with no parsing and no ordering check between
     * start and end.
     */
    public String getSub_StartDate() {
        return Sub_StartDate;
    }

    public String getSub_EndDate() {
        return Sub_EndDate;
    }

    public String getSubscriptionCode() {
        return SubscriptionCode;
    }

    public void setSub_StartDate(String sub_StartDate) {
        Sub_StartDate = sub_StartDate;
    }

    public void setSub_EndDate(String sub_EndDate) {
        Sub_EndDate = sub_EndDate;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        SubscriptionCode = subscriptionCode;
    }

    public String getMIB_USERNAME() {
        return MIB_USERNAME;
    }

    public void setMIB_USERNAME(String MIB_USERNAME) {
        this.MIB_USERNAME = MIB_USERNAME;
    }

    public String getMIB_PASSWRD() {
        return MIB_PASSWRD;
    }

    public void setMIB_PASSWRD(String MIB_PASSWRD) {
        this.MIB_PASSWRD = MIB_PASSWRD;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        StationCode = stationCode;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getLineId() {
        return LineId;
    }

    public void setLineId(String lineId) {
        LineId = lineId;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
    }

    public String getSAMKey() {
        return SAMKey;
    }

    public void setSAMKey(String SAMKey) {
        this.SAMKey = SAMKey;
    }

    public String getEquipementType() {
        return EquipementType;
    }

    public void setEquipementType(String equipementType) {
        EquipementType = equipementType;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getStationwisepass() {
        return Stationwisepass;
    }

    public void setStationwisepass(String stationwisepass) {
        Stationwisepass = stationwisepass;
    }

    public String getCardResetPswd() {
        return CardResetPswd;
    }

    public void setCardResetPswd(String cardResetPswd) {
        CardResetPswd = cardResetPswd;
    }

    /**
     * Returned as raw text; nothing here splits or interprets its contents.
     */
    public String getFlagDetails() {
        return FlagDetails;
    }

    public void setFlagDetails(String flagDetails) {
        FlagDetails = flagDetails;
    }

    /**
     * Sets the boxed field from a primitive, so after this call DigitalInvoice is never null and,
     * on Q or later, writeToParcel writes exactly b.
     */
    public void DigitalInvoice(boolean b) {
        DigitalInvoice = b;
    }
}
