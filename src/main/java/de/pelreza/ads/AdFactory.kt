/*
 * Builds ad configurations and wraps them into RecyclerView items. getRemoteAdConfig prefers a
 * remotely supplied banner config for the unit and position, and otherwise uses a fixed default.
 * The other three methods turn a config into a card cocoon, a container, or a list item cocoon.
 * Each returns null when the config is disabled or when the DfpUtils check for the activity fails,
 * so callers must expect null.
 */
package de.pelreza.ads

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.configuration.toAdConfig
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.advertising.NexusCard
import de.pelreza.view.cards.advertising.NexusContainerCard
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.advertising.NexusListItem

class AdFactory {
    companion object {
        fun getRemoteAdConfig(adUnit: AdUnit, adPosition: AdPosition): AdConfig {
            // Falls through to the default when no remote config exists for the pair or when
            // converting it yields null.
            RemoteAdsConf.getBannerConfigBy(adUnit, adPosition)?.let { adsConfig ->
                adsConfig.toAdConfig(adPosition)?.let { return it }
            }
            // The default is enabled, of type BOTH, and keeps the five sizes in this order.
            return AdConfig(adUnit, AdType.BOTH, adPosition)
                .adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_300X250, AdSize.S_NATIVE)
        }

        fun getCard(
            config: AdConfig,
            listPosition: Int,
            activity: Activity,
            adapter: RecyclerView.Adapter<*>,
            lastCocoon: Boolean = false
        ): AbstractCard.RecyclerViewCocoon? =
            if (config.enabled && DfpUtils.checkDfpOrderedCardAd(activity)) {
                NexusCard.NexusCardCocoon(listPosition, config, lastCocoon, activity, adapter)
            } else null

        /**
         * Unlike the two cocoon builders, this one takes no list position; lastCocoon is forwarded
         * as given.
         */
        fun getContainerCard(
            config: AdConfig,
            activity: Activity,
            adapter: RecyclerView.Adapter<*>,
            lastCocoon: Boolean = false
        ): Container<out ContainerView>? =
            if (config.enabled && DfpUtils.checkDfpOrderedCardAd(activity)) {
                NexusContainerCard.NexusCardContainer(config, lastCocoon, activity, adapter)
            } else null

        fun getListItem(
            config: AdConfig,
            listPosition: Int,
            activity: Activity,
            adapter: RecyclerView.Adapter<*>,
            lastCocoon: Boolean = false
        ): AbstractListItem.RecyclerViewCocoon? =
            if (config.enabled && DfpUtils.checkDfpOrderedCardAd(activity)) {
                NexusListItem.NexusListItemCocoon(listPosition, config, lastCocoon, activity, adapter)
            } else null
    }

}
