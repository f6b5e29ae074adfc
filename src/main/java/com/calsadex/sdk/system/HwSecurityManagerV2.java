/*
 * Wraps a remote hardware security service so callers get plain return values instead of
 * RemoteException. Each method forwards to the matching call on the held IHwSecurityManagerV2
 * binder, then catches and prints RemoteException. Failures collapse to a sentinel: -1 for int
 * methods, null for byte-array methods and false for boolean methods. The sentinel is returned
 * both when no binder was supplied and when the remote call throws. Keys are addressed by integer
 * handles. encryptByPublicKey is the only method that chains remote calls, staging a public key in
 * handle 255 before encrypting.
 */
package com.calsadex.sdk.system;

import android.content.Context;
import android.os.RemoteException;

import com.calsadex.android.util.SzztDebug;
import com.calsadex.sdk.system.aidl.IHwSecurityManagerV2;

public class HwSecurityManagerV2 {

    private static String TAG = "HwSecurityManagerV2-SDK:";
    /**
     * Remote service binder; when it is null, every method skips the call and returns its failure
     * value.
     */
    private IHwSecurityManagerV2 mIHwSecurityManagerV2;

    public HwSecurityManagerV2(IHwSecurityManagerV2 mIHwSecurityManagerV2, Context mContext) {
        this.mIHwSecurityManagerV2 = mIHwSecurityManagerV2;
    }

    /**
     * @param key_index 秘钥对索引
     * @return key_handle 句柄
     */
    @Deprecated
    public int select(int key_index) {
        // -1 is kept when the binder is absent or the call throws, so callers cannot tell those
        // cases from a -1 returned by the service; the other int methods follow the same rule.
        int key_handle = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                key_handle = mIHwSecurityManagerV2.hsm_select(key_index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return key_handle;
    }


    /**
     * @param key_handle 句柄
     * @param key_size   密钥长度
     * @param key_alg    密钥算法
     * @return 0 成功, 非0表示失败
     */
    public int genKey(int key_handle, int key_size, int key_alg) {
        int mResult = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                mResult = mIHwSecurityManagerV2.hsm_genkey(key_handle, key_size, key_alg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mResult;
    }


    public int importPrivateKey(int key_handle, int key_size, byte[] private_key) {
        int mResult = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                mResult = mIHwSecurityManagerV2.hsm_import_privatekey(key_handle, key_size, private_key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mResult;
    }

    public int importPublicKey(int key_handle, int key_size, byte[] public_key) {
        int mResult = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                mResult = mIHwSecurityManagerV2.hsm_import_publickey(key_handle, key_size, public_key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mResult;
    }

    public byte[] getPublicKey(int key_handle) {
        byte[] key_out = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                key_out = mIHwSecurityManagerV2.hsm_get_publickey(key_handle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return key_out;
    }

    /**
     * 用公钥进行加密
     *
     * @param index 句柄
     * @param data  需要加密的数据
     * @return 数据结果
     */
    public byte[] encryptByPublicKey(int index, byte[] data, int datalen) {
        byte[] result = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                // The key is read back from the caller's handle only to be re-imported into a
                // scratch handle; a null or empty read stops here with a logged error.
                byte[] key = mIHwSecurityManagerV2.hsm_get_publickey(index);
                if (key == null || key.length <= 0) {
                    SzztDebug.e(TAG, "key is not exist");
                    return null;
                }
                //取公钥前64字节导入到临时句柄
                byte[] mKey = new byte[64];
                // Only the first 64 bytes are copied and any bytes beyond them are dropped; a key
                // shorter than 64 bytes makes arraycopy throw IndexOutOfBoundsException, which the
                // RemoteException handler does not catch.
                System.arraycopy(key, 0, mKey, 0, 64);
                // Handle 255 is a scratch slot, and each call overwrites whatever public key it
                // held.
                int mock_index = 0xFF;
                int resultKey = mIHwSecurityManagerV2.hsm_import_publickey(mock_index, AlgType.SM2, mKey);
                // Only a negative import status aborts, so a positive non-zero status still goes
                // on to encryption.
                if (resultKey < 0) {
                    return null;
                }
                // Encryption runs against the scratch handle, not the caller's index, and datalen
                // is passed on without being checked against data.length.
                result = mIHwSecurityManagerV2.hsm_calc_use_publickey(mock_index, data, datalen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 用私钥解密
     *
     * @param index 句柄
     * @param data  需要解密的 data
     * @return 解密的数据
     */
    public byte[] decryptByPrivateKey(int index, byte[] data, int datalen) {
        byte[] result = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                // Unlike encryption, decryption uses the caller's handle directly, with no staging
                // step.
                result = mIHwSecurityManagerV2.hsm_calc_use_privatekey(index, data, datalen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param secret_key_len 密钥数据长度
     */
    public int importSecretKey(int key_handle, int key_size, byte[] secret_key, int secret_key_len) {
        int mResult = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                mResult = mIHwSecurityManagerV2.hsm_import_secretkey(key_handle, key_size, secret_key, secret_key_len);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mResult;
    }

    public byte[] calcUseSecretKey(int key_handle, byte[] data_in, int data_in_len) {
        byte[] data_out = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                data_out = mIHwSecurityManagerV2.hsm_calc_use_secretkey(key_handle, data_in, data_in_len);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return data_out;
    }


    public byte[] calcHash(int hash_type, byte[] data_in, int data_in_len) {
        byte[] data_out = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                data_out = mIHwSecurityManagerV2.hsm_calc_hash(hash_type, data_in, data_in_len);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return data_out;
    }

    /**
     * @param alg_type       加密算法
     * @param data_in        加密或解密的数据
     * @param key_in         密钥
     * @param iv_in          向量
     * @param data_out       结果数据
     * @param in_out_datalen 输出数据的长度，即输入数据的长度
     * @return 0:成功， 非0：失败
     */
    public int crypt(int alg_type, byte[] data_in, byte[] key_in,
                     byte[] iv_in, byte[] data_out, int in_out_datalen) {
        // The method returns only a status, so any output has to reach the caller through
        // data_out, which the caller allocates.
        int result = -1;
        if (mIHwSecurityManagerV2 != null) {
            try {
                result = mIHwSecurityManagerV2.hsm_crypt(alg_type, data_in, key_in, iv_in, data_out, in_out_datalen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param key_handle 句柄
     * @param data_in    需要签名的数据
     * @return 签名数据
     */
    public byte[] sign(int key_handle, byte[] data_in) {
        byte[] data_out = null;
        if (mIHwSecurityManagerV2 != null) {
            try {
                data_out = mIHwSecurityManagerV2.sign(key_handle, data_in);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return data_out;
    }

    /**
     * The error is logged and null returned whenever no remote result came back, whether the
     * binder was missing or the call threw.
     */
    public byte[] sign2psbc(int key_handle, byte[] data_in) {
        if (mIHwSecurityManagerV2 != null) {
            try {
                return mIHwSecurityManagerV2.sign2psbc(key_handle, data_in);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SzztDebug.e(TAG,"mIHwSecurityManagerV2 null error");
        return null;
    }

    /**
     * @param key_handle 句柄
     * @param sign       签名
     * @param data_in    需要验证签名的原始数据
     * @return true/false
     */
    public boolean verify(int key_handle, byte[] sign, byte[] data_in) {
        // false covers a failed verification, a missing binder and a remote error alike, and
        // callers cannot tell these apart.
        if (mIHwSecurityManagerV2 != null) {
            try {
                return mIHwSecurityManagerV2.verify(key_handle, sign, data_in);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SzztDebug.e(TAG,"mIHwSecurityManagerV2 null error");
        return false;
    }

    /**
     * @param key_handle 句柄
     * @param sign       签名
     * @param data_in    需要验证签名的原始数据
     * @return true/false
     */
    public boolean verify2psbc(int key_handle, byte[] sign, byte[] data_in) {
        if (mIHwSecurityManagerV2 != null) {
            try {
                return mIHwSecurityManagerV2.verify2psbc(key_handle, sign, data_in);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SzztDebug.e(TAG,"mIHwSecurityManagerV2 null error");
        return false;
    }

    /**
     * Interface fields are implicitly public static final, so these act as named int constants.
     */
    public interface HashFlag {
        static int HASH_DIRECT = 0; //直接进行hash运算
        static int HASH_INIT = 1; //初始化hash运算
        static int HASH_UPDATE = 2; //更新hash数据，该操作可多次调用
        static int HASH_RESULT = 3; //返回hash值
    }

    public interface HashType {
        static int HASH_SM3 = 21;
    }

    public interface AlgType {
        /**
         * encryptByPublicKey passes this value when it imports the staged public key.
         */
        int SM2 = 12;
    }
}
