/*
 * Holds one tariff plan's numeric id, name and plan type.
 */
package com.ralretor.cmrlparking.models

data class TariffPlan (
    val planId: Int,
    val name: String,
    val planType: String
)
