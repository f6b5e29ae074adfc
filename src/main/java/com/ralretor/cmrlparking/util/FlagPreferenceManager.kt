/*
 * Stores a list of CusFlag values as one JSON string in private shared preferences, with a
 * separate boolean marking that a list was saved. init must run before any other call, because
 * prefs is lateinit and throws on first access otherwise. Every lookup re-reads and re-parses the
 * stored JSON.
 */
package com.ralretor.cmrlparking.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object FlagPreferenceManager {
    private const val PREF_NAME = "cus_flag_pref"
    private const val KEY_FLAG_LIST = "key_flag_list"
    private const val KEY_IS_FLAGS_SAVED = "key_is_flags_saved"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun saveFlagList(flagList: List<CusFlag>) {
        val json = Gson().toJson(flagList)
        prefs.edit {
            putString(KEY_FLAG_LIST, json)
            // Removed together with the list by clearFlags.
            putBoolean(KEY_IS_FLAGS_SAVED, true) // Set the flag
        }
    }

    private fun getFlagList(): List<CusFlag> {
        val json = prefs.getString(KEY_FLAG_LIST, null) ?: return emptyList()
        val type = object : TypeToken<List<CusFlag>>() {}.type
        return Gson().fromJson(json, type)
    }

    fun isFlagsSaved(): Boolean {
        return prefs.getBoolean(KEY_IS_FLAGS_SAVED, false)
    }

    fun isFlagEnabled(fieldValue: String): Boolean {
        val flags = getFlagList()
        // A PRINT_ALL entry that is on enables every field, whatever that field's own entry says.
        if (flags.any { it.fieldValue == "PRINT_ALL" && it.flagValue }) {
            return true
        }
        // Among duplicates the first match wins; an unknown value or no saved list gives false.
        return flags.firstOrNull { it.fieldValue == fieldValue }?.flagValue ?: false
    }

    fun clearFlags() {
        prefs.edit {
            remove(KEY_FLAG_LIST)
            remove(KEY_IS_FLAGS_SAVED)
        }
    }
}
