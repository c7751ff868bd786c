/*
 * Resolves an index's content type by passing items[index] to contentType; an invalid index throws
 * IndexOutOfBoundsException.
 */
package de.pelreza.compose.components.watchlist.position

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
