package com.quaritra.tvsepay.model

import com.ralretor.cmrlparking.models.SettingInputType

/**
 * Each option (top-level or child)
 */
data class PrinterSettingOption(
    val id: Int,
    val key: String,
    val label: String,
    var value: Any?,
    val type: SettingInputType,
    val subSettingKeyGroup: String?,
    val children: MutableList<PrinterSettingOption> = mutableListOf()
)
