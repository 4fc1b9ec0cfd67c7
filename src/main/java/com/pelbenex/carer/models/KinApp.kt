package com.pelbenex.carer.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * An app installed on a kin device. JSON names and column names are the same.
 */
@Entity(tableName = "kin_apps")
data class KinApp(
    @PrimaryKey var id: Int? = null,
    @ColumnInfo(name = "kin_id") @SerializedName("kin_id") var kinId: Int? = null,
    var name: String? = null,
    var packageName: String? = null,
    var icon: String? = null,
    var size: Long? = null,
    var watch: Int? = null,
    @ColumnInfo(name = "group_item") @SerializedName("group_item") var groupItem: String? = null
)
