/*
 * Holds one decoded news summary, binding each JSON key to a property and nesting its main
 * product, related products and sources as their own classes.
 */
package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists, and keys missing from the
 * JSON keep empty strings, zero or empty lists.
 */
data class NewsSummaryItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("publishedTimestamp")
    val publishedTimestamp: Int = 0,
    @SerializedName("publishedISODate")
    val publishedISODate: String = "",
    @SerializedName("abstract")
    val abstract: String = "",
    @SerializedName("contentType")
    val contentType: String = "",
    @SerializedName("headline")
    val headline: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("product")
    val product: Product = Product(),
    @SerializedName("relatedProducts")
    val relatedProducts: List<RelatedProduct> = listOf(),
    @SerializedName("sources")
    val sources: List<Source> = listOf()
)
