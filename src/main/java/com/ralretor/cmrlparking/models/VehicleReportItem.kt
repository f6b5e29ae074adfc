package com.ralretor.cmrlparking.models

import android.os.Parcel
import android.os.Parcelable

data class VehicleReportItem(
        val ParkingAreaID: Int = 0,
        val VehicleType: String? = "",
        val VehicleCount: Int = 0,
        val VehicleCountRemain: Int = 0,
        val VehicleOUTCount: Int = 0,
        val VehicleCountPass: Int = 0,
        val VehicleAmount: Double = 0.0,
        val TotalCashAmtVehiclewise: Double = 0.0,
        val TotalCardAmtVehiclewise: Double = 0.0,
        val TotalCCardAmtVehiclewise: Double = 0.0,
        val TotalUPIAmount: Double = 0.0
) : Parcelable {
        /**
         * Fields are read back in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field in one place without the other shifts every later value.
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
                parcel.writeInt(ParkingAreaID)
                // writeString accepts null, so a null VehicleType survives the round trip as null
                // rather than the default empty string.
                parcel.writeString(VehicleType)
                parcel.writeInt(VehicleCount)
                parcel.writeInt(VehicleCountRemain)
                parcel.writeInt(VehicleOUTCount)
                parcel.writeInt(VehicleCountPass)
                parcel.writeDouble(VehicleAmount)
                parcel.writeDouble(TotalCashAmtVehiclewise)
                parcel.writeDouble(TotalCardAmtVehiclewise)
                parcel.writeDouble(TotalCCardAmtVehiclewise)
                parcel.writeDouble(TotalUPIAmount)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds the creator through the static CREATOR field, so this companion must keep
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<VehicleReportItem> {
                override fun createFromParcel(parcel: Parcel): VehicleReportItem {
                        return VehicleReportItem(parcel)
                }

                /**
                 * Entries start as null and are filled by the unparceling code.
                 */
                override fun newArray(size: Int): Array<VehicleReportItem?> {
                        return arrayOfNulls(size)
                }
        }
}
