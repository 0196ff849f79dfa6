package com.valnora.geography.model

// API响应数据模型
data class IPageAdData(
    val total: String,
    val page: String,
    val pagecount: String,
    val ad: List<Ad>
)
