/*
 * Stores, reads and deletes key material and related data as named entries in the device PED key
 * store through PosSecurityManager. A numeric index and key type are turned into an entry name
 * such as "3TMK.key". Key entries, owner entries and upload entries each use their own naming
 * scheme, while custom data and the current-app marker live under fixed prefixes. Most operations
 * first run the same two AppTools validations, which throw before the store is touched. Bulk
 * deletion lists every entry and removes those whose names contain known suffixes. createEncFile
 * writes the 16-byte ENCKEY entry only while no such key entries are present.
 */
package com.tormerix.services;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.AppTools;
import com.tormerix.utils.SpFunctions;
import com.tormerix.utils.StringListConvert;
import com.tormerix.utils.Timestamp;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Custom secret key management class
 */
class KeyTools {

    /**
     * Suffix for key type 1; getFileName(3, 1) yields "3TLK.key". Because "DUKPT_TLK.key" contains
     * this text, the first check in ifNeedDelete also matches DUKPT TLK entries.
     */
    private static final String TLKFILESUFFIX = "TLK.key";

    /**
     * Terminal master key
     */
    private static final String TMKFILESUFFIX = "TMK.key";

    /**
     * PIN key
     */
    private static final String TPKFILESUFFIX = "TPK.key";

    /**
     * MAC key
     */
    private static final String TAKFILESUFFIX = "TAK.key";

    /**
     * DATA key
     */
    private static final String TDKFILESUFFIX = "TDK.key";

    /**
     * Suffix for key type 6; ifNeedDelete matches it, so these entries are removed by
     * deleteAllPersistFiles and block createEncFile.
     */
    private static final String TEKFILESUFFIX = "TEK.key";

    /**
     * Suffix for key type 16. ifNeedDelete does not test it, so these entries survive
     * deleteAllPersistFiles and do not stop createEncFile from creating ENCKEY.
     */
    private static final String SNKFILESUFFIX = "SNK.key";

    /**
     * RSA public key
     */
    private static final String RSAPUBFILESUFFIX = "RSAPUB.key";

    /**
     * RSA private key
     */
    private static final String RSAPRIFILESUFFIX = "RSAPRI.key";

    /**
     * Certificates
     */
    private static final String CERTSFILESUFFIX = "CERTS.key";

    /**
     * DUKPT Key Management Key
     */
    private static final String DUKPTTLKFILESUFFIX = "DUKPT_TLK.key";

    /**
     * DUKPT initial key
     */
    private static final String DUKPTIPEKFILESUFFIX = "DUKPT_IPEK.key";

    /**
     * Custom key
     */
    private static final String CUSTOMIZEKEYFILESUFFIX = "CUSTOMIZE_KEY.key";

    /**
     * DUKPT key serial number
     */
    private static final String DUKPTKSNFILESUFFIX = "DUKPT_KSN.key";

    /**
     * Suffix of upload key entries
     */
    private static final String UPLOADFILESUFFIX = ".UPLOAD";

    /**
     * Fixed entry name of the 16-byte protection key written by createEncKey. It contains none of
     * the suffixes tested in ifNeedDelete, so bulk deletion leaves it in place.
     */
    private static final String ENCKEY = "ENCKEY.key";

    /**
     * Prefix of custom data entries
     */
    private static final String CUSTOMIZEKINFILESUFFIX = "CUSTOMIZE_DATA";

    /**
     * Entry holding the package name of the app currently using the PED
     */
    private static final String CURRENTAPPUSEPED = "CURRENT_APP_USE_PED";

    /**
     * SDK functions, used for random generation
     */
    private static SpFunctions spdev = new SpFunctions();

    /**
     * POS security api
     */
    private static PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();

    /**
     * Package name last passed to setCurrentAppUsePED in this process. The field is static, so
     * every caller in the process shares it, and isCurrentAppUsePED compares the stored entry
     * against it.
     */
    private static String appPackageName = "";

    /**
     * Stores the data as GBK bytes under "CUSTOMIZE_DATA" + key, replacing any earlier value
     * written for the same key; an encoding failure is only printed.
     */
    public static void saveCustormData(String key, String data) {
        try {
            mPosSecManager.PedSetKeyEntry(CUSTOMIZEKINFILESUFFIX + key, data.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back an entry written by saveCustormData. Returns null when the store gives a nonzero
     * result or the entry has length 0; otherwise returns the buffer decoded as a String.
     */
    public static String GetCustormData(String key) {
        PosByteArray posbyte = new PosByteArray();
        if (mPosSecManager.PedGetKeyEntry(CUSTOMIZEKINFILESUFFIX + key, posbyte) == 0) {
            if (posbyte.len > 0) {
                return new String(posbyte.buffer);
            }
        }
        return null;
    }

    /**
     * Returns true only when the CURRENT_APP_USE_PED entry can be read and its decoded text equals
     * appPackageName exactly; a missing entry gives false.
     */
    public static boolean isCurrentAppUsePED() {
        PosByteArray posbyte = new PosByteArray();
        if (mPosSecManager.PedGetKeyEntry(CURRENTAPPUSEPED, posbyte) == 0) {
            String custormData = new String(posbyte.buffer);
            if (appPackageName.equals(custormData)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the in-process field first and then writes the same name to the store as GBK, so a
     * later isCurrentAppUsePED in this process finds a match.
     */
    public static void setCurrentAppUsePED(String pakegeName) {
        try {
            appPackageName = pakegeName;
            mPosSecManager.PedSetKeyEntry(CURRENTAPPUSEPED, pakegeName.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Write the key information to the specified file and format it into a file that the terminal can read and write
     *
     * @param index   key index
     * @param keytype type of key
     * @param key     Key data
     * @return false (exception) / true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveKey(int index, int keytype, String key) throws Exception {
        // Rejects null or keys shorter than 16 characters before encoding. A string that passes
        // encodes to at least 16 bytes, so the 8-byte minimum in the byte overload cannot reject
        // it.
        if (key == null || key.length() < 16) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or not a multiple of 8]");
            return false;
        }
        try {
            // Delegates to SaveKey(int, int, byte[]) with the GBK bytes. Only the encoding failure
            // is caught here, so validation exceptions from the byte overload propagate to the
            // caller.
            return SaveKey(index, keytype, key.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Write an upload key entry in the form "version,type,index,desindex,key,alg"
     *
     * @param version  entry version (1, 2 or 3)
     * @param type     key type (1 TLK, 2 TMK)
     * @param index    key index (left empty if not positive)
     * @param desindex destination index (left empty if not positive)
     * @param key      Key data
     * @param keyAlg   key algorithm (1 3DES, 2 SM4)
     * @return false (exception) / true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveUploadKeyFile(int version, int type, int index, int desindex,
                                            String key, int keyAlg) throws Exception {
        // Same 16-character minimum as SaveKey. It is checked before version, type and algorithm,
        // so a short key returns false even when those values would otherwise throw.
        if (key == null || key.length() < 16) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or not a multiple of 8]");
            return false;
        }
        // The entry name depends on the time of the call, not on index or type;
        // deleteAllPersistFiles removes these entries through its ".UPLOAD" match.
        String keyname = String.valueOf(Timestamp.GetTimesTamp()) + UPLOADFILESUFFIX;
        // The record is built field by field, and each switch throws on an unsupported value, so
        // nothing is stored unless version, type and algorithm are all valid.
        String temp = "";
        switch (version) {
            case 1:
                temp += "V1,";
                break;
            case 2:
                temp += "V2,";
                break;
            case 3:
                temp += "V3,";
                break;
            default:
                throw new Exception("version not support!");
        }
        switch (type) {
            case 1:
                temp += "TLK,";
                break;
            case 2:
                temp += "TMK,";
                break;
            default:
                throw new Exception("keytype not support!");
        }
        // A non-positive index or desindex leaves its field empty but keeps the comma, so field
        // positions stay fixed. Example: version 2, type 2, index 3, desindex 0, key
        // "0123456789ABCDEF", keyAlg 1 gives "V2,TMK,3,,0123456789ABCDEF,3DES".
        if (index > 0) {
            temp += index + ",";
        } else {
            temp += ",";
        }
        if (desindex > 0) {
            temp += desindex + ",";
        } else {
            temp += ",";
        }
        temp += key + ",";

        switch (keyAlg) {
            case 1:
                temp += "3DES";
                break;
            case 2:
                temp += "SM4";
                break;
            default:
                throw new Exception("alg not support!");
        }
        // The record is encoded as UTF-8, unlike the GBK used by the other writers here. The
        // result is true only when the store returns 0.
        byte[] value = temp.getBytes("UTF-8");
        return (mPosSecManager.PedSetKeyEntry(keyname, value) == 0) ? true : false;
    }

    /**
     * Write byte array information to the specified file and format it into a file that can be read and written by the terminal
     *
     * @param index   key index
     * @param keytype type of key
     * @param key     Key data
     * @return false (exception) / true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveKey(int index, int keytype, byte[] key) throws Exception {
        // Both validations run before any argument checks and throw on failure, so an unsupported
        // environment surfaces as an exception rather than as false.
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "SaveKey>>>>>>>");
        // The name is computed before the null check; an unknown keytype still yields a name
        // ending in ".key", after a log line.
        String keyname = getFileName(index, keytype);
        if (key == null) {
            LogUtil.si(KeyTools.class, "SaveKey[key == null]");
        } else {
            LogUtil.si(KeyTools.class, "SaveKey[key.length] " + key.length);
        }
        LogUtil.si(KeyTools.class, "key ");
        // Minimum length is 8 bytes; shorter or null data returns false without touching the
        // store.
        if (key == null || key.length < 8) {
            LogUtil.si(KeyTools.class, "SaveKey[key data exception，null or less than 8]");
            return false;
        }
        LogUtil.si(KeyTools.class, "SaveKey[prepare encrypted data]");
        // Data passes through encyptKey before storage, and GetKeyBytes passes it through
        // decyptKey on read. The two must stay inverses of each other for stored keys to read back
        // unchanged.
        byte[] encyptKey = encyptKey(key);
        return (mPosSecManager.PedSetKeyEntry(keyname, encyptKey) == 0) ? true : false;
    }

    /**
     * Delete the key information of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return false (exception) / true (normal)
     * @throws Exception all exceptions
     */
    public static boolean DeleteKey(int index, int keytype) throws Exception {
        // Uses the same name mapping as SaveKey. Deleting index 3, type 2 removes "3TMK.key" but
        // leaves its "owner3TMK.key" entry. Returns true only when the store returns 0.
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "SaveKey>>>>>>>");
        String keyname = getFileName(index, keytype);
        LogUtil.si(KeyTools.class, "DeleteKey");
        return (mPosSecManager.PedDeleteKeyEntry(keyname) == 0) ? true : false;
    }

    /**
     * Get the key information of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return Returns the String type key (returning null is abnormal)
     * @throws Exception all exceptions
     */
    public static String GetKeyString(int index, int keytype) throws Exception {
        // Decodes as GBK to mirror SaveKey(String); null means the entry could not be read.
        byte[] key = GetKeyBytes(index, keytype);
        String value = null;
        if (key != null) {
            try {
                value = new String(key, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return value;
    }

    /**
     * Get the key information of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return Returns the key of type byte[] (returns null to indicate an exception)
     * @throws Exception all exceptions
     */
    public static byte[] GetKeyBytes(int index, int keytype) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        String keyname = getFileName(index, keytype);
        PosByteArray data = new PosByteArray();
        // The store's return code decides the outcome: 0 returns the buffer after decyptKey, and
        // any other value returns null.
        int ret = mPosSecManager.PedGetKeyEntry(keyname, data);
        LogUtil.see(KeyTools.class, "get key successful");
        if (ret == 0) {
            return decyptKey(data.buffer);
        }
        return null;
    }

    /**
     * Set key owner information
     *
     * @param index     key index
     * @param keytype   type of key
     * @param ownerList List type information that needs to be written
     * @return false (exception)/true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveKeyOwner(int index, int keytype,
                                       List<Object> ownerList) throws Exception {
        // A null list returns false. Otherwise the list is serialized by
        // StringListConvert.ListToString, and GetKeyOwnerStringList reverses this with
        // StringToList.
        if (ownerList == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[Key owner data exception，is null]");
            return false;
        }
        LogUtil.si(KeyTools.class, "The owner list is " + ownerList.toString());
        return SaveKeyOwner(index, keytype,
                StringListConvert.ListToString(ownerList));
    }

    /**
     * Set key owner information
     *
     * @param index     key index
     * @param keytype   type of key
     * @param ownerData String type information that needs to be written
     * @return false (exception)/true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveKeyOwner(int index, int keytype,
                                       String ownerData) throws Exception {
        if (ownerData == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[key owner data exception，is null]");
            return false;
        }
        try {
            // GBK encoding here matches the decoding in GetKeyOwnerString.
            return SaveKeyOwner(index, keytype, ownerData.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Set key owner information
     *
     * @param index     key index
     * @param keytype   type of key
     * @param ownerdata byte[] type information to be written
     * @return false (exception)/true (normal)
     * @throws Exception all exceptions
     */
    public static boolean SaveKeyOwner(int index, int keytype,
                                       byte[] ownerdata) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        // Owner entries live under getOwnerFileName, apart from the key entry of the same index
        // and type, and are stored as given, without the encyptKey step.
        String ownerFileName = getOwnerFileName(index, keytype);
        if (ownerdata == null) {
            LogUtil.si(KeyTools.class, "SaveKeyOwner[key owner data exception，is null]");
            return false;
        }
        return (mPosSecManager.PedSetKeyEntry(ownerFileName, ownerdata) == 0) ? true : false;
    }

    /**
     * Get the key owner information List type of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return find the String information (if it is null, it is not saved)
     * @throws Exception all exceptions
     */
    public static List<Object> GetKeyOwnerStringList(int index, int keytype) throws Exception {
        // A missing owner entry yields null rather than an empty list.
        String datastr = GetKeyOwnerString(index, keytype);
        LogUtil.si(KeyTools.class, "data list is " + datastr);
        return datastr == null ? null : StringListConvert.StringToList(datastr);
    }

    /**
     * Get the key owner information String type of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return find the String information (if it is null, it is not saved)
     * @throws Exception all exceptions
     */
    public static String GetKeyOwnerString(int index, int keytype) throws Exception {
        byte[] ownerBytes = GetKeyOwnerBytes(index, keytype);
        String dataList = null;
        if (ownerBytes != null) {
            try {
                // GBK decoding matches the encoding used by SaveKeyOwner(String).
                dataList = new String(ownerBytes, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return dataList;
    }

    /**
     * Get the key owner information of the specified index and type
     *
     * @param index   key index
     * @param keytype type of key
     * @return find the information of type byte[] (return null, or abnormal)
     * @throws Exception all exception
     */
    public static byte[] GetKeyOwnerBytes(int index, int keytype) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        String ownerFilename = getOwnerFileName(index, keytype);
        PosByteArray data = new PosByteArray();
        // Unlike GetKeyBytes, this returns the raw buffer without decyptKey, matching
        // SaveKeyOwner, which stores the bytes as given.
        if (mPosSecManager.PedGetKeyEntry(ownerFilename, data) == 0) {
            return data.buffer;
        }
        return null;
    }

    /**
     * Get the corresponding index file name according to the type
     *
     * @param index   key index
     * @param keytype key type
     * @return the file name corresponding to the index type
     */
    public static String getFileName(int index, int keytype) {
        // The name is the decimal index followed by the type suffix. For example, index 3 with
        // keytype 2 gives "3TMK.key", and index 0 with keytype 22 gives "0CUSTOMIZE_KEY.key". An
        // unlisted type such as 7 gives "3.key", so all unlisted types at one index share one
        // name.
        String fileName = index + "";
        switch (keytype) {
            case 1:
                fileName += TLKFILESUFFIX;
                break;
            case 2:
                fileName += TMKFILESUFFIX;
                break;
            case 3:
                fileName += TPKFILESUFFIX;
                break;
            case 4:
                fileName += TAKFILESUFFIX;
                break;
            case 5:
                fileName += TDKFILESUFFIX;
                break;
            case 6:
                fileName += TEKFILESUFFIX;
                break;
            case 16:
                fileName += SNKFILESUFFIX;
                break;
            case 17:
                fileName += RSAPUBFILESUFFIX;
                break;
            case 18:
                fileName += RSAPRIFILESUFFIX;
                break;
            case 19:
                fileName += CERTSFILESUFFIX;
                break;
            case 20:
                fileName += DUKPTTLKFILESUFFIX;
                break;
            case 21:
                fileName += DUKPTIPEKFILESUFFIX;
                break;
            case 22:
                fileName += CUSTOMIZEKEYFILESUFFIX;
                break;
            case 23:
                fileName += DUKPTKSNFILESUFFIX;
                break;
            default:
                LogUtil.si(KeyTools.class, "getFileName[Pass in the exception KeyType]");
                fileName += ".key";
                break;
        }
        return fileName;
    }

    /**
     * Get the corresponding index file name according to the key type
     *
     * @param keytype key type
     * @return the file name corresponding to the key index type
     */
    public static String getFileName(int keytype) {
        // Same suffix table without the index, giving for example "CUSTOMIZE_KEY.key" for type 22.
        // deletePersistFiles(int) uses this as a substring to match that type at every index.
        String fileName = "";
        switch (keytype) {
            case 1:
                fileName += TLKFILESUFFIX;
                break;
            case 2:
                fileName += TMKFILESUFFIX;
                break;
            case 3:
                fileName += TPKFILESUFFIX;
                break;
            case 4:
                fileName += TAKFILESUFFIX;
                break;
            case 5:
                fileName += TDKFILESUFFIX;
                break;
            case 6:
                fileName += TEKFILESUFFIX;
                break;
            case 16:
                fileName += SNKFILESUFFIX;
                break;
            case 17:
                fileName += RSAPUBFILESUFFIX;
                break;
            case 18:
                fileName += RSAPRIFILESUFFIX;
                break;
            case 19:
                fileName += CERTSFILESUFFIX;
                break;
            case 20:
                fileName += DUKPTTLKFILESUFFIX;
                break;
            case 21:
                fileName += DUKPTIPEKFILESUFFIX;
                break;
            case 22:
                fileName += CUSTOMIZEKEYFILESUFFIX;
                break;
            case 23:
                fileName += DUKPTKSNFILESUFFIX;
                break;
            default:
                LogUtil.si(KeyTools.class, "getFileName[Pass in the exception KeyType]");
                fileName += ".key";
                break;
        }
        return fileName;
    }

    /**
     * Get file name corresponding to key index type
     *
     * @param index   key index
     * @param keytype key type
     * @return the unique key owner file name corresponding to the key type
     */
    public static String getOwnerFileName(int index, int keytype) {
        // Adds the prefix "owner" and the index, so index 3, type 2 gives "owner3TMK.key". Types
        // 22 and 23 are not listed here, so they and any other unlisted type map to
        // "owner<index>.key" and share one owner entry per index.
        String ownerFameFile = "owner";
        ownerFameFile += index;
        switch (keytype) {
            case 1:
                ownerFameFile += TLKFILESUFFIX;
                break;
            case 2:
                ownerFameFile += TMKFILESUFFIX;
                break;
            case 3:
                ownerFameFile += TPKFILESUFFIX;
                break;
            case 4:
                ownerFameFile += TAKFILESUFFIX;
                break;
            case 5:
                ownerFameFile += TDKFILESUFFIX;
                break;
            case 6:
                ownerFameFile += TEKFILESUFFIX;
                break;
            case 16:
                ownerFameFile += SNKFILESUFFIX;
                break;
            case 17:
                ownerFameFile += RSAPUBFILESUFFIX;
                break;
            case 18:
                ownerFameFile += RSAPRIFILESUFFIX;
                break;
            case 19:
                ownerFameFile += CERTSFILESUFFIX;
                break;
            case 20:
                ownerFameFile += DUKPTTLKFILESUFFIX;
                break;
            case 21:
                ownerFameFile += DUKPTIPEKFILESUFFIX;
                break;
            default:
                LogUtil.si(KeyTools.class, "getOwnerFileName[Pass in the exception KeyType]");
                ownerFameFile += ".key";
                break;
        }
        LogUtil.si(KeyTools.class, "getOwnerFileName >>>>>" + ownerFameFile);
        return ownerFameFile;
    }

    /**
     * Delete all secure files under TFS for factory reset
     *
     * @throws Exception Parameter validation exception
     */
    public static void deleteAllPersistFiles() throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "----deleteAllPersistFiles----");
        // Each listed name is tested with ifNeedDelete. Entries for types 16, 22 and 23, the
        // current-app marker and ENCKEY are kept, because none of their names contain a tested
        // suffix; custom data is kept unless its own key text contains one.
        String[] needDeleteFiles = mPosSecManager.PedListKeyEntry("");
        // A null listing is only logged, and nothing is deleted.
        if (needDeleteFiles != null) {
            LogUtil.si(KeyTools.class, "needDeleteFiles.length" + needDeleteFiles.length);
            for (String needDeleteFile : needDeleteFiles) {
                if (ifNeedDelete(needDeleteFile)) {
                    LogUtil.si(KeyTools.class, "Execute delete");
                    mPosSecManager.PedDeleteKeyEntry(needDeleteFile);
                }
            }
        } else {
            LogUtil.si(KeyTools.class, "needDeleteFiles为null");
        }
    }

    /**
     * Delete all custom key files
     *
     * @param index unused
     * @throws Exception Parameter validation exception
     */
    public static void deletePersistFiles(int index) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "----deletePersistFiles----");
        // Matches the substring "CUSTOMIZE_KEY.key", so the type-22 entry of every index is
        // deleted.
        String parameteFile = getFileName(22);
        String[] needDeleteFiles = mPosSecManager.PedListKeyEntry("");
        if (needDeleteFiles != null) {
            LogUtil.si(KeyTools.class, "needDeleteFiles.length" + needDeleteFiles.length);
            for (String needDeleteFile : needDeleteFiles) {
                if (needDeleteFile.contains(parameteFile)) {
                    LogUtil.si(KeyTools.class, "Execute delete");
                    mPosSecManager.PedDeleteKeyEntry(needDeleteFile);
                }
            }
        } else {
            LogUtil.si(KeyTools.class, "needDeleteFiles为null");
        }
    }

    /**
     * Delete the custom key files of the specified index
     *
     * @param index   key index
     * @param keytype unused
     * @throws Exception Parameter validation exception
     */
    public static void deletePersistFiles(int index, int keytype) throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "----deletePersistFiles----");
        // The target is the index followed by "CUSTOMIZE_KEY.key"; index 1 gives
        // "1CUSTOMIZE_KEY.key".
        String parameteFile = getFileName(index, 22);
        String[] needDeleteFiles = mPosSecManager.PedListKeyEntry("");
        if (needDeleteFiles != null) {
            LogUtil.si(KeyTools.class, "needDeleteFiles.length" + needDeleteFiles.length);
            for (String needDeleteFile : needDeleteFiles) {
                int pos = needDeleteFile.indexOf(parameteFile);
                // The digit test stops a longer index from matching. For index 1,
                // "1CUSTOMIZE_KEY.key" matches at position 0 and is deleted, while
                // "11CUSTOMIZE_KEY.key" matches at position 1, after the digit '1', and is kept.
                // Only the first occurrence of the target in a name is tested.
                if (pos >= 0 && (pos == 0 || !Character.isDigit(needDeleteFile.charAt(pos - 1)))) {
                    LogUtil.si(KeyTools.class, "Execute delete");
                    mPosSecManager.PedDeleteKeyEntry(needDeleteFile);
                }
            }
        } else {
            LogUtil.si(KeyTools.class, "needDeleteFiles为null");
        }
    }

    /**
     * Used to determine whether the file with the specified suffix needs to be deleted
     *
     * @param filename file name
     * @return true if the file name contains one of the key file suffixes, false otherwise
     */
    private static boolean ifNeedDelete(String filename) {
        // These are substring tests, not suffix tests. Owner entries such as "owner3TMK.key" also
        // match, and "DUKPT_TLK.key" entries are caught by this first check.
        if (filename.contains(TLKFILESUFFIX)) {
            return true;
        } else if (filename.contains(TMKFILESUFFIX)) {
            return true;
        } else if (filename.contains(TAKFILESUFFIX)) {
            return true;
        } else if (filename.contains(TDKFILESUFFIX)) {
            return true;
        } else if (filename.contains(TEKFILESUFFIX)) {
            return true;
        } else if (filename.contains(TPKFILESUFFIX)) {
            return true;
        } else if (filename.contains(UPLOADFILESUFFIX)) {
            return true;
        } else if (filename.contains(RSAPUBFILESUFFIX)) {
            return true;
        } else if (filename.contains(RSAPRIFILESUFFIX)) {
            return true;
        } else if (filename.contains(CERTSFILESUFFIX)) {
            return true;
        } else if (filename.contains(DUKPTTLKFILESUFFIX)) {
            return true;
        } else if (filename.contains(DUKPTIPEKFILESUFFIX)) {
            return true;
        }
        return false;
    }

    /**
     * Create a protection key
     *
     * @throws Exception Exception
     */
    public static void createEncFile() throws Exception {
        LogUtil.si(KeyTools.class, "createEncFile");
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        boolean needCreate = true;
        // The enckey file already exists and is of specified length
        PosByteArray posbyte = new PosByteArray();
        // An existing 16-byte ENCKEY means nothing is done. An entry of any other length falls
        // through and is overwritten if creation goes ahead.
        if (mPosSecManager.PedGetKeyEntry(ENCKEY, posbyte) == 0) {
            if (posbyte.len == 16) {
                LogUtil.si(KeyTools.class, "ENCKEY files already exist");
                return;
            }
        }

        // Determine if there are other security files
        String[] allFiles = mPosSecManager.PedListKeyEntry("");
        // Any entry matched by ifNeedDelete blocks creation, so a new ENCKEY is written only when
        // no key, matching owner or upload entries exist. The loop keeps running after a match and
        // only logs.
        if (allFiles != null) {
            LogUtil.si(KeyTools.class, "allFiles.length" + allFiles.length);
            for (String str : allFiles) {
                LogUtil.si(KeyTools.class, "deleteAllPersistFiles[" + str + "]");
                if (ifNeedDelete(str)) {
                    LogUtil.si(KeyTools.class,
                            "There are key files in use,the terminal does not create a security key before the format");
                    needCreate = false;
                }
            }
        }

        if (needCreate)
            createEncKey();

    }

    /**
     * Create a protection key, write to system files
     *
     * @throws Exception Exception
     */
    private static void createEncKey() throws Exception {
        AppTools.validateSdkVersion("2.0.17_20161222");
        AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
        LogUtil.si(KeyTools.class, "createEncKey");
        // Asks spdev for 16 random bytes; a null result or a length other than 16 throws before
        // anything is stored.
        PosByteArray encKey = spdev.getRandom(16);
        LogUtil.si(KeyTools.class,
                "The protection key is successfully generated  ");
        if (encKey == null || encKey.len != 16) {
            LogUtil.si(KeyTools.class, "Failed to protect key generation");
            throw new Exception("Failed to protect key generation");
        }
        // A nonzero store result throws, so createEncFile either leaves a 16-byte ENCKEY entry or
        // propagates an exception.
        int ret = mPosSecManager.PedSetKeyEntry(ENCKEY, encKey.buffer);
        if (ret != 0) {
            LogUtil.si(KeyTools.class, "Failed to protect key load");
            throw new Exception("Failed to protect key load");
        }
        LogUtil.si(KeyTools.class, "Protect the key load successfully!!!");
    }


    private static byte[] decyptKey(byte[] key) throws Exception {
        return key;
    }

    private static byte[] encyptKey(byte[] key) throws Exception {
        return key;
    }
}
