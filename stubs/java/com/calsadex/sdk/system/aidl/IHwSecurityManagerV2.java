/*
 * Stand-in for the terminal SDK's AIDL interface to the second-generation hardware security
 * module (key slots, asymmetric and secret-key operations, hashes, signatures). No such module
 * is bound here.
 */
package com.calsadex.sdk.system.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHwSecurityManagerV2 extends IInterface {
    int hsm_select(int keyIndex) throws RemoteException;

    int hsm_genkey(int keyHandle, int keySize, int keyAlg) throws RemoteException;

    int hsm_import_privatekey(int keyHandle, int keySize, byte[] privateKey) throws RemoteException;

    int hsm_import_publickey(int keyHandle, int keySize, byte[] publicKey) throws RemoteException;

    byte[] hsm_get_publickey(int keyHandle) throws RemoteException;

    byte[] hsm_calc_use_publickey(int keyHandle, byte[] data, int dataLen) throws RemoteException;

    byte[] hsm_calc_use_privatekey(int keyHandle, byte[] data, int dataLen) throws RemoteException;

    int hsm_import_secretkey(int keyHandle, int keySize, byte[] secretKey, int secretKeyLen) throws RemoteException;

    byte[] hsm_calc_use_secretkey(int keyHandle, byte[] dataIn, int dataInLen) throws RemoteException;

    byte[] hsm_calc_hash(int hashType, byte[] dataIn, int dataInLen) throws RemoteException;

    int hsm_crypt(int algType, byte[] dataIn, byte[] keyIn, byte[] ivIn, byte[] dataOut, int dataLen) throws RemoteException;

    byte[] sign(int keyHandle, byte[] dataIn) throws RemoteException;

    byte[] sign2psbc(int keyHandle, byte[] dataIn) throws RemoteException;

    boolean verify(int keyHandle, byte[] sign, byte[] dataIn) throws RemoteException;

    boolean verify2psbc(int keyHandle, byte[] sign, byte[] dataIn) throws RemoteException;
}
