package com.quaritra.tvsepay.model

/**
 * Raw API record; the properties are the incoming fields (SettingGroup, SettingKey, ...) in camelCase.
 */
data class PrinterSettingApiModel(
    val settingGroup: String,
    val settingKey: String,
    val subSettingKeyGroup: String,
    val settingLabel: String,
    val settingID: Int,
    val settingFlagValue: Int,
    val fieldName: String
)
