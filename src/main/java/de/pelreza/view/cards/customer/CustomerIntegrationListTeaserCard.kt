/*
 * Builds a list of partner teaser rows from string identifiers, one row per recognized partner,
 * each showing a logo and opening that partner's target when tapped. The container passes a copy
 * of its list and its context to the card on every bind, and the card rebuilds all rows from
 * scratch. A tap records a Tealium event and starts an intent. For the three partners read from
 * PartnerServicePreferences, an empty stored link means the tap neither tracks nor opens anything.
 */
package de.pelreza.view.cards.customer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustomerIntegrationListBinding
import de.pelreza.enums.Customer
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.PartnerServicePreferences
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.ViewUtils

class CustomerIntegrationListTeaserCard(context: Context) : ContainerView(context) {

    private var binding: ViewCardCustomerIntegrationListBinding =
        ViewCardCustomerIntegrationListBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun bind(integrations: MutableList<String>, context: Context?) {

        // Falls back to the view's own context when none was given.
        val mInflater = LayoutInflater.from(context ?: this.context)
        val container = ViewUtils.findViewById(this, R.id.container) as ViewGroup
        // Rows from a previous bind are removed, so binding again does not stack duplicates.
        container.removeAllViews()
        // Separators go only between rows: three shown partners give two separators.
        var rowAdded = false

        for (string in integrations) {
            // Identifiers that map to no Customer are skipped without ending the loop.
            val integration = Customer.getBy(string) ?: continue

            if (integration == Customer.BITPANDA &&
                !RemoteConfig.getBoolean(R.string.remote_config_bitPanda_partner_active)
            ) {
                // Unlike continue above, break ends the whole loop. With the remote flag off,
                // Bitpanda and every entry after it are left out; for example, A, BITPANDA, B
                // shows only A.
                break
            }
            if (rowAdded) {
                mInflater.inflate(R.layout.sep_horizontal_light, container, true)
            }
            // Inflated with attach set to false so its logo and click handler are set before it is
            // added below.
            val item = mInflater.inflate(R.layout.view_card_item_customer_integration, container, false)
            (ViewUtils.findViewById(item, R.id.logo) as ImageView).setImageResource(integration.teaserLogoResId)
            ViewUtils.makeClickable(item) {
                // Stays null when the stored link is empty or the partner falls into else, so the
                // tap has no effect.
                var intent: Intent? = null
                when (integration) {
                    Customer.WIKIFOLIO -> {

                        // Tracked before the intent is built, so the event is recorded whatever
                        // IntentUtils.create returns.
                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.getBy(integration))
                            .eventPageElementName(TealiumEventAction.CLICK_TEASER_MICROSITE)
                            .track()

                        intent = IntentUtils.create(context, integration.micrositeUriResId)
                    }

                    Customer.SOCIETE_GENERALE -> {
                        // The same link is read twice, once for this emptiness check and again for
                        // the Uri.
                        if (!TextUtils.isEmpty(PartnerServicePreferences.getSocieteGeneraleLink())) {

                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventCategory(TealiumEventCategory.getBy(integration))
                                .eventPageElementName(TealiumEventAction.CLICK_TEASER_MICROSITE)
                                .track()

                            intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(PartnerServicePreferences.getSocieteGeneraleLink())
                            )
                        }
                    }

                    Customer.SCALABLE -> {
                        if (!TextUtils.isEmpty(PartnerServicePreferences.getScalableLink())) {

                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventCategory(TealiumEventCategory.getBy(integration))
                                .eventPageElementName(TealiumEventAction.CLICK_TEASER_MICROSITE)
                                .track()

                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(PartnerServicePreferences.getScalableLink()))
                        }
                    }

                    Customer.BITPANDA -> {
                        if (!TextUtils.isEmpty(PartnerServicePreferences.getCryptoCurrencyProviderLink())) {
                            // Unlike the other partners, this event also sets an event action and
                            // uses the link as its label.
                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventCategory(TealiumEventCategory.getBy(integration))
                                .eventPageElementName(TealiumEventAction.CLICK_TEASER_MICROSITE)
                                .eventAction(InteractionMode.INTERACTIVE, false)
                                .eventLabel(PartnerServicePreferences.getCryptoCurrencyProviderLink())
                                .track()

                            intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(PartnerServicePreferences.getCryptoCurrencyProviderLink()))
                        }
                    }
                    else -> {}
                }

                // Uses the context given to bind, not the fallback above, so with a null context
                // the tap may still track but opens nothing.
                if (intent != null && context != null) {
                    context.startActivity(intent)
                }
            }
            container.addView(item)
            // Set only after a row is actually added, so skipped identifiers never produce a
            // leading separator.
            rowAdded = true
        }
    }

    class CustomerIntegrationListTeaserCardContainer(
        private val integrations: List<String>,
        private val context: Context?
    ) :
        Container<CustomerIntegrationListTeaserCard>(ContainerType.CUSTOM_INTEGRATION_LIST_TEASER_CARD) {

        override fun bind() {
            // A new mutable copy is passed on each bind, so the card never touches the container's
            // own list.
            view?.bind(integrations.toMutableList(), context)
        }
    }
}
