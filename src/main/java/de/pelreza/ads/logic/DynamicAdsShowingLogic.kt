/*
 * Builds one merged list at construction by inserting ad placeholders between the list's items,
 * keeping their order. The merged list is then iterated from plain code or from Compose. Each AD
 * carries its 1-based ad number. Without remote configuration, the builder puts one ad at index 1.
 */
package de.pelreza.ads.logic

import androidx.compose.runtime.Composable
import de.pelreza.ads.configuration.AdsConfig

class DynamicAdsShowingLogic<E>(
        private val firstAdPosition: Int,
        private val maxAdsToShow: Int,
        private val showAdsEveryStep: Int,
        private val list: List<E>
) {

    object Builder {
        fun <E> buildByRemoteConfig(remoteConfig: AdsConfig.DynamicListConfiguration?, list: List<E>): DynamicAdsShowingLogic<E> {
            val firstAdPosition = remoteConfig?.firstAdvPosition ?: 1
            val maxAdsToShow = remoteConfig?.maxAdvNumber ?: 1
            val showAdsEveryStep = remoteConfig?.advStep ?: 0
            return DynamicAdsShowingLogic(firstAdPosition, maxAdsToShow, showAdsEveryStep, list)
        }
    }

    private val itemsWithAds: MutableList<ItemType> = mutableListOf()

    /**
     * This is -1 when the merged list is empty.
     */
    val lastIndex: Int get() = itemsWithAds.lastIndex

    init {
        var adsShown = 0
        list.forEachIndexed { index, item ->
            if (index == firstAdPosition + showAdsEveryStep * adsShown && adsShown < maxAdsToShow) {
                ItemType.AD(position = ++adsShown).also { itemsWithAds.add(it) }
            }
            itemsWithAds.add(ItemType.ITEM(item))
        }
        // Adds an ad after the last item when the next slot lands exactly at the end of the list.
        // For example, with first 2, step 3, max 2 and five items, AD1 goes before item 2 and AD2
        // is appended here.
        if (adsShown < maxAdsToShow && list.size == firstAdPosition + showAdsEveryStep * adsShown) {
            itemsWithAds.add(ItemType.AD(++adsShown))
        }
    }

    @Composable
    fun ForEach(action: @Composable (ItemType) -> Unit) {
        itemsWithAds.forEach { action(it) }
    }

    fun forEach(action: (ItemType) -> Unit) {
        itemsWithAds.forEach { action(it) }
    }

    fun forEachIndexed(action: (Int, ItemType) -> Unit) {
        itemsWithAds.forEachIndexed { index, itemType -> action(index, itemType) }
    }

    sealed class ItemType {
        class ITEM<T>(val value: T) : ItemType()
        class AD(val position: Int) : ItemType()
    }

}
