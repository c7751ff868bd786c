/*
 * Chooses the front-screen composable that renders one trend card by branching first on the card's
 * type and then on its layout. Each supported pair forwards the card and the showBlur callback
 * unchanged to a type-specific listing, cover or autoplay view. Any type or layout pair that is
 * not listed falls through to TrendStreamFrontCardEmpty, so every card renders something. The
 * chooser keeps no state, so on each recomposition it picks again from whatever card it receives.
 */
package de.pelreza.compose.components.trends

import androidx.compose.runtime.Composable
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.buzz.BuzzFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.buzz.BuzzFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.news.TrendingNewsFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.sentiment.SentimentVotesFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.sentiment.SentimentVotesFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.top100.Top100FrontScreenListing1
import de.pelreza.compose.components.trends.tranding.top100.Top100FrontScreenListing3
import de.pelreza.compose.components.trends.tranding.toptrades.TopTradesFrontScreenListing1
import de.pelreza.compose.components.trends.tranding.toptrades.TopTradesFrontScreenListing3
import de.pelreza.compose.components.trends.tranding.video.VideoFrontScreenAutoplay
import de.pelreza.compose.components.trends.tranding.video.VideoFrontScreenCover
import de.pelreza.model.trends.Card
import de.pelreza.model.trends.CardLayout
import de.pelreza.model.trends.CardType

/**
 * Callers pass the card to render and a callback that the chosen child may invoke to show a blur;
 * the chooser itself never calls showBlur.
 */
@Composable
fun TrendsStreamFrontCardChooser(card: Card, showBlur: () -> Unit) {

    // The outer branch selects a card family, and each family then checks card.layout, so a card
    // appears only when both values match a listed pair.
    when (card.cardType) {
        // STOCKPULSE_KI supports only the two dynamic listing layouts; for example, a
        // STOCKPULSE_KI card with AUTOPLAYED_VIDEO falls into the inner else and renders empty.
        CardType.STOCKPULSE_KI -> {
            when (card.layout) {
                // The StockpulseKI, Buzz and BuzzAlarms views name their callback parameter
                // showBluer, while the other families use showBlur, so a renamed argument must
                // match each callee's own parameter name.
                CardLayout.DYNAMIC_LISTING_1 -> StockpulseKIFrontScreenListing1(
                    card = card,
                    showBluer = showBlur
                )

                CardLayout.DYNAMIC_LISTING_3 -> StockpulseKIFrontScreenListing3(
                    card = card,
                    showBluer = showBlur
                )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Buzz cards follow the same two-layout pattern as STOCKPULSE_KI, only with different
        // views.
        CardType.STOCKPULSE_BUZZ -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 -> BuzzFrontScreenListing1(
                    card = card,
                    showBluer = showBlur
                )

                CardLayout.DYNAMIC_LISTING_3 -> BuzzFrontScreenListing3(
                    card = card,
                    showBluer = showBlur
                )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Buzz alarm cards have their own views, separate from plain buzz cards, even though both
        // support the same layouts.
        CardType.STOCKPULSE_BUZZ_ALARM -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 -> BuzzAlarmsFrontScreenListing1(
                    card = card,
                    showBluer = showBlur
                )

                CardLayout.DYNAMIC_LISTING_3 -> BuzzAlarmsFrontScreenListing3(
                    card = card,
                    showBluer = showBlur
                )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Video is the only family that uses AUTOPLAYED_VIDEO, and it does not accept
        // DYNAMIC_LISTING_3, so a video card with that layout renders empty.
        CardType.VIDEO_AUTOMATED_VIDEO -> {
            when (card.layout) {

                // DYNAMIC_LISTING_1 shows the video only as a cover, while AUTOPLAYED_VIDEO below
                // selects the autoplay view.
                CardLayout.DYNAMIC_LISTING_1 ->
                    VideoFrontScreenCover(
                        card = card,
                        showBlur = showBlur
                    )

                CardLayout.AUTOPLAYED_VIDEO ->
                    VideoFrontScreenAutoplay(
                        card = card,
                        showBlur = showBlur
                    )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Trending news supports a single layout, so a news card with DYNAMIC_LISTING_3 renders
        // the empty card.
        CardType.TRENDING_NEWS -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 -> TrendingNewsFrontScreenListing1(
                    card = card,
                    showBlur = showBlur
                )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Trending instrument cards accept both dynamic listing layouts.
        CardType.TRENDING_INSTRUMENT -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 -> TrendingInstrumentFrontScreenListing1(
                    card = card,
                    showBlur = showBlur
                )

                CardLayout.DYNAMIC_LISTING_3 -> TrendingInstrumentFrontScreenListing3(
                    card = card,
                    showBlur = showBlur
                )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // Five FACTSET_TOP100 ranking types share one branch, so each ranking variant gets the
        // same Top100 view, and the card is the only input that differs between them.
        CardType.FACTSET_TOP100_DIV_YIELD,
        CardType.FACTSET_TOP100_PER,
        CardType.FACTSET_TOP100_DEBT_EQUITY,
        CardType.FACTSET_TOP100_PERFORMANCE_PCT,
        CardType.FACTSET_TOP100_VOLA250 -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 ->
                    Top100FrontScreenListing1(
                        card = card,
                        showBlur = showBlur
                    )

                CardLayout.DYNAMIC_LISTING_3 ->
                    Top100FrontScreenListing3(
                        card = card,
                        showBlur = showBlur
                    )

                else -> TrendStreamFrontCardEmpty()
            }
        }


        // Sentiment voting cards accept both dynamic listing layouts and pass showBlur under that
        // same name.
        CardType.SENTIMENT_VOTING_INSTRUMENT -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 ->
                    SentimentVotesFrontScreenListing1(
                        card = card,
                        showBlur = showBlur
                    )

                CardLayout.DYNAMIC_LISTING_3 ->
                    SentimentVotesFrontScreenListing3(
                        card = card,
                        showBlur = showBlur
                    )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        // PORTFOLIO_TRADES_INSTRUMENT cards are shown by the TopTrades views, and only in the two
        // dynamic listing layouts.
        CardType.PORTFOLIO_TRADES_INSTRUMENT -> {
            when (card.layout) {
                CardLayout.DYNAMIC_LISTING_1 ->
                    TopTradesFrontScreenListing1(
                        card = card,
                        showBlur = showBlur
                    )

                // DYNAMIC_LISTING_3 selects the three-item trades listing; any other layout falls
                // to the empty card on the next branch.
                CardLayout.DYNAMIC_LISTING_3 ->
                    TopTradesFrontScreenListing3(
                        card = card,
                        showBlur = showBlur
                    )

                else -> TrendStreamFrontCardEmpty()
            }
        }

        else -> TrendStreamFrontCardEmpty()
    }
}
