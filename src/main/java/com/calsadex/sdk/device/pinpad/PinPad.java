package com.calsadex.sdk.device.pinpad;

import android.os.Bundle;

import com.calsadex.sdk.device.Device;

/**
 * @brief pinPad class that based on device.
 * all functions about Pin, encryption/decryption, trade key and how to get there are in this file.
 *
 */
public abstract class PinPad extends Device {

    /**
     * pin pad type:internal pinpad
     */
    public static final int PINPAD_BUILTIN    = 0;
    /**
     * pin pad type:external pinpad
     */
    public static final int PINPAD_PLUGGABLE  = 1;

    /** Key algorithm
     *
     */
    public static class ALGORITHM {
        /**
         * ECB encryption
         */
        public static final int ECB_ENCTYPT    = 0x10;
        /** ECB decrypt  */
        public static final int ECB_DECRYPT    = 0x11;
        /**
         * ECB Encryption Mac
         */
        public static final int ECB_ENCRYPT_MAC    = 0x40;
        /**
         * ECB Decryption Mac
         */
        public static final int ECB_DECRYPT_MAC    = 0x41;
        /**
         * CBC encrypt
         */
        public static final int CBC_ENCRYPT    = 0x20;
        /**
         * CBC decrypt
         */
        public static final int CBC_DECRYPT    = 0x21;
        /** ECB encryption KEK */
        public static final int ECB_ENCRYPT_KEK    = 0x80;
        /**  ECB decryption KEK  */
        public static final int ECB_DECRYPT_KEK    = 0x81;
    }

    /**
     * PIN block algorithm
     */
    public static final int PIN_TYPE_IBM3624        = 1;
    /** PIN block algorithm  */
    public static final int PIN_TYPE_ANSI98         = 2;
    /** PIN block algorithm  */
    public static final int PIN_TYPE_ISO9564_0      = 3;
    /** PIN block algorithm  */
    public static final int PIN_TYPE_ISO9564_1      = 4;
    /** PIN block algorithm  */
    public static final int PIN_TYPE_ISO9564_2      = 5;
    /** PIN block algorithm  */
    public static final int PIN_TYPE_ISO9564_3      = 6;

    /**
     * kek type
     */
    public static final int KEY_TYPE_DUKPT     = 0;
    /** kek type */
    public static final int KEY_TYPE_TDUKPT    = 1;
    /** kek type */
    public static final int KEY_TYPE_MASTER    = 2;
    /** kek type */
    public static final int KEY_TYPE_PUBLIC    = 3;
    /** kek type */
    public static final int KEY_TYPE_FIX       = 4;

    /**
     * kek index
     */
    public static class KeyType {
        /** kek index  */
        public  static final int PIN    = 0;
        /** kek index  */
        public  static final int MAC    = 1;
        /** kek index  */
        public  static final int TD    = 2;
        /** kek index  */
        public  static final int MAIN    = 3;
        /** kek index  */
        public  static final int PTK    = 4;
    }

    /** MAC algorithm  */
    public static final int MAC_TYPE_X99    = 1;
    /** MAC algorithm  */
    public static final int MAC_TYPE_X919   = 2;
    /** MAC algorithm  */
    public static final int MAC_TYPE_CBC   = 3;
    /** MAC algorithm  */
    public static final int MAC_TYPE_CUP   = 5;

    /** data encryption type  */
    public static final int DES_TYPE_DES = 0;
    /** data encryption type  */
    public static final int DES_TYPE_DES3 = 1;

    /**
     * Development mode
     */
    public static class Mode {
        /** Development mode */
        public static final int MODE_DUKPT_DES = 0x2001;
        /** Development mode */
        public static final int MODE_FIXED_DES = 0x4001;
        /** Development mode */
        public static final int MODE_3DES = 0x01;
        /** Development mode */
        public static final int MODE_SM4 = 0x02;
        /** Development mode */
        public static final int MODE_DUKPT_SM4 = 0x2002;
        /** Development mode */
        public static final int MODE_FIXED_SM4 = 0x4002;
    }

    /**
     * Custom PIN interface style settings
     */
    public static class PinStyle {

        /**
         * Use inside use
         */
        public static final String CUSTOM_VIEW_TYPE = "customViewType"; //int
        /** background color  */
        public static final String BACKGROUND_COLOR = "backGroundColor"; //int
        /** button color  */
        public static final String BTN_TEXT_COLOR = "btnTextColor"; //int

        /** font size  */
        public static final String BTN_NUM_TEXT_SIZE = "btnNumTextSize"; //float
        /** font size */
        public static final String BTN_FUN_TEXT_SIZE = "btnFunTextSize"; //float

        /** button color  */
        public static final String BTN_NUM_NOR_COLOR = "btnNumNormalColor"; //int
        /** button color  */
        public static final String BTN_NUM_PRE_COLOR = "btnNumPreColor"; //int

        /** button color */
        public static final String BTN_OK_NOR_COLOR = "btnOKNormalColor";  //int
        /** button color */
        public static final String BTN_OK_PRE_COLOR = "btnOKPreColor";  //int

        /** button color */
        public static final String BTN_CANCEL_NOR_COLOR = "btnCancelNormalColor";  //int
        /** button color */
        public static final String BTN_CANCEL_PRE_COLOR = "btnCancelPreColor";  //int

        /** button color */
        public static final String BTN_DELETE_NOR_COLOR = "btnDeleteNormalColor";  //int
        /** button color */
        public static final String BTN_DELETE_PRE_COLOR = "btnDeletePreColor";  //int

        /** delete button mode  */
        public static final String DELETE_MODE = "deleteMode";  //int

        /** info color */
        public static final String INFO_FIRST_TEXT_COLOR = "infoFirstTextColor";  //int
        /** info size */
        public static final String INFO_FIRST_TEXT_SIZE = "infoFirstTextSize";  //float

        /** info color */
        public static final String INFO_SENCOND_TEXT_COLOR = "infoSecondTextColor";  //int
        /** info size */
        public static final String INFO_SENCOND_TEXT_SIZE = "infoSecondTextSize";  // float

    }

    /**
     * The constructor fixes mType to 5 so the Device base class can tell a pin pad apart from
     * other devices; printers use 2 and the customer display 25, so these codes must stay
     * distinct.
     */
    public PinPad() {
        mType = 5;
    }

    /**
     * Set up a custom PIN interface
     * @param param Set String key value pairs, see PinStyle
     * @return Positive value on success; negative value on failure.
     */
    public abstract int setPinViewStyle(Bundle param);

    /**
     * Open PinPad.
     * @param listener Send key completion callback
     * @return Positive value on success; negative value on failure.
     *  -1004：Device open fails<br>
     *  -1005：Monitor is already open<br>
     *
     */
    public abstract int open(OnSendKeyListerner listener);

    /**
     * Set the maximum length and minimum length to be entered through the keyboard.
     * This function must be called before getting the PIN.
     * @param limitWithLen Restrict length, The maximum number of pins, the minimum number of pins
     * @return Positive value on success; negative value on failure.
     */
    public abstract int setPinLimit(byte[] limitWithLen);

    /**
     * Format all keys.
     * @return Positive value on success; negative value on failure.
     */
    public abstract int formatKey();

    /**
     * update master key.
     * @param groupIndex Keys grouping index
     * @param groupType Key group type<br>
     *     {@link PinPad#KEY_TYPE_DUKPT}:DUKPT1.0 mode <br>
     *     {@link PinPad#KEY_TYPE_TDUKPT}:DUKPT2018 mode <br>
     *     {@link PinPad#KEY_TYPE_MASTER}:MK/SK <br>
     *     {@link PinPad#KEY_TYPE_PUBLIC}:CUP <br>
     *     {@link PinPad#KEY_TYPE_FIX}:TMK <br>
     * @param keyDataWithLen The plaintext used to save the key
     * @param checkData KCV value
     * @param checkDataLen Validate data length
     * @return Positive value on success; negative value on failure.
     * -1：System error <br>
     * -1001：The software identifier is illegal (non-legal custom firmware) <br>
     * -1002：Permission is illegal (not an injection application, not an encryption and decryption application) <br>
     * -1003：Device encryption and decryption layer throws exception <br>
     * -1009：The parameter is wrong <br>
     * -1014：Not support function<br>
     */
    public abstract int updateMasterKey(int groupIndex, int groupType, byte[] keyDataWithLen, byte[] checkData, int checkDataLen);
    /**
     * This overload takes no group type or check-data length, so the implementation has to choose
     * both; nothing here fixes which key type it uses.
     */
    public abstract int updateMasterKey(int groupIndex, byte[] keyDataWithLen, byte[] checkData);

    /**
     * update PTK.
     * @param groupIndex Keys grouping index
     * @param groupType Key group type, see KEY_TYPE_XXX
     * @param keyData Key data
     * @param checkData KCV value
     * @param checkDataLen Validate data length
     * @return Positive value on success; negative value on failure.
     */
    public abstract int updatePTK(int groupIndex, int groupType, byte[] keyData, byte[] checkData, int checkDataLen);
    /**
     * This overload takes no group type, so the key type the PTK is stored under is left to the
     * implementation; use the five-argument form to select one of the KEY_TYPE_ values explicitly.
     */
    public abstract int updatePTK(int groupIndex, byte[] keyData, byte[] checkData, int checkDataLen);

    /**
     * update user (work) key.
     * @param groupIndex Keys grouping index
     * @param keyType Key type, see KeyType
     * @param keyIndex Key index
     * @param keyData Key data
     * @return Positive value on success; negative value on failure.
     */
    public abstract int updateUserKey(int groupIndex, int keyType, int keyIndex, byte[] keyData);
    /**
     * This overload adds a KCV and its length so the stored work key can be checked; the
     * four-argument form stores the key data without a check value.
     */
    public abstract int updateUserKey(int groupIndex, int keyType, int keyIndex, byte[] keyData, byte[] checkData, int checkDataLen);

    /**
     * Deleting a key uses the backspace key to delete the key content and does not delete the key index
     * @param keyType Key Type, see KEY_TYPE_XXX
     * @param groupIndex Key Group Index
     * @return Positive value on success; negative value on failure.
     */
    public abstract int deleteMainKey(int keyType, int groupIndex);


    /**
     * Update key for injection use
     * @param keyIndex Key index
     * @param kenData Use plaintext
     * @param checkData KCV value
     * @param keyAlgorithm data encryption type<br>
     *     {@link PinPad#DES_TYPE_DES}:DES<br>
     *     {@link PinPad#DES_TYPE_DES3}:3DES<br>
     * @return Positive value on success; negative value on failure.
     */
    public abstract int updateKey(int keyIndex, byte[] kenData, byte[] checkData, int keyAlgorithm);

    /**
     * Get the serial number
     * @return Equipment number
     *
     */
    public abstract byte[] getSerialNo();


    /**
     * get kcv
     * @param keyGroupIndex Key group index
     * @param keyIndex Key index
     * @param keyAlgorithm data encryption type<br>
     *     {@link PinPad#DES_TYPE_DES}:DES<br>
     *     {@link PinPad#DES_TYPE_DES3}:3DES<br>
     * @return null on failure
     */
    public abstract byte[] getKCV(int keyGroupIndex, int keyIndex, int keyAlgorithm);

    /**
     * Calculate MAC value
     * @param modeFlag Algorithm length, Distinguish between n-trade algorithms, support local spacing
     * @param mode data encryption type<br>
     *     {@link PinPad#MAC_TYPE_X99}:X99<br>
     *     {@link PinPad#MAC_TYPE_X919}:X919<br>
     *     {@link PinPad#MAC_TYPE_CUP}:CUP<br>
     * @param mac Calculated MAC value
     * @return Positive value on success; negative value on failure.
     */
    public abstract int calculateMac(int modeFlag, byte[] data, int mode, byte[] mac);
    /**
     * This overload takes an initial vector, an explicit MAC length and a key type, and its
     * argument order differs from the four-argument form: mode comes first here and third there,
     * so swapping the two calls compiles but passes wrong values.
     */
    public abstract int calculateMac(int mode, byte[] ivData, byte[] data, int macLen, byte[] mac, int keyType);

    /**
     * Determine the specified key exists
     * @param checkType Whether to check MAC or DATA, not TDK<br>
     *     {@link PinPad#KEY_TYPE_DUKPT}:DUKPT1.0 mode <br>
     *     {@link PinPad#KEY_TYPE_TDUKPT}:DUKPT2018 mode <br>
     *     {@link PinPad#KEY_TYPE_MASTER}:MK/SK <br>
     *     {@link PinPad#KEY_TYPE_PUBLIC}:CUP <br>
     *     {@link PinPad#KEY_TYPE_FIX}:TMK <br>
     * @param keyIndex Key Group Index
     * @param kekType kek index
     *  {@link PinPad#KeyType#PIN} : pin key <br>
     *  {@link PinPad#KeyType#MAC}:  mac key <br>
     *  {@link PinPad#KeyType#TD}: Tracking key <br>
     * @return Positive value on success; negative value on failure.
     */
    public abstract int isKeyExist(int checkType, int keyIndex, int kekType);

    /**
     * Get all keypad data and encrypt and output DATA
     * @param initVector Get initial vector data
     * @param blockAlgorithm Data Encryption Algorithm
     * @param workKeyType Key group type
     * @param  encryptMode Encryption mode.
     *  {@link com.zcs.sdk.device.aidl.IPinPad#DATA_ENCRYPT_ECB_EN}:DATA encryption<br>
     *  {@link com.zcs.sdk.device.aidl.IPinPad#DATA_ENCRYPT_ECB_DE}:DATA decrypt<br>
     *  {@link com.zcs.sdk.device.aidl.IPinPad#DATA_ENCRYPT_ECB_KEK_EN}:Karek encryption<br>
     *  {@link com.zcs.sdk.device.aidl.IPinPad#DATA_ENCRYPT_ECB_KEK_DE}:KEK decryption<br>
     * @param   checkLrc True: Check LRC False: not check
     * @return  resultEnData result
     */
    public abstract int encryptData(int encryptMode, boolean checkLrc, byte[] inData, byte[] initVector, byte[] resultEnData, int blockAlgorithm);
    /**
     * This is the shortest form: it has no initial vector, LRC flag or block algorithm, so those
     * are left to the implementation.
     */
    public abstract int encryptData(int encryptMode, byte[] inData, byte[] resultEnData);
    /**
     * This has the same int, byte[] and int types as the six-argument form above, but in a
     * different order: blockAlgorithm comes first and encryptMode last. Passing mode and algorithm
     * in the wrong places still compiles.
     */
    public abstract int encryptData(int blockAlgorithm, int workKeyType, byte[] initVector, byte[] inData, byte[] resultEnData, int encryptMode);

    /**
     * Display text (can run on top of lock interface or display function)
     * @param mode 0:01 lines,1:02 lines,2:03 lines,4:04 lines ,5:05 lines
     * @param textData Showed text  content
     * @param linefeed Whether to add line breaks<br>
     *     False: No newline character is added after the text, for example, and the text needs to be displayed on one line.<br>
     *     True: Add a line break after the text.
     * @return Positive value on success; negative value on failure.
     */
    public abstract int showText(int mode, byte[] textData, boolean linefeed);

    /**
     * Start the activity.
     * @param timeout  Timeout time
     * @param listener Input the results of the callback
     */
    public abstract void calculatePinBlock(int pinLen, byte[] pinText, int timeout, int algorithm, OnInputResultListener listener);
    /**
     * This overload selects the PIN work key by index and adds a modeFlag and keyType; the PIN
     * length and text are carried in algorithmTypeWithSize rather than in separate pinLen and
     * pinText arguments.
     */
    public abstract void calculatePinBlock(int pinWorkKeyIndex, byte[] algorithmTypeWithSize, int algorithm, int modeFlag, int keyType, int timeOut, OnInputResultListener inputResultListener);

    /**
     * Start the activity.
     * @param timeout  Timeout time
     * @param onInputResultListener Input the results of the callback
     * @return Positive value on success; negative value on failure.  See calculatePinBlock
     */
    public abstract int calculateSpecialPinBlock(int pinWorkKeyIndex,
                                                 byte[] keyDataWithLen,
                                                 int keyAlgorithm,
                                                 int getLengthtype, //Mode.256*(n-3), n is a mode, n>=4,
                                                 int timeout,
                                                 OnInputResultListener onInputResultListener);

    /**
     * cancel plaintext password mode (offline)
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int cancleInput();

    /**
     * Confirm the plaintext password mode (offline)
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int confirmInput();

    /**
     * Start listening to plaintext password
     * @param pinKeyType  pin algorithm <br>
     *     {@link PinPad#PIN_TYPE_IBM3624}:ibm3624 <br>
     *     {@link PinPad#PIN_TYPE_ANSI98}:ansi98<br>
     *     {@link PinPad#PIN_TYPE_ISO9564_0}: iso9564_0<br>
     *     {@link PinPad#PIN_TYPE_ISO9564_1}:iso9564_1<br>
     *     {@link PinPad#PIN_TYPE_ISO9564_2}:iso9564_2<br>
     *     {@link PinPad#PIN_TYPE_ISO9564_3}:iso9564_3<br>
     * @param timeout Set the input timeout period
     * @param onInputResultListener Input result call
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int calculateOfflinePin(int pinKeyType, int timeout, boolean modeTimeOFFandMaskShowOnOff, OnInputResultListener onInputResultListener);
    /**
     * This overload works from clear text and PAN data that the caller supplies, instead of a
     * timed keypad entry; maskShow is passed on its own rather than folded into a combined flag.
     */
    public abstract int calculateOfflinePin(String clearText, String panData, int algorithmType, boolean maskShow, OnInputResultListener onInputResultListener);

    /**
     * Monitor key press completion callback
     */
    public interface OnSendKeyListerner {
        /**
         * The status value is passed through from the implementation; this interface gives it no
         * meaning.
         */
        public void onSendKey(int status);
    }

    /**
     * Got the result of the callback
     */
    public interface OnInputResultListener {
        /** Input result callback */
        public void onInputResult(int ret, byte[] date);
    }

    /**
     * Calculate the plaintext Pin block
     * @return Positive value on success; negative value on failure.
     *  0：Successful calculation<br>
     *  -5: key mismatch<br>
     *  -4：Illegal key length<br>
     *  -3：No key<br>
     *  -2：Key exception<br>
     *  -1：System error<br>
     *  -1001：The software identifier is illegal (non-legal custom firmware)<br>
     *  -1002：Permission is illegal (not an injection application, not an encryption and decryption application)<br>
     *  -1003：Device encryption and decryption layer throws exception<br>
     *  -1004：Device open fails<br>
     *  -1006：The device does not open or close without opening<br>
     *  -1007：Device is on<br>
     *  -1009：The parameter is wrong<br>
     *  -1014：Not support function<br>
     *
     */
    public abstract int checkPlainOfflinePin(int mode, boolean modeTimeOFFandMaskShowOnOff, OnInputResultListener onInputResultListener);

}
