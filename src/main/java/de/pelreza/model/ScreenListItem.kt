/*
 * Lets screen list entries expose their icon and label as resource ids.
 */
package de.pelreza.model

interface ScreenListItem {
    val iconResId: Int
    val labelResId: Int
}
