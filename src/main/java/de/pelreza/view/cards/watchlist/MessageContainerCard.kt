/*
 * Shows a message card whose headline line is optional and whose message text is always set. The
 * nested container stores both strings and passes them to bind once the adapter has attached a
 * view.
 */
package de.pelreza.view.cards.watchlist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardMessageBinding

class MessageContainerCard @JvmOverloads constructor(context: Context) : ContainerView(context) {

    val binding = ViewCardMessageBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    fun bind(headline: String?, message: String) {
        // TextUtils.isEmpty is true for both null and "", so a headline of " " is still shown.
        if (!TextUtils.isEmpty(headline)) {
            binding.headline.text = headline
            binding.headline.visibility = View.VISIBLE
        } else {
            // Hiding the headline with GONE also removes its space, so no blank line stays above
            // the message.
            binding.headline.visibility = View.GONE
        }
        binding.message.text = message
    }


    /**
     * Tagged with ContainerType.MESSAGE_CARD, and binds nothing while view is null.
     */
    class MessageCardContainer(private val headline: String?, private val message: String) : Container<MessageContainerCard>(ContainerType.MESSAGE_CARD) {
        override fun bind() {
            view?.bind(headline, message)
        }
    }
}
