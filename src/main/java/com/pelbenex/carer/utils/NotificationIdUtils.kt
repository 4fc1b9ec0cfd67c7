/*
 * Hands out increasing notification ids by reading the stored counter, adding one and writing it
 * back; with the 0 read default, a fresh counter yields 1.
 */
package com.pelbenex.carer.utils

import android.content.Context

class NotificationIdUtils constructor(val context: Context) {

    fun readMaxNumber(): Int {
        return SharedPref.read(NOTIFICATION_ID, 0)
    }

    fun getMaxNumber(): Int {
        val id = readMaxNumber() + 1
        SharedPref.write(NOTIFICATION_ID, id)
        return id
    }
}
