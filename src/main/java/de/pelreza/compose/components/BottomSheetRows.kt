/*
 * Renders one tappable bottom-sheet entry: a short label stacked above its value, with the whole
 * row calling onItemClick when tapped.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist05x

@Composable
fun BottomSheetRow(
    type: String,
    value: String,
    onItemClick: () -> Unit
) {
    // clickable is applied before padding, so the 16.dp padding lies inside the touch area and
    // taps on it still fire onItemClick.
    Row(
        modifier = Modifier
            .clickable(onClick = onItemClick)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The explicit color, fontSize and fontWeight override those from the h6 style, and
            // maxLines with Ellipsis cuts a long type to one line.
            Text(
                text = type,
                color = blueRegular,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
            // Vertical gap between label and value, taken from the theme's dist05x.
            Spacer(modifier = Modifier.height(dist05x))
            // Without maxLines the value wraps over as many lines as it needs.
            Text(
                text = value,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
