/*
 * Renders a headed list of quotes from several trading places inside one container view. The view
 * owns a RecyclerView with its own ContainerAdapter. Binding builds a fresh list of quote-row
 * containers separated by dividers and gives it to that adapter. Depending on shouldPick, a row
 * tap either returns the chosen identifier to the calling activity as a result, or opens a new
 * screen for it.
 */
package de.pelreza.view.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewContainerTradingPlaceQuoteListBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.utils.IntentUtils

class TradingPlaceQuote : ContainerView {

    val binding: ViewContainerTradingPlaceQuoteListBinding

    private val adapter: ContainerAdapter

    constructor(context: Context) : super(context) {

        // Inflating through a wrapper with the F100_Theme style makes theme attributes in this
        // layout resolve from that style. The adapter below still receives the unwrapped context.
        binding = ViewContainerTradingPlaceQuoteListBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.F100_Theme)), this, true)

        adapter = ContainerAdapter(context)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun bind(quoteList: List<QuoteModel>, hederText: String, activity: Activity?, shouldPick: Boolean) {
        binding.inclViewContainerQuoteHeader.headerText.setText(hederText)

        val itemList = mutableListOf<Container<*>>()
        // Dividers go only between rows. For example, three quotes yield quote, divider, quote,
        // divider, quote, which is five items. An empty quote list yields an empty item list.
        quoteList.forEachIndexed { index, quote ->
            itemList += ListItemQuoteExchange.ListItemQuoteExchangeContainer(quote) {
                // Pick mode sends back an Identifier built from the quote's identifier and market
                // code under the extra key, sets RESULT_OK and closes the activity.
                if (shouldPick) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(it.identifier, it.codeMarket))
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                } else {
                    val intent = IntentUtils.create(activity, Identifier.create(it.identifier, it.codeMarket))
                    // The no-animation flag, finishing this activity and
                    // overridePendingTransition(0, 0) together replace the current screen without
                    // visible transitions. With a null activity, none of the activity calls run.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    activity?.startActivity(intent)
                    activity?.finish()
                    activity?.overridePendingTransition(0, 0)
                }
            }
            if (index != quoteList.size - 1) {
                itemList += ListItemDivider.ListItemDividerContainer()
            }
        }

        // The newly built list goes to the adapter on every bind.
        adapter.setItems(itemList)
    }

    class TradingPlaceQuoteContainer(
        private val quoteList: List<QuoteModel>,
        private val hederText: String,
        private val activity: Activity?,
        private val shouldPick: Boolean
    ) : Container<TradingPlaceQuote>(ContainerType.TRADING_PLACE_QUOTE) {

        override fun bind() {
            // The activity is held by the container and reaches the row callbacks through this
            // call.
            view?.bind(quoteList, hederText, activity, shouldPick)
        }
    }
}
