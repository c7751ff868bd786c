/*
 * Shows a broker's logo with two tappable texts that open the broker's depot or trade link.
 * handle, called from BrokerCardContainer.bind, clears the image. When the broker has a depot URL
 * list, it loads the logo and sets both click handlers. Each handler sends a tracking event and
 * then tries the ANDROID, MOBILE and WEBSITE URLs in that order. If one of them gives an intent,
 * the handler stores the filled broker code as last used broker and starts the activity.
 */
package de.pelreza.view.list.broking

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v2.broker.BrokerModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.UrlUtils
import de.pelreza.utils.ViewUtils

class BrokerCard(context: Context) : ContainerView(context) {
    init {
        LayoutInflater.from(context).inflate(
                R.layout.view_list_item_broker,
                this,
                true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun handle(broker: BrokerModel?, identifier: Identifier?): Boolean {
        val imageView = findViewById<ImageView>(R.id.image)
        // Cleared first, so a view bound again does not keep the logo of the broker it showed
        // before, even when the check below skips loading.
        imageView.setImageBitmap(null)

        // A null broker or depot URL list leaves both texts without new handlers. The trade text
        // is gated by this same check even though it uses tradeUrlList.
        if (broker != null && broker.depotUrlList != null) {
            ImageViewUtils.load(imageView, broker.logo)
            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.depot_text)) {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.BROKING)
                        .eventPageElementName(TealiumEventAction.CLICK_OPEN_DEPOT)
                        .eventProperty(broker.code)
                        .pageId(identifier)
                        .eventAction(InteractionMode.INTERACTIVE, false)
                        .eventLabel(UrlUtils.getUrlByType(broker.depotUrlList!!, "ANDROID"))
                        .track()

                // The first URL type whose lookup yields a non-null intent wins. ANDROID is tried
                // first, then MOBILE, then WEBSITE.
                var intent = UrlUtils.getIntentIfAvailable(context,
                        UrlUtils.getUrlByType(broker.depotUrlList!!, "ANDROID"))

                if (intent == null) {
                    intent = UrlUtils.getIntentIfAvailable(context,
                            UrlUtils.getUrlByType(broker.depotUrlList!!, "MOBILE"))
                }

                if (intent == null) {
                    intent = UrlUtils.getIntentIfAvailable(context,
                            UrlUtils.getUrlByType(broker.depotUrlList!!, "WEBSITE"))
                }

                // When none of the three types yields an intent, the tap does nothing beyond the
                // tracking event already sent, and the last used broker stays unchanged.
                if (intent != null) {
                    if (StringUtils.isFilled(broker.code)) {
                        Configuration.setLastUsedBroker(broker.code)
                    }
                    context.startActivity(intent)
                }
            }

            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.trade_text)) {
                // A null trade list ends the tap before anything is tracked. The depot list, by
                // contrast, is checked when handle runs. Unlike the depot event, this event also
                // carries no pageId.
                val tradeUrlList = broker.tradeUrlList ?: return@makeClickable
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.BROKING)
                        .eventPageElementName(TealiumEventAction.CLICK_BROKING)
                        .eventProperty(broker.code)
                        .eventAction(InteractionMode.INTERACTIVE, false)
                        .eventLabel(UrlUtils.getUrlByType(tradeUrlList, "ANDROID"))
                        .track()

                var intent = UrlUtils.getIntentIfAvailable(context,
                        UrlUtils.getUrlByType(broker.tradeUrlList!!, "ANDROID"))

                if (intent == null) {
                    intent = UrlUtils.getIntentIfAvailable(context,
                        UrlUtils.getUrlByType(broker.tradeUrlList!!, "MOBILE"))
                }

                if (intent == null) {
                    intent = UrlUtils.getIntentIfAvailable(context,
                            UrlUtils.getUrlByType(broker.tradeUrlList!!, "WEBSITE"))
                }

                if (intent != null) {
                    if (StringUtils.isFilled(broker.code)) {
                        Configuration.setLastUsedBroker(broker.code)
                    }
                    context.startActivity(intent)
                }
            }
        }
        // The result is the same false on every path, and BrokerCardContainer.bind ignores it.
        return false
    }

    /**
     * Keeps the broker and page identifier until a view is attached. bind does nothing while view
     * is null.
     */
    class BrokerCardContainer(private val broker: BrokerModel,
                              private val identifier: Identifier?) : Container<BrokerCard>(ContainerType.BROKER_CARD) {

        override fun bind() {
            view?.handle(broker, identifier)
        }
    }
}
