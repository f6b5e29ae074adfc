/*
 * Serializes a day-wise transaction response (error flag, code, status, message and a list of day
 * entries) to and from an Android Parcel so it can be passed between components. writeToParcel and
 * the parcel constructor must handle the fields in the same order, because the parcel holds only
 * raw values with no field names. The CREATOR companion is how Android rebuilds instances from a
 * parcel.
 */
package com.ralretor.cmrlparking.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * With no arguments, the defaults give isError false, code and status 0, an empty message and an
 * empty list.
 */
data class DayWiseTransactionModel(
    var isError: Boolean? = false,
    var code: Int? = 0,
    var status: Int? = 0,
    var message: String? = "",
    val data: List<DayWiseTransactionDataModel>? = emptyList()
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The item count comes first, then exactly that many items are read, mirroring
            // writeToParcel.
            val size = parcel.readInt()
            val list = ArrayList<DayWiseTransactionDataModel>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<DayWiseTransactionDataModel>().createFromParcel(parcel))
            }
            list
        }
    )

    /**
     * Writes isError, code, status, message and data in that order. For example, code = null and
     * status = 5 writes 0, then 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the var property lets the null check smart-cast it.
        val isError = isError
        if (isError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int; the constructor turns it back with != 0.
            parcel.writeInt(if (isError) 1 else 0)
        }
        val code = code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // message has no presence flag because writeString records null itself.
        parcel.writeString(message)
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (model in data) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this CREATOR to rebuild instances; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<DayWiseTransactionModel> {
        override fun createFromParcel(parcel: Parcel): DayWiseTransactionModel {
            return DayWiseTransactionModel(parcel)
        }

        override fun newArray(size: Int): Array<DayWiseTransactionModel?> {
            return arrayOfNulls(size)
        }
    }
}
