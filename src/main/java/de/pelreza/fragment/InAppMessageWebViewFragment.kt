/*
 * Loads a web page into the fragment's WebView, taking the address from the "originalUrl" extra of
 * the hosting activity's intent, with JavaScript on and load errors shown as a short toast.
 */
package de.pelreza.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import de.pelreza.R
import de.pelreza.utils.StringUtils

class InAppMessageWebViewFragment : AbstractFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads the host activity's intent rather than the fragment arguments, so the activity
        // must carry the URL.
        val args = requireActivity().intent.extras
        val url = Uri.parse(args?.getString("originalUrl"))
        if (StringUtils.isFilled(url.toString())) {
            val webViewClient = object : WebViewClient() {

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }
            }
            // onActivityCreated runs after onCreateView, so the inflated webview layout is
            // normally present here; the ?. calls skip loading if it is not.
            val webView = view?.findViewById<WebView>(R.id.webview)
            webView?.settings?.javaScriptEnabled = true
            webView?.webViewClient = webViewClient
            webView?.loadUrl(url.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }
}
