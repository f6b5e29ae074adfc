/*
 * Stand-in for the terminal SDK's AIDL interface to the hardware security module (certificates,
 * key pairs, RSA, random numbers, tamper state). No such module is bound here.
 */
package com.calsadex.sdk.system.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHwSecurityManager extends IInterface {
    int open() throws RemoteException;

    int close() throws RemoteException;

    boolean isTampered() throws RemoteException;

    boolean injectRootCertificate(int certType, byte[] data, String label, int format) throws RemoteException;

    boolean injectPublicKeyCertificate(byte[] certData, String label, String parentLabel, int format) throws RemoteException;

    byte[] getCertificate(int certType, String keyLabel, int format) throws RemoteException;

    boolean deleteCertificate(int certType, String keyLabel) throws RemoteException;

    boolean deleteKeyPair(String keyLabel) throws RemoteException;

    boolean generateKeyPair(String keyLabel) throws RemoteException;

    byte[] generateCSR(String keyLabel, String subject) throws RemoteException;

    byte[] doRSAEncrypt(String keyLabel, byte[] data) throws RemoteException;

    byte[] doRSADecrypt(String keyLabel, byte[] data) throws RemoteException;

    byte[] getRandom(int length) throws RemoteException;

    byte[] queryPrivateKeyLabels() throws RemoteException;

    byte[] queryCertLabels(int certType) throws RemoteException;

    int queryPrivateKeyCount() throws RemoteException;

    int queryCertCount(int certType) throws RemoteException;

    int clearDefenderStatus() throws RemoteException;

    int enableDefender(int enable) throws RemoteException;
}
