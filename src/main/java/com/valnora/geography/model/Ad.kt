package com.valnora.geography.model

/**
 * All fields are strings, including the timing switch and dates.
 */
data class Ad(
    val id: String,
    val adimg1: String, // 广告图片地址1
    val adimg2: String, // 广告图片地址2
    val adurl: String,  // 广告跳转地址
    val timing: String, // 定时关闭开启
    val timingpublish: String, // 定时开始时间
    val timingoff: String, // 定时关闭时间
    val timingoffdate: String // 关闭具体日期
)
