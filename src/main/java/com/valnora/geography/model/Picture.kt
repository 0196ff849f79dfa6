package com.valnora.geography.model

/**
 * Holds one picture entry, with every field kept as text.
 */
data class Picture(
    val id: String,
    val title: String,
    val url: String,
    val thumb: String,
    val author: String,
    val content: String,
    val copyright: String
)
