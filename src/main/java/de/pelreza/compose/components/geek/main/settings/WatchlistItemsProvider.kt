package de.pelreza.compose.components.geek.main.settings

// Resolves the content type of the item at the given index.
private class WatchlistItemsProvider(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
