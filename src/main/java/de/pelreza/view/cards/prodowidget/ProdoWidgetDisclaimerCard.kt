/*
 * Shows a fixed disclaimer from a string resource, parsed as HTML and placed at the end of the
 * page. The container's bind forwards the response model to the card's private bind, which renders
 * only the resource text. The card fills the width and wraps its height.
 */
package de.pelreza.view.cards.prodowidget

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardProdoWidgetDisclaimerBinding
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel

class ProdoWidgetDisclaimerCard(context: Context) : ContainerView(context) {

    val binding = ViewCardProdoWidgetDisclaimerBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun bind(prodoWidgetResponseModel: ProdoWidgetResponseModel) {
        // LinkMovementMethod lets taps on the URLSpans produced by fromHtml open their links.
        // Without it, the links are styled but not clickable.
        binding.textDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        val disclaimerText = context.getString(R.string.prodo_widget_disclaimer_at_page_end)
        // The API 24 mode flag is used where available, and the deprecated overload is used below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textDisclaimer.text = Html.fromHtml(disclaimerText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.textDisclaimer.text = Html.fromHtml(disclaimerText)
        }
    }

    /**
     * Nothing is rendered until the adapter attaches a view. With no view, bind is a no-op.
     */
    class ProdoWidgetDisclaimerCardContainer(
        private val prodoWidgetResponseModel: ProdoWidgetResponseModel
    ) : Container<ProdoWidgetDisclaimerCard>(ContainerType.PRODO_WIDGET_DISCLAIMER_CARD) {
        override fun bind() {
            view?.bind(prodoWidgetResponseModel)
        }
    }

}
