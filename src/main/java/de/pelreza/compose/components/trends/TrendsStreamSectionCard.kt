/*
 * Draws one stream as a full-width section with an uppercased title, a subtitle and a horizontally
 * scrolling row of its cards, or draws nothing for that stream.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.pelreza.compose.components.TrendsSectionStreamSubtitle
import de.pelreza.compose.components.TrendsSectionStreamTitle
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.model.trends.Stream
import de.pelreza.resources.Configuration

@Composable
fun TrendsStreamSectionCard(stream: Stream) {

    // Only non-preview cards count when deciding whether the section is shown.
    val cards = stream.cards.filter { it.preview.not() }
    // The section is skipped when all of its cards are previews, or it has none, and the preview
    // configuration is off. With the configuration on, such a stream still shows its title,
    // subtitle and row.
    if (cards.isEmpty() && Configuration.isTrendCardPreviewEnabled().not()) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dist05x, bottom = dist1x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TrendsSectionStreamTitle(
            text = stream.title.uppercase(),
            modifier = Modifier.padding(start = dist2x)
        )
        TrendsSectionStreamSubtitle(
            text = stream.subtitle,
            modifier = Modifier.padding(start = dist2x)
        )
        SpacerXXS()
        // The row receives the stream's full card list rather than the filtered one, together with
        // the stream's tracking id and position.
        HorizontalScrollScreen(
            cards = stream.cards,
            streamTrackingId = stream.trackingId,
            streamPosition = stream.position,
        )

    }
}
