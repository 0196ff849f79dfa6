package com.valnora.geography.model

/**
 * counttotal stays a String, and picture holds the listed entries.
 */
data class PictureResponse(
    val counttotal: String,
    val picture: List<Picture>
)
