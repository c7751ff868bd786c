/*
 * Renders one network journal entry as a fixed-height clickable card. A 10dp strip on the left
 * takes its colour from getBackgroundColor. A header row shows the method, the status code and the
 * formatted timing. Below it comes the request URL, and a bottom row holds a button that copies
 * the full URL to the clipboard. A tap on the card calls openDetail, while the button's own
 * Surface handles its click separately.
 */
package de.pelreza.compose.components.geek.network

import androidx.compose.material.ExperimentalMaterialApi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.blueDark
import de.pelreza.compose.theme.headlineXsMedium
import de.pelreza.compose.theme.textSM
import de.pelreza.model.geek.NetworkJournalEntry
import de.pelreza.resources.Configuration
import java.util.Locale

/**
 * Card and Surface are called with their onClick overloads, which are experimental Material APIs,
 * so the opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NetworkCardItem(networkJournalEntry: NetworkJournalEntry, openDetail: () -> Unit) {
  val context = LocalContext.current

  Card(
    onClick = openDetail,
    enabled = true,
    modifier = Modifier
      .padding(2.dp)
      .height(110.dp)
  ) {

    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // This Column has no content and serves only as the coloured strip; fillMaxHeight stretches
      // it to the card's fixed 110dp height.
      Column(
        modifier = Modifier
          .width(10.dp)
          .fillMaxHeight()
          .background(color = getBackgroundColor(networkJournalEntry)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
      }

      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(
            start = 6.dp,
            top = 0.dp,
            end = 12.dp,
            bottom = 0.dp,
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          Text(text = networkJournalEntry.method)
          SpacerXS()
          Text(text = networkJournalEntry.code.toString())
          // The weighted spacer takes up the leftover width, which pushes the timing text to the
          // end of the row.
          Spacer(Modifier.weight(1f))
          // The resource format string receives et, so the displayed unit and wording come from
          // the string resource.
          Text(
            text = context.getString(
              R.string.journal_network_request_timing,
              networkJournalEntry.et
            ),
          )
        }

        SpacerSM()

        val uri = Uri.parse(networkJournalEntry.url)
        // Requests to the configured backend show only the path, others the full origin as well
        val urlText = if (networkJournalEntry.url.contains(Configuration.getEnvironment().host)) {
          TextUtils.join("/", uri.pathSegments)
        } else {
          "${uri?.scheme}://${uri.authority}/${TextUtils.join("/", uri.pathSegments)}"
        }
        // Long URLs are cut off with an ellipsis after two lines so they fit the fixed card
        // height.
        Text(
          text = urlText,
          overflow = TextOverflow.Ellipsis,
          style = textSM,
          maxLines = 2,
        )

        // This weighted spacer pushes the button row to the bottom of the card.
        Spacer(Modifier.weight(1f))

        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          // The lambda is remembered with context and the entry as keys, so it is rebuilt only
          // when either of them changes.
          val copyUrl: () -> Unit = remember(context, networkJournalEntry) {
            {
              val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
              clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                  "url",
                  networkJournalEntry.url
                )
              )
              // The toast text is a hard-coded literal rather than a string resource.
              Toast.makeText(context, "Request URL copied", Toast.LENGTH_SHORT).show()
            }
          }
          Surface(
            color = Color.Transparent,
            onClick = copyUrl
          ) {
            Text(
              text = context.getString(R.string.journal_button_url).uppercase(Locale.getDefault()),
              color = blueDark,
              style = headlineXsMedium,
            )
          }
          Spacer(Modifier.weight(1f))
        }
        SpacerXS()
      }
    }
  }
}

/**
 * Status colour of a journal entry: successful responses are coloured by their timing,
 * everything else is black.
 */
fun getBackgroundColor(entry: NetworkJournalEntry): Color {
  // For example, code 200 with et 1600 gives 0xFFC53702, code 204 with et 900 gives 0xFFF28705,
  // and code 204 with et 800 gives 0xFF50872B. Code 404 or 302 gives black whatever the timing.
  return when (entry.code) {
    in 200..299 -> {
      when {
        // The higher threshold must be tested first, otherwise 1600 would match the 800 branch.
        entry.et > 1500 -> Color(0xFFC53702)
        entry.et > 800 -> Color(0xFFF28705)
        else -> Color(0xFF50872B)
      }
    }

    else -> black
  }
}
