/*
 * Yields null for any item, so no explicit key is given.
 */
package de.pelreza.compose.components.geek.main.settings

internal object NullItemKey : (Any?) -> Nothing? {
  override operator fun invoke(item: Any?): Nothing? = null
}
