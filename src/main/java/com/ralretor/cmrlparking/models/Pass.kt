/*
 * Carries one parking pass record between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order and passes them positionally to the
 * constructor. The two Boolean flags travel as ints. CREATOR is the static entry point the
 * framework uses to rebuild instances.
 */
package com.ralretor.cmrlparking.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor parameter order is part of the parcel format, because createFromParcel passes
 * arguments by position; reordering parameters silently swaps values of the same type.
 */
data class Pass(
    val parkingSlotId: Int,
    val vehicleNo: String?,
    val vehicleType: String?,
    val secondVehicleNo: String?,
    val secondVehicleType: String?,
    val validityStart: String?,
    val validityEnd: String?,
    val authorized: String?,
    val paymentMethod: String?,
    val passIssueId: String?,
    val transactionReference: String?,
    val QRCodePath: String?,
    val totalCost: String?,
    val customerId: Int,
    val isActive: Boolean,
    val parkingDays: Int,
    val issuedOn: String?,
    val issuedBy: String?,
    val CMRLCardUID: String?,
    val passSerialNumber: String?,
    val passTagType: String?,
    val planID: Int,
    val companyName: String?,
    val details: String?,
    val passStatus: String?,
    val ID: Int,
    val parkingSlotType: String?,
    val parkingSlotDesc: String?,
    val minTime: String?,
    val maxTime: String?,
    val isTimeBase: Boolean
) : Parcelable {

    /**
     * Any added field must be written and read at the same position in both methods; a mismatch
     * shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parkingSlotId)
        parcel.writeString(vehicleNo)
        parcel.writeString(vehicleType)
        parcel.writeString(secondVehicleNo)
        parcel.writeString(secondVehicleType)
        parcel.writeString(validityStart)
        parcel.writeString(validityEnd)
        parcel.writeString(authorized)
        parcel.writeString(paymentMethod)
        parcel.writeString(passIssueId)
        parcel.writeString(transactionReference)
        parcel.writeString(QRCodePath)
        parcel.writeString(totalCost)
        parcel.writeInt(customerId)
        // Parcel has no Boolean write here, so true becomes 1 and false becomes 0; the reader
        // treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(parkingDays)
        parcel.writeString(issuedOn)
        parcel.writeString(issuedBy)
        parcel.writeString(CMRLCardUID)
        parcel.writeString(passSerialNumber)
        parcel.writeString(passTagType)
        parcel.writeInt(planID)
        parcel.writeString(companyName)
        parcel.writeString(details)
        parcel.writeString(passStatus)
        parcel.writeInt(ID)
        parcel.writeString(parkingSlotType)
        parcel.writeString(parkingSlotDesc)
        parcel.writeString(minTime)
        parcel.writeString(maxTime)
        // isTimeBase is the last value written, so a field appended after it needs a matching read
        // after the final readInt in createFromParcel.
        parcel.writeInt(if (isTimeBase) 1 else 0)
    }

    /**
     * Only ints and strings are written, with no file descriptors, so no content flags are
     * reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Pass> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Pass {
            // Arguments map by position: for example, the 15th value, readInt() != 0, becomes
            // isActive, matching the 15th write.
            return Pass(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = Creator()
    }
}
