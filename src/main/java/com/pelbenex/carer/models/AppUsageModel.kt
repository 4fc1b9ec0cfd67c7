/*
 * An immutable record of one app's usage for a kin, with usage stored as text and Firebase
 * Timestamps for creation and update.
 */
package com.pelbenex.carer.models

import com.google.firebase.Timestamp

data class AppUsageModel (
    val id: Long?,
    val kin_id: Long?,
    val app_name: String?,
    val app_icon: String?,
    val app_package: String?,
    val usage: String?,
    val created_at: Timestamp?,
    val updated_at: Timestamp?
)
