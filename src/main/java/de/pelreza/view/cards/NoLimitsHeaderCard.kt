/*
 * Shows a single header line for the no-limits section. The container stores the text, and its
 * bind forwards it to the view, which sets it on the title; a null text shows an empty title. The
 * init block picks full-width layout params from orientation and device class and attaches the
 * inflated root.
 */
package de.pelreza.view.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewNoLimitsHeaderCardBinding

@SuppressLint("ViewConstructor")
class NoLimitsHeaderCard(context: Context) : ContainerView(context) {

    /**
     * Inflated without attaching, so init can set the layout params first and then add the root
     * itself.
     */
    val binding = ViewNoLimitsHeaderCardBinding.inflate(LayoutInflater.from(context), this, false)

    class NoLimitsHeaderCardContainer(
        private val headerText: String?
    ) : Container<NoLimitsHeaderCard>(ContainerType.NO_LIMITS_HEADER_CARD) {
        override fun bind() {
            view?.bind(headerText)
        }
    }

    private fun bind(headerText: String?) {
        binding.headerText.text = headerText
    }

    init {
        // Outside portrait non-tablet screens, staggered grid params with isFullSpan make the
        // header span every column instead of sitting in one.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        }

        addView(binding.root)
    }
}
