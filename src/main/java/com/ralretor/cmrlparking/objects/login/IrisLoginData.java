/*
 * Holds a set of login values as plain strings with no validation: aadhaar, pass, fileName, hash,
 * userName and adharNumber. The four-, five- and six-argument constructors fill progressively more
 * of these and leave the rest null. The no-argument constructor leaves all six null so callers can
 * fill them through the setters. aadhaar and adharNumber are separate fields with separate
 * accessors, so setting one never changes the other.
 */
package com.ralretor.cmrlparking.objects.login;

public class IrisLoginData {

    /**
     * Package-private fields, so classes in this package can read or write them directly without
     * going through the accessors.
     */
    String aadhaar,pass,fileName,hash,userName,adharNumber;

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public IrisLoginData(String aadhaar, String pass,
                         String fileName, String hash,
                         String userName, String adharNumber) {
        this.aadhaar = aadhaar;
        this.pass = pass;
        this.fileName = fileName;
        this.hash = hash;
        this.userName = userName;
        this.adharNumber = adharNumber;
    }

    public IrisLoginData() {
    }

    public IrisLoginData(String aadhaar, String pass, String fileName, String hash) {
        this.aadhaar = aadhaar;
        this.pass = pass;
        this.fileName = fileName;
        this.hash = hash;
    }

    public IrisLoginData(String aadhaar, String pass, String fileName, String hash, String userName) {
        this.aadhaar = aadhaar;
        this.pass = pass;
        this.fileName = fileName;
        this.hash = hash;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
