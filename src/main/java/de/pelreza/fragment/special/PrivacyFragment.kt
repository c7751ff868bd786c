/*
 * Shows the privacy page in a WebView with JavaScript enabled. The URL comes from remote config:
 * the live key for the LIVE environment, otherwise the stage key. Progress is shown while the page
 * loads. HTTP auth requests open a credential dialog. A button asks the root activity to load a
 * message. The binding is nullable and exists only between onCreateView and onDestroyView.
 */
package de.pelreza.fragment.special

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.databinding.FragmentPrivacyBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.auth.WebAuthDialogFragment
import de.pelreza.net.Environment
import de.pelreza.resources.Configuration
import de.pelreza.utils.RemoteConfig

class PrivacyFragment : AbstractFragment() {

    private var _binding: FragmentPrivacyBinding? = null

    private val binding: FragmentPrivacyBinding
        get() = _binding!!

    /**
     * Ensures showProgress runs once per load rather than on every tick; for example, ticks 10, 40
     * and 100 call showProgress at 10 and hideProgress at 100.
     */
    private var progressVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrivacyBinding.inflate(inflater, container, false)

        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressVisible = false
                    hideProgress()
                } else if (!progressVisible) {
                    progressVisible = true
                    showProgress()
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                // The handler stays pending until the dialog's listener calls proceed or cancel.
                val fragment = WebAuthDialogFragment()
                // Missing credentials cancel the auth request
                fragment.setListener { usr, pwd ->
                    if (!TextUtils.isEmpty(usr) && !TextUtils.isEmpty(pwd)) {
                        handler.proceed(usr, pwd)
                    } else {
                        handler.cancel()
                    }
                }
                // showNow commits the dialog synchronously instead of scheduling it.
                fragment.showNow(childFragmentManager, WebAuthDialogFragment::class.java.simpleName)
            }
        }
        // Any environment other than LIVE loads the stage URL.
        if (Configuration.getEnvironment() === Environment.LIVE) {
            webView.loadUrl(RemoteConfig.getString(R.string.remote_config_privacy_url))
        } else {
            webView.loadUrl(RemoteConfig.getString(R.string.remote_config_privacy_url_stage))
        }
        // The host activity must be an AbstractRootActivity, or this cast throws on click.
        binding.privacySettings.setOnClickListener { (context as AbstractRootActivity).loadMessage(true) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the view is inflated again.
        _binding = null
    }

}
