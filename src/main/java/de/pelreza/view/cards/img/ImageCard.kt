/*
 * Displays an optional remote image, loaded with Glide, inside a login carousel.
 * ImageCardContainer holds the URL, label and callback. Its bind forwards them to the attached
 * ImageCard, which stores the label and callback and shows or hides the image.
 */
package de.pelreza.view.cards.img

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.LoginCarouselContainer
import de.pelreza.databinding.ViewCardImageBinding

class ImageCard(context: Context) : ContainerView(context) {

    val binding = ViewCardImageBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Both lateinit fields are set only by bind, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: String
    lateinit var callback: (url: String) -> Unit

    init {
        // The card fills the parent's width and takes its height from the image.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    fun bind(imageUrl: String?, label: String, callback: (url: String) -> Unit) {
        this.label = label
        this.callback = callback
        // TextUtils.isEmpty is true for null as well as "", so a missing URL hides the image with
        // GONE and it takes no space.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(binding.image)
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }
    }

    class ImageCardContainer(private val imageUrl : String?, private val label: String, private val callback: (url: String) -> Unit) : LoginCarouselContainer<ImageCard>(ContainerType.IMAGE_CARD) {
        override fun label(): String {
            return label
        }

        override fun callback(): ((url: String) -> Unit) {
            return callback
        }

        override fun bind() {
            // Does nothing while the container has no view attached.
            view?.bind(imageUrl, label, callback)
        }
    }
}
