/*
 * Provides a lazily created ApiService whose OkHttp client keeps responses in an on-disk cache
 * under the app cache directory. Creating the service opens the cache and builds the client and
 * Retrofit in one step. The directory comes from the application instance.
 */
package com.valnora.geography.network

import com.valnora.geography.UILApplication

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.ApiService

object RetrofitClient {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, which is 10 MiB.
     */
    private const val CACHE_SIZE = 10L * 1024L * 1024L
    /**
     * Evaluated when the object first initialises, so UILApplication.getInstance() must already
     * return a context by then.
     */
    private val cacheDirectory = File(UILApplication.getInstance().cacheDir, "http-cache")

    /**
     * The default lazy mode is synchronized, so concurrent first accesses still open only one
     * Cache on this directory.
     */
    val apiService: ApiService by lazy {
        val cache = Cache(cacheDirectory, CACHE_SIZE)

        val client = OkHttpClient.Builder()
            .cache(cache)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("http://media.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(ApiService::class.java)
    }
}
