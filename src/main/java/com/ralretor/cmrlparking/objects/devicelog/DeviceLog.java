/*
 * Holds one device log record as a flat set of text values, with fields named for file-level
 * details such as type tag, protocol version, creation time, device and serial number, then for
 * one transaction's card, product, fare values, discounts, rides, locations and delays. Every
 * value is stored and returned as a String with no parsing, conversion or checking, so callers
 * must know each value's format and units. Each field is public and also has its own getter and
 * setter, and both routes reach the same storage. With only the implicit no-argument constructor,
 * a new instance starts with every field null.
 */
package com.ralretor.cmrlparking.objects.devicelog;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java derives one from the class shape, so adding,
 * removing or renaming a field or method changes it and instances serialized under the old shape
 * will fail to deserialize. Every field is a String, which is serializable, so default
 * serialization writes all of them. No equals, hashCode or toString is overridden, so two
 * instances holding identical values are unequal under equals.
 */
public class DeviceLog implements Serializable {
    /**
     * All fields are public, so any code can assign them directly and skip the setters. Today the
     * result is the same because the setters only assign, but a check placed in a setter would not
     * cover direct field writes.
     */
    public String FileTypeTag;
    public String ProtocolVersion;
    public String FileCreationTime;
    /**
     * DeviceID and the Device_ID field further down are two separate fields. Setting one leaves
     * the other unchanged, and nothing here copies or compares them, so callers must pick the one
     * their reader expects.
     */
    public String DeviceID;
    public String FileSN;
    public String ServiceProvider;
    /**
     * FileTypeTag1 is independent of FileTypeTag. Writing either leaves the other as it was, null
     * on a fresh instance.
     */
    public String FileTypeTag1;
    /**
     * The count is held as text and the object holds no collection of transactions, so nothing
     * here checks it against anything. Turning it into a number with Integer.parseInt throws
     * NumberFormatException on null, an empty string or any non-digit text, so callers must handle
     * those cases.
     */
    public String NoOfTransaction;
    /**
     * TransType and Tran_Type are separate fields with no link between them. A value written to
     * one is not visible through the other.
     */
    public String TransType;
    public String UDSN;
    public String Tran_Type;
    public String Tran_Sub_Typer;
    public String IS_Test_Datar;
    public String Fare_Table_Version;
    public String Line_ID;
    public String Station_ID;
    /**
     * Service_Provider_ID does not share storage with ServiceProvider above. Each must be set on
     * its own.
     */
    public String Service_Provider_ID;
    public String SP_Agent_ID;
    public String Device_ID;
    public String Device_Type;
    public String Sam_ID;
    /**
     * Date and time fields are plain text with no enforced layout. Comparing two of them with
     * compareTo orders by character, which matches time order only when both use the same
     * fixed-width layout with the largest unit first.
     */
    public String Transaction_Date_Time;
    public String Operator_ID;
    public String Operator_Shift_ID;
    public String Card_Logic_Number;
    public String Card_Physical_Number;
    public String Physical_Card_Type;
    public String Card_Issuer_ID;
    public String Media_Type;
    public String Recycle_Count;
    public String Product_Issuer_ID;
    public String Product_Category;
    public String Product_Type;
    public String Product_Sub_Type;
    public String Passenger_Type;
    public String Product_Serial_Number;
    public String PTSN;
    public String Duration_Type;
    public String Duration;
    public String Validity_Start_Date;
    public String Validity_End_Date;
    public String Validity_Origin;
    public String Validity_Destination;
    /**
     * These value fields hold numbers as text. Arithmetic needs parsing first. For example, new
     * BigDecimal("10.50") keeps exactly 10.50, while Double.parseDouble may carry binary rounding
     * into sums. Either call throws on null or non-numeric text.
     */
    public String Main_Trans_Value;
    public String Remaining_Value;
    public String Card_Deposite_Value;
    public String Service_Fee;
    public String Card_Cost_Value;
    public String Payment_Method;
    public String Previous_Value;
    public String Epected_Tran_Value;
    public String Transfer_Discount;
    public String Personal_Discount;
    public String Peak_Discount;
    /**
     * The Lav_ fields repeat names such as Sam_ID, Payment_Method, SP_Agent_ID, Device_ID and
     * Device_Type, but each is stored apart from its unprefixed counterpart and neither is filled
     * from the other.
     */
    public String Lav_Sam_ID;
    public String Lav_Payment_Method;
    public String Lav_Remaining_Value_After;
    public String Lav_Transaction_Value;
    public String Lav_SP_Agent_ID;
    public String Lav_Device_ID;
    public String Lav_Device_Type;
    public String Lav_Staff_ID;
    public String Lav_Transaction_Date;
    /**
     * Remaining_Rides and Number_Of_Rides are not tied together. No rule here keeps one at or
     * below the other, and both may be null or any text.
     */
    public String Remaining_Rides;
    public String Number_Of_Rides;
    public String Journey_Origin;
    public String Journey_Start_Date_Time;
    public String Last_Location;
    public String Last_Transaction_Date_Time;
    public String Transfer_Code;
    public String Current_Location;
    public String Delay_Date;
    public String Delay_Station_Location;
    public String Delay_Mode;
    /**
     * Device_Mode is separate from Delay_Mode above. The two names differ only in their first
     * word, so check which one a caller means.
     */
    public String Device_Mode;

    /**
     * Getters return the stored reference as is. Since String is immutable, a caller cannot change
     * the stored value through the returned object, only through a setter or the public field.
     */
    public String getFileTypeTag() {
        return FileTypeTag;
    }

    /**
     * Setters assign without trimming or checking. A null stays null, and an empty string is kept
     * and stays distinct from null, so readers that treat both as absent must test for each.
     */
    public void setFileTypeTag(String fileTypeTag) {
        this.FileTypeTag = fileTypeTag;
    }

    public String getProtocolVersion() {
        return ProtocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.ProtocolVersion = protocolVersion;
    }

    public String getFileCreationTime() {
        return FileCreationTime;
    }

    public void setFileCreationTime(String fileCreationTime) {
        this.FileCreationTime = fileCreationTime;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        this.DeviceID = deviceID;
    }

    public String getFileSN() {
        return FileSN;
    }

    public void setFileSN(String fileSN) {
        this.FileSN = fileSN;
    }

    public String getServiceProvider() {
        return ServiceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.ServiceProvider = serviceProvider;
    }

    /**
     * Under JavaBeans naming this getter exposes a property named fileTypeTag1, distinct from
     * fileTypeTag. Tools that bind by property name see them as two separate entries.
     */
    public String getFileTypeTag1() {
        return FileTypeTag1;
    }

    public void setFileTypeTag1(String fileTypeTag1) {
        this.FileTypeTag1 = fileTypeTag1;
    }

    public String getNoOfTransaction() {
        return NoOfTransaction;
    }

    public void setNoOfTransaction(String noOfTransaction) {
        this.NoOfTransaction = noOfTransaction;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        this.TransType = transType;
    }

    /**
     * JavaBeans introspection keeps a property name unchanged when its first two letters are
     * capitals, so this exposes UDSN while getFileTypeTag exposes fileTypeTag. Name-based tools
     * must use each form as it comes out.
     */
    public String getUDSN() {
        return UDSN;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setUDSN(String UDSN) {
        this.UDSN = UDSN;
    }

    /**
     * Underscores survive in derived bean property names. This getter yields tran_Type, while
     * getTransType yields transType, so the two stay separate properties.
     */
    public String getTran_Type() {
        return Tran_Type;
    }

    public void setTran_Type(String tran_Type) {
        this.Tran_Type = tran_Type;
    }

    public String getTran_Sub_Typer() {
        return Tran_Sub_Typer;
    }

    public void setTran_Sub_Typer(String tran_Sub_Typer) {
        this.Tran_Sub_Typer = tran_Sub_Typer;
    }

    /**
     * The getter name mirrors the field name exactly, so its bean property is iS_Test_Datar.
     * Introspection lowercases only the first letter here because the second letter is lowercase.
     */
    public String getIS_Test_Datar() {
        return IS_Test_Datar;
    }

    public void setIS_Test_Datar(String IS_Test_Datar) {
        this.IS_Test_Datar = IS_Test_Datar;
    }

    public String getFare_Table_Version() {
        return Fare_Table_Version;
    }

    public void setFare_Table_Version(String fare_Table_Version) {
        this.Fare_Table_Version = fare_Table_Version;
    }

    public String getLine_ID() {
        return Line_ID;
    }

    public void setLine_ID(String line_ID) {
        this.Line_ID = line_ID;
    }

    public String getStation_ID() {
        return Station_ID;
    }

    public void setStation_ID(String station_ID) {
        this.Station_ID = station_ID;
    }

    public String getService_Provider_ID() {
        return Service_Provider_ID;
    }

    public void setService_Provider_ID(String service_Provider_ID) {
        this.Service_Provider_ID = service_Provider_ID;
    }

    public String getSP_Agent_ID() {
        return SP_Agent_ID;
    }

    public void setSP_Agent_ID(String SP_Agent_ID) {
        this.SP_Agent_ID = SP_Agent_ID;
    }

    /**
     * getDevice_ID and getDeviceID differ only by an underscore but read different fields. Calling
     * the wrong one returns the other field's value, or null if only one was set.
     */
    public String getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(String device_ID) {
        this.Device_ID = device_ID;
    }

    public String getDevice_Type() {
        return Device_Type;
    }

    public void setDevice_Type(String device_Type) {
        this.Device_Type = device_Type;
    }

    public String getSam_ID() {
        return Sam_ID;
    }

    public void setSam_ID(String sam_ID) {
        this.Sam_ID = sam_ID;
    }

    public String getTransaction_Date_Time() {
        return Transaction_Date_Time;
    }

    public void setTransaction_Date_Time(String transaction_Date_Time) {
        this.Transaction_Date_Time = transaction_Date_Time;
    }

    public String getOperator_ID() {
        return Operator_ID;
    }

    public void setOperator_ID(String operator_ID) {
        this.Operator_ID = operator_ID;
    }

    public String getOperator_Shift_ID() {
        return Operator_Shift_ID;
    }

    public void setOperator_Shift_ID(String operator_Shift_ID) {
        this.Operator_Shift_ID = operator_Shift_ID;
    }

    public String getCard_Logic_Number() {
        return Card_Logic_Number;
    }

    public void setCard_Logic_Number(String card_Logic_Number) {
        this.Card_Logic_Number = card_Logic_Number;
    }

    public String getCard_Physical_Number() {
        return Card_Physical_Number;
    }

    public void setCard_Physical_Number(String card_Physical_Number) {
        this.Card_Physical_Number = card_Physical_Number;
    }

    public String getPhysical_Card_Type() {
        return Physical_Card_Type;
    }

    public void setPhysical_Card_Type(String physical_Card_Type) {
        this.Physical_Card_Type = physical_Card_Type;
    }

    public String getCard_Issuer_ID() {
        return Card_Issuer_ID;
    }

    public void setCard_Issuer_ID(String card_Issuer_ID) {
        this.Card_Issuer_ID = card_Issuer_ID;
    }

    public String getMedia_Type() {
        return Media_Type;
    }

    public void setMedia_Type(String media_Type) {
        this.Media_Type = media_Type;
    }

    public String getRecycle_Count() {
        return Recycle_Count;
    }

    public void setRecycle_Count(String recycle_Count) {
        this.Recycle_Count = recycle_Count;
    }

    public String getProduct_Issuer_ID() {
        return Product_Issuer_ID;
    }

    public void setProduct_Issuer_ID(String product_Issuer_ID) {
        this.Product_Issuer_ID = product_Issuer_ID;
    }

    public String getProduct_Category() {
        return Product_Category;
    }

    public void setProduct_Category(String product_Category) {
        this.Product_Category = product_Category;
    }

    public String getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(String product_Type) {
        this.Product_Type = product_Type;
    }

    public String getProduct_Sub_Type() {
        return Product_Sub_Type;
    }

    public void setProduct_Sub_Type(String product_Sub_Type) {
        this.Product_Sub_Type = product_Sub_Type;
    }

    public String getPassenger_Type() {
        return Passenger_Type;
    }

    public void setPassenger_Type(String passenger_Type) {
        this.Passenger_Type = passenger_Type;
    }

    public String getProduct_Serial_Number() {
        return Product_Serial_Number;
    }

    public void setProduct_Serial_Number(String product_Serial_Number) {
        this.Product_Serial_Number = product_Serial_Number;
    }

    /**
     * PTSN is returned as text, like the other serial and number fields. Leading zeros are
     * therefore kept, where a numeric type would drop them.
     */
    public String getPTSN() {
        return PTSN;
    }

    public void setPTSN(String PTSN) {
        this.PTSN = PTSN;
    }

    public String getDuration_Type() {
        return Duration_Type;
    }

    public void setDuration_Type(String duration_Type) {
        this.Duration_Type = duration_Type;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        this.Duration = duration;
    }

    public String getValidity_Start_Date() {
        return Validity_Start_Date;
    }

    public void setValidity_Start_Date(String validity_Start_Date) {
        this.Validity_Start_Date = validity_Start_Date;
    }

    public String getValidity_End_Date() {
        return Validity_End_Date;
    }

    public void setValidity_End_Date(String validity_End_Date) {
        this.Validity_End_Date = validity_End_Date;
    }

    public String getValidity_Origin() {
        return Validity_Origin;
    }

    public void setValidity_Origin(String validity_Origin) {
        this.Validity_Origin = validity_Origin;
    }

    public String getValidity_Destination() {
        return Validity_Destination;
    }

    public void setValidity_Destination(String validity_Destination) {
        this.Validity_Destination = validity_Destination;
    }

    public String getMain_Trans_Value() {
        return Main_Trans_Value;
    }

    /**
     * This is one of several setters whose parameter repeats the field name exactly, along with
     * UDSN, SP_Agent_ID, IS_Test_Datar and PTSN. In each of them the this prefix alone separates
     * field from parameter.
     */
    public void setMain_Trans_Value(String Main_Trans_Value) {
        this.Main_Trans_Value = Main_Trans_Value;
    }

    public String getRemaining_Value() {
        return Remaining_Value;
    }

    public void setRemaining_Value(String remaining_Value) {
        this.Remaining_Value = remaining_Value;
    }

    public String getCard_Deposite_Value() {
        return Card_Deposite_Value;
    }

    public void setCard_Deposite_Value(String card_Deposite_Value) {
        this.Card_Deposite_Value = card_Deposite_Value;
    }

    public String getService_Fee() {
        return Service_Fee;
    }

    public void setService_Fee(String service_Fee) {
        this.Service_Fee = service_Fee;
    }

    public String getCard_Cost_Value() {
        return Card_Cost_Value;
    }

    public void setCard_Cost_Value(String card_Cost_Value) {
        this.Card_Cost_Value = card_Cost_Value;
    }

    public String getPayment_Method() {
        return Payment_Method;
    }

    public void setPayment_Method(String payment_Method) {
        this.Payment_Method = payment_Method;
    }

    public String getPrevious_Value() {
        return Previous_Value;
    }

    public void setPrevious_Value(String previous_Value) {
        this.Previous_Value = previous_Value;
    }

    /**
     * The getter follows the field name as it stands, so the bean property is epected_Tran_Value.
     * Name-based mapping must use that exact spelling to reach this value.
     */
    public String getEpected_Tran_Value() {
        return Epected_Tran_Value;
    }

    public void setEpected_Tran_Value(String epected_Tran_Value) {
        this.Epected_Tran_Value = epected_Tran_Value;
    }

    public String getTransfer_Discount() {
        return Transfer_Discount;
    }

    public void setTransfer_Discount(String transfer_Discount) {
        this.Transfer_Discount = transfer_Discount;
    }

    public String getPersonal_Discount() {
        return Personal_Discount;
    }

    public void setPersonal_Discount(String personal_Discount) {
        this.Personal_Discount = personal_Discount;
    }

    public String getPeak_Discount() {
        return Peak_Discount;
    }

    public void setPeak_Discount(String peak_Discount) {
        this.Peak_Discount = peak_Discount;
    }

    public String getLav_Sam_ID() {
        return Lav_Sam_ID;
    }

    public void setLav_Sam_ID(String lav_Sam_ID) {
        this.Lav_Sam_ID = lav_Sam_ID;
    }

    public String getLav_Payment_Method() {
        return Lav_Payment_Method;
    }

    public void setLav_Payment_Method(String lav_Payment_Method) {
        this.Lav_Payment_Method = lav_Payment_Method;
    }

    public String getLav_Remaining_Value_After() {
        return Lav_Remaining_Value_After;
    }

    public void setLav_Remaining_Value_After(String lav_Remaining_Value_After) {
        this.Lav_Remaining_Value_After = lav_Remaining_Value_After;
    }

    public String getLav_Transaction_Value() {
        return Lav_Transaction_Value;
    }

    public void setLav_Transaction_Value(String lav_Transaction_Value) {
        this.Lav_Transaction_Value = lav_Transaction_Value;
    }

    public String getLav_SP_Agent_ID() {
        return Lav_SP_Agent_ID;
    }

    public void setLav_SP_Agent_ID(String lav_SP_Agent_ID) {
        this.Lav_SP_Agent_ID = lav_SP_Agent_ID;
    }

    public String getLav_Device_ID() {
        return Lav_Device_ID;
    }

    public void setLav_Device_ID(String lav_Device_ID) {
        this.Lav_Device_ID = lav_Device_ID;
    }

    public String getLav_Device_Type() {
        return Lav_Device_Type;
    }

    public void setLav_Device_Type(String lav_Device_Type) {
        this.Lav_Device_Type = lav_Device_Type;
    }

    public String getLav_Staff_ID() {
        return Lav_Staff_ID;
    }

    public void setLav_Staff_ID(String lav_Staff_ID) {
        this.Lav_Staff_ID = lav_Staff_ID;
    }

    public String getLav_Transaction_Date() {
        return Lav_Transaction_Date;
    }

    public void setLav_Transaction_Date(String lav_Transaction_Date) {
        this.Lav_Transaction_Date = lav_Transaction_Date;
    }

    /**
     * Returns null until a setter or direct assignment stores a value, so callers parsing a ride
     * count should check for null first.
     */
    public String getRemaining_Rides() {
        return Remaining_Rides;
    }

    public void setRemaining_Rides(String remaining_Rides) {
        this.Remaining_Rides = remaining_Rides;
    }

    public String getNumber_Of_Rides() {
        return Number_Of_Rides;
    }

    public void setNumber_Of_Rides(String number_Of_Rides) {
        this.Number_Of_Rides = number_Of_Rides;
    }

    public String getJourney_Origin() {
        return Journey_Origin;
    }

    public void setJourney_Origin(String journey_Origin) {
        this.Journey_Origin = journey_Origin;
    }

    public String getJourney_Start_Date_Time() {
        return Journey_Start_Date_Time;
    }

    public void setJourney_Start_Date_Time(String journey_Start_Date_Time) {
        this.Journey_Start_Date_Time = journey_Start_Date_Time;
    }

    public String getLast_Location() {
        return Last_Location;
    }

    public void setLast_Location(String last_Location) {
        this.Last_Location = last_Location;
    }

    public String getLast_Transaction_Date_Time() {
        return Last_Transaction_Date_Time;
    }

    public void setLast_Transaction_Date_Time(String last_Transaction_Date_Time) {
        this.Last_Transaction_Date_Time = last_Transaction_Date_Time;
    }

    public String getTransfer_Code() {
        return Transfer_Code;
    }

    public void setTransfer_Code(String transfer_Code) {
        this.Transfer_Code = transfer_Code;
    }

    public String getCurrent_Location() {
        return Current_Location;
    }

    public void setCurrent_Location(String current_Location) {
        this.Current_Location = current_Location;
    }

    public String getDelay_Date() {
        return Delay_Date;
    }

    public void setDelay_Date(String delay_Date) {
        this.Delay_Date = delay_Date;
    }

    public String getDelay_Station_Location() {
        return Delay_Station_Location;
    }

    public void setDelay_Station_Location(String delay_Station_Location) {
        this.Delay_Station_Location = delay_Station_Location;
    }

    public String getDelay_Mode() {
        return Delay_Mode;
    }

    public void setDelay_Mode(String delay_Mode) {
        this.Delay_Mode = delay_Mode;
    }

    public String getDevice_Mode() {
        return Device_Mode;
    }

    /**
     * Like every other setter, this one only assigns. Because equals is not overridden, a HashSet
     * or HashMap will not merge instances with identical values, since identity is what counts
     * there.
     */
    public void setDevice_Mode(String device_Mode) {
        this.Device_Mode = device_Mode;
    }
}
