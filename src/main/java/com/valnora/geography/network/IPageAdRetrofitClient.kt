/*
 * Holds one Retrofit instance with a Gson converter. No service is built here, so callers must
 * create their own interface from it.
 */
package com.valnora.geography.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object IPageAdRetrofitClient {
    private const val BASE_URL = "http://media.example/"

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
