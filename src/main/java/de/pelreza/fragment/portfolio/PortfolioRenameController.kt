/*
 * Callback contract for renaming: either cancel, or supply a new name for a possibly null
 * portfolio.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel

interface PortfolioRenameController {
  fun onPortfolioRenameCanceled()
  fun onPortfolioRenameIO(portfolio: PortfolioWrapperModel?, newName: String)
}
