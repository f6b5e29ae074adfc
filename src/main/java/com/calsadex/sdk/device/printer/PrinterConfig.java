package com.calsadex.sdk.device.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief Contrast and grayscale are related parameters for printing.
 * Contrast is used to balance the distribution of white and black drops.
 * The higher the contrast, the illegible the faded parts may be, and the easier it is to stain the paper.
 * The grayscale is the amount of heating during printing, and a larger grayscale can strengthen
 * the printing power
 *
 */
public class PrinterConfig implements Parcelable {

    /**
     * Heating amount for printing; it starts at 0 until the caller sets it.
     */
    public int graylevel=0;

    /**
     * Reverse-print setting, stored as an int; it starts at 0.
     */
    public int reverse=0;

    public PrinterConfig() {

    }

    /**
     * Fields must be read in the same order writeToParcel writes them, graylevel then reverse, or
     * the two values swap when the object crosses a process boundary.
     */
    public PrinterConfig(Parcel in) {
        this.graylevel = in.readInt();
        this.reverse = in.readInt();
    }

    /**
     * The object holds only two ints and no file descriptors, so it reports no special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the Parcel constructor.
        parcel.writeInt(this.graylevel);
        parcel.writeInt(this.reverse);
    }

    /**
     * Android needs this exact public static field named CREATOR to rebuild PrinterConfig from a
     * Parcel.
     */
    public static final Parcelable.Creator<PrinterConfig> CREATOR = new Parcelable.Creator<PrinterConfig>() {
        @Override
        public PrinterConfig createFromParcel(Parcel source) {
            return new PrinterConfig(source);
        }

        @Override
        public PrinterConfig[] newArray(int size) {
            return new PrinterConfig[size];
        }
    };
}
