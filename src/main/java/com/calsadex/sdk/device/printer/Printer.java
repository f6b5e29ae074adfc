package com.calsadex.sdk.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.aidl.IPrinterListener;

/**
 * @brief This class provides methods to control thermal printers.
 * Support printing text and images, and support printing data.
 * The print format provided by the API includes alignment, font size, density, gray level, etc.
 * Among them, the common font sizes are 16, 24, 32,
 * if you need larger font sizes, you can set up the printer through the print string standard.
 *
 */
public abstract class Printer extends Device {

    /**
     * Status : no paper.
     */
    public static final int STATUS_NO_PAPER  = 0;

    /**
     * Status:normal.
     */
    public static final int STATUS_OK = 1;

    /**
     * Status:hardware error.
     */
    public static final int STATUS_HARDERR = 2;

    /**
     * Status:overheat.
     */
    public static final int STATUS_OVERHEAT = 3;

    /**
     * Status:low power.
     */
    public static final int STATUS_LOWVOL = 4;

    /**
     * Status:paper jam.
     */
    public static final int STATUS_PAPERJAM = 5;

    /**
     * Status:printer is busy.
     */
    public static final int STATUS_BUSY = 6;

    /**
     * Status:printer head is lifted.
     */
    public static final int STATUS_LIFTHEAD = 7;

    /**
     * Status:cut position error.
     */
    public static final int STATUS_CUTPOSITIONERR = 8;

    /**
     * Status:low temperature.
     */
    public static final int STATUS_LOWTEMP = 9;

    /**
     * Status:unknown error.
     */
    public static final int STATUS_UNKNOWN = -1;

    /**
     * Font size.
     */
    public static class Font {
        /** small font*/
        public static final int SMALL = 0;
        /** normal font*/
        public static final int NORMAL = 1;
        /** fonts*/
        public static final int FONT_2 = 2;
        /** fonts*/
        public static final int FONT_3 = 3;
        /** large fonts */
        public static final int LARGE = 4;
    }

    /**
     * Feed-distance units for addFeedPaper's mode argument, so the value there is counted either
     * in lines or in pixels.
     */
    public static class Unit {
        /**
         * Unit: line
         */
        public static final int LINE = 0;

        /**
         * unit: pixel
         * one pixel is half the length of a dot
         */
        public static final int PIXEL = 1;
    }

    /**
     * Printer alignment mode
     */
    public static class Align {
        /**
         * alignment mode: align left
         */
        public static final int LEFT = 1;

        /**
         * alignment mode: align center
         */
        public static final int CENTER = 2;

        /**
         * alignment mode: align right
         */
        public static final int RIGHT = 4;
    }

    /**
     * Bar code / QR code format
     */
    public static class QRCode{
        /**
         * code: QR code.
         */
        public static final int CODE_QR = 1;

        /**
         * code: stacked code  2D composite barcode, maxi barcode, pdf417 barcode.
         */
        public static final int CODE_STACKED = 2;

        /**
         * code: chinese 2D code.
         */
        public static final int CODE_CHINESE = 3;
    }

    /**
     * Position mode of bar code related characters
     */
    public static class HRILOCATION {
        /**
         * bar code related character position mode: character position below bar code.
         */
        public static final String FORMAT_BARCODE_HRILOCATION_DOWN = "down";

        /**
         * bar code related character position mode: character above barcode
         */
        public static final String FORMAT_BARCODE_HRILOCATION_UP = "up";

        /**
         * bar code related character position mode: characters above and below bar code.
         */
        public static final String FORMAT_BARCODE_HRILOCATION_UPDOWN = "up-down";

        /**
         * bar code related character position mode: no characters.
         */
        public static final String FORMAT_BARCODE_HRILOCATION_NONE = "none";
    }

    /**
     * Format of specific print element.
     */
    public static class Format {
        /** print element format.  */
        public static final String FORMAT_FONT_TAG = "font";
        /** print element format.  */
        public static final String FORMAT_ALIGN_TAG = "align";
        /** print element format.  */
        public static final String FORMAT_BOLD_TAG = "bold";
        /** print element format.  */
        public static final String FORMAT_REVERSE_TAG = "reverse";
        /** print element format.  */
        public static final String FORMAT_OFFSET_TAG = "offset";
        /** print element format.  */
        public static final String FORMAT_WIDTH_TAG = "width";
        /** print element format.  */
        public static final String FORMAT_HEIGHT_TAG = "height";
        /** print element format.  */
        public static final String FORMAT_DENSITY_TAG = "density";
        /** print element format.  */
        public static final String FORMAT_GRAYLEVEL_TAG = "graylevel";
        /** print element format.  */
        public static final String FORMAT_EXPECTEDHEIGHT_TAG = "expectedHeight";
        /** print element format.  */
        public static final String FORMAT_QRCODE_FORMAT_TAG = "qrcodeformat";
        /** print element format.:position mode of bar code related characters */
        public static final String FORMAT_BARCODE_HRILOCATION = "HRI-location";
        /** print element format.  */
        public static final String FORMAT_DISTINCT = "distinct";
    }

    /**
     * The constructor fixes mType to 2 so the Device base class can identify the printer; the pin
     * pad uses 5, so the code must not collide.
     */
    public Printer() {
        mType = 2;
    }

    /**
     * Open printer.
     * @return Positive value on success; negative value on failure.
     *  -1:ZK Lib inner error (Invoke JNI methods fail) <br>
     *  -1001:The call permission is insufficient (normally when using a shared UID, the caller does not have a signature that matches other applications with the same UID) <br>
     *  -1004:Device open fails<br>
     *  -1005:Monitor is already open<br>
     *
     */
    public abstract int open();

    /**
     * Start printing
     * @param listener Print status listener, used to monitor the status of printer.
     * @return Positive value on success; negative value on failure.
     *  -1004：Device open fails <br>
     *  -1005：Monitor is already open <br>
     */
    public abstract int start(IPrinterListener listener);

    /**
     * Print
     * @param buf : Print data
     * @return return 0 if successful, otherwise return error code.
     */
    public abstract int print(byte[] buf);

    /**
     * Print String
     * @param printStr String
     * @param addLine If adding line for changing page.
     * @return result  0:success, otherwise return error code
     */
    public abstract int addStr(String printStr,int textSize,boolean addLine);
    /**
     * This overload is the same as the three-argument form plus an alignment, which takes Align
     * values; because those are 1, 2 and 4, zero and other values are not alignments.
     */
    public abstract int addStr(String printStr,int textSize,boolean addLine, int alignMode);

    /**
     * Print image.
     * @param image print image
     * @return result  0:success, otherwise return error code.
     */
    public abstract int addImg(byte[] image);
    /**
     * This overload takes an Android Bitmap instead of pre-encoded image bytes, and leaves the
     * conversion to the implementation.
     */
    public abstract int addImg(Bitmap btMp);

    /**
     * Add bar code at the end of printing queue for printing.
     * @param barCodeData bar code data
     * @return result  0:success, otherwise return error code
     */
    public abstract int addBarCode(String barCodeData);

    /**
     * Add two-dimensional bar code at the end of printing queue.
     * @param qrCodeData  string for two-dimensional bar code
     * @return result  0:success, otherwise return error code.
     */
    public abstract int addQrCode(String qrCodeData);

    /**
     * Add cutting instruction to the end of the printing queue for later use
     * @return result  0:success, otherwise return error code.
     */
    public abstract int addCutPaper();

    /**
     * Line advance.
     * @param mode Pixel or line Printer.Unit.LINE or Printer.Unit.PIXEL.
     * @param value value.
     * @return result  0:success, otherwise return error code.
     */
    public abstract int addFeedPaper(int mode, int value);

    /**
     * Setting printer parameters.
     * @param config configure.
     * @return result  0:success, otherwise return error code.
     */
    public abstract int setConfig(Bundle config);

}
