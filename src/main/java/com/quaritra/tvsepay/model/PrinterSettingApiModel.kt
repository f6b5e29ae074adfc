package com.quaritra.tvsepay.model

/**
 * Raw API record; PascalCase property names mirror the incoming fields.
 */
data class PrinterSettingApiModel(
    val SettingGroup: String,
    val SettingKey: String,
    val SubSettingKeyGroup: String,
    val SettingLabel: String,
    val SettingID: Int,
    val SettingFlagValue: Int,
    val FieldName: String
)
