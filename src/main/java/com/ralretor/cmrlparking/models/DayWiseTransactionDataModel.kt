/*
 * Holds one row of a day-wise parking transaction report as a Parcelable, so rows can be passed
 * between Android components.
 */
package com.ralretor.cmrlparking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayWiseTransactionDataModel(
    val operatorName: String? = "",
    val vehicleNo: String? = "",
    val tokenNo: String? = "",
    val vehicleType: String? = "",
    val inTime: String? = "",
    val outTime: String? = "",
    val duration: String? = "",
    val fare: String? = "",
    val paymentMode: String? = "",
    val status: String? = "",
    val rowNum: Int? = 0
) : Parcelable {
    /**
     * totalAmount and paymentMethod are read-only aliases that return fare and paymentMode
     * unchanged, null included.
     */
    val totalAmount get() = fare
    val paymentMethod get() = paymentMode
}
