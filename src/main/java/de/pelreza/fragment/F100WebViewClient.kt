/*
 * Routes a WebView's HTTP authentication challenges to a credentials dialog and forwards page
 * start and finish events to optional callbacks supplied by the owner.
 */
package de.pelreza.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import de.pelreza.fragment.auth.WebAuthDialogFragment

open class F100WebViewClient(private val fragmentManager: FragmentManager,
                             private val onPageStarted: (() -> Unit)?,
                             private val onPageFinished: (() -> Unit)?) : WebViewClient() {
    /**
     * Shows the dialog at once with showNow, and the request stays pending until the listener
     * calls proceed or cancel.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        val webAuthDialogFragment = WebAuthDialogFragment()
        webAuthDialogFragment.setListener { username, password ->
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                handler.proceed(username, password)
            }
            else {
                handler.cancel()
            }
        }
        webAuthDialogFragment.showNow(fragmentManager, WebAuthDialogFragment::class.java.simpleName)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A null callback is skipped, but the base class still receives the event.
        onPageStarted?.invoke()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished?.invoke()
    }
}
