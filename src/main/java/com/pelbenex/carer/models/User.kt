package com.pelbenex.carer.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The signed-in carer. JSON names and column names are the same.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey var id: Int? = null,
    var name: String? = null,
    var email: String? = null,
    @ColumnInfo(name = "email_verified_at") @SerializedName("email_verified_at") var emailVerifiedAt: String? = null,
    var pin: String? = null,
    @ColumnInfo(name = "created_at") @SerializedName("created_at") var createdAt: String? = null
)
