/*
 * Process-wide mutable flag, reachable from Java callers through a static accessor.
 */
package com.ralretor.cmrlparking.util

object GlobalState {
    @JvmStatic
    var isPassSelected = false
}
