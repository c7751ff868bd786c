package de.pelreza.fragment

import android.os.Bundle
import android.view.View
import de.pelreza.R
import de.pelreza.databinding.FragmentWebviewBinding

/**
 * Shows the page of the "de.pelreza.key.extra.URL" extra, taken from the fragment's arguments or
 * else from the hosting activity's intent (WebViewActivity), with JavaScript on. Links open in the
 * same view; the progress shows while a page loads.
 */
open class WebViewFragment : AbstractFragment(R.layout.fragment_webview) {
    private val binding by viewBinding(FragmentWebviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = (arguments ?: activity?.intent?.extras)?.getString("de.pelreza.key.extra.URL") ?: return
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = F100WebViewClient(childFragmentManager, ::showProgress, ::hideProgress)
        binding.webview.loadUrl(url)
    }
}
