/*
 * Exposes SplashApiService backed by a Gson-converting Retrofit. It has no custom OkHttp client.
 */
package com.valnora.geography.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SplashRetrofitClient {
    private const val BASE_URL = "http://media.example/"

    /**
     * The Retrofit instance and service are built on first access and reused after that.
     */
    val splashApiService: SplashApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SplashApiService::class.java)
    }
}
