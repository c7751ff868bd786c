/*
 * Resolves an incoming link and opens the screen it points to. On each resume, Firebase Dynamic
 * Links reads the intent. The deep link goes to handleDynamicLink; if there is none, the intent's
 * raw data URI goes there instead. handleDynamicLink records an installation event and starts the
 * intent from resolveIntentByUri. That intent is an IntentUtilsNg redirect or a WebViewActivity
 * for the URL. Either way it carries the original URL and a from-universal-link flag.
 */
package de.pelreza.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import de.pelreza.R
import de.pelreza.tracking.TrackingExpertInstallation
import de.pelreza.utils.IntentUtilsNg

/**
 * Holt sich den Dynamic Link aus dem Intent und nutzt diesen, um zum Zielscreen der App zu navigieren
 */
class UniversalLinkNavigatorActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
    }

    override fun onResume() {
        super.onResume()

        Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(this) {
                    when (val deepLink = it?.link) {
                        null -> {
                            Log.w("F100", "getDynamicLink:onFailure, fallback.")
                            // A result without a link falls back to the plain intent data; if that
                            // is null too, nothing is started.
                            getUriFromIntent(intent)?.let(::handleDynamicLink)
                        }
                        else -> handleDynamicLink(deepLink)
                    }
                }
                .addOnFailureListener(this) {
                    Log.w("F100", "getDynamicLink:onFailure, fallback.", it)
                    getUriFromIntent(intent)?.let(::handleDynamicLink)
                }
    }

    private fun handleDynamicLink(deepLink: Uri) {
        TrackingExpertInstallation.trackInstallationEventIfNeeded(this, deepLink)
        startActivity(resolveIntentByUri(deepLink))
    }

    private fun getUriFromIntent(intent: Intent): Uri? {
        return intent.data
    }

    private fun resolveIntentByUri(uri: Uri): Intent {
        val intent = IntentUtilsNg.getRedirectIntent(uri) ?: Intent(this, WebViewActivity::class.java).apply {
            putExtra("de.pelreza.key.extra.URL", uri.toString())
            putExtra("de.pelreza.key.extra.ACTIVITY_LABEL", R.string.activity_label_article)
        }
        // NEW_TASK is added to both kinds of intent. The originalUrl extra is what
        // getUtmParamsAsQueryString reads later.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("originalUrl", uri.toString())
        intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FROM_UNIVERSAL_LINK", true)
        return intent
    }
}
