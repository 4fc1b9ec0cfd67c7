package com.pelbenex.carer.viewmodel

import androidx.lifecycle.ViewModel
import com.pelbenex.carer.retrofit.RetrofitClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KinUsageViewModel : ViewModel() {

    /**
     * Asks the kin's device to upload its app usage. Takes the raw token; the "Bearer " prefix is
     * added here. Both outcomes are ignored: the usage arrives in the document store.
     */
    fun syncAppUsage(bearerToken: String, kinId: Int) {
        RetrofitClient.apiInterface.syncAppUsage("Bearer $bearerToken", kinId).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
}
