/*
 * Shows a placeholder for the grid while it loads: a header with the grid headline and a pulsing
 * alpha animation on every child of gridLayout. The container's bind forwards to the view's bind
 * when a view is attached.
 */
package de.pelreza.view.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import com.github.florent37.viewanimator.ViewAnimator
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardMegaGridLoadingBinding

class MegaGridLoadingCard(context: Context) : ContainerView(context) {

    val binding = ViewCardMegaGridLoadingBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    class MegaGridLoadingCardContainer : Container<MegaGridLoadingCard>(
        ContainerType.MEGA_GRID_LOADING_CARD) {
            override fun bind() {
                view?.bind()
            }
    }

    /**
     * Each child pulses 1→0.4→1→0.4→1 with repeatCount 100. Nothing here cancels these animations,
     * and each bind call starts new ones.
     */
    fun bind(){
        binding.inclViewTopNewsHeaderCard.headerText.text = context?.getString(R.string.home_grid_headline)
        binding.gridLayout.children.forEach {
            ViewAnimator.animate(it)
                    .alpha(1f, 0.4f, 1f, 0.4f, 1f)
                    .repeatCount(100)
                    .start()
        }
    }
}
