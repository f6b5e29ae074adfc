/*
 * Holds one record of twelve values: an int id, eight strings and three flags. A single
 * constructor supplies them all, and each can then be read or replaced through its own getter and
 * setter pair. Nothing is checked or derived, so nulls and empty strings are stored as given. The
 * object stays mutable, so any code holding a reference sees later setter calls.
 */
package com.ralretor.cmrlparking.objects.CustomerDetails;

/**
 * Only the twelve-argument constructor exists, so every instance starts with all values supplied
 * by the caller.
 */
public class PspDetails {

    private int id;
    private String psptitle;
    private String pspType;
    private String pspAccount;
    private String pspAccountURL;
    private String merchantName;
    private String cityName;
    private String pspVersion;
    /**
     * The three boolean fields carry an "is" prefix, so their getters keep that name (isActive,
     * isKYC, isOfflineAllowed) while the setters drop it.
     */
    private boolean isActive;
    private String qrCodeKYCUrl;
    private boolean isKYC;
    private boolean isOfflineAllowed;

    /**
     * Arguments are stored in field order. Several String parameters sit side by side, so swapping
     * two at a call site still compiles but silently mixes values, for example cityName passed
     * where merchantName is expected.
     */
    public PspDetails(int id, String psptitle, String pspType, String pspAccount, String pspAccountURL, String merchantName, String cityName, String pspVersion, boolean isActive, String qrCodeKYCUrl, boolean isKYC, boolean isOfflineAllowed) {
        this.id = id;
        this.psptitle = psptitle;
        this.pspType = pspType;
        this.pspAccount = pspAccount;
        this.pspAccountURL = pspAccountURL;
        this.merchantName = merchantName;
        this.cityName = cityName;
        this.pspVersion = pspVersion;
        this.isActive = isActive;
        this.qrCodeKYCUrl = qrCodeKYCUrl;
        this.isKYC = isKYC;
        this.isOfflineAllowed = isOfflineAllowed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPsptitle() {
        return psptitle;
    }

    public void setPsptitle(String psptitle) {
        this.psptitle = psptitle;
    }

    public String getPspType() {
        return pspType;
    }

    public void setPspType(String pspType) {
        this.pspType = pspType;
    }

    public String getPspAccount() {
        return pspAccount;
    }

    public void setPspAccount(String pspAccount) {
        this.pspAccount = pspAccount;
    }

    public String getPspAccountURL() {
        return pspAccountURL;
    }

    public void setPspAccountURL(String pspAccountURL) {
        this.pspAccountURL = pspAccountURL;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPspVersion() {
        return pspVersion;
    }

    public void setPspVersion(String pspVersion) {
        this.pspVersion = pspVersion;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * needing this.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public String getQrCodeKYCUrl() {
        return qrCodeKYCUrl;
    }

    public void setQrCodeKYCUrl(String qrCodeKYCUrl) {
        this.qrCodeKYCUrl = qrCodeKYCUrl;
    }

    public boolean isKYC() {
        return isKYC;
    }

    public void setKYC(boolean KYC) {
        isKYC = KYC;
    }

    public boolean isOfflineAllowed() {
        return isOfflineAllowed;
    }

    public void setOfflineAllowed(boolean offlineAllowed) {
        isOfflineAllowed = offlineAllowed;
    }
}
