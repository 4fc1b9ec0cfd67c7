package com.pelbenex.carer.retrofit

import com.pelbenex.carer.models.CarerResponse
import com.pelbenex.carer.models.KinAppsApiResponse
import com.pelbenex.carer.models.KinsApiResponse
import com.pelbenex.carer.models.ProductResponse
import com.pelbenex.carer.models.ProfileApiResponse
import com.pelbenex.carer.models.ProfileModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each method returns a Retrofit Call, so nothing is sent until execute or enqueue. Paths resolve
 * against RetrofitClient's base URL.
 */
interface ApiInterface {

    //API calls

    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("email") email:String?,
        @Field("password") password:String?,
        @Field("push_token")pushToken:String?,
        @Field("unique_device_id") deviceId:String?,
        @Field("device_name") deviceName: String?,
        @Field("device_model") deviceModel: String?,
        @Field("device_manufacturer") deviceManufacturer: String?,
        @Field("device_os") deviceOS: String?,
        @Field("device_language") deviceLanguage: String?,
        @Field("device_country") deviceCountry: String?,
        @Field("device_timezone") deviceTimeZone: String?,
        @Field("device_wifi") deviceWifi: String?,
        @Field("version_name") versionName : String?,
        @Field("version_code") versionCode : Int
    ): Call<CarerResponse>

    /**
     * Authorization is sent exactly as passed, so the caller adds any scheme prefix. A null token
     * leaves the header out.
     */
    @GET("products")
    fun products(  @Header("Authorization") token: String?
    ): Call<ProductResponse>

    /**
     * Takes no Authorization header, so it can be called before login.
     */
    @FormUrlEncoded
    @POST("password/email")
    fun forgetPassword(
        @Field("email") email:String?): Call<CarerResponse>

    /**
     * Same login endpoint as login(). It sends token in place of email and password, with the same
     * device and version fields.
     */
    @FormUrlEncoded
    @POST("login")
    fun loginWithGoogle(
        @Field("token") token:String?,
        @Field("push_token")pushToken:String?,
        @Field("unique_device_id") deviceId:String?,
        @Field("device_name") deviceName: String?,
        @Field("device_model") deviceModel: String?,
        @Field("device_manufacturer") deviceManufacturer: String?,
        @Field("device_os") deviceOS: String?,
        @Field("device_language") deviceLanguage: String?,
        @Field("device_country") deviceCountry: String?,
        @Field("device_timezone") deviceTimeZone: String?,
        @Field("device_wifi") deviceWifi: String?,
        @Field("version_name") versionName : String?,
        @Field("version_code") versionCode : Int
    ): Call<CarerResponse>

    @GET("profile")
    fun profile(   @Header("Authorization") token: String?
    ): Call<ProfileApiResponse>


    @FormUrlEncoded
    @PUT("profile")
    fun carerProfile(
        @Header("Authorization") token: String?,
        @Field("name") name:String?,
        @Field("email") email:String?
    ): Call<CarerResponse>

    @GET("kins")
    fun kins(   @Header("Authorization") token: String?
    ): Call<KinsApiResponse>

    /**
     * The Int fills {kinId}. For example, kinId 12 gives kins/12/ping.
     */
    @POST("kins/{kinId}/ping")
    fun ping(   @Header("Authorization") token: String?,
                @Path("kinId") kinId:Int
    ): Call<CarerResponse>

    @GET("kins/{kinId}/sync-app-usages")
    fun syncAppUsage(   @Header("Authorization") token: String?,
                        @Path("kinId") kinId: Int
    ): Call<JsonObject>

    /**
     * Addressed by appId, not kinId. watch goes in the form body as an Int.
     */
    @FormUrlEncoded
    @PATCH("apps/{appId}/watch")
    fun toggleKinAppWatch(   @Header("Authorization") token: String?,
                @Path("appId") appId:Int,
                             @Field("watch") watch:Int

    ): Call<CarerResponse>
    /**
     * Same GET profile as profile(), but decoded into ProfileModel instead of ProfileApiResponse.
     */
    @GET("profile")
    fun profileAPI(   @Header("Authorization") token: String?
    ): Call<ProfileModel>
    @DELETE("kins/{kinId}")
    fun deleteKin(   @Header("Authorization") token: String?,
        @Path("kinId") kinId: Int
    ): Call<CarerResponse>

    @GET("kins/{kinId}/apps")
    fun kinApps(   @Header("Authorization") token: String?,
        @Path("kinId") kinId: Int
    ): Call<KinAppsApiResponse>

    @POST("kins/{kinId}/sync-apps")
    fun syncApps(   @Header("Authorization") token: String?,
                @Path("kinId") kinId:Int
    ): Call<CarerResponse>

    @POST("kins/{kinId}/sync")
    fun sync(   @Header("Authorization") token: String?,
                @Path("kinId") kinId:Int
    ): Call<CarerResponse>

    /**
     * Takes only the Authorization header, and the body is decoded as a String rather than a
     * model.
     */
    @POST("logout")
    fun logout(
        @Header("Authorization") token: String?): Call<String>

    /**
     * The name goes in the form body, while kinId fills the path.
     */
    @FormUrlEncoded
    @PUT("kins/{kinId}")
    fun kinProfile(
        @Header("Authorization") token: String?,
        @Field("name") name:String?,
        @Path("kinId") kinId:Int
    ): Call<CarerResponse>
}
