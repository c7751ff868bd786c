/*
 * Renders a card with buy buttons for two filter groups and an HTML disclaimer whose links are
 * replaced by tappable spans that report to a Listener. ProdoWidgetCardContainer holds the
 * response model, instrument name and listener, and passes them to the private bind when its view
 * is present. bind fills both button sections first, then builds the disclaimer from every filter
 * result across all groups. Taps on buttons and disclaimer links go to whichever listener is set
 * when the tap happens, not to the one captured at bind.
 */
package de.pelreza.view.cards.prodowidget

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardProdoWidgetBinding
import de.pelreza.model.prodowidget.ProdoWidgetJson
import de.pelreza.model.prodowidget.ProdoWidgetJson.FilterGroupName
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickModel
import de.pelreza.utils.UrlUtils

class ProdoWidgetCard(context: Context) : ContainerView(context) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding = ViewCardProdoWidgetBinding.inflate(layoutInflater, this, false)

    var listener: Listener? = null

    init {
        // The card spans the parent's width and is only as tall as its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * This method is private, but the nested container class can call it. Each call clears and
     * refills both sections, so binding again does not stack extra buttons.
     */
    private fun bind(prodoWidgetResponseModel: ProdoWidgetResponseModel, instrumentName: String?, listener: Listener) {
        this.listener = listener

        val prodoWidgetJson = prodoWidgetResponseModel.prodoWidgetJson

        binding.prodoWidgetSubtitle.text = instrumentName

        addButtonsFor(prodoWidgetResponseModel.requestId, prodoWidgetJson, FilterGroupName.LONG, binding.prodoWidgetLongSection)
        addButtonsFor(prodoWidgetResponseModel.requestId, prodoWidgetJson, FilterGroupName.SHORT, binding.prodoWidgetShortSection)

        // Filter results from all groups are joined into one comma-separated list of anchors, such
        // as two results giving "<a href=\"u1\">I1</a>, <a href=\"u2\">I2</a>". The list is empty
        // when the JSON or its groups are null.
        val linksHtml = prodoWidgetJson?.filterGroupResults?.flatMap { it.filterResults ?: emptyList() }
            ?.joinToString(", ") { filterResult ->
                with(filterResult) {
                    val text = products?.firstOrNull()?.isin
                    val url = parseTargetUrl()
                    "<a href=\"${url}\">$text</a>"
                }
            } ?: ""

        // The links are formatted into the disclaimer resource and then parsed back as HTML, so
        // their anchors become URLSpans that setTextViewHTML rewires.
        val disclaimerText: String = context.getString(R.string.prodo_widget_disclaimer, linksHtml)
        setTextViewHTML(binding.prodoWidgetDisclaimerText, disclaimerText, prodoWidgetResponseModel.requestId)

        binding.prodoWidgetProdoLogo.setOnClickListener {
            val prodoLink = "https://www.ariva.ag/web-services-analysetools/prodo-financial-marketing-technology/"
            // An activity is started only when a non-null intent comes back for the fixed logo
            // page.
            UrlUtils.getIntentIfAvailable(context, prodoLink)?.let {
                context?.startActivity(it)
            }
        }
    }

    private fun addButtonsFor(
        requestId: String,
        prodoWidgetJson: ProdoWidgetJson?,
        filterGroupName: FilterGroupName,
        parentLayout: LinearLayout
    ) {
        parentLayout.removeAllViews()
        // Takes only the first group whose name matches the enum value. Its results are sorted by
        // the number left after removing that value as a prefix, so suffixes 10 and 2 order as 2,
        // 10. A null filterName sorts first, and a non-numeric suffix makes toInt throw
        // NumberFormatException.
        val filterResults = prodoWidgetJson?.filterGroupResults
            ?.firstOrNull { it.filterGroupName == filterGroupName.value }
            ?.filterResults
            ?.sortedBy { it.filterName?.removePrefix(filterGroupName.value)?.toInt() }

        filterResults?.forEach { filterResult ->
            val title = filterResult.filterName?.removePrefix(filterGroupName.value).orEmpty()
            val isin = filterResult.products?.firstOrNull()?.isin.orEmpty()
            val url = filterResult.parseTargetUrl()

            val button = layoutInflater.inflate(R.layout.view_button_prodo_widget, parentLayout, false) as TextView
            button.text = title
            button.setOnClickListener {
                // The url and isin are captured per button, but listener is read at click time.
                listener?.onClickIsin(url, TrackClickModel(isin, "", requestId))
            }

            // SHORT buttons get a red background, and every other group gets green.
            val drawableId = when (filterGroupName) {
                FilterGroupName.SHORT -> R.drawable.bg_red_button
                else -> R.drawable.bg_green_button
            }
            button.background = ContextCompat.getDrawable(context, drawableId)

            parentLayout.addView(button)
        }
    }

    private fun setTextViewHTML(text: TextView, html: String, requestId: String) {
        // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices use the deprecated
        // one-argument overload.
        val sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

        // The parsed text is copied into a mutable builder so its spans can be swapped.
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span, requestId)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * super keeps the link colour, and the underline is then switched off.
     */
    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Each URLSpan is replaced on the same range with the same flags by two spans: a ClickableSpan
     * that calls the listener, and a non-underlined URLSpan for styling.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, requestId: String) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = span.url
                // Links without a target or pointing to "#foo" lead to the disclaimer at the end of the page
                if (url != null && url != "#foo") {
                    // The last path segment of the link is used as the tracking id. It is null
                    // when the URL has no path.
                    listener?.onClickIsin(url, TrackClickModel(Uri.parse(url).lastPathSegment, "", requestId))
                } else {
                    listener?.onClickGoToDisclaimerAtEnd()
                }
            }
        }

        val urlSpanNoUnderline = URLSpanNoUnderline(span.url)

        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.setSpan(urlSpanNoUnderline, start, end, flags)
        strBuilder.removeSpan(span)
    }

    interface Listener {
        fun onClickIsin(targetUrl: String, trackClickModel: TrackClickModel)
        fun onClickGoToDisclaimerAtEnd()
    }

    /**
     * Holds the data until the adapter supplies a view. When view is null, bind does nothing.
     */
    class ProdoWidgetCardContainer(
        private val prodoWidgetResponseModel: ProdoWidgetResponseModel,
        private val instrumentName: String?,
        private val listener: Listener
    ) : Container<ProdoWidgetCard>(ContainerType.PRODO_WIDGET_CARD) {
        override fun bind() {
            view?.bind(prodoWidgetResponseModel, instrumentName, listener)
        }
    }

}
