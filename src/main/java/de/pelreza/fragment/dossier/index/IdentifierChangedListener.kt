/*
 * Callback for being told that the current, possibly null, Identifier changed.
 */
package de.pelreza.fragment.dossier.index

import de.pelreza.model.Identifier

interface IdentifierChangedListener {
    fun identifierChanged(identifier: Identifier?)
}
