/*
 * Carries a merchant login result as strings and lets Android pass it between components through
 * Parcel. Every value is kept as a String, including ones that look numeric or boolean such as
 * expires_in, MaxRePrintCount or isB2BAllowed, so any parsing falls to the caller. The Parcel
 * constructor and writeToParcel move the same fields in the same fixed order. CREATOR is the hook
 * the framework uses to rebuild instances, and the accessors only read or replace single fields.
 */
package com.ralretor.cmrlparking.objects.login;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantLoginResponse implements Parcelable {

    /**
     * Package-private like every field here, so code in the same package can bypass the accessors.
     */
    String access_token;

    String MerchantType;

    String LoginID;

    String token_type;

    /**
     * Kept as text, so callers must convert it before doing any time arithmetic.
     */
    String expires_in;

    String refresh_token;

    String UID;

    String RoleID;

    String Name;
    String OutletName;

    String SellingMerchantGSTN;
    String OutletID;

    String MerchantID;
    String NewDevice;

    String BillReminder;

    /**
     * A count stored as text; no conversion or range check is made here.
     */
    String MaxRePrintCount;

    String DistributorGSTN;

    String IsWaitforTransaction;

    /**
     * Flag values such as this one and isB2BAllowed are strings, so comparing them against an
     * expected literal is the caller's job, and null means the value was never set.
     */
    String isOfflineTransactionAllowed;

    String StartDate;
    String EndDate;

    String isB2BAllowed;

    String NotificationMessage;

    String issued;

    String expires;

    String Address;

    String BankName;

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them.
     * Parcel carries no field names, so swapping two lines here or there would put each value into
     * the wrong field, and a new field must be added at the same position in both methods. A null
     * that was written comes back as null.
     */
    protected MerchantLoginResponse(Parcel in) {
        access_token = in.readString();
        MerchantType = in.readString();
        LoginID = in.readString();
        token_type = in.readString();
        expires_in = in.readString();
        refresh_token = in.readString();
        UID = in.readString();
        RoleID = in.readString();
        Name = in.readString();
        OutletName = in.readString();
        SellingMerchantGSTN = in.readString();
        OutletID = in.readString();
        MerchantID = in.readString();
        NewDevice = in.readString();
        BillReminder = in.readString();
        MaxRePrintCount = in.readString();
        DistributorGSTN = in.readString();
        IsWaitforTransaction = in.readString();
        isOfflineTransactionAllowed = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        isB2BAllowed = in.readString();
        NotificationMessage = in.readString();
        issued = in.readString();
        expires = in.readString();
        Address = in.readString();
        BankName = in.readString();
    }

    /**
     * Writes all fields as strings in the fixed order the Parcel constructor expects; flags is
     * ignored and null fields are written as null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(MerchantType);
        dest.writeString(LoginID);
        dest.writeString(token_type);
        dest.writeString(expires_in);
        dest.writeString(refresh_token);
        dest.writeString(UID);
        dest.writeString(RoleID);
        dest.writeString(Name);
        dest.writeString(OutletName);
        dest.writeString(SellingMerchantGSTN);
        dest.writeString(OutletID);
        dest.writeString(MerchantID);
        dest.writeString(NewDevice);
        dest.writeString(BillReminder);
        dest.writeString(MaxRePrintCount);
        dest.writeString(DistributorGSTN);
        dest.writeString(IsWaitforTransaction);
        dest.writeString(isOfflineTransactionAllowed);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(isB2BAllowed);
        dest.writeString(NotificationMessage);
        dest.writeString(issued);
        dest.writeString(expires);
        dest.writeString(Address);
        dest.writeString(BankName);
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to unparcel the type; createFromParcel defers
     * to the protected constructor.
     */
    public static final Creator<MerchantLoginResponse> CREATOR = new Creator<MerchantLoginResponse>() {
        @Override
        public MerchantLoginResponse createFromParcel(Parcel in) {
            return new MerchantLoginResponse(in);
        }

        @Override
        public MerchantLoginResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MerchantLoginResponse[size];
        }
    };

    /**
     * Accessors return stored values unchanged, or null if the field was never set or came from a
     * null in the parcel.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getMerchantType() {
        return MerchantType;
    }

    /**
     * Setters like this one assign the capitalised field directly; the parameter name differs only
     * in case, so no this qualifier is needed.
     */
    public void setMerchantType(String merchantType) {
        MerchantType = merchantType;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOutletName() {
        return OutletName;
    }

    public void setOutletName(String outletName) {
        OutletName = outletName;
    }

    public String getSellingMerchantGSTN() {
        return SellingMerchantGSTN;
    }

    public void setSellingMerchantGSTN(String sellingMerchantGSTN) {
        SellingMerchantGSTN = sellingMerchantGSTN;
    }

    public String getOutletID() {
        return OutletID;
    }

    public void setOutletID(String outletID) {
        OutletID = outletID;
    }

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String merchantID) {
        MerchantID = merchantID;
    }

    public String getNewDevice() {
        return NewDevice;
    }

    public void setNewDevice(String newDevice) {
        NewDevice = newDevice;
    }

    public String getBillReminder() {
        return BillReminder;
    }

    public void setBillReminder(String billReminder) {
        BillReminder = billReminder;
    }

    public String getMaxRePrintCount() {
        return MaxRePrintCount;
    }

    public void setMaxRePrintCount(String maxRePrintCount) {
        MaxRePrintCount = maxRePrintCount;
    }

    public String getDistributorGSTN() {
        return DistributorGSTN;
    }

    public void setDistributorGSTN(String distributorGSTN) {
        DistributorGSTN = distributorGSTN;
    }

    public String getIsWaitforTransaction() {
        return IsWaitforTransaction;
    }

    public void setIsWaitforTransaction(String isWaitforTransaction) {
        IsWaitforTransaction = isWaitforTransaction;
    }

    public String getIsOfflineTransactionAllowed() {
        return isOfflineTransactionAllowed;
    }

    public void setIsOfflineTransactionAllowed(String isOfflineTransactionAllowed) {
        this.isOfflineTransactionAllowed = isOfflineTransactionAllowed;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getIsB2BAllowed() {
        return isB2BAllowed;
    }

    public void setIsB2BAllowed(String isB2BAllowed) {
        this.isB2BAllowed = isB2BAllowed;
    }

    public String getNotificationMessage() {
        return NotificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        NotificationMessage = notificationMessage;
    }

    /**
     * issued and expires are kept as unparsed text alongside expires_in, and nothing here relates
     * the three to each other.
     */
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBankName() {
        return BankName;
    }

    /**
     * BankName is the last value in the parcel order, so a field appended after it must also go
     * last in both the constructor and writeToParcel.
     */
    public void setBankName(String bankName) {
        BankName = bankName;
    }
}
