package com.quaritra.tvsepay.model

/**
 * Top-level header: SettingGroup
 */
data class PrinterSettingSection(
    val groupName: String,
    val options: MutableList<PrinterSettingOption>,
    var isExpanded: Boolean = false,   // for collapse/expand UI
    var hasInitialized: Boolean = false
)
