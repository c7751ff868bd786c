/*
 * Shows a web page in a WebView with a thin progress bar above it while a remembered loading flag
 * is true. Two callbacks passed to F100WebViewClient set that flag. The factory builds the view
 * once, and the update block reloads only when the url differs from the one kept in the view's
 * tag.
 */
package de.pelreza.compose.components

import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist025x
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.F100WebViewClient

@Composable
fun WebViewComponent(url: String) {
    val context = LocalContext.current
    // If the context chain holds no AppCompatActivity, nothing is shown, because the client needs
    // its fragment manager.
    val activity = context.findActivity() as? AppCompatActivity ?: return
    val fragmentManager = activity.supportFragmentManager

    // Starts true so the progress bar shows from the first frame, before the client reports
    // anything.
    val loading = remember {
        mutableStateOf(true)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When loading turns false the bar leaves the column and the WebView moves up into its
        // space.
        if (loading.value) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dist025x),
                color = white,
                backgroundColor = blueRegular
            )
        }
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.javaScriptEnabled = true
                    // The first callback sets loading to true and the second to false.
                    webViewClient = F100WebViewClient(
                        fragmentManager,
                        { loading.value = true },
                        { loading.value = false }
                    )
                    loadUrl(url)
                    // Records the loaded url so update can tell a new url from the current one.
                    tag = url
                }
            },
            update = { webView ->
                // Loads a new url when the component recomposes with a different one.
                if (webView.tag != url) {
                    webView.tag = url
                    webView.loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
