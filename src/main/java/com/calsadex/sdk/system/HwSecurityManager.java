package com.calsadex.sdk.system;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.system.aidl.IHwSecurityManager;

import java.lang.reflect.Method;

/**
 * @brief  Interfaces are available for security verification of hardware devices.
 *
 */
public class HwSecurityManager {

	/**
	 * Certificate encodings passed as the format argument.
	 */
	public static final int FORMAT_PEM = 0;

	public static final int FORMAT_DER = 1;

	/**
	 * Certificate kinds passed as certType; only CERT_TYPE_PRIVATEKEY makes keyLabel meaningful.
	 */
	public static final int CERT_TYPE_PRIVATEKEY = 0;

	public static final int CERT_TYPE_OWNER = 1;

	public static final int CERT_TYPE_PUBLICKEY = 2;

	public static final int CERT_TYPE_APPROOT = 3;

	public static final int CERT_TYPE_COMMUNICATION = 4;

	public static final int ALGORITHM_RSA = 1;

	/**
	 * Ten KiB, which is 10240 bytes; nothing in this class reads it.
	 */
	public static final int BUFF_SIZE = 10 * 1024;

	private IHwSecurityManager mIHwSecurityManager;

	private Context mContext;

	private static String TAG = "HwSecurityManager-SDK:";

	/**
	 * Both the service and the context are stored as given and not checked. A null service makes
	 * every call fail with its error value; a null context throws in checkPermissions.
	 */
	public HwSecurityManager(IHwSecurityManager service, Context context) {

		mIHwSecurityManager = service;
		mContext = context;
	}

	/**
	 * A permission passes if it appears in SystemManager.mPerm or if the package manager has
	 * granted it to this package. A null permission always fails. The static list is checked
	 * first, so a listed permission passes even when the package does not hold it.
	 */
	private boolean checkPermissions(String permission) {
		PackageManager pm = mContext.getPackageManager();

		if (permission != null) {
			if (SystemManager.mPerm != null) {
				for (String perm : SystemManager.mPerm) {
					if (permission.equals(perm)) {
						return true;
					}
				}
			}
			if (pm.checkPermission(permission, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads a hidden platform property by reflection, because SystemProperties is not public API.
	 * Any failure, such as the class or method being absent, quietly returns defaultValue. Nothing
	 * in this class calls it.
	 */
	private static String getSystemProperty(String propName, String defaultValue) {
		try {
			Class<? > systemPropertiesClass = Class
					.forName("android.os.SystemProperties");
			Method get = systemPropertiesClass.getDeclaredMethod("get",
					new Class[] { String.class, String.class });
			return (String) get.invoke(null, new Object[] { propName,
					defaultValue });
		} catch (Exception ex) {
		}
		return defaultValue;

	}

	/**
	 * Open the hardware security module.
	 * @return Positive value on success; negative value on failure.
	 *         <p>
	 *         -1: open failed
	 *         <p>
	 */
	public int open() {
		// A missing permission returns -1001, which is different from -1, the value for a missing
		// service or a remote exception.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return -1001;
		}

		int ret = -1;
		if (mIHwSecurityManager == null) {
			return -1;
		}

		try {
			// The service's return value is passed through unchanged, so its own error codes reach
			// the caller.
			ret = mIHwSecurityManager.open();
		} catch (Exception e) {
			SzztDebug.e(TAG, "open failed:" + e.getMessage());
			return -1;

		}

		return ret;
	}

	/**
	 * Close the hardware security module.
	 * @return Positive value on success; negative value on failure.
	 *         <p>
	 */
	public int close() {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return -1001;
		}

		int ret = -1;
		if (mIHwSecurityManager == null) {
			return -1;
		}

		try {
			ret = mIHwSecurityManager.close();
		} catch (Exception e) {
			return -1;

		}

		return ret;
	}

	/**
	 * Query whether tamper occurs.
	 * @return tamper: true.
	 *         <p>
	 *         not tamper: false
	 *         <p>
	 */
	public boolean isTampered() {
		// Both failing the permission check and a missing service report false, so they look the
		// same as "not tampered".
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.isTampered();
		} catch (Exception e) {
			// A remote failure reports true, so an unreachable module is treated as tampered. In
			// the other failure cases above, false is returned instead.
			return true;

		}
		return ret;
	}

	/**
	 * Inject root certificate.
	 * @param certType The certificate type.
	 * @param data Certificate data.<br/>
	 *             An empty array can be passed if "ownerPublicKey" type is injected and the public key file is relative to /vendor/etc.<br>
	 *             Otherwise, it cannot be empty.
	 * @param keyLabel The key tag, which is only valid when the certificate type is "privateKey", can be empty in other cases
	 * @param format Certificate format<br>
	 *               FORMAT_PEM: PEM format<br>
	 *               FORMAT_DER: DER format<br>
	 * @return Successful injection: true.
	 *         <p>
	 *         Injection failed: false
	 *         <p>
	 */
	public boolean injectRootCertificate(int certType, byte[] data,
			String keyLabel, int format) {
		// Injection is guarded by the INJECT permission, while reads use READONLY and deletes use
		// DELETE.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.injectRootCertificate(certType, data,
					keyLabel, format);
		} catch (Exception e) {
			return false;

		}
		return ret;
	}

	/**
	 * Inject a public key certificate.
	 * @param certData Certificate data
	 * @param label The certificate tag
	 * @param keyLabel Private key tag, indicate which key is used to verify the signature
	 * @param format Certificate format<br>
	 *               FORMAT_PEM: PEM format<br>
	 *               FORMAT_DER: DER format<br>
	 * @return Successful injection: true.
	 *         <p>
	 *         Injection failed: false
	 *         <p>
	 */
	public boolean injectPublicKeyCertificate(byte[] certData, String label,
			String keyLabel, int format) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.injectPublicKeyCertificate(certData,
					label, keyLabel, format);
		} catch (Exception e) {
			return false;

		}
		return ret;
	}

	/**
	 * Obtain the certificate.
	 * @param certType The certificate type
	 * @param keyLabel The certificate tag, which is only valid when the certificate type is "privateKey", can be empty in other cases
	 * @param format Certificate format<br>
	 *               FORMAT_PEM: PEM format<br>
	 *               FORMAT_DER: DER format<br>
	 * @return byte[]: certificate data
	 *         <p>
	 */
	public byte[] getCertificate(int certType, String keyLabel, int format) {
		// Every failure path returns null, so the caller cannot tell denied permission, a missing
		// service and a remote error apart.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.getCertificate(certType, keyLabel,
					format);
		} catch (Exception e) {
			return null;

		}
		return ret;
	}

	/**
	 * Delete the certificate.
	 * @param certType The certificate type<br>
	 *                 It cannot be used to delete the owner certificate, public key certificate uses the key tag, if the certificate tag is a key tag, it will delete together<br>
	 * @param keyLabel The certificate tag, which is only valid when the certificate type is "privateKey", can be empty in other cases<br>
	 * @return Successful deletion: true.
	 *         <p>
	 *         Deletion failed: false
	 *         <p>
	 */
	public boolean deleteCertificate(int certType, String keyLabel) {
		// Deleting needs the separate DELETE permission, so READONLY or INJECT alone is not
		// enough.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_DELETE")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.deleteCertificate(certType, keyLabel);
		} catch (Exception e) {
			return false;

		}
		return ret;
	}

	/**
	 * Delete the private key.
	 * @param keyLabel Key tag to be deleted.
	 * @return Successful deletion: true.
	 *         <p>
	 *         Deletion failed: false
	 *         <p>
	 */
	public boolean deleteKeyPair(String keyLabel) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_DELETE")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.deleteKeyPair(keyLabel);
		} catch (Exception e) {
			return false;

		}
		return ret;
	}

	/**
	 * Generate a key pair.
	 * @param keyLabel Key tag
	 * @return Successful generation: true.
	 *         <p>
	 *         Generation failed: false
	 *         <p>
	 */
	public boolean generateKeyPair(String keyLabel) {
		// Key generation creates key material, so it is guarded by INJECT rather than READONLY.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return false;
		}

		boolean ret = false;
		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			ret = mIHwSecurityManager.generateKeyPair(keyLabel);
		} catch (Exception e) {
			return false;

		}
		return ret;
	}

	/**
	 * Generate a certificate signing request.
	 * @param keyLabel Key tag
	 * @param subjectStr Subject string, e.g. "/C=CN/ST=GD/L=SZ/O=ZT/OU=KL/CN=&lt;common name&gt;"
	 * @return byte[]: CSR data, null on failure
	 *         <p>
	 */
	public byte[] generateCSR(String keyLabel, String subjectStr) {
		// Like key generation, a CSR needs INJECT permission.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.generateCSR(keyLabel, subjectStr);
		} catch (Exception e) {
			return null;

		}
		return ret;
	}

	/**
	 * RSA public key encrypted.
	 * @param keyLabel The key tag
	 * @param data Data to be encrypted
	 * @return byte[]: encrypted data
	 *         <p>
	 */
	public byte[] doRSAEncrypt(String keyLabel, byte[] data) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.doRSAEncrypt(keyLabel, data);
		} catch (Exception e) {
			return null;

		}
		return ret;
	}

	/**
	 * RSA private key decryption.
	 * @param keyLabel The key tag
	 * @param data Data to decrypted
	 * @return byte[]: decrypted data
	 *         <p>
	 */
	public byte[] doRSADecrypt(String keyLabel, byte[] data) {
		// Private-key decryption is guarded only by READONLY, the same permission as encryption.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.doRSADecrypt(keyLabel, data);
		} catch (Exception e) {
			return null;

		}
		return ret;
	}

	/**
	 * Obtain random numbers.
	 * @param length Random length
	 * @return byte[]: random number
	 *         <p>
	 */
	public byte[] getRandom(int length) {
		// The length is forwarded without checks; zero or negative values are handled by the
		// service.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.getRandom(length);
		} catch (Exception e) {
			return null;

		}
		return ret;
	}

	/**
	 * Query all private key tags in the device.
	 * @return byte[]: private key tag list, followed by the length of all the tags, if there is no private key in the device, 1 byte data is returned, all for 0.
	 * */
	public byte[] queryPrivateKeyLabels() {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.queryPrivateKeyLabels();
		} catch (Exception e) {
			return null;

		}

		return ret;
	}

	/**
	 * Query all certificate tags of the specified certificate type.
	 * @param certType The certificate type, should be one of the following values:<br>
	 *                 HwSecurityManager.CERT_TYPE_OWNER certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_PUBLICKEY certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_APPROOT certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_COMMUNICATION certificate<br>
	 * @return byte[]: certificate tag list, followed by the length of all the tags, if there is no certificate in the device, 1 byte of data is returned, all the bytes are 0.
	 *         <p>
	 */
	public byte[] queryCertLabels(int certType) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return null;
		}

		byte[] ret = null;
		if (mIHwSecurityManager == null) {
			return null;
		}
		try {
			ret = mIHwSecurityManager.queryCertLabels(certType);
		} catch (Exception e) {
			return null;

		}

		return ret;
	}

	/**
	 * Query the number of all key pairs.
	 * @return int: The number of key pairs currently generated in the system
	 *         <p>
	 */
	public int queryPrivateKeyCount() {
		// -1001 here means missing permission and -1 means no service or a remote error, so a
		// negative result is never a count.
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return -1001;
		}

		int ret = -1;
		if (mIHwSecurityManager == null) {
			return -1;
		}
		try {
			ret = mIHwSecurityManager.queryPrivateKeyCount();
		} catch (Exception e) {
			return -1;

		}

		return ret;
	}

	/**
	 * Query the number of all certificates in a specified type.
	 * @param certType The certificate type, should be one of the following values:<br>
	 *                 HwSecurityManager.CERT_TYPE_OWNER certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_PUBLICKEY certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_APPROOT certificate<br>
	 *                 HwSecurityManager.CERT_TYPE_COMMUNICATION certificate<br>
	 * @return int: The number of certificates currently generated in the system
	 *         <p>
	 */
	public int queryCertCount(int certType) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_READONLY")) {
			return -1001;
		}

		int ret = -1;
		if (mIHwSecurityManager == null) {
			return -1;
		}
		try {
			ret = mIHwSecurityManager.queryCertCount(certType);
		} catch (Exception e) {
			return -1;

		}

		return ret;
	}

	/**
	 * Returns true for any service result of zero or more. Negative results and exceptions both
	 * give false.
	 */
	public boolean clearDefenderStatus() {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return false;
		}

		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			int ret = mIHwSecurityManager.clearDefenderStatus();
			if(ret >= 0){
				return true;
			}
		} catch (Exception e) {

		}

		return false;
	}

	/**
	 * The boolean is sent as 1 or 0. The result is reduced to true or false in the same way as
	 * clearDefenderStatus, so the actual error code is lost.
	 */
	public boolean enableDefender(boolean enable) {
		if (!checkPermissions("android.permission.CLOUDPOS_SAFE_MODULE_INJECT")) {
			return false;
		}

		if (mIHwSecurityManager == null) {
			return false;
		}
		try {
			int ret = mIHwSecurityManager.enableDefender(enable?1:0);
			if(ret >= 0){
				return true;
			}
		} catch (Exception e) {

		}

		return false;
	}
}
