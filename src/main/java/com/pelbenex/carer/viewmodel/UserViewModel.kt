/*
 * Keeps the signed-in user's record in the local database in step with a remote profile service.
 * Construction opens the user DAO, wraps it in a UserRepository and exposes that repository's
 * LiveData user and plain simpleUser. The two fetch methods call the server asynchronously with a
 * bearer header, publish the response through LiveData, then pass a User to updateOrCreate, which
 * writes it on an IO coroutine. updateCarerProfile sends an edit and reports the outcome through
 * mActionProfileUpdate, either as the text "true" or as a message.
 */
package com.pelbenex.carer.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.CarerResponse
import com.pelbenex.carer.models.ProfileApiResponse
import com.pelbenex.carer.models.ProfileModel
import com.pelbenex.carer.models.User
import com.pelbenex.carer.repositories.UserRepository
import com.pelbenex.carer.retrofit.ErrorResponse
import com.pelbenex.carer.retrofit.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserViewModel(application: Application) : AndroidViewModel(application) {
    var notificationMessage=MutableLiveData<String>()
    var notificationMessages: LiveData<String> = notificationMessage

    private val repository: UserRepository
    val user: LiveData<User>
    /**
     * Read once at construction; updateCarerProfile changes this same object in place and saves
     * it.
     */
    val simpleUser: User
    /**
     * Holds "true" after a successful profile update, otherwise the validation, server or network
     * message; observers read it through mActionProfileUpdateL.
     */
    private val mActionProfileUpdate = MutableLiveData<String>()
    var mActionProfileUpdateL: LiveData<String> = mActionProfileUpdate

    /**
     * The repository is assigned first because user and simpleUser are both read from it.
     */
    init {
        val userDao = CarerDatabase.getDatabase(application).UserDao()
        repository = UserRepository(userDao)
        user = repository.user
        simpleUser = repository.simpleUser
    }

    fun updateOrCreate(user: User) {
        // The write runs on Dispatchers.IO to stay off the main thread, and viewModelScope cancels
        // it if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateOrCreate(user)
        }
    }



    /**
     * Used only to parse error bodies in updateCarerProfile.
     */
    val gson= Gson()

    var userProfile = MutableLiveData<ProfileApiResponse>()

    var userProfileModel = MutableLiveData<ProfileModel>()

    fun getUserProfileFromServer(bearerToken: String) {
        // enqueue runs the request in the background and calls back once with either a response or
        // a failure.
        RetrofitClient.apiInterface.profile("Bearer $bearerToken").enqueue(object : Callback<ProfileApiResponse> {
            override fun onResponse(call: Call<ProfileApiResponse>, response: Response<ProfileApiResponse>) {
                try {
                    // Returns early only when the call was unsuccessful and there is also no body.
                    if (!response.isSuccessful && response.body() == null ){
                        return
                    }else {
                        // postValue hands the value to the main thread, so observers see it there.
                        userProfile.postValue(response.body())
                        updateOrCreate(response.body()!!.data)
                    }
                } catch (e: Exception) {
                }
            }
            override fun onFailure(call: Call<ProfileApiResponse>, t: Throwable) {
            }
        })
    }


    fun getUserProfileFromServerAPI(bearerToken: String) {
        RetrofitClient.apiInterface.profileAPI("Bearer $bearerToken").enqueue(object : Callback<ProfileModel> {
            override fun onResponse(call: Call<ProfileModel>, response: Response<ProfileModel>) {
                try {
                    if (!response.isSuccessful && response.body() == null ){
                        return
                    }else {
                        userProfileModel.postValue(response.body())
                        // Copies each field from the response's data into a new User; a missing
                        // data object leaves every copied field null.
                        val user = User()
                        user.id=response.body()?.data?.id
                        user.name=response.body()?.data?.name
                        user.email=response.body()?.data?.email
                        user.emailVerifiedAt=response.body()?.data?.email_verified_at
                        user.pin=response.body()?.data?.pin
                        user.createdAt=response.body()?.data?.created_at

                        updateOrCreate(user)
                    }
                } catch (e: Exception) {
                }
            }
            override fun onFailure(call: Call<ProfileModel>, t: Throwable) {
            }
        })
    }



    fun updateCarerProfile(bearerToken: String,name: String,email: String) {
            // Both fields must be non-empty: name "Ana" with email "" sends no request and sets
            // the prompt message instead.
            if (email.isNotEmpty() && name.isNotEmpty()) {
                RetrofitClient.apiInterface.carerProfile("Bearer $bearerToken", name, email).enqueue(object :
                    Callback<CarerResponse> {
                    override fun onResponse(call: Call<CarerResponse>, response: Response<CarerResponse>) {
                        if (!response.isSuccessful){
                            try{
                                // The TypeToken type tells Gson to read the error JSON as an
                                // ErrorResponse; a missing or unreadable body lands in the catch,
                                // which reports the exception message.
                                val type: Type = object : TypeToken<ErrorResponse>() {}.type
                                val errorResponse: ErrorResponse = gson.fromJson(response.errorBody()!!.charStream(), type)
                                mActionProfileUpdate.value = errorResponse.message
                            }catch (e:Exception){
                                mActionProfileUpdate.value = e.message
                            }
                        }
                        else{
                            // Because simpleUser is shared, the new name and email are visible on
                            // it before the IO write finishes.
                            simpleUser.name = name
                            simpleUser.email = email
                            updateOrCreate(simpleUser)
                            mActionProfileUpdate.value = "true"
                        }
                    }

                    override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                        // Forwards the failure's message, which can be null.
                        mActionProfileUpdate.value = t.message
                    }
                })
            }
            else mActionProfileUpdate.value = "Please enter your name and email"
    }

}
