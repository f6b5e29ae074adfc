/*
 * Holds the codes Ped passes to or compares against the secure-element manager, grouped as nested
 * interfaces whose fields are implicitly public static final.
 */
package com.selderix.sdk.pinpad.utils;

public interface Constant {
    public interface ErrorCode {
        public static final int ERROR_ABOLISH = 27;
        public static final int ERROR_BAD_STATUS = 46;
        public static final int ERROR_COMM_ERR = 36;
        public static final int ERROR_INVALID_ARGUMENT = 33;
        public static final int ERROR_KAP_ALREADY_EXIST = 51;
        public static final int ERROR_NO_SUCH_KAP = 50;
        public static final int ERROR_NO_SUCH_KEY = 39;
        public static final int ERROR_NO_SUCH_PINPAD = 32;
        public static final int ERROR_TIME_OUT = 35;
        public static final int ERROR_UNSUPPORTED_FUNC = 37;
        public static final int ERROR_WRONG_KAP_MODE = 64;
        public static final int EXTEND_ERR_INPUT_COMM_ERR = 65282;
        public static final int EXTEND_ERR_INPUT_TIMEOUT = 65281;
        public static final int EXTEND_ERR_INPUT_UNKNOWN = 65283;
    }

    public interface KeyType {
        public static final int ENCDEC_KEY = 4;
        public static final int MAC_KEY = 1;
        public static final int MAIN_KEY = 0;
        public static final int PIN_KEY = 2;
        public static final int TD_KEY = 3;
    }

    /**
     * Ped's key-write methods compare their desMode argument with these: SM4 selects the SM4 paths
     * and every other value selects the DES ones.
     */
    public interface KeyAlgorithm {
     public static final int DES = 0;
        public static final int SM4 = 1;
     }

    /**
     * Forwarded unchanged by Ped.calcDes as the manager's mode argument; SM4 is 3 here but 1 in
     * KeyAlgorithm, so the two sets are not interchangeable.
     */
    public interface Algorithm {
        public static final int CBC = 2;
        public static final int ECB = 1;
        public static final int SM4 = 3;
    }

    public interface DeviceName {
        public static final String EXTERNAL = "COM_EPP";
        public static final String INNER = "IPP";
    }

    /**
     * Ped.calcDes encrypts only for opflag 1, so ENC (0) takes its decrypt branch.
     */
    public interface DesMode {
        public static final int DEC = 1;
        public static final int ENC = 0;
    }
}
