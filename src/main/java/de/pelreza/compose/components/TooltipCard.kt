/*
 * Draws a blue card with a tooltip's headline, body text and a tappable label that hides the card.
 * Whether the card shows is held in a remembered local flag that starts true, so the card appears
 * on first composition. Tapping the label clears the flag, which removes the card on the next
 * recomposition, and also passes the tooltip to TooltipHelper.disable. The composable never reads
 * TooltipHelper itself, so it does not decide from that state whether to show.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.pelreza.R
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.textXSBold
import de.pelreza.compose.theme.white
import de.pelreza.enums.Tooltip
import de.pelreza.resources.TooltipHelper

@Composable
fun TooltipCard(tooltip: Tooltip) {
    // remember keeps the flag across recompositions at this call site only; if TooltipCard leaves
    // the composition and comes back, the flag starts true again and the card reappears.
    var isTooltipVisible by remember { mutableStateOf(true) }

    // When the flag is false nothing is emitted, so the card's bottom padding goes away along with
    // it and takes no space.
    if (isTooltipVisible) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dist1x),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = blueRegular,
            elevation = dist05x
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dist2x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.pelreza_business_bulb),
                        contentDescription = "",
                        modifier = Modifier
                            .size(dist25x),
                    )

                    SpacerXS()

                    Text(
                        text = tooltip.headline.uppercase(),
                        color = white,
                        style = textS
                    )
                }

                SpacerSD()

                // This row has a single child, so SpaceBetween puts the body text at the start,
                // like the headline row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = tooltip.text,
                        color = white,
                        style = textS
                    )
                }
                SpacerSD()
                // Arrangement.End pushes the dismiss label to the right edge of the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = tooltip.buttonText.uppercase(),
                        modifier = Modifier.clickable {
                            // The state change and the helper call run in the same click handler;
                            // the card vanishes only once Compose recomposes after this write.
                            isTooltipVisible = false
                            TooltipHelper.disable(tooltip)
                        },
                        color = white,
                        style = textXSBold
                    )
                }
                SpacerSM()
            }
        }
    }
}
