package com.selderix.sdk.scanner.utils;

/**
 * Scanner SDK constant
 */
public interface Constant {
    /**
     * ErrorCode for initScanner
     */
    interface ErrorCode {
        /**
         * Error codes start at 1, so a caller can keep 0 free to mean success; keep new codes
         * unique and non-zero.
         */
        int ERROR_INIT_FAIL = 1; //init scanner fail
        int ERROR_ALREADY_INIT = 2; //scanner is already init
        int ERROR_INIT_ENGINE = 3; //init decode engine fail.
        int ERROR_AUTH_LICENSE = 4; //auth camera license fail
        int ERROR_OPEN_CAMERA = 5; //open camera fail
    }

    /**
     * codeType
     */
    interface CodeType {
        /**
         * These strings are compared as they stand, spaces included, so changing one breaks any
         * caller that matches on the old text.
         */
        String CODEBLOCK_F = "CODEBLOCK F";//CODEBLOCK_F
        String TELEPEN = "TELEPEN";//TELEPEN
        String MICRO_PDF = "MICROPDF";//MICRO PDF
        String DATA_MATRIX = "DATA MATRIX";//DATA MATRIX
        String MATRIX2OF5 = "MATRIX 25";//MATRIX 25
        String MAXI_CODE = "MAXICODE";//MAXICODE
        String STRT25 = "STRAIGHT 25";//STRAIGHT25
        String AZTEC = "AZTEC";//AZTEC
        String GS1_DATABAR = "GS1 DATABAR";//GS1 Data Bar
        String TRIOPTIC = "TRIOPTIC";//TRIOPTIC
        String MSI_PLESSEY = "MSI";//MSI PlESSEY
        String CODE_11 = "C11";//CODE_11
        /**
         * The value is spelled "HAXIN", not "HANXIN"; callers must match this exact spelling.
         */
        String HANXIN = "HAXIN";//HANXIN
        String CODE39 = "C39";//CODE 39
        String QR_CODE = "QR CODE";//QR Code
        String I25 = "I25";//interleaved 2 of 5
        String UPC_EAN_JAN = "UPC";//UPC/EAN/JAN
        String CODE128 = "C128";//Code 128
        String PDF417 = "PDF417";//PDF417
        String CODE93 = "C93";//CODE 93
    }

    /**
     * CameraID
     */
    interface CameraID {
        /**
         * Front is 0 and back is 1; any value passed under Scankey.cameraId is expected to be one
         * of these two.
         */
        int FRONT = 0; //open front camera
        int BACK = 1; //open back camera
    }


    /**
     * Scankey
     */
    interface Scankey {
        /**
         * Keys name extras by their exact string, and each comment gives the value type the reader
         * expects; a wrong type will not be read as intended.
         */
        String title = "title";//Use this to set the title of the display window,type string
        String cameraId = "cameraId";//Use this to set back camera or front camera to decode,type int
        String downPromptString = "downPromptString";//Use this to set the prompt after identifying the barcode and releasing the trigger key,type string
        String upPromptString = "upPromptString";//Use this to set the prompt after identifying the barcode and pressing the trigger key,type string
        String codeType_disable = "codeType_disable";//Use this to set the barcode type that can be decoded, type string
        String view_custom = "view_custom";//Use this to set customize view to show scanner setting  function, type int
        String timeOut = "timeOut"; //decode timeout, type int
    }
}
