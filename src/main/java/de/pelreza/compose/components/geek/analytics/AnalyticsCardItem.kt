/*
 * Renders one tracking journal entry as a tappable card with a coloured strip on its left edge, a
 * title line, the descriptor and a list of the entry's parameters. Tapping the card copies the
 * same parameter text to the clipboard and shows a short toast. The two private extension
 * functions below build the strings. The click handler and the card body both call getParameters,
 * so the copied text and the displayed text come from the same code.
 */
package de.pelreza.compose.components.geek.analytics

import androidx.compose.material.ExperimentalMaterialApi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import de.pelreza.compose.theme.HeadlineXS
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.TextXS
import de.pelreza.model.geek.TrackingJournalEntry

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnalyticsCardItem(analyticsJournalEntry: TrackingJournalEntry) {
    val context = LocalContext.current

    // The click lambda runs outside composition, so it uses the context captured above instead of
    // reading LocalContext again.
    Card(
        onClick = {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("parameters", analyticsJournalEntry.getParameters())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Event in Zwischenspeicher kopiert", Toast.LENGTH_SHORT).show()
        },
        modifier = Modifier.padding(2.dp)
    ) {
        // The outer row is painted in the tracking type's colour. The inner row covers it with a
        // theme background, so the colour only shows through the 10dp transparent spacer as a
        // strip.
        val color = Color(ContextCompat.getColor(LocalContext.current, analyticsJournalEntry.trackingType.colorResId))
        Row(
            modifier = Modifier.background(color),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(
                modifier = Modifier
                    .width(10.dp)
                    .background(Color.Transparent)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SpacerSM()
                // weight(1f) gives the text column all the width left after the small leading
                // spacer.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SpacerSM()
                    Text(text = analyticsJournalEntry.getTitle(context), style = TextXS)
                    SpacerSM()
                    Text(text = analyticsJournalEntry.descriptor, style = HeadlineXS)
                    // This weighted spacer takes any spare height, which pushes the parameter
                    // block to the bottom of the card.
                    Spacer(Modifier.weight(1f))
                    Text(text = analyticsJournalEntry.getParameters(), style = TextXS)
                    SpacerMD()
                }
            }
        }
    }
}

/**
 * Keys are sorted so the order is stable. Keys whose value is null or prints as an empty string
 * are skipped. Each kept key becomes a bold "key: " followed by the plain value, with a newline
 * only between entries. For example, {b=2, a=1, c=""} gives "a: 1\nb: 2". If every key is skipped,
 * the result is empty.
 */
private fun TrackingJournalEntry.getParameters(): AnnotatedString {
    var isFirstEntry = true
    return buildAnnotatedString {
        for (param in params.keys.sorted()) {
            if (params[param] == null || TextUtils.isEmpty(params[param].toString())) {
                continue
            }

            // The flag is only cleared by an entry that is actually appended, so skipped keys
            // never cause leading or blank lines.
            if (isFirstEntry) {
                isFirstEntry = false
            } else {
                append("\n")
            }

            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(param)
                append(": ")
            }

            append(params[param].toString())
        }
    }
}

/**
 * Builds "label | type" from the type's string resource. When isInteractive is set, it adds " |
 * Interactive" or " | Non-Interactive". When isInteractive is null, that part is left out.
 */
private fun TrackingJournalEntry.getTitle(context: Context): String {
    return buildString {
        append(context.getString(trackingType.labelResId))
        append(" | ")
        append(type)

        if (isInteractive != null) {
            append(" | ")
            append(if (isInteractive) "Interactive" else "Non-Interactive")
        }
    }
}
