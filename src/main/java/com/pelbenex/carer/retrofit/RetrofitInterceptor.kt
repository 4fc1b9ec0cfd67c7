package com.pelbenex.carer.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the header name to value on every request, replacing any value it already has.
 */
class RetrofitInterceptor(private val name: String, private val value: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header(name, value).build())
    }
}
