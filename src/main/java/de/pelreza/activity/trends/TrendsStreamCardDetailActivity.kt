package de.pelreza.activity.trends

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL

@AndroidEntryPoint
class TrendsStreamCardDetailActivity : Hilt_TrendsStreamCardDetailActivity() {

  lateinit var card: Card
  private lateinit var streamTrackingId: String


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra(
        "CARD",
        Card::class.java
      )
    } else {
      intent.getSerializableExtra(
        "CARD"
      )
    } as? Card ?: throw IllegalArgumentException("Card not found")

    streamTrackingId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra(
        "STREAM_TRACKING_ID",
        String::class.java
      )
    } else {
      intent.getSerializableExtra(
        "STREAM_TRACKING_ID"
      )
    } as? String ?: throw IllegalArgumentException("StreamTrackingId not found")

    setContent {
      Finanzen100Theme {
        TrendsStreamCardDetail(
          card = card,
          streamTrackingId = streamTrackingId
        )
      }
    }
  }

  override fun onResume() {
    super.onResume()
    trackingPI(streamTrackingId, card)
  }

  private fun trackingPI(streamId: String, card: Card) {
    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
      .apply {
        pageLevel1(TealiumPL.TRENDS_STREAM)
        pageLevel2(streamId)
        pageLevel3(card.trackingId)
      }.track()
  }

  companion object {
    fun createBundle(card: Card, streamTrackingId: String) = Bundle().apply {
      putSerializable("CARD", card)
      putSerializable("STREAM_TRACKING_ID", streamTrackingId)
    }
  }
}
