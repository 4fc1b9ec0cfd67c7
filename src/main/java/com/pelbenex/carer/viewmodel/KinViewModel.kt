/*
 * Keeps kin records for the UI by joining a local database, reached through KinRepository, with a
 * remote API reached through RetrofitClient. Writes to the database run as coroutines on the IO
 * dispatcher, while lookups that return a plain value run on the calling thread. Each network
 * method queues a Retrofit call and, on success, updates local rows. It reports errors or outcomes
 * as strings through two LiveData channels, one for general actions and one only for profile
 * updates.
 */
package com.pelbenex.carer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.CarerResponse
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.models.KinsApiResponse
import com.pelbenex.carer.repositories.KinRepository
import com.pelbenex.carer.retrofit.ErrorResponse
import com.pelbenex.carer.retrofit.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KinViewModel(application: Application) : AndroidViewModel (application) {
    private val repository: KinRepository
    val data: LiveData<List<Kin>>
    /**
     * Gets the failure messages from ping, sync and deleteKinFromServer; the UI reads it through
     * mActionData.
     */
    private val mAction = MutableLiveData <String>()
    var mActionData : LiveData<String> = mAction
    /**
     * Gets the profile update result: the string "true" on success, otherwise a message.
     */
    private val mActionProfileUpdate = MutableLiveData <String>()
    var mActionProfileUpdateL : LiveData<String> = mActionProfileUpdate

    val gson = Gson()
    /**
     * The repository is built from this DAO, and data is taken from it, so data tracks the same
     * table the writes below change.
     */
    init {
        val kinsDao = CarerDatabase.getDatabase(application).KinDao()
        repository = KinRepository(kinsDao)
        data = repository.data
    }

    fun updateOrCreate (kin : Kin){
        // Fire-and-forget: the call returns before the row is written, and the work is cancelled
        // if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO){
            repository.updateOrCreate(kin)
        }
    }

    fun updateOrCreateAll (kins : List<Kin>){
        viewModelScope.launch(Dispatchers.IO){
            repository.updateOrCreateAll(kins)
        }
    }

    /**
     * Runs on the caller's thread, not in a coroutine, so the caller picks the thread.
     */
    fun recordExists () : Boolean{
        return repository.recordExists()
    }

    fun kin (kinId:Int):  LiveData<Kin> {
        return repository.kin(kinId)
    }

    fun simpleKin (kinId:Int):  Kin {
        return repository.simpleKin(kinId)
    }

    fun delete (kin : Kin){
        viewModelScope.launch(Dispatchers.IO){
            repository.delete(kin)
        }
    }

    fun deleteKinApps (kinId : Int){
        viewModelScope.launch(Dispatchers.IO){
            repository.deleteKinApps(kinId)
        }
    }

    fun deleteKinNotifications (kinId : Int){
        viewModelScope.launch(Dispatchers.IO){
            repository.deleteKinNotifications(kinId)
        }
    }



    fun markAllKinsToOffline (){
        viewModelScope.launch(Dispatchers.IO){
            repository.markAllKinsToOffline()
        }
    }

    fun updateOnlineStatus (kinId: Int, online: Boolean){
        viewModelScope.launch(Dispatchers.IO){
            repository.updateOnlineStatus(kinId, online)
        }
    }

    fun deleteAll (){
        viewModelScope.launch(Dispatchers.IO){
            repository.deleteAll()
        }
    }


    fun getKinsFromServer(bearerToken: String, callback: (()-> Unit)? = null)
    {
        val call = RetrofitClient.apiInterface.kins("Bearer $bearerToken")
        call.enqueue(object : Callback<KinsApiResponse> {
            override fun onResponse(call: Call<KinsApiResponse>, response: Response<KinsApiResponse>)
            {
                try {
                    // Goes on when either the status is successful or a body was parsed; a null
                    // data list skips both the save and the callback.
                    if (response.isSuccessful || response.body() != null) {
                        val kins = response.body()?.data
                        if (kins != null)
                        {
                            // The save is only launched here, so the callback below can run before
                            // the rows are stored.
                            updateOrCreateAll (kins)
                            callback?.invoke()

                        }
                    }
                }catch (ex: Exception){
                }
            }

            override fun onFailure(call: Call<KinsApiResponse>, t: Throwable) {
            }

        })
    }

    fun ping (bearerToken: String, kinId: Int){
        val call = RetrofitClient.apiInterface.ping("Bearer $bearerToken", kinId)
        call.enqueue(object : Callback<CarerResponse> {
            // A response of any status is ignored; only transport failures reach mAction.
            override fun onResponse(call: Call<CarerResponse>, response: Response<CarerResponse>){
            }
            override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                mAction.value = t.message
            }

        })

    }

    fun sync (bearerToken: String, kinId: Int){
        val call = RetrofitClient.apiInterface.sync("Bearer $bearerToken", kinId)
        call.enqueue(object : Callback<CarerResponse> {
            override fun onResponse(call: Call<CarerResponse>, response: Response<CarerResponse>){
            }
            override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                mAction.value = t.message
            }

        })

    }

    fun deleteKinFromServer (bearerToken: String, kin: Kin, callback: (()-> Unit)? = null){
        // A null kin id throws here, before any request is sent.
        val call = RetrofitClient.apiInterface.deleteKin("Bearer $bearerToken", kin.id!!)
        call.enqueue(object : Callback<CarerResponse> {
            override fun onResponse(call: Call<CarerResponse>, response: Response<CarerResponse>){
                if (!response.isSuccessful){
                    try {
                        val type = object : TypeToken<ErrorResponse>() {}.type
                        // A missing error body, bad JSON or a null parse result throws, and the
                        // catch then posts the exception message instead.
                        val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)
                        mAction.value = errorResponse!!.message
                    }catch (ex: Exception){
                        mAction.value = ex.message
                    }

                }else {
                    // The local row and its apps are removed only after the server confirms, and
                    // both deletes are just launched, so the callback does not wait for them.
                    delete (kin)
                    deleteKinApps (kin.id!!)

                    if (callback != null) {
                        callback()
                    }
                }
            }
            override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                mAction.value = t.message
            }

        })

    }

    fun updateKinProfile(
        bearerToken: String, name: String,
        kinId: Int
    ) {

        // Only a zero-length name is rejected; a name of only spaces, such as " ", passes and is
        // sent.
        if (name.isEmpty()){
            mActionProfileUpdate.value = "Please enter your kin name."
            return
        }

        val call = RetrofitClient.apiInterface.kinProfile("Bearer $bearerToken", name, kinId)

        call.enqueue(object : Callback<CarerResponse>{
            override fun onResponse(call : Call<CarerResponse>, response: Response<CarerResponse>){
                if (!response.isSuccessful) {
                    try {
                        val type = object : TypeToken<ErrorResponse>() {}.type
                        val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)
                        mActionProfileUpdate.value = errorResponse!!.message
                    }catch (ex: Exception){mActionProfileUpdate.value = ex.message}
                }else {
                    // Reads the stored kin on the callback thread, replaces only its name and
                    // saves it, so its other fields keep their local values.
                    val kin = simpleKin(kinId)
                    kin.name = name
                    updateOrCreate (kin)
                    // The literal "true" marks success, so an observer tells it apart from error
                    // text by string comparison.
                    mActionProfileUpdate.value = "true"
                }
            }

            override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                mActionProfileUpdate.value = t.message
            }

        })
    }
}
