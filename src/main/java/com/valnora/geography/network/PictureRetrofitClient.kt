/*
 * Builds one Gson-backed Retrofit instance when the object initialises, and creates
 * PictureApiService from it eagerly rather than on first use.
 */
package com.valnora.geography.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PictureRetrofitClient {
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://media.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val pictureApiService: PictureApiService = retrofit.create(PictureApiService::class.java)
}
