/*
 * Callback contract for confirming portfolio creation with name, currency and cash text, or for
 * cancelling.
 */
package de.pelreza.fragment.portfolio

interface PortfolioCreateController {
    fun onPortfolioCreateIO(name: String?, isoCurrency: String?, cash: String?)

    fun onPortfolioCreateCanceled()
}
