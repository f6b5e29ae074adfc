/*
 * Stand-in for the install SDK's listener of silent installs and uninstalls.
 */
package com.selderix.sdk.install.listener;

public interface InstallApkListener {
    void onInstallFinished(String packageName, int returnCode, String message);

    void onUnInstallFinished(String packageName, int returnCode, String message);
}
