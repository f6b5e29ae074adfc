/*
 * Kotlin access to Util.isConnected, both as a Context extension and as a plain function.
 */
package com.ralretor.cmrlparking.util

import android.content.Context

fun Context.isInternetAvailable(): Boolean = Util.isConnected(this)

/**
 * Both functions compile to a static method taking a Context, so this one needs a different JVM
 * name.
 */
@JvmName("isInternetAvailableFor")
fun isInternetAvailable(context: Context): Boolean = Util.isConnected(context)
