package com.pelbenex.carer.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelbenex.carer.models.CarerResponse
import com.pelbenex.carer.retrofit.ErrorResponse
import com.pelbenex.carer.retrofit.RetrofitClient
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.DeviceUtilities
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.views.LoginScreen
import com.pelbenex.carer.views.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each call reports its outcome through a LiveData string instead of a return value, so observers
 * get a server or exception message, or "true" where success is signalled that way.
 */
class LoginActivityViewModel : ViewModel()
{
    /**
     * Carries messages for login, Google sign-in and logout, plus "true" after a Google sign-in
     * succeeds; empty-field validation text is posted here too.
     */
    private var mAction = MutableLiveData<String>()
    var mActionData: LiveData<String> = mAction

    /**
     * Kept separate so forgot-password messages never reach the login observer.
     */
    private var mActionForget = MutableLiveData<String>()
    var mActionDataForget: LiveData<String> = mActionForget

    val gson = Gson()

    /**
     * Both fields must be non-empty before a request is sent. On success the token goes to
     * callback and nothing is posted to mActionData; failures only reach mActionData.
     */
    fun login(context: Context, email: String, password: String, callback: (String?) -> Unit)
    {
        if (email.isNotEmpty() && password.isNotEmpty())
        {
            // The push token falls back to an empty string when none has been stored, so the
            // request still goes out without one.
            RetrofitClient.apiInterface.login(
                email,
                password,
                SharedPref.read(context, "pushToken", "")!!,
                DeviceUtilities.getDeviceId(context.contentResolver),
                DeviceUtilities.getDeviceName(context),
                DeviceUtilities.getModel(),
                DeviceUtilities.getManufacturer(),
                DeviceUtilities.getOSVersion(),
                DeviceUtilities.getLanguage(),
                DeviceUtilities.getCountry(),
                DeviceUtilities.getTimezone(),
                DeviceUtilities.getNetworkType(context),
                DeviceUtilities.getAppVersionName(),
                DeviceUtilities.getAppVersionCode(),
                ).apply {
                enqueue(object : Callback<CarerResponse?> {
                    override fun onResponse(call: Call<CarerResponse?>, response: Response<CarerResponse?>) {
                        if (response.isSuccessful == false) {
                            try {
                                // A non-2xx body is parsed as ErrorResponse; a missing body or
                                // unparsable JSON throws, and that exception's message is posted
                                // instead.
                                val type: Type = object : TypeToken<ErrorResponse?>() {}.type
                                val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)
                                mAction.value = errorResponse!!.message
                            }
                            catch (e: Exception)
                            {
                                mAction.value = e.message
                            }
                        }
                        else
                        {
                            // A successful response without a body passes null to the callback.
                            callback.invoke(response.body()?.token)
                        }
                    }

                    override fun onFailure(call: Call<CarerResponse?>, t: Throwable) {
                        mAction.value = t.message
                    }

                })
            }
        }
        else
        {
            mAction.value = "Please enter your email and password"

        }
    }

    /**
     * No empty-input check here. Success is handled in place: the token is stored and MainActivity
     * is started from the given context.
     */
    fun loginWithGoogle(context: Context, idToken: String)
    {
        RetrofitClient.apiInterface.loginWithGoogle(
            idToken,
            SharedPref.read(context, "pushToken", "")!!,
            DeviceUtilities.getDeviceId(context.contentResolver),
            DeviceUtilities.getDeviceName(context),
            DeviceUtilities.getModel(),
            DeviceUtilities.getManufacturer(),
            DeviceUtilities.getOSVersion(),
            DeviceUtilities.getLanguage(),
            DeviceUtilities.getCountry(),
            DeviceUtilities.getTimezone(),
            DeviceUtilities.getNetworkType(context),
            DeviceUtilities.getAppVersionName(),
            DeviceUtilities.getAppVersionCode(),
            ).apply {
            enqueue(object : Callback<CarerResponse?> {
                override fun onResponse(call: Call<CarerResponse?>, response: Response<CarerResponse?>) {
                    if (response.isSuccessful == false) {
                        try {
                            val type: Type = object : TypeToken<ErrorResponse?>() {}.type
                            val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)
                            mAction.value = errorResponse!!.message
                        }
                        catch (e: Exception)
                        {
                            mAction.value = e.message
                        }
                    }
                    else
                    {
                        // setValue notifies active observers synchronously, so they run before the
                        // token below is written.
                        mAction.value = "true"
                        SharedPref.write("bearerToken", response.body()?.token)
                        val intent = Intent(context, MainActivity::class.java)
                        context.startActivity(intent)
                    }
                }

                override fun onFailure(call: Call<CarerResponse?>, t: Throwable) {
                    mAction.value = t.message
                }

            })
        }
    }

    /**
     * On success the login screen is started again from the given context.
     */
    fun forgetPassword(context: Context, email: String)
    {
        if (email.isNotEmpty())
        {
            RetrofitClient.apiInterface.forgetPassword(
                email = email
            ).apply {
                enqueue(object : Callback<CarerResponse?> {
                    override fun onResponse(call: Call<CarerResponse?>, response: Response<CarerResponse?>) {
                        if (response.isSuccessful == false) {
                            try {
                                val type: Type = object : TypeToken<ErrorResponse?>() {}.type
                                val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)
                                mActionForget.value = errorResponse!!.message
                            }
                            catch (e: Exception)
                            {
                                mActionForget.value = e.message
                            }
                        }
                        else
                        {
                            mActionForget.value = "true"
                            val intent = Intent(context, LoginScreen::class.java)
                            context.startActivity(intent)
                        }
                    }

                    override fun onFailure(call: Call<CarerResponse?>, t: Throwable) {
                        mActionForget.value = t.message
                    }

                })
            }
        }
        else
        {
            mActionForget.value = "Please enter your email"

        }
    }

    /**
     * The stored token is sent with the "Bearer " prefix. Only a failed response posts a message;
     * a successful logout and a network failure post nothing.
     */
    fun logout(context: Context)
    {
        RetrofitClient.apiInterface.logout(
            token = "Bearer ${
                AuthUtils.getBearerToken(
                    context
                )
            }"
        ).apply {
            enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    if (response.isSuccessful == false) {
                        try {
                            val type: Type = object : TypeToken<ErrorResponse?>() {}.type
                            val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream(), type)

                            mAction.value = errorResponse!!.message

                        }
                        catch (e: Exception)
                        {
                            mAction.value = e.message
                        }
                    }
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                }

            })
        }
    }

}
