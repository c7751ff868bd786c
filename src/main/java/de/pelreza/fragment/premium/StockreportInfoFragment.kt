/*
 * Shows a remotely configured landing page in a WebView and connects two of its buttons back to
 * the app. After each page load, injected scripts attach click handlers to the page: the search
 * button calls the "Stockreport" JavaScript interface, which fades in the search hint and tracks a
 * click. The download button hands its link to an ACTION_VIEW intent. The chrome client shows a
 * progress indicator while the page loads. The companion's pdfUrl is written both by the WebView
 * client and by the interface, so whichever writes last decides what opens.
 */
package de.pelreza.fragment.premium

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import de.pelreza.R
import de.pelreza.databinding.FragmentStockreportInfoBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.tracking.ga.SzmCategory
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.tracking.ga.pl.PL1
import de.pelreza.tracking.ga.pl.PL2
import de.pelreza.tracking.ga.pl.PL3
import de.pelreza.utils.RemoteConfig

class StockreportInfoFragment: AbstractFragment() {

    lateinit var binding: FragmentStockreportInfoBinding
    /**
     * Set once showProgress() has run for the current load, so repeated progress updates below 100
     * call it only once; cleared at 100.
     */
    private var progressLatch: Boolean = false
    /**
     * The running fade of the search hint, kept so each new fade can cancel the previous one
     * before it starts.
     */
    var animation: ViewAnimator? = null

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen counts as a new impression.
        Tracking.buildPageImpression()
                .pageLevel1(PL1.PREMIUM)
                .pageLevel2(PL2.ARPLUS)
                .pageLevel3(PL3.LANDINGPAGE)
                .szmCategory(SzmCategory.COMMON)
                .track()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStockreportInfoBinding.inflate(inflater, container, false)

        binding.webview.loadUrl(RemoteConfig.getString(R.string.rc_key_stockreport_info_url))
        binding.webview.settings.apply {
            javaScriptEnabled = true
        }
        // JavaScript interface methods are called off the main thread, so the view changes are
        // posted to the root view. The interface name "Stockreport" must match the name used in
        // the injected scripts.
        binding.webview.addJavascriptInterface(StockreportInfoJsInterface(context) {
            binding.root.post {
                animation?.cancel()

                // The hint is made visible as the fade starts, so the fade-in can be seen.
                animation = ViewAnimator.animate(binding.searchHint)
                    .fadeIn()
                    .duration(200)
                    .onStart { binding.searchHint.isVisible = true }
                    .start()
            }
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE)
                .action(EventCategory.PREMIUM_AKTIENREPORT, EventAction.CLICK_SEARCH_CTA)
                .track()
        }, "Stockreport")

        binding.searchHint.setOnClickListener {
            animation?.cancel()

            animation = ViewAnimator.animate(binding.searchHint)
                .fadeOut()
                .duration(200)
                .onStop { binding.searchHint.isVisible = false }
                .start()
        }


        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, updates of 10, 50 and 80 call showProgress() only at 10. An update
                // of 100 hides the indicator and clears the latch, so the next load shows it
                // again.
                if (newProgress != 100) {
                    if (!progressLatch) {
                        progressLatch = true
                        showProgress()
                    }
                } else {
                    progressLatch = false
                    hideProgress()
                }
            }
        }
        binding.webview.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Remember the last requested URL; it is opened by downloadPdf()
                pdfUrl = url
                // Returning false lets the WebView load the URL itself.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Wire the page's call-to-action buttons to the "Stockreport" JS interface
                view?.loadUrl("javascript:(function() { document.querySelector('.searchcta').addEventListener('click', function(){ Stockreport.showSearch(); }, false) })()")
                // `this.href || null` passes null when the element has no href. That clears
                // pdfUrl, so nothing is opened.
                view?.loadUrl("javascript:(function() { document.querySelector('.arpluslpcta').addEventListener('click', function(){ Stockreport.downloadPdf(this.href || null); }, false) })()")
            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * A single value kept in the companion and shared by every instance of this fragment.
         */
        var pdfUrl: String? = null
    }

    class StockreportInfoJsInterface(private val context: Context?, private val listener: () -> Unit) {
        @Suppress("UNUSED")
        @JavascriptInterface
        fun showSearch() {
            listener.invoke()
        }

        @Suppress("UNUSED")
        @JavascriptInterface
        fun downloadPdf(url: String?) {
            // The call-to-action passes its own link, so the URL opened is the one tapped.
            pdfUrl = url
            downloadPdf()
        }

        @Suppress("UNUSED")
        @JavascriptInterface
        fun downloadPdf() {
            // A null pdfUrl returns before anything is parsed.
            val uri = Uri.parse(pdfUrl ?: return)
            val scheme = uri.scheme?.lowercase()
            // The scheme is lowercased first, so "HTTPS" passes, while any other scheme is
            // dropped.
            if (scheme != "http" && scheme != "https") {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // With a null context, nothing is opened.
            context?.startActivity(intent)
        }
    }
}
