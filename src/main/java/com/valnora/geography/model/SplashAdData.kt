package com.valnora.geography.model

/**
 * Holds four image strings, a link and a timeout, all as text.
 */
data class SplashAdData(
    val adimg: String,
    val adimg2: String,
    val adimg3: String,
    val adimg4: String,
    val adurl: String,
    val TimeOut:String    //开屏广告展示时长
)
