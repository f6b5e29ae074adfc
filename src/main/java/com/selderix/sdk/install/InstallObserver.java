/*
 * Adapts OnFinishObserver callbacks into InstallApkListener calls for installs. packageInstalled
 * forwards the raw return code together with its returnRspMsg text, while packageDeleted only
 * logs. The manager reference is kept alongside the listener.
 */
package com.selderix.sdk.install;

import android.util.Log;

import com.udroid.content.pm.OnFinishObserver;
import com.selderix.file.logfile;
import com.selderix.sdk.install.listener.InstallApkListener;
import com.selderix.sdk.install.utils.InstallAppCodeConstant;

class InstallObserver implements OnFinishObserver {


    final InstallManagerImpl manager;
    final InstallApkListener observer;

    InstallObserver(InstallManagerImpl manager, InstallApkListener observer) {
        this.manager = manager;
        this.observer = observer;
    }

    @Override
    public void packageInstalled(String packageName, int returnCode) {
        logfile.printLog(InstallManagerImpl.TAG + "===packageInstalled, packageName：" + packageName + ", returnCode: " + returnCode);
        try {
            observer.onInstallFinished(packageName, returnCode, InstallAppCodeConstant.returnRspMsg(returnCode));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(InstallManagerImpl.TAG, "packageInstalled：" + e.getMessage());
            // Reached only when the listener threw; it is called again with -1000 and the
            // exception text, and a second exception propagates to whoever called
            // packageInstalled.
            observer.onInstallFinished(packageName, -1000, "Install Failed:" + e.getMessage());
        }

    }

    @Override
    public void packageDeleted(String packageName, int returnCode) {
        logfile.printLog(InstallManagerImpl.TAG + "===packageDeleted, packageName: " + packageName + ", returnCode: " + returnCode);
    }
}
