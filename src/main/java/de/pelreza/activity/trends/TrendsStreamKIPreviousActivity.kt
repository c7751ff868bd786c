/*
 * Reads a Card and a stream tracking ID from the launch intent, throwing if either is absent, and
 * shows a themed Compose screen built from the card and an optional string extra. Both values are
 * stored in lateinit fields during onCreate, and onResume later reads them to send a
 * non-interactive page-view event, so onCreate must assign them before any resume.
 */
package de.pelreza.activity.trends

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.R
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIPreviousScreen
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL3

@AndroidEntryPoint
class TrendsStreamKIPreviousActivity : Hilt_TrendsStreamKIPreviousActivity() {
    lateinit var card: Card
    lateinit var streamTrackingId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.blue_dark)
        }

        // On API 33 and above the typed getSerializableExtra overload is used, while older
        // versions use the untyped call. The safe cast turns a missing or wrongly typed extra into
        // IllegalArgumentException.
        card = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("CARD", Card::class.java)
            } else {
                intent.getSerializableExtra("CARD")
            }
        ) as? Card ?: throw IllegalArgumentException("Card not found")

        streamTrackingId = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("STREAM_TRACKING_ID", String::class.java)
            } else {
                intent.getSerializableExtra("STREAM_TRACKING_ID")
            }
        ) as? String ?: throw IllegalArgumentException("StreamTrackingId not found")

        setContent {
            Finanzen100Theme {
                // getStringExtra yields null when "previousPredictionApi" is absent, and that null
                // is passed on as is.
                StockpulseKIPreviousScreen(
                    intent.getStringExtra("previousPredictionApi"),
                    card = card,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so a page view is
        // sent each time the activity comes back to the foreground.
        trackingPI(streamTrackingId, card)
    }

    // tracking purpose
    private fun trackingPI(
        streamTrackingId: String,
        card: Card,
    ) {
        val layer =
            TealiumDataLayer.buildPageView(
                intent,
                InteractionMode.NON_INTERACTIVE,
            )
        layer.pageLevel1(TealiumPL.TRENDS_STREAM)
        layer.pageLevel2(streamTrackingId)
        // The card's trackingId and the PREVIOUS_PREDICTION value are joined with a pipe, so a
        // trackingId "abc" and a value "x" give "abc|x".
        layer.pageLevel3("${card.trackingId}|${TealiumPL3.PREVIOUS_PREDICTION.value}")
        layer.track()
    }
}
