/*
 * Stand-in for the terminal ROM's AIDL interface android.os.IInputActionListener, told of each
 * key and the end of a PIN entry.
 */
package android.os;

public interface IInputActionListener extends IInterface {
    void onInputChanged(int inputState, int data, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IInputActionListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
