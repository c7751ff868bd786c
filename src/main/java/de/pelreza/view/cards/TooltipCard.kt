/*
 * Shows a tooltip as a card with a headline, text and an optional action button, bound from a
 * recycler adapter through TooltipCardCocoon. Pressing the button can disable the tooltip via
 * TooltipHelper, notify the owner through dismissedListener and open the tooltip's target URL when
 * an activity can handle it.
 */
package de.pelreza.view.cards

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewListItemTooltipBinding
import de.pelreza.enums.Tooltip
import de.pelreza.net.Url
import de.pelreza.resources.TooltipHelper
import de.pelreza.utils.IntentUtils

class TooltipCard(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractCard(context, attrs) {

    private val binding = ViewListItemTooltipBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        useModernLayout()
        addView(binding.root)
    }

    /**
     * Layout params are built anew on every bind. The bottom margin is always DIST_05x. Side
     * margins are DIST_1x only when margin is true and are otherwise zero, since a fresh
     * MarginLayoutParams is used.
     */
    private fun bind(tooltip: Tooltip, dismissedListener: () -> Unit, margin: Boolean) {
        binding.bottom.visibility = View.GONE

        val params = MarginLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.DIST_05x)

        if (margin) {
            params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.DIST_1x)
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.DIST_1x)
        }

        layoutParams = params
        binding.headline.text = tooltip.headline
        binding.text.text = tooltip.text

        val buttonText = tooltip.buttonText
        // The button is shown only for a non-blank buttonText. The else branch hides it and clears
        // its listener so that a reused card keeps no button from an earlier tooltip.
        if (!buttonText.isNullOrBlank()) {
            binding.button.text = tooltip.buttonText
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener {
                // Dismissal runs before the URL step, so the listener fires even when no activity
                // can open the link.
                if(tooltip.isDismissTooltipAfterButtonPress) {
                    TooltipHelper.disable(tooltip)
                    dismissedListener()
                }

                if(!TextUtils.isEmpty(tooltip.buttonTargetUrl)) {
                    val intent = IntentUtils.create(Url(tooltip.buttonTargetUrl))
                    // The intent is started only when IntentUtils.isAvailable accepts it;
                    // otherwise the click does nothing more.
                    if (IntentUtils.isAvailable(context, intent)) {
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            binding.button.visibility = View.GONE
            binding.button.setOnClickListener(null)
        }
    }

    class TooltipCardCocoon @JvmOverloads constructor(
        position: Int,
        private val tooltip: Tooltip,
        private val dismissedListener: () -> Unit,
        private val margin: Boolean = false
    ) : RecyclerViewCocoon(position) {

        /**
         * The cast assumes the adapter created a TooltipCard for the TOOLTIP type, and any other
         * itemView throws ClassCastException.
         */
        override fun bind(vh: CardViewHolder) {
            super.bind(vh)
            (vh.itemView as TooltipCard).bind(tooltip, dismissedListener, margin)
        }

        override fun getType() = RecyclerViewCardAdapter.Type.TOOLTIP
    }
}
