/*
 * Holds the integer result codes that install callbacks are compared against, and turns any code
 * into a readable message. The values run from 1 for success through -1 to -12 for failures, plus
 * -25, which is declared after the lookup method. InstallManagerImpl and InstallObserver pass
 * returned codes to returnRspMsg unchanged.
 */
package com.selderix.sdk.install.utils;

public class InstallAppCodeConstant {
    /**
     * Install succeeded.
     */
    public static final int INSTALL_SUCCEEDED = 1;
    /**
     * Install failed, the package is already installed.
     */
    public static final int INSTALL_FAILED_ALREADY_EXISTS = -1;
    /**
     * Install failed, invalid apk
     */
    public static final int INSTALL_FAILED_INVALID_APK = -2;
    /**
     * Install failed, invalid URI file
     */
    public static final int INSTALL_FAILED_INVALID_URI = -3;
    /**
     * Install failed, insufficient storage
     */
    public static final int INSTALL_FAILED_INSUFFICIENT_STORAGE = -4;
    /**
     * Install failed, duplicate package
     */
    public static final int INSTALL_FAILED_DUPLICATE_PACKAGE = -5;
    /**
     * Install failed, no shared user
     */
    public static final int INSTALL_FAILED_NO_SHARED_USER = -6;
    /**
     * Install failed, update incompatible
     */
    public static final int INSTALL_FAILED_UPDATE_INCOMPATIBLE = -7;
    /**
     * Install failed, shared user incompatible
     */
    public static final int INSTALL_FAILED_SHARED_USER_INCOMPATIBLE = -8;
    /**
     * Install failed, missing shareed library
     */
    public static final int INSTALL_FAILED_MISSING_SHARED_LIBRARY = -9;
    /**
     * Install failed, replace could not delete
     */
    public static final int INSTALL_FAILED_REPLACE_COULDNT_DELETE = -10;
    /**
     * Install failed, dex optimization
     */
    public static final int INSTALL_FAILED_DEXOPT = -11;
    /**
     * The current SDK version is older
     */
    public static final int INSTALL_FAILED_OLDER_SDK = -12;

    /**
     * Maps a code to a fixed English text through a switch; it never returns null, because every
     * code without a case falls to the default branch.
     */
    public static String returnRspMsg(int code) {
        String msg = "";
        switch (code) {
            case InstallAppCodeConstant.INSTALL_SUCCEEDED:
                msg = "Install successfully";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_ALREADY_EXISTS:
                msg = "Install failed, the package is already installed";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_INVALID_APK:
                msg = "Invalid APK";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_INVALID_URI:
                msg = "Invalid URI";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_INSUFFICIENT_STORAGE:
                msg = "Insufficient storage";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_DUPLICATE_PACKAGE:
                msg = "Duplicate package";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_NO_SHARED_USER:
                msg = "No shared user";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_UPDATE_INCOMPATIBLE:
                msg = "Update incompatible";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_SHARED_USER_INCOMPATIBLE:
                msg = "Shared user incompatible";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_MISSING_SHARED_LIBRARY:
                msg = "Missing shareed library";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_REPLACE_COULDNT_DELETE:
                msg = "Replace could not delete";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_DEXOPT:
                msg = "No enough storage or the validation failed";
                break;
            case InstallAppCodeConstant.INSTALL_FAILED_OLDER_SDK:
                msg = "The current SDK version is older";
                break;
            // INSTALL_FAILED_VERSION_DOWNGRADE is declared below this method, but it can still
            // serve as a case label because it is a static final int set from a constant, which
            // makes it a compile-time constant.
            case InstallAppCodeConstant.INSTALL_FAILED_VERSION_DOWNGRADE:
                msg = "The version is same or lower";
                break;
            // Unknown codes keep their number in the text, e.g. returnRspMsg(-30) returns "Other
            // error：-30"; this includes 0 and every positive code other than 1.
            default:
                msg = "Other error：" + code;
                break;
        }
        return msg;
    }

    /**
     * Lies outside the -1 to -12 run, so InstallManagerImpl.install has no branch of its own for
     * it and reports it through its final else, still with the message "The version is same or
     * lower".
     */
    public static final int INSTALL_FAILED_VERSION_DOWNGRADE = -25;
}
