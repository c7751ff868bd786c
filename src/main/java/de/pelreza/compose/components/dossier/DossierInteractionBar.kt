/*
 * Shows a horizontally scrolling row of round action buttons for an instrument's dossier screen.
 * DossierInteractionBar builds the list of buttons in a coroutine keyed on the identifier and
 * stores it in remembered state that starts as null, so the row stays empty until the list exists.
 * Each entry in the list is drawn with InteractionBarButton, and its click opens a bottom sheet,
 * toggles a favorite, starts buy/sell, or tracks events and opens the news summary screen. A
 * remote-config flag can add a scroll hint that runs once for each identifier. The favorite flag
 * lives inside the list and is replaced after a successful toggle.
 */
package de.pelreza.compose.components.dossier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.news.summary.NewsSummaryActivity
import de.pelreza.compose.theme.AIFeature
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.Black
import de.pelreza.compose.theme.Dist05x
import de.pelreza.compose.theme.Dist15x
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.TextXSBold
import de.pelreza.compose.theme.White
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.AddIdentifierBottomSheetFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.sqlite.FavoriteRepository
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.tealium.pl.TealiumPL3
import de.pelreza.tracking.tealium.template.TealiumTemplate
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * The quote is used only for its isin, in tracking and in the news summary intent. showNewsSummary
 * is read inside the effect keyed on identifier, so changing showNewsSummary by itself does not
 * rebuild the list.
 */
@Composable
fun DossierInteractionBar(
    identifier: Identifier,
    backgroundColor: Color = BlueRegular,
    iconTintColor: Color = White,
    onBuySellClick: (() -> Unit)? = null,
    quote: QuoteModel,
    showNewsSummary: Boolean
) {
    val context = LocalContext.current
    // This is null when the context's activity is not an AbstractRootActivity, and then the
    // portfolio and watchlist clicks do nothing.
    val activity = context.findActivity() as? AbstractRootActivity
    val scrollState = rememberScrollState()
    // Null means the list is not built yet. The remember has no key, so after the identifier
    // changes the previous list stays on screen until setButtons delivers the new one.
    val (buttons, setButtons) = remember {
        mutableStateOf<List<DossierInteractionBarButton>?>(null)
    }

    // The flag is checked during composition, and the effect is only entered while it is true.
    // Because the effect is keyed on identifier, the hint plays again for each new identifier.
    if (RemoteConfig.getBoolean(R.string.remote_config_interactionBar_scroll_animation_enabled)) {
        // Scroll to the end and back once
        LaunchedEffect(identifier) {
            // The hint waits one second, then scrolls to maxValue over 500 ms. If the buttons fit
            // the width, maxValue is 0 and nothing moves.
            delay(1000)
            scrollState.animateScrollTo(
                scrollState.maxValue, animationSpec = tween(500, easing = LinearEasing)
            )
            // The row pauses at the end for 500 ms before scrolling back to the start.
            delay(500)
            scrollState.animateScrollTo(0, animationSpec = tween(500, easing = LinearEasing))
        }
    }

    LaunchedEffect(identifier) {
        // The list is built in the effect's own scope, so this job is cancelled when the
        // effect restarts for a new identifier or when the composable leaves composition.
        launch {
            // The order of the add calls sets the order from left to right: NewsSummary,
            // AddToPortfolio, AddToWatchlist, Favorite, BuyAndSell.
            val availableButtons = mutableListOf<DossierInteractionBarButton>().apply {
                if (showNewsSummary) {
                    // These tracking calls fire when the list is built, once per run of the
                    // effect, to record that the summary button was offered. They do not fire on
                    // click.
                    CleverPushManager.trackEvent(
                        context,
                        CleverPushTrackEvent.EI_AISUMMARY_DOSSIER_OVERVIEW.value,
                        TealiumPL3.NEWS_SUMMARY.value,
                    )

                    // This is a non-interactive "seen" event for the news summary button, tagged
                    // with the quote's isin.
                    TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                        .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                        .eventPageElementName(TealiumEventAction.SEEN)
                        .eventProperty(quote.isin, true)
                        .track()

                    add(DossierInteractionBarButton.NewsSummary)
                }
                // Indexes and index certificates get no portfolio button. For an INDEX, the row
                // holds at most NewsSummary, AddToWatchlist, Favorite and BuyAndSell.
                if (identifier.type != Identifier.Type.INDEX && identifier.type != Identifier.Type.INDEX_CERTIFICATE) {
                    add(DossierInteractionBarButton.AddToPortfolio)

                }
                // The watchlist button is added for every identifier.
                add(DossierInteractionBarButton.AddToWatchlist)

                if (MenuUtils.isMenuFavsEnabled(identifier)) {
                    // The favorite lookup suspends on the IO dispatcher until the repository's Rx
                    // result arrives. If it throws, the exception leaves launch before setButtons
                    // runs, so the row keeps its previous content.
                    withContext(Dispatchers.IO) {
                        val isFavorite = FavoriteRepository.favoriteExistsByIdentifier(identifier).await()
                        add(DossierInteractionBarButton.Favorite(isFavorite))
                    }
                }

                if (MenuUtils.isBuySellMenuEnabled(identifier)) {
                    add(DossierInteractionBarButton.BuyAndSell)
                }
            }
            // The list is copied into a read-only list. Writing the state triggers recomposition
            // of the row.
            setButtons(availableButtons.toList())
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // While buttons is null, the row draws nothing.
        buttons?.forEachIndexed { index, item ->
            when (item) {
                // The sheet is opened with only the PORTFOLIO item type, so it offers the
                // portfolio choice alone.
                DossierInteractionBarButton.AddToPortfolio ->
                    InteractionBarButton(
                        text = stringResource(R.string.dossier_interaction_bar_add_to_portfolio),
                        painter = painterResource(R.drawable.ic_nav_portfolio),
                        backgroundColor = backgroundColor,
                        iconTintColor = iconTintColor,
                        onClick = {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                AddIdentifierBottomSheetFragment.newInstance(
                                    identifier,
                                    listOf(AddIdentifierBottomSheetFragment.ItemType.PORTFOLIO)
                                ).show(fragmentManager, "wat")
                            }
                        }
                    )
                // This matches the portfolio branch, except that the sheet is limited to
                // WATCHLIST.
                DossierInteractionBarButton.AddToWatchlist ->
                    InteractionBarButton(
                        text = stringResource(R.string.dossier_interaction_bar_add_to_watchlist),
                        painter = painterResource(R.drawable.ic_nav_watchlist),
                        backgroundColor = backgroundColor,
                        iconTintColor = iconTintColor,
                        onClick = {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                AddIdentifierBottomSheetFragment.newInstance(
                                    identifier,
                                    listOf(AddIdentifierBottomSheetFragment.ItemType.WATCHLIST)
                                ).show(fragmentManager, "wat")
                            }
                        }
                    )

                is DossierInteractionBarButton.Favorite -> {
                    // The label stays the same whether or not the instrument is a favorite. Only
                    // the icon switches between the filled and the outlined star.
                    InteractionBarButton(
                        text = stringResource(R.string.dossier_interaction_bar_add_to_favorites),
                        painter = if (item.isFavorite) {
                            painterResource(R.drawable.star_big)
                        } else {
                            painterResource(R.drawable.star_outline_big)
                        },
                        backgroundColor = backgroundColor,
                        iconTintColor = iconTintColor,
                        onClick = {
                            MenuUtils.onMenuFavsClicked(
                                context,
                                identifier,
                                true,
                                object : MenuUtils.FavoriteObserver {
                                    // On success, every Favorite entry in the list is replaced
                                    // with its flag flipped, and all other buttons are kept as
                                    // they are. For example, Favorite(false) becomes
                                    // Favorite(true). The lambda uses the buttons value from the
                                    // composition that created it.
                                    override fun onSuccess() {
                                        setButtons(buttons?.map { button ->
                                            if (button is DossierInteractionBarButton.Favorite) {
                                                DossierInteractionBarButton.Favorite(isFavorite = !button.isFavorite)
                                            } else {
                                                button
                                            }
                                        })
                                    }

                                    // On failure the list is not touched, so the star keeps its
                                    // current state.
                                    override fun onFailure(throwable: Throwable) {}
                                }
                            )
                        },
                    )
                }

                // Invoking the callback returns Unit, which is never null, so MenuUtils handles
                // the click only when onBuySellClick is null.
                DossierInteractionBarButton.BuyAndSell -> {
                    InteractionBarButton(
                        text = stringResource(R.string.dossier_interaction_bar_buy_sell),
                        painter = painterResource(R.drawable.ic_menu_buysell_white_24dp),
                        backgroundColor = backgroundColor,
                        iconTintColor = iconTintColor,
                        onClick = {
                            onBuySellClick?.invoke() ?: MenuUtils.onMenuBuySellClicked(
                                context,
                                identifier
                            )
                        }
                    )
                }

                // This button ignores the backgroundColor parameter and always uses AIFeature.
                DossierInteractionBarButton.NewsSummary -> {
                    // A click first tracks an interactive click event. It then tracks a page view
                    // whose third level is the NEWS_SUMMARY value, a colon and the lowercased
                    // isin. Next it sends the CleverPush event, and finally it starts
                    // NewsSummaryActivity with the isin and the dossier/overview page levels.
                    InteractionBarButton(
                        text = stringResource(R.string.dossier_interaction_bar_news_summary),
                        painter = painterResource(R.drawable.ic_news_summary),
                        backgroundColor = AIFeature,
                        iconTintColor = iconTintColor,
                        onClick = {
                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventAction(InteractionMode.INTERACTIVE, true)
                                .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                                .eventPageElementName(TealiumEventAction.CLICK)
                                .eventProperty(quote.isin, true)
                                .track()

                            TealiumDataLayer.buildPageView(
                                context.findActivity().intent,
                                InteractionMode.NON_INTERACTIVE
                            )
                                .pageLevel1(TealiumPL.DOSSIER)
                                .pageLevel2(TealiumPL2.OVERVIEW)
                                .pageLevel3(TealiumPL3.NEWS_SUMMARY.value + ":" + quote.isin.lowercase())
                                .pageTemplate(TealiumTemplate.DOSSIER).track()

                            CleverPushManager.trackEvent(context, CleverPushTrackEvent.PI_AISUMMARY.value, TealiumPL3.NEWS_SUMMARY.value)

                            val intent = NewsSummaryActivity.createIntent(
                                context,
                                quote.isin,
                                TealiumPL.DOSSIER.value,
                                TealiumPL2.OVERVIEW.value
                            )
                            ContextCompat.startActivity(context, intent, null)
                        },
                    )
                }
            }
            // Spacers go only between buttons. With four buttons, indices 0 to 2 get a spacer
            // after them and index 3 gets none.
            if (index < (buttons?.size ?: 0) - 1) {
                SpacerDist(Dist15x)
            }
        }
    }
}

/**
 * Draws one fixed 72 dp column: a circular tinted icon button with its label centred below it.
 */
@Composable
fun InteractionBarButton(
    text: String,
    painter: Painter,
    backgroundColor: Color,
    iconTintColor: Color,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.width(72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Order matters in this modifier chain. The outer padding sits outside the clip, the
        // background fills the clipped circle, and the inner padding widens the circle around the
        // icon.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(start = Dist05x, end = Dist05x)
                .clip(CircleShape)
                .background(backgroundColor)
                .padding(Dist05x)
        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                tint = iconTintColor
            )
        }
        SpacerSM()
        Text(
            text = text,
            color = if (isSystemInDarkTheme()) {
                White
            } else {
                Black
            },
            style = TextXSBold.copy(
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
