package com.valnora.geography.model

import com.google.gson.annotations.SerializedName

// 专辑数据模型
data class Album(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("addtime") val addTime: String,
    @SerializedName("adshow") val adShow: String,
    @SerializedName("fabu") val fabu: String,
    @SerializedName("amd5") val amd5: String,
    @SerializedName("sort") val sort: String,
    @SerializedName("ds") val ds: String,
    @SerializedName("timing") val timing: String,
    @SerializedName("timingpublish") val timingPublish: String,
    @SerializedName("encoded") val encoded: String
)
