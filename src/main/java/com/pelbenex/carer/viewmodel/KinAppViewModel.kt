/*
 * Exposes a kin's app list to the UI by pairing a Room-backed repository with Retrofit calls to
 * the server. Local writes and deletes are launched on the IO dispatcher inside viewModelScope, so
 * they are cancelled when the ViewModel is cleared and never block the caller. Server fetches and
 * watch toggles pass their successful results back through those same write methods. Fetched data
 * therefore reaches the UI by way of the local database rather than directly.
 */
package com.pelbenex.carer.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.CarerResponse
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.models.KinAppsApiResponse
import com.pelbenex.carer.repositories.KinAppRepository
import com.pelbenex.carer.retrofit.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KinAppViewModel(application: Application) : AndroidViewModel(application) {

    // The ViewModel maintains a reference to the repository to get data.
    private val repository: KinAppRepository

    init {

        // Gets reference to KinAppDao from CarerDatabase to construct
        // the correct KinAppRepository.
        val kinAppDao = CarerDatabase.getDatabase(application).KinAppDao()
        // The repository is built once per ViewModel from the shared database's DAO.
        repository = KinAppRepository(kinAppDao)
    }

    /****** Room DB Methods ******/

    fun updateOrCreate(kinApp: KinApp) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateOrCreate(kinApp)
        }
    }

    fun updateOrCreateAll(kinApps: List<KinApp>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateOrCreateAll(kinApps)
        }
    }

    /**
     * Runs on the caller's thread rather than on the IO dispatcher, unlike the writes.
     */
    fun recordExists(kinId: Int): Boolean {
        return repository.recordExists(kinId)
    }

    fun deleteAll(kinApps: List<KinApp>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAll(kinApps)
        }
    }

    fun deleteByKinId(kinId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteByKinId(kinId)
        }
    }

    fun data(kinId: Int): LiveData<List<KinApp>> {
        return repository.data(kinId)
    }

    fun getIcon(packageName: String): LiveData<String>? {
        return repository.getIcon(packageName)
    }

    /****** Backend Methods ******/
    fun getKinAppsFromServer(bearerToken: String, kinId: Int) {
        // The token is sent as a Bearer authorization value. enqueue runs the request off the
        // calling thread and, on Android, delivers the callbacks on the main thread.
        RetrofitClient.apiInterface.kinApps("Bearer $bearerToken", kinId).enqueue(object :
            Callback<KinAppsApiResponse> {

            override fun onFailure(call: Call<KinAppsApiResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<KinAppsApiResponse>,
                response: Response<KinAppsApiResponse>
            ) {

                try {
                    // An unsuccessful status or an empty body ends here and leaves the stored apps
                    // unchanged, as does a network failure.
                    if (!response.isSuccessful || response.body() == null) {
                        return
                    }
                    updateOrCreateAll(response.body()!!.data)
                } catch (e: Exception) {
                    throw e
                }
            }
        })
    }

    fun sync(bearerToken: String, kinId: Int) {
        // Only asks the server to sync; the reply is not read and nothing local changes.
        RetrofitClient.apiInterface.syncApps("Bearer $bearerToken", kinId).enqueue(object :
            Callback<CarerResponse> {

            override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<CarerResponse>,
                response: Response<CarerResponse>
            ) {
            }
        })
    }

    fun toggleKinAppWatch(bearerToken: String, kinApp: KinApp, watch: Int) {
        // kinApp.id must be non-null, or !! throws before any request is sent.
        RetrofitClient.apiInterface
            .toggleKinAppWatch("Bearer $bearerToken", kinApp.id!!, watch)
            .enqueue(object : Callback<CarerResponse> {
                override fun onResponse(
                    call: Call<CarerResponse>,
                    response: Response<CarerResponse>
                ) {
                    if (!response.isSuccessful) {
                        return
                    }
                    // The passed object is changed and saved only after the server accepts the
                    // toggle, so a failed request keeps the old watch value locally.
                    kinApp.watch = watch
                    updateOrCreate(kinApp)
                }

                override fun onFailure(call: Call<CarerResponse>, t: Throwable) {
                }
            })
    }
}
