/*
 * Web view screen for a crypto provider article that tags its tracking data layer with its own
 * page level 2 value. The create method stores the given URL in the fragment arguments.
 */
package de.pelreza.fragment.customer.cryptoprovider

import android.os.Bundle

import de.pelreza.fragment.WebViewFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer

class CryptoProviderArticleFragment : WebViewFragment() {
    private val PL2 = "bitpandaArticle"

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(PL2)
    }

    companion object {
        fun create(url: String): CryptoProviderArticleFragment {
            val fragment = CryptoProviderArticleFragment()
            val arguments = Bundle()
            arguments.putString("de.pelreza.key.extra.URL", url)
            fragment.arguments = arguments
            return fragment
        }
    }
}
