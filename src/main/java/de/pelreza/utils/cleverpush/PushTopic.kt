package de.pelreza.utils.cleverpush

/**
 * A push topic of the channel and whether this device is subscribed to it.
 */
data class PushTopic(
    val id: String,
    val name: String,
    val description: String,
    val isSubscribed: Boolean
)
