/*
 * Shows an external finance comparison page in a WebView with JavaScript enabled and mirrors its
 * loading progress through the inherited progress indicator. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package de.pelreza.fragment.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import de.pelreza.databinding.FragmentFinanceComparisonBinding
import de.pelreza.fragment.AbstractFragment

class FinanceComparisonFragment : AbstractFragment() {
    private var _binding: FragmentFinanceComparisonBinding? = null
    private val binding: FragmentFinanceComparisonBinding
        get() = _binding!!
    /**
     * Records whether showProgress was already called for the current load, so partial values such
     * as 10 and then 50 trigger it only once.
     */
    private var progressVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFinanceComparisonBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the flag is cleared and the indicator hidden, so the first partial value
                // of the next load shows it again.
                if (newProgress == 100) {
                    progressVisible = false
                    hideProgress()
                } else if (!progressVisible) {
                    progressVisible = true
                    showProgress()
                }
            }
        }
        binding.webview.loadUrl("https://www.comparison-portal.example/finanzvergleiche?_view=webview")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object
}
