/*
 * Shows one trends-stream card on its own screen. onCreate reads the Card and the stream tracking
 * id from serializable extras, the same keys createBundle writes, and throws
 * IllegalArgumentException if either is missing. It then sets Compose content that picks a screen
 * by card type. Every onResume sends a non-interactive page view carrying the stream and card
 * tracking ids.
 */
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
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsScreen
import de.pelreza.compose.components.trends.tranding.buzz.BuzzScreen
import de.pelreza.compose.components.trends.tranding.informative.InformativeExternalFullScreen
import de.pelreza.compose.components.trends.tranding.informative.InformativeExternalEmbeddedScreen
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentScreen
import de.pelreza.compose.components.trends.tranding.news.TrendingNewsScreen
import de.pelreza.compose.components.trends.tranding.sentiment.SentimentVotesScreen
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIScreen
import de.pelreza.compose.components.trends.tranding.top100.FactsetTop100Screen
import de.pelreza.compose.components.trends.tranding.toptrades.TopTradesScreen
import de.pelreza.compose.components.trends.tranding.video.VideoScreen
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.white
import de.pelreza.model.trends.CardType

@AndroidEntryPoint
class TrendsStreamCardDetailActivity : Hilt_TrendsStreamCardDetailActivity() {

  /**
   * Set in onCreate before any other use; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var card: Card
  private lateinit var streamTrackingId: String


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    // From TIRAMISU on, the typed overload returns null on a type mismatch; older versions use the
    // untyped call. In both cases the as? cast turns a wrong or missing value into null, which
    // then throws.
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

    // Same version split as for the card. A missing id fails here, before any content is set.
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
    // onResume follows onCreate, so both lateinit fields are already set when tracking runs.
    trackingPI(streamTrackingId, card)
  }

  /**
   * Page levels nest from general to specific: the trends stream, then the stream id, then the
   * card's own tracking id.
   */
  private fun trackingPI(streamId: String, card: Card) {
    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
      .apply {
        pageLevel1(TealiumPL.TRENDS_STREAM)
        pageLevel2(streamId)
        pageLevel3(card.trackingId)
      }.track()
  }

  companion object {
    /**
     * The keys must match the ones read in onCreate, or the activity throws on start.
     */
    fun createBundle(card: Card, streamTrackingId: String) = Bundle().apply {
      putSerializable("CARD", card)
      putSerializable("STREAM_TRACKING_ID", streamTrackingId)
    }
  }
}

/**
 * Shows the detail screen for one card, chosen by its card type.
 */
@Composable
private fun TrendsStreamCardDetail(card: Card, streamTrackingId: String) {
    // Any card type not listed below falls to the placeholder text instead of failing.
    when (card.cardType) {
        CardType.TRENDING_NEWS -> TrendingNewsScreen(card)
        CardType.TRENDING_INSTRUMENT -> TrendingInstrumentScreen(card)
        // Portfolio trade cards are shown by the top trades screen.
        CardType.PORTFOLIO_TRADES_INSTRUMENT -> TopTradesScreen(card)
        CardType.SENTIMENT_VOTING_INSTRUMENT -> SentimentVotesScreen(card)
        CardType.STOCKPULSE_BUZZ -> BuzzScreen(card)
        CardType.STOCKPULSE_BUZZ_ALARM -> BuzzAlarmsScreen(card)
        // Only the KI screen receives the stream tracking id; every other screen gets just the
        // card.
        CardType.STOCKPULSE_KI -> StockpulseKIScreen(card, streamTrackingId)
        // All five FactSet top-100 ranking types share one screen.
        CardType.FACTSET_TOP100_DIV_YIELD,
        CardType.FACTSET_TOP100_PER,
        CardType.FACTSET_TOP100_DEBT_EQUITY,
        CardType.FACTSET_TOP100_PERFORMANCE_PCT,
        CardType.FACTSET_TOP100_VOLA250,
        -> FactsetTop100Screen(card)

        // Embedded and fullscreen external content use separate screens, even though both get only
        // the card.
        CardType.INFORMATIVE_EXTERNAL_EMBEDDED -> InformativeExternalEmbeddedScreen(card)
        CardType.INFORMATIVE_EXTERNAL_FULLSCREEN -> InformativeExternalFullScreen(card)
        // Automated video cards go to the shared video screen.
        CardType.VIDEO_AUTOMATED_VIDEO -> VideoScreen(card)

        else ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Modifier.align centers the text, overriding the Box's TopStart alignment. The
                // colour follows the system dark setting, not the app theme.
                Text(
                    text = "Card Type Not Supported",
                    modifier = Modifier.align(Alignment.Center),
                    color = if (isSystemInDarkTheme()) white else black,
                )
            }
    }
}
