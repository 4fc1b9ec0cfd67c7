package com.pelbenex.carer.viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel

import com.pelbenex.carer.models.ProductResponse
import com.pelbenex.carer.retrofit.RetrofitClient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductViewModel : ViewModel()
{
    /**
     * Starts as null until a response arrives; a StateFlow keeps only the newest value and skips
     * re-emitting an equal one.
     */
    private val _productListResponse = MutableStateFlow<ProductResponse?>(null)
    val productListResponseFromAPI: Flow<ProductResponse?> = _productListResponse

    /**
     * Takes the raw token; the "Bearer " prefix is added here.
     */
    fun getProducts(bearerToken: String)
    {
        RetrofitClient.apiInterface.products(
            token = "Bearer $bearerToken"
        ).apply {
            enqueue(object : Callback<ProductResponse?> {
                override fun onResponse(call: Call<ProductResponse?>, response: Response<ProductResponse?>) {
                    if (!response.isSuccessful && response.body() == null)
                    {
                        return
                    }

                    _productListResponse.value = response.body()!!
                    Log.d("ProductList", response.body().toString())
                }

                override fun onFailure(call: Call<ProductResponse?>, t: Throwable) {
                }

            })
        }
    }
}
