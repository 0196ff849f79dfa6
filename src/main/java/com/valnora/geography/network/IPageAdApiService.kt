/*
 * Declares one suspending Retrofit GET that fetches end-page ad data and parses it into
 * IPageAdData.
 */
package com.valnora.geography.network

import com.valnora.geography.model.IPageAdData

import retrofit2.http.GET

interface IPageAdApiService {
    @GET("jiekou/endpage/ad1.html")
    suspend fun fetchIPageAds(): IPageAdData
}
