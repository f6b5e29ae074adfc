/*
 * Stand-in for the hidden platform AIDL interface android.content.pm.IPackageDeleteObserver,
 * told when a package delete ends.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageDeleteObserver extends IInterface {
    void packageDeleted(String packageName, int returnCode) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this has no onTransact, so binder calls never reach
     * packageDeleted.
     */
    abstract class Stub extends Binder implements IPackageDeleteObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
