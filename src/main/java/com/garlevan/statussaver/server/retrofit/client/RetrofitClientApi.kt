package com.garlevan.statussaver.server.retrofit.client

import android.content.Context
import com.garlevan.statussaver.server.retrofit.model.Audiences
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.garlevan.statussaver.server.retrofit.model.ResponseSentMail
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The client of the app's config, store and mail server (Retrofit with Gson). Paths are relative
 * to the base URL given; the two values that the app passes beside a path travel as headers.
 */
class RetrofitClientApi private constructor(val context: Context) {

    interface Service {
        @GET("{path}")
        fun getAudienceNetwork(
            @Header("X-Support") support: String, @Header("X-Mail") mail: String,
            @Path(value = "path", encoded = true) path: String
        ): Call<List<Audiences>>

        @GET("{path}")
        fun getInAppHomeScreen(
            @Header("X-Support") support: String, @Header("X-Mail") mail: String,
            @Path(value = "path", encoded = true) path: String
        ): Call<List<InApp>>

        @POST("{path}")
        fun sendEmail(
            @Path(value = "path", encoded = true) path: String, @Body body: RequestBody
        ): Call<ResponseSentMail>
    }

    fun getRetrofitClientApi(baseUrl: String): Service = create(baseUrl, OkHttpClient())

    /** As getRetrofitClientApi, with [auth] sent as the Authorization header of every call. */
    fun getRetrofitClientApiWithAuth(baseUrl: String, auth: String): Service =
        create(baseUrl, OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", auth).build())
        }.build())

    private fun create(baseUrl: String, client: OkHttpClient): Service =
        Retrofit.Builder().baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client).addConverterFactory(GsonConverterFactory.create())
            // Answers reach the callbacks on the main thread, as Retrofit does on Android.
            .callbackExecutor(ContextCompat.getMainExecutor(context)).build()
            .create(Service::class.java)

    companion object {
        @Volatile
        private var instance: RetrofitClientApi? = null

        fun getInstance(context: Context): RetrofitClientApi =
            instance ?: synchronized(this) {
                instance ?: RetrofitClientApi(context.applicationContext).also { instance = it }
            }
    }
}
