/*
 * Builds the Compose screens that show insight into a watchlist: a shared scrollable column with a
 * background chosen by the system dark-theme setting, and two variants that fill it with content.
 * Each variant sends a CleverPush tracking event once when it enters composition. It then stacks
 * cards separated by small spacers, each card inset by dist1x horizontally. The cloned variant
 * adds the expert card and a clone button only when the profile is not disabled. The to-clone
 * variant puts a clone button first, then the info card and a disclaimer read from remote config.
 */
package de.pelreza.compose.components.watchlist.insight

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.activity.experts.ExpertDetailActivity
import de.pelreza.activity.experts.ExpertWatchlistActivity
import de.pelreza.compose.components.experts.disclaimer.ExpertDisclaimerText
import de.pelreza.compose.components.experts.find.ExpertCard
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.expert.expertKpisVisibility

/**
 * Shared frame for both variants; the content lambda runs in ColumnScope, so its children stack
 * top to bottom, start-aligned, and the whole column scrolls vertically when it is taller than the
 * screen.
 */
@Composable
fun WatchlistInsightScreen(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(if (isSystemInDarkTheme()) darkModeBackground else grey10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
       content()
    }
}

@Composable
fun ClonedWatchlistInsightScreen(
    watchlist: WatchlistWrapperModel,
    depotId: String
) {
    val context = LocalContext.current
    // A constant key means the event fires once per entry into composition and is not relaunched
    // on recomposition; leaving and re-entering the screen sends it again.
    LaunchedEffect(true) {
        CleverPushManager.trackEvent(
            context = context,
            eventName = CleverPushTrackEvent.PI_WATCHLIST_INSIGHT.value
        )
    }

    WatchlistInsightScreen {
        SpacerSM()
        // clonedWatchlist is set to true here, while the to-clone variant leaves it at the card's
        // default.
        ExpertWatchlistInfoCard(
            modifier = Modifier.padding(start = dist1x, end = dist1x),
            watchlist = watchlist,
            showKpiIcons = expertKpisVisibility(),
            clonedWatchlist = true
        )
        SpacerSM()
        // For a disabled profile only the info card remains; the expert card, the button and their
        // spacers are all skipped.
        if (!watchlist.profileInfo.disabled) {
            // The detail screen opens with the id delivered by the click callback, not with
            // watchlist.profileInfo read directly.
            ExpertCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist1x),
                expert = watchlist.profileInfo,
                onClickExpert = { clickedExpert ->
                    context.startActivity(
                        ExpertDetailActivity.createIntent(
                            context,
                            clickedExpert.idProfile
                        )
                    )
                }
            )
            SpacerSM()
            // Opens the expert watchlist screen for this watchlist's profile id together with the
            // caller's depotId; the label is the string resource converted to upper case.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist1x),
                onClick = {
                    context.startActivity(
                        ExpertWatchlistActivity.createIntent(
                            context,
                            watchlist.profileInfo.idProfile,
                            depotId
                        )
                    )
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = blueRegular),
                content = {
                    Text(
                        text = stringResource(R.string.watchlist_insight_button_clone_expert_watchlist).uppercase(),
                        style = MaterialTheme.typography.button
                    )
                }
            )
            SpacerSM()
        }
    }
}

/**
 * Unlike the cloned variant, the profile id comes in as its own parameter rather than from
 * watchlist.profileInfo, and there is no disabled-profile check.
 */
@Composable
fun ToCloneWatchlistInsightScreen(
    watchlist: WatchlistWrapperModel,
    depotId: String,
    profileId: String
) {
    val context = LocalContext.current
    LaunchedEffect(true) {
        CleverPushManager.trackEvent(
            context = context,
            eventName = CleverPushTrackEvent.PI_FINVESTOR_WATCHLIST_INSIGHT.value
        )
    }

    WatchlistInsightScreen {
        SpacerSM()
        // Placed above the info card, so the clone action is the first thing shown.
        CloneWatchlistButton(
            modifier = Modifier.padding(start = dist1x, end = dist1x),
            depotId = depotId,
            profileId = profileId,
            metadata = watchlist.metadata
        )
        SpacerSM()
        ExpertWatchlistInfoCard(
            modifier = Modifier.padding(start = dist1x, end = dist1x),
            watchlist = watchlist,
            showKpiIcons = expertKpisVisibility()
        )
        SpacerSM()
        Box(
            modifier = Modifier
                .padding(horizontal = dist1x),
            contentAlignment = Alignment.TopStart
        ) {
            // The disclaimer text is fetched from RemoteConfig by resource key each time this
            // block composes, so it shows whatever value remote config currently returns.
            ExpertDisclaimerText(RemoteConfig.getString(R.string.remote_config_expert_disclaimer_text_a))
        }
        SpacerSM()
    }
}
