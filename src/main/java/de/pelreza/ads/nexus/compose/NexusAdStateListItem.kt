/*
 * Entries built by rememberNexusAdStateList: an ad slot's state, or a content item.
 */
package de.pelreza.ads.nexus.compose

sealed class NexusAdStateListItem {
    class Banner(val nexusAdState: NexusAdState) : NexusAdStateListItem()
    class Item<T>(val item: T) : NexusAdStateListItem()
}
