/*
 * Yields null for any item, so no content type is set.
 */
package de.pelreza.compose.components.geek.main.settings

internal object NullContentType : (Any?) -> Nothing? {
  override operator fun invoke(item: Any?): Nothing? = null
}
