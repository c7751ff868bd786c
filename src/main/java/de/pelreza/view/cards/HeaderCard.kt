/*
 * Shows a static header card with no bind step. It inflates its binding without attaching it,
 * picks layout params for the kind of parent list, and only then adds the root.
 */
package de.pelreza.view.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.pelreza.R
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewHeaderCardBinding

class HeaderCard(context: Context) : ContainerView(context) {

    private val binding: ViewHeaderCardBinding

    init {
        binding = ViewHeaderCardBinding.inflate(LayoutInflater.from(context), this, false)

        // FrameLayout params are used only when IS_PORTRAIT is true and isTablet is false. In
        // every other case the card is a full-span item that stretches across all columns of a
        // StaggeredGridLayoutManager.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
        addView(binding.root)
    }
}
