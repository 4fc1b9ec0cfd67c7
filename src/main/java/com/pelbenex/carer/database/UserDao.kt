/*
 * Room DAO for the single stored user. It upserts by primary key and reads the first row, either
 * as LiveData or as a blocking call.
 */
package com.pelbenex.carer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelbenex.carer.models.User

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreate(user: User)

    @Query("SELECT * FROM user LIMIT 1")
    fun user(): LiveData<User>

    /**
     * This is a blocking call that gives the same row as user.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun simpleUser(): User
}
