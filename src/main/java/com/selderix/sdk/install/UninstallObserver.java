/*
 * Counterpart of InstallObserver for removals: packageDeleted reports the result to the
 * InstallApkListener, while packageInstalled only logs.
 */
package com.selderix.sdk.install;

import android.util.Log;

import com.udroid.content.pm.OnFinishObserver;
import com.selderix.file.logfile;
import com.selderix.sdk.install.listener.InstallApkListener;

class UninstallObserver implements OnFinishObserver {


    final InstallManagerImpl manager;
    final InstallApkListener observer;

    UninstallObserver(InstallManagerImpl manager, InstallApkListener observer) {

        this.manager = manager;
        this.observer = observer;
    }

    @Override
    public void packageInstalled(String packageName, int returnCode) {
        logfile.printLog(InstallManagerImpl.TAG + "===packageInstalled, packageName：" + packageName + ", returnCode: " + returnCode);

    }

    @Override
    public void packageDeleted(String packageName, int returnCode) {
        logfile.printLog(InstallManagerImpl.TAG + "===packageDeleted, packageName: " + packageName + ", returnCode: " + returnCode);
        try {
            // Exactly 1, the same value InstallAppCodeConstant gives INSTALL_SUCCEEDED, counts as
            // success; any other code goes through unchanged with the text "Uninstall failed".
            observer.onUnInstallFinished(packageName, returnCode, returnCode == 1 ? "Uninstall successfully" : "Uninstall failed");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(InstallManagerImpl.TAG, "packageInstalled：" + e.getMessage());
            // If the listener threw, it is called once more with -1000 and the exception text.
            observer.onUnInstallFinished(packageName, -1000, "Uninstall Failed:" + e.getMessage());
        }
    }
}
