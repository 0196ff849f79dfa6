/*
 * Declares the splash ad GET and returns it wrapped in Response.
 */
package com.valnora.geography.network

import com.valnora.geography.model.SplashAdData

import retrofit2.Response
import retrofit2.http.GET

interface SplashApiService {
    /**
     * Because the return type is Response, non-2xx statuses come back as a value instead of
     * throwing HttpException.
     */
    @GET("jiekou/ad/ad.html")
    suspend fun getSplashAdData(): Response<SplashAdData>
}
