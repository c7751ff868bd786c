/*
 * Builds reusable Compose rows for a settings-style list: a section header, a tappable menu entry,
 * a labelled switch and a title/subtitle entry. Each lays out a Column or Row with the theme's
 * spacing values and text styles. The switch row keeps its own checked state in `remember` and
 * reports each change to the caller. The other rows hold no state and only forward clicks to the
 * lambdas they are given.
 */
package de.pelreza.compose.components.geek

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import de.pelreza.R
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.distMD
import de.pelreza.compose.theme.distSM
import de.pelreza.compose.theme.textBase
import de.pelreza.compose.theme.textXS

/**
 * Renders the title in bold primary color across the full width, followed by a small spacer.
 */
@Composable
fun GeekTextSectionHeader(title: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, color = MaterialTheme.colors.primary, style = textBase.copy(fontWeight = FontWeight.Bold))
        SpacerSM()
    }
}

@Composable
fun GeekMenuTextItem(text: String = "",
                     @StringRes textId: Int? = null,
                     color: Color? = null,
                     showArrow: Boolean = true,
                     onClick : () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = distMD, top = distSM, end = distMD, bottom = distSM),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A circular dot of diameter `distMD` is drawn only when a color is passed; with null, the
        // text starts at the padded edge.
        if(color!= null) {
            Box(
                Modifier
                    .size(distMD)
                    .clip(CircleShape)
                    .background(color)
            )
            SpacerMD()
        }
        // A non-null `textId` wins over `text`: with `textId` set and text "Foo", the resource
        // string is shown. `weight(1f)` lets the label take the leftover width, which pins the
        // arrow to the right edge.
        Text(textId?.let { stringResource(id = it) } ?: text, modifier = Modifier.weight(1f), style = textBase)
        SpacerMD()
        if(showArrow)
            Icon(
                painter = painterResource(id = R.drawable.baseline_keyboard_arrow_right_24 ),
                contentDescription = "",
                tint = MaterialTheme.colors.onSurface
            )
    }
}
@Composable
fun GeekSwitchTextItem(title: String = "",
                       description: String? = null,
                       checked: Boolean,
                       enabled: Boolean = true,
                       onCheckedChange : (Boolean) -> Unit
) {
    // The switch state is seeded from `checked` on first composition only. Because `remember` has
    // no key, later values of `checked` are not read.
    var isChecked by remember { mutableStateOf(checked) }
    Column(
        modifier = Modifier.padding(start = distSM, end = distSM, bottom = distMD),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = if(enabled) textBase.color else textBase.color.copy(alpha = 0.5f),
                style = textBase
            )
            Switch(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    onCheckedChange(it)
                                  },
                enabled = enabled
            )
        }
        Text(
            text = description.takeUnless { it.isNullOrBlank() } ?: ((if(isChecked) "Enabled" else "Disabled") + ", tap to change"),
            color = if(enabled) textBase.color else textBase.color.copy(alpha = 0.5f),
            style = textXS
        )
    }
}

@Composable
fun GeekTextItem(title: String = "", subtitle: String? = null, onClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(start = distSM, top = distSM, end = distSM, bottom = distSM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, style = textBase)
        // The spacer and subtitle appear whenever `subtitle` is non-null. An empty string still
        // adds the spacer and an empty text line.
        subtitle?.let { SpacerSM(); Text(it, style = textXS) }
    }
}
