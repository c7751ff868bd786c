/*
 * Card with a single call-to-action button that opens the broker comparison page. The container's
 * bind calls handle. handle passes the button to ViewUtils.makeClickable with an orange selector
 * and a click action. That action tracks the tap and starts an intent for the URL held in
 * R.string.broking_comparison_url.
 */
package de.pelreza.view.list.broking

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.UrlUtils
import de.pelreza.utils.ViewUtils

class BrokerComparisonCard(context: Context) : ContainerView(context) {
    init {
        LayoutInflater.from(context).inflate(
                R.layout.view_list_item_broker_comparison,
                this,
                true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun handle(): Boolean {
        ViewUtils.makeClickable(this, R.id.button, R.drawable.selector_orange_button) {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.BROKER_COMPARISON)
                    .eventPageElementName(TealiumEventAction.CLICK_BROKER_COMPARISON_CTA)
                    .track()

            val intent = UrlUtils.getIntentIfAvailable(context,
                    context.resources.getString(R.string.broking_comparison_url))

            // If no intent is available for the comparison URL, the tap only sends the tracking
            // event.
            if (intent != null) {
                context.startActivity(intent)
            }
        }
        // Returns false on every call, and the container's bind ignores the result.
        return false
    }

    /**
     * Carries no data, so every bind sets up the same button and click action.
     */
    class BrokerComparisonCardContainer : Container<BrokerComparisonCard>(ContainerType.BROKER_COMPARISON_CARD) {
        override fun bind() {
            view?.handle()
        }
    }
}
