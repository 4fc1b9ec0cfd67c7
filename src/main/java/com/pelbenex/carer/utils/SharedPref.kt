/*
 * Holds one process-wide SharedPreferences handle, named after the app package and private to it,
 * and wraps typed reads and writes of string, boolean, int and long values. The handle is created
 * lazily by init. The String, Boolean and Long reads that take a Context call init themselves. The
 * other writes, the Int read, the notification helpers and the clear methods need the handle to
 * exist already. Writes use apply, so memory is updated at once and the values are saved to disk
 * asynchronously.
 */
package com.pelbenex.carer.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPref {

    /**
     * Null until init runs; once set, it is never replaced.
     */
    private var mSharedPref: SharedPreferences? = null

    fun init(context: Context) {
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            )
    }

    fun read(context: Context, key: String?, defValue: String?): String? {
        return if (mSharedPref != null) {
            mSharedPref!!.getString(key, defValue)
        } else {
            init(context)
            mSharedPref!!.getString(key, defValue)
        }
    }

    /**
     * Unlike the other writes, this does nothing when the handle is missing instead of throwing.
     */
    fun write(key: String?, value: String?) {
        if (mSharedPref != null) {
            val prefsEditor = mSharedPref!!.edit()
            prefsEditor.putString(key, value)
            prefsEditor.apply()
        }
    }

    fun read(context: Context, key: String?, defValue: Boolean): Boolean {
        return if (mSharedPref != null) {
            mSharedPref!!.getBoolean(key, defValue)
        } else {
            init(context)
            mSharedPref!!.getBoolean(key, defValue)
        }
    }
    fun write(key: String?, value: Boolean) {

        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.apply()
    }

    var appNotification: String = "Notification"
    fun writeNotification(key: String?, value: String?) {
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putString(key, value)
        prefsEditor.apply()
    }

    fun readNotification(key: String?, defValue: String): String? {
        return mSharedPref!!.getString(key, defValue)
    }

    fun read(key: String?, defValue: Int): Int {
        return mSharedPref!!.getInt(key, defValue)
    }
    fun read(context: Context, key: String?, defValue: Long): Long {
        return if (mSharedPref != null) {
            mSharedPref!!.getLong(key, defValue)
        } else {
            init(context)
            mSharedPref!!.getLong(key, defValue)
        }
    }

    /**
     * A null value throws at value!! before anything is written.
     */
    fun write(key: String?, value: Int?) {
        mSharedPref!!.edit().putInt(key, value!!).apply()
    }
    fun write(key: String?, value: Long) {
        mSharedPref!!.edit().putLong(key, value).apply()
    }


    fun writeExpiredState(key: String?, value: Long) {
        mSharedPref!!.edit().putLong(key, value).apply()
    }

    // delete all of shared preference
    fun clear() {
        // Any failure, including a missing handle, is only printed; no exception reaches the
        // caller.
        try {
            mSharedPref!!.edit().clear().apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // delete the specific key
    fun clearSpecificKey(key: String?) {
        try {
            mSharedPref!!.edit().remove(key).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
