/*
 * Callback for a request to delete a position, given as a WebapiModel.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.models.webapi.model.WebapiModel

interface LimitDeleteRequestedListener {
    fun onDeleteRequested(position: WebapiModel)
}
