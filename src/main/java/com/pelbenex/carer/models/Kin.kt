package com.pelbenex.carer.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A kin device paired to the carer. JSON names and column names are the same.
 */
@Entity(tableName = "kins")
data class Kin(
    @PrimaryKey var id: Int? = null,
    @ColumnInfo(name = "user_id") @SerializedName("user_id") var userId: Int? = null,
    var name: String? = null,
    @ColumnInfo(name = "push_token") @SerializedName("push_token") var pushToken: String? = null,
    @ColumnInfo(name = "device_battery") @SerializedName("device_battery") var deviceBattery: String? = null,
    @ColumnInfo(name = "device_model") @SerializedName("device_model") var deviceModel: String? = null,
    @ColumnInfo(name = "device_manufacturer") @SerializedName("device_manufacturer") var deviceManufacturer: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    @ColumnInfo(name = "updated_at") @SerializedName("updated_at") var updatedAt: String? = null,
    var online: Boolean? = null
)
