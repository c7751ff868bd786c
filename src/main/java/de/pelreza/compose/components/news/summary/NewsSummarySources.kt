/*
 * Renders each source as a full-width, blue, clickable text followed by an extra-small spacer, in
 * list order.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textBase
import de.pelreza.model.news.Source
import de.pelreza.utils.UrlUtils

/**
 * The sources of a summary, one line each ("domain: title"); a tap opens the source's url where an
 * app can show it.
 */
@Composable
fun NewsSummarySources(sources: List<Source>) {
    // Read once per composition and captured by every click handler below.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // An empty list leaves an empty column.
        sources.forEach { source ->
            Text(
                text = "\u2022 " + source.domain + ": " + source.title,
                modifier = Modifier.fillMaxWidth().clickable {
                    // When no intent is available, the tap does nothing.
                    UrlUtils.getIntentIfAvailable(context, source.url)?.let { context.startActivity(it) }
                },
                style = textBase,
                color = blueRegular
            )
            // Comes after the last source too, so the column ends with a gap.
            SpacerXS()
        }
    }
}
