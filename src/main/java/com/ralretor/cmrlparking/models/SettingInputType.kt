/*
 * Names the four control kinds that decide how a setting value is converted.
 */
package com.ralretor.cmrlparking.models

enum class SettingInputType {
    SWITCH,
    DROPDOWN,
    TEXT,
    RADIO
}
