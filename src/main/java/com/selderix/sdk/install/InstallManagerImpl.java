/*
 * Starts app installs and uninstalls through DeviceManager and turns the package manager's result
 * callbacks into calls on an InstallApkListener. install and uninstall each pass an anonymous
 * binder observer stub. That stub's callback logs the result, pairs the return code with a message
 * and reports both, so the listener is called from the callback rather than from the calling
 * method. If the listener itself throws, it is called a second time with code -1000 and the
 * exception text. One lazily created instance is kept in a static field, and every constructed
 * instance writes its context into one shared static field.
 */
package com.selderix.sdk.install;

import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.device.DeviceManager;
import android.os.RemoteException;
import android.util.Log;

import com.udroid.content.pm.ApplicationManager;
import com.selderix.file.logfile;
import com.selderix.sdk.install.listener.InstallApkListener;
import com.selderix.sdk.install.utils.InstallAppCodeConstant;

public class InstallManagerImpl {
    /**
     * Package-visible so that InstallObserver and UninstallObserver prefix their log lines with
     * the same tag.
     */
    static final String TAG = InstallManagerImpl.class.getSimpleName();
    /**
     * Static, yet assigned by the instance constructor, so the last InstallManagerImpl built
     * decides its value for every instance.
     */
    private static Context mContext;

    /**
     * Creates the shared instance on the first call only; the context passed on any later call is
     * ignored.
     */
    public static InstallManagerImpl getInstance(Context context) {
        if (mSystemManager == null) {
            mSystemManager = new InstallManagerImpl(context);
        }
        return mSystemManager;
    }

    public static InstallManagerImpl mSystemManager;

    /**
     * Public, so callers can also build instances apart from getInstance, and each one overwrites
     * the static context.
     */
    public InstallManagerImpl(Context context) {
        this.mContext = context;
    }

    ApplicationManager am;


    /**
     * Hands apkPath to DeviceManager.installApplication with the flag false; the outcome reaches
     * the listener only through packageInstalled below.
     */
    public void install(String apkPath, InstallApkListener observer) throws Exception {

        logfile.printLog(TAG + "===install, apkPath: " + apkPath);
        try {
            new DeviceManager().installApplication(apkPath, false, new IPackageInstallObserver.Stub() {
                @Override
                public void packageInstalled(String packageName, int returnCode) throws RemoteException {
                    logfile.printLog(TAG + "===packageInstalled, packageName：" + packageName + ", returnCode: " + returnCode);
                    // Every branch below forwards returnCode unchanged with returnRspMsg of that
                    // same code, so the listener receives the same values whichever branch
                    // matches; for example -4 gives (packageName, -4, "Insufficient storage").
                    try {
                        //Install succeeded.
                        if (returnCode == InstallAppCodeConstant.INSTALL_SUCCEEDED) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_SUCCEEDED, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_SUCCEEDED));
                            //Install failed, the package is already installed.
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_ALREADY_EXISTS) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_ALREADY_EXISTS, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_ALREADY_EXISTS));
                            //Install failed, invalid apk
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_INVALID_APK) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_INVALID_APK, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_INVALID_APK));
                            //Install failed, invalid URI file
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_INVALID_URI) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_INVALID_URI, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_INVALID_URI));
                            //Install failed, insufficient storage
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_INSUFFICIENT_STORAGE) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_INSUFFICIENT_STORAGE, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_INSUFFICIENT_STORAGE));
                            //Install failed, duplicate package
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_DUPLICATE_PACKAGE) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_DUPLICATE_PACKAGE, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_DUPLICATE_PACKAGE));
                            //Install failed, no shared user
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_NO_SHARED_USER) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_NO_SHARED_USER, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_NO_SHARED_USER));
                            //Install failed, update incompatible
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_UPDATE_INCOMPATIBLE) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_UPDATE_INCOMPATIBLE, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_UPDATE_INCOMPATIBLE));
                            //Install failed, shared user incompatible
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_SHARED_USER_INCOMPATIBLE) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_SHARED_USER_INCOMPATIBLE, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_SHARED_USER_INCOMPATIBLE));
                            //Install failed, missing shareed library
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_MISSING_SHARED_LIBRARY) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_MISSING_SHARED_LIBRARY, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_MISSING_SHARED_LIBRARY));
                            //Install failed, replace could not delete
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_REPLACE_COULDNT_DELETE) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_REPLACE_COULDNT_DELETE, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_REPLACE_COULDNT_DELETE));
                            //Install failed, dex optimization
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_DEXOPT) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_DEXOPT, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_DEXOPT));
                            //The current SDK version is older
                        } else if (returnCode == InstallAppCodeConstant.INSTALL_FAILED_OLDER_SDK) {
                            observer.onInstallFinished(packageName, InstallAppCodeConstant.INSTALL_FAILED_OLDER_SDK, InstallAppCodeConstant.returnRspMsg(InstallAppCodeConstant.INSTALL_FAILED_OLDER_SDK));
                            //other error
                        } else {
                            // Codes without a branch of their own still get their text from
                            // returnRspMsg: -25 gives "The version is same or lower", and an
                            // unknown code such as -30 gives "Other error：-30".
                            observer.onInstallFinished(packageName, returnCode, InstallAppCodeConstant.returnRspMsg(returnCode));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "packageInstalled：" + e.getMessage());
                        // Reached only when the listener threw; it is then called again with -1000
                        // and the exception text, and an exception from that second call leaves
                        // packageInstalled.
                        observer.onInstallFinished(packageName, -1000, "Install failed:" + e.getMessage());
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so a failure to start the install surfaces to the caller as
            // an exception and the listener is not called for it.
            throw e;
        }

    }


    /**
     * Starts removal of packageName through DeviceManager.uninstallApplication with the flag
     * false; the result reaches the listener only through packageDeleted.
     */
    public void uninstall(String packageName, InstallApkListener observer) throws Exception {

        logfile.printLog(TAG + "===uninstall, packageName: " + packageName);
        try {
            new DeviceManager().uninstallApplication(packageName, false, new IPackageDeleteObserver.Stub() {
                @Override
                public void packageDeleted(String packageName, int returnCode) throws RemoteException {
                    logfile.printLog(TAG + "===packageDeleted, packageName: " + packageName + ", returnCode: " + returnCode);
                    try {
                        // A return code of exactly 1 is reported as success; any other value is
                        // passed through unchanged with the generic failure text.
                        observer.onUnInstallFinished(packageName, returnCode, returnCode == 1 ? "Uninstall successfully" : "Uninstall failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "packageInstalled：" + e.getMessage());
                        // Same fallback as in install: if the listener threw, it is called once
                        // more with -1000 and the exception text.
                        observer.onUnInstallFinished(packageName, -1000, "Uninlstall failed:" + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike install, a failure to start the uninstall is not thrown: the listener gets
            // -1000 and the exception text, and the method returns normally.
            observer.onUnInstallFinished(packageName, -1000, "Uninstall failed:" + e.getMessage());
        }
    }

}
