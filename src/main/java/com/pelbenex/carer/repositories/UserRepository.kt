package com.pelbenex.carer.repositories

import androidx.lifecycle.LiveData
import com.pelbenex.carer.database.UserDao
import com.pelbenex.carer.models.User

class UserRepository(private val userDao: UserDao) {

    val user: LiveData<User> = userDao.user()

    /**
     * Set once during construction. Later updateOrCreate calls do not change this value.
     */
    val simpleUser: User = userDao.simpleUser()

    suspend fun updateOrCreate(user: User) {
        userDao.updateOrCreate(user)
    }
}
