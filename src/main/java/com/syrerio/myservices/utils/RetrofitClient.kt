package com.syrerio.myservices.utils

import com.syrerio.myservices.network.AppServices
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * The server's base URL, ending in "/" (see AppUrls): the system property myservices.baseUrl,
     * else the server stand-in's default port on this machine.
     */
    private val baseUrl: String = System.getProperty("myservices.baseUrl") ?: "http://localhost:8080/"

    val apiInterface: AppServices by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppServices::class.java)
    }
}
