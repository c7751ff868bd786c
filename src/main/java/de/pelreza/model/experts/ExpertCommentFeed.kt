/*
 * Models a page of expert comment posts as read by Gson; every property has a default, so absent
 * JSON fields leave empty lists, empty strings or zero.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName
import de.pelreza.model.news.Product

data class ExpertCommentFeed(
    @SerializedName("posts")
    val posts: List<Post> = emptyList(),

    @SerializedName("totalPages")
    val totalPages: Int = 0
) {

    /**
     * One post, carrying its products and content tags alongside the text.
     */
    data class Post(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("idUser")
        val idUser: Int = 0,

        @SerializedName("body")
        val body: String = "",

        @SerializedName("datetimeCreation")
        val datetimeCreation: String = "",

        @SerializedName("datetimeModification")
        val datetimeModification: String = "",

        @SerializedName("products")
        val products: List<Product> = emptyList(),

        @SerializedName("contentTags")
        val contentTags: List<TagDTO> = emptyList()
    )
}
