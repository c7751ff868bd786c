/*
 * Supplies a content-type function that ignores its item and always returns null.
 */
package de.pelreza.compose.components.geek.main.settings

private object PortfolioItemsContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
