/*
 * Holds five strings fixed by the constructor; only the name and the template file name have
 * getters, and the other fields are reachable only from this package.
 */
package com.ralretor.cmrlparking.activity.iris_util;

/**
 * One enrolled iris user as the users list shows it: the name typed at enrolment (kept in the
 * aadhar field) and the template file saved for it.
 */
public class UserData {
    String displayName, pass, userName, aadhar, fileName;

    public UserData(String displayName, String pass, String userName, String aadhar, String fileName) {
        this.displayName = displayName;
        this.pass = pass;
        this.userName = userName;
        this.aadhar = aadhar;
        this.fileName = fileName;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getFileName() {
        return fileName;
    }
}
