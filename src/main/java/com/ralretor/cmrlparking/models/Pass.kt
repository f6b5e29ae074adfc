package com.ralretor.cmrlparking.models

import android.os.Parcel
import android.os.Parcelable

data class Pass(
    val ParkingSlotID: Int,
    val VehicleNo: String?,
    val VehicleType: String?,
    val SecondaryVehicleNo: String?,
    val SecondaryVehicleType: String?,
    val ValidityStart: String?,
    val ValidityEnd: String?,
    val Customers: String?,
    val PaymentMethod: String?,
    val PassIssueId: String?,
    val TransactionReference: String?,
    val QRCodePath: String?,
    val TotalCost: String?,
    val CustomerID: Int,
    val IsActive: Boolean,
    val ParkingDays: Int,
    val IssuedOn: String?,
    val IssuedBy: String?,
    val CMRLCardUID: String?,
    val Pass_SerialNumber: String?,
    val Pass_Tagtype: String?,
    val PlanID: Int,
    val CompanyName: String?,
    val Details: String?,
    val PassStatus: String?,
    val ID: Int,
    val ParkingSlotType: String?,
    val ParkingSlotDesc: String?,
    val MinTime: String?,
    val MaxTime: String?,
    val IsTimeBase: Boolean
) : Parcelable {

    /**
     * Writes 31 values in a fixed order that createFromParcel reads back one for one; adding,
     * removing or reordering a field means changing both methods together, or every later field is
     * read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ParkingSlotID)
        // writeString accepts null, and readString returns it as null, which is why every String
        // field is nullable.
        parcel.writeString(VehicleNo)
        parcel.writeString(VehicleType)
        parcel.writeString(SecondaryVehicleNo)
        parcel.writeString(SecondaryVehicleType)
        parcel.writeString(ValidityStart)
        parcel.writeString(ValidityEnd)
        parcel.writeString(Customers)
        parcel.writeString(PaymentMethod)
        parcel.writeString(PassIssueId)
        parcel.writeString(TransactionReference)
        parcel.writeString(QRCodePath)
        parcel.writeString(TotalCost)
        parcel.writeInt(CustomerID)
        // Booleans travel as Int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (IsActive) 1 else 0)
        parcel.writeInt(ParkingDays)
        parcel.writeString(IssuedOn)
        parcel.writeString(IssuedBy)
        parcel.writeString(CMRLCardUID)
        parcel.writeString(Pass_SerialNumber)
        parcel.writeString(Pass_Tagtype)
        parcel.writeInt(PlanID)
        parcel.writeString(CompanyName)
        parcel.writeString(Details)
        parcel.writeString(PassStatus)
        parcel.writeInt(ID)
        parcel.writeString(ParkingSlotType)
        parcel.writeString(ParkingSlotDesc)
        parcel.writeString(MinTime)
        parcel.writeString(MaxTime)
        parcel.writeInt(if (IsTimeBase) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Pass> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Pass {
            // Arguments are positional, so each read must line up with the constructor parameter
            // order and with the write order; one swapped pair of same-typed String reads would
            // silently put data in the wrong field.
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
         * Slots start as null and are filled in by the caller.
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
