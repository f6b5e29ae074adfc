/*
 * String extensions that turn null, empty or the literal text "null" into an empty string, and
 * reformat dash-separated day-month-year timestamps to slash-separated ones, giving an empty
 * string on any parse failure.
 */
package com.ralretor.cmrlparking.util

import java.text.SimpleDateFormat
import java.util.Locale

fun String?.safe(): String {
    return if (isNullOrEmpty() || this.equals("null", ignoreCase = true)) "" else this
}
fun String?.safeDateFormat(): String {
    if (this.isNullOrBlank() || this.equals("null", ignoreCase = true)) return ""
    return try {
        val inputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        val date = inputFormat.parse(this)
        date?.let { outputFormat.format(it) } ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
