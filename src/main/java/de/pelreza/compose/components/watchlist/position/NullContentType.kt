package de.pelreza.compose.components.watchlist.position

// Default content type for list items: always null
internal object NullContentType : Function1<Any?, Nothing?> {
    /**
     * Every item gets the same null type, so the list treats them all as one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
