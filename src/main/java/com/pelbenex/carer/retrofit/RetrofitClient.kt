package com.pelbenex.carer.retrofit

import android.os.Build
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Must end with a slash. Relative paths resolve against it, so login becomes api/carer/login.
     * The system property carer.baseUrl, when set, points the app at another server.
     */
    private val BASE_URL = System.getProperty("carer.baseUrl", "https://console.example/api/carer/")

    /**
     * Left unbuilt so more builds can share this OkHttp client. apiInterface builds it once, on
     * first use.
     */
    val retrofitClient: Retrofit.Builder by lazy {

        // Body logging only for debug builds; this build type is "release"
        val loggingLevel = if("release".contentEquals("debug")){
            HttpLoggingInterceptor.Level.BODY
        }else{
            HttpLoggingInterceptor.Level.NONE
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = loggingLevel

        val okhttpClientBuilder = OkHttpClient.Builder()
        okhttpClientBuilder.addInterceptor(loggingInterceptor)
        // Added after logging, so any logged request headers would not include this User-Agent.
        okhttpClientBuilder.addInterceptor(RetrofitInterceptor("User-Agent","CareApp-Carer/1.8.3 3 build 170 (Android; Build:170; SDK:${Build.VERSION.SDK_INT};)"))

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okhttpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())

    }

    val apiInterface: ApiInterface by lazy {
        retrofitClient.build().create(ApiInterface::class.java)
    }
}
