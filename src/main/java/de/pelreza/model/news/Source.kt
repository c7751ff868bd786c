/*
 * Records one source of a news item, with its domain, title, link and publication time.
 */
package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * The timestamp is an Int, so it holds only 32-bit values.
 */
data class Source(
    @SerializedName("domain")
    val domain: String = "",
    @SerializedName("publishedISODate")
    val publishedISODate: String = "",
    @SerializedName("publishedTimestamp")
    val publishedTimestamp: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = ""
)
