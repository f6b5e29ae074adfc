package com.ralretor.cmrlparking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to empty string or zero, so an instance can be built without arguments;
 * nullable types still permit explicit nulls.
 */
@Parcelize
data class DayWiseTransactionDataModel(
    val OperatorName: String? = "",
    val VehicleNo: String? = "",
    val TokenNo: String? = "",
    val VehicleType: String? = "",
    val InTime: String? = "",
    val OutTime: String? = "",
    val Duration: String? = "",
    val TotalAmount: String? = "",
    val PaymentMethod: String? = "",
    val Status: String? = "",
    val RowNum: Int? = 0
) : Parcelable
