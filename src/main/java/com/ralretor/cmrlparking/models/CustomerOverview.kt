/*
 * Carries one customer's contact details, parking-area assignment and passes as a Parcelable
 * value.
 */
package com.ralretor.cmrlparking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id and name are required; passes defaults to an empty list when omitted.
 */
@Parcelize
data class CustomerOverview(
    val id: String,
    val name: String,
    val contactNumber: String?,
    val contactEmail: String?,
    val addressLine: String?,
    val distributorID: String?,
    val parkingZoneID: String?,
    val parkingAreaID: String?,
    val parkingAreaName: String?,
    val passes: List<Pass> = emptyList()
) : Parcelable
