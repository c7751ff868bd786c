/*
 * Shows a stock report page for one ISIN in a WebView, building the address from the ISIN and the
 * current environment and answering the page's HTTP authentication itself.
 */
package de.pelreza.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import de.pelreza.R
import de.pelreza.databinding.FragmentWebviewBinding
import de.pelreza.net.Environment
import de.pelreza.resources.Configuration
import de.pelreza.utils.StringUtils

class StockReportProWebviewFragment: AbstractFragment(R.layout.fragment_webview) {
    private val binding by viewBinding(FragmentWebviewBinding::bind)
    private var isin: String? = null

    companion object {
        /**
         * The ISIN is kept in a field rather than in arguments, so it is set only when the
         * fragment is made through this method.
         */
        fun create(isin: String?): StockReportProWebviewFragment {
            val fragment = StockReportProWebviewFragment()
            fragment.isin = isin

            return fragment;
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On the STAGE environment, compared by identity, the host gets a "stage-" prefix; every
        // other environment uses the plain host.
        val stage = if (Configuration.getEnvironment() === Environment.STAGE) "stage-" else ""
        // The ISIN's bytes are Base64-encoded without line breaks into one path segment followed
        // by a slash; a null ISIN leaves url null, so nothing is loaded.
        val url = isin?.let { isin ->  "https://" + stage + "www.stock-portal.example/aktien/aktienreport/" + Base64.encodeToString(isin.toByteArray(), Base64.NO_WRAP) + "/" }

        if (url != null && StringUtils.isFilled(url)) {
            val webViewClient: WebViewClient = object : WebViewClient() {
                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                    // Answers every authentication challenge with a fixed username and password
                    // and never prompts the user.
                    handler?.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }
            }
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.webViewClient = webViewClient
            url?.let {
                binding.webview.loadUrl(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(Color.BLACK)
    }
}
