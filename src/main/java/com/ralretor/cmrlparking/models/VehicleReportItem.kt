/*
 * Carries one vehicle type's in, remaining, out and pass counts and its amounts by payment type
 * for one parking area, and lets Android pass it between components as a Parcelable. The secondary
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR is what
 * the framework calls to rebuild an instance or an array from a Parcel.
 */
package com.ralretor.cmrlparking.models

import android.os.Parcel
import android.os.Parcelable

data class VehicleReportItem(
        val parkingAreaId: Int = 0,
        val vehicleType: String? = "",
        val vehicleCount: Int = 0,
        val vehicleCountRemain: Int = 0,
        val vehicleOutCount: Int = 0,
        val vehicleCountPass: Int = 0,
        val vehicleAmount: Double = 0.0,
        val cashAmtVehicleWise: Double = 0.0,
        val cardAmtVehicleWise: Double = 0.0,
        val ccardAmtVehicleWise: Double = 0.0,
        val upiAmount: Double = 0.0
) : Parcelable {
        /**
         * These three read-only aliases return the same values as vehicleOutCount,
         * cashAmtVehicleWise and upiAmount; they add no storage and are not written to the parcel
         * on their own.
         */
        val vehicleOUTCount get() = vehicleOutCount
        val totalCashAmtVehiclewise get() = cashAmtVehicleWise
        val totalUPIAmount get() = upiAmount

        /**
         * The reads must match writeToParcel one for one in order and type: an int, a string, four
         * ints, then five doubles. Reordering either side shifts every later value into the wrong
         * field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(parkingAreaId)
                // writeString accepts null, so a null vehicleType survives the round trip as null
                // rather than the default empty string.
                parcel.writeString(vehicleType)
                parcel.writeInt(vehicleCount)
                parcel.writeInt(vehicleCountRemain)
                parcel.writeInt(vehicleOutCount)
                parcel.writeInt(vehicleCountPass)
                parcel.writeDouble(vehicleAmount)
                parcel.writeDouble(cashAmtVehicleWise)
                parcel.writeDouble(cardAmtVehicleWise)
                parcel.writeDouble(ccardAmtVehicleWise)
                parcel.writeDouble(upiAmount)
        }

        /**
         * Returns 0 because nothing that needs special marshalling, such as a file descriptor, is
         * written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<VehicleReportItem> {
                override fun createFromParcel(parcel: Parcel): VehicleReportItem {
                        return VehicleReportItem(parcel)
                }

                /**
                 * The framework fills these size null slots itself, so the array type allows
                 * nulls.
                 */
                override fun newArray(size: Int): Array<VehicleReportItem?> {
                        return arrayOfNulls(size)
                }
        }
}
