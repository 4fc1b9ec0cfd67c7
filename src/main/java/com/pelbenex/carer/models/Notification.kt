package com.pelbenex.carer.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A notification received on a kin device. JSON names and column names are the same.
 */
@Entity(tableName = "notifications")
data class Notification(
    @PrimaryKey var id: Int? = null,
    @ColumnInfo(name = "kin_id") @SerializedName("kin_id") var kinId: Int? = null,
    var title: String? = null,
    var body: String? = null,
    @ColumnInfo(name = "app_name") @SerializedName("app_name") var appName: String? = null,
    var packageName: String? = null,
    var appIcon: String? = null,
    @ColumnInfo(name = "notification_time") @SerializedName("notification_time") var notificationTime: String? = null
)
