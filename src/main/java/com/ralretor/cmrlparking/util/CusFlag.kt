/*
 * One stored flag: field name, the value lookups match on, and its on/off state.
 */
package com.ralretor.cmrlparking.util

data class CusFlag(val fieldName: String,val fieldValue: String, val flagValue: Boolean)
