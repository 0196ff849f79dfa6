/*
 * Describes one GET whose path is built from two path segments, with the body parsed into
 * PictureResponse.
 */
package com.valnora.geography.network

import com.valnora.geography.model.PictureResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface PictureApiService {
    /**
     * picture is encoded, so any slashes in it stay as path separators. For example, "x/" and "5"
     * give x/a5.html.
     */
    @GET("{picture}a{albumId}.html")
    suspend fun getPictures(
        @Path("picture", encoded = true) picture: String,
        @Path("albumId") albumId: String
    ): PictureResponse
}
