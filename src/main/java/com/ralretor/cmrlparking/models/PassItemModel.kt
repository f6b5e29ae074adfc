/*
 * Holds one parking pass as plain strings: pass, vehicle, owner and validity details.
 */
package com.ralretor.cmrlparking.models

data class PassItemModel (
    val passId: String,
    val vehicleType: String,
    val ownerNumber: String,
    val validTill: String,
    val ownerName: String,
    val vehicleNumber: String
)
