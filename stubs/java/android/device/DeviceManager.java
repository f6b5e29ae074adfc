/*
 * Stand-in for the terminal ROM's android.device.DeviceManager (silent install and uninstall,
 * default launcher, auto-run apps). No such ROM is present here: nothing is installed or set, and
 * the observers are told of the failure (-1).
 */
package android.device;

import android.content.ComponentName;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.os.RemoteException;

public class DeviceManager {
    private static final int NO_DEVICE = -1;

    public void installApplication(String apkPath, boolean replace, IPackageInstallObserver observer) throws RemoteException {
        observer.packageInstalled(null, NO_DEVICE);
    }

    public void uninstallApplication(String packageName, boolean keepData, IPackageDeleteObserver observer) throws RemoteException {
        observer.packageDeleted(packageName, NO_DEVICE);
    }

    public boolean setDefaultLauncher(ComponentName component) {
        return false;
    }

    public boolean setAutoRunningApp(ComponentName component, int state) {
        return false;
    }
}
