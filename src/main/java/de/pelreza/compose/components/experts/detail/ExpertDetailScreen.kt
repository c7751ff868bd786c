/*
 * Builds the expert profile screen in Compose and starts tracking and the profile load once, when
 * the screen enters composition. Everything it draws comes from the view model's expertsState
 * flow. A Scaffold holds a top bar with an optional share action and a snackbar host, and its body
 * is a LazyColumn with a profile card, a tab row and the rows of the selected tab. Following or
 * unfollowing goes through the view model: its callback shows a snackbar and reloads the profile
 * on failure. The selected tab is local remembered state, not part of the view model.
 */
package de.pelreza.compose.components.experts.detail

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.F100TopAppBar
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.grey40
import de.pelreza.compose.theme.textM
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.findActivity
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.activity.experts.ExpertWatchlistActivity
import kotlinx.coroutines.launch

/**
 * Experts Details function
 *
 * @param idProfile - id of the expert profile
 */

@Composable
fun ExpertDetailScreen(idProfile: String) {
    val context = LocalContext.current
    // The activity is only used to hand its launching intent to the page-view tracking call below.
    val activity = context.findActivity()
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // The order of the enum entries sets each tab's position; the TabRow index is found with
    // indexOf on this list.
    val tabs = ExpertDetailTab.entries.toList()
    // Plain remember keeps the selection across recompositions but not across activity recreation,
    // so the screen then opens on WATCHLISTS again.
    val selectedTab = remember { mutableStateOf(ExpertDetailTab.WATCHLISTS) }
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its loaded state.
    val viewModel: ExpertsDetailViewModel = viewModel()

    // The key is a constant, so this block runs once each time the screen enters composition, not
    // on recomposition.
    LaunchedEffect(true) {
        TealiumDataLayer.buildPageView(activity.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.EXPERTS).pageLevel2(TealiumPL2.PROFILE)
            .pageLevel3(idProfile).track()
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventProperty(idProfile).eventPageElementName(TealiumEventAction.PROFILE)
            .eventCategory(TealiumEventCategory.F100_EXPERT).track()
        CleverPushManager.trackEvent(
            context, CleverPushTrackEvent.PI_FINVESTOR_PROFILE.value,
            TealiumPL.EXPERTS.value
        )
        // The profile request is issued only after the page-view, event and push tracking calls
        // have been sent.
        viewModel.getExpertProfile(idProfile)
    }

    // One reload lambda is shared by the error box's reload action and the follow-failure path, so
    // both repeat the same request.
    val onDataReload: () -> Unit = { viewModel.getExpertProfile(idProfile) }

    // collectAsState recomposes the screen on every emission, and expertProfile and expertInfo are
    // then read from the latest state.
    val expertsDetailViewState by viewModel.expertsState.collectAsState()
    val expertProfile = expertsDetailViewState.expertProfile
    val expertInfo = expertProfile.profileInfo

    // isChecked is the follow state being requested. For example, true with success shows the
    // follow message with the expert's title, and false with success shows the unfollow message.
    // Any failure shows the generic error and reloads the profile. role and userId come from the
    // expertInfo of the composition that built this lambda.
    val onClickFollowButton: (Boolean) -> Unit = { isChecked ->
        viewModel.followExpert(
            isFollowed = isChecked,
            role = expertInfo.role,
            userId = expertInfo.f100IdUser.toString()
        ) { success ->
            coroutineScope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
                // coroutine. launch returns at once, so the reload below does not wait for the
                // message.
                scaffoldState.snackbarHostState.showSnackbar(
                    when {
                        success -> context.getString(
                            if (isChecked)
                                R.string.experts_profile_follow_success
                            else
                                R.string.experts_profile_unfollow_success,
                            expertInfo.title
                        )
                        else -> context.getString(R.string.experts_profile_follow_error)
                    }
                )
            }
            // Reload the profile if the request failed.
            if (!success) onDataReload()
        }
    }

    // Passing scaffoldState lets the snackbars from the follow callback show in this Scaffold's
    // host.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            F100TopAppBar(
                title = {},
                actions = { expertInfo.shareableLink?.let { link ->
                    IconButton(onClick = {
                        val share = Intent.createChooser(Intent().apply {
                            // A plain-text ACTION_SEND wrapped in a chooser with a null title lets
                            // the user pick the target app each time the link is shared.
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, link)
                        }, null)
                        context.startActivity(share)
                    }) {
                        // The button is only composed when shareableLink is non-null, so profiles
                        // without a link show an empty actions area.
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = stringResource(id = R.string.share)
                        )
                    }
                }})
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The lazy list is passed as the content of this box, together with the current
            // dataState and the shared reload lambda.
            NetworkDataStateBox(
                dataState = expertsDetailViewState.dataState,
                onReload = onDataReload,
            ) {
                // background comes before padding, so the theme colour fills the full width while
                // the items are inset by dist1x on both sides.
                LazyColumn(
                    modifier = Modifier
                        .background(if (isSystemInDarkTheme()) darkModeBackground else grey10)
                        .padding(start = dist1x, end = dist1x)
                        .fillMaxSize()
                ) {
                    // The profile card and its spacers form a single item, so they scroll together
                    // with the rest of the list.
                    item {
                        Spacer(Modifier.height(dist1x))
                        ExpertDetailProfileCard(
                            expertInfo = expertInfo,
                            isFollowed = expertsDetailViewState.isExpertFollowed,
                            onClickFollow = onClickFollowButton
                        )
                        Spacer(Modifier.height(dist1x))
                    }

                    item {
                        // selectedTab always holds an enum entry, so indexOf never returns -1
                        // here.
                        TabRow(
                            selectedTabIndex = tabs.indexOf(selectedTab.value),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            backgroundColor = Color.Transparent,
                            contentColor = blueRegular,
                            divider = {}
                        ) {
                            tabs.forEach { tab ->
                                Tab(
                                    selected = selectedTab.value == tab,
                                    onClick = { coroutineScope.launch { selectedTab.value = tab } },
                                    selectedContentColor = blueRegular,
                                    unselectedContentColor = if (isSystemInDarkTheme()) white else grey40
                                ) {
                                    // The tab title is upper-cased only when displayed; the string
                                    // resource itself is not changed.
                                    Text(
                                        text = stringResource(tab.title).uppercase(),
                                        style = textM,
                                    )
                                }
                            }
                        }
                        SpacerSM()
                    }

                    // The when covers both enum values, and switching tabs swaps only the items
                    // after the tab row within the same LazyColumn.
                    when (selectedTab.value) {
                        ExpertDetailTab.WATCHLISTS -> {
                            // depotId is the item key, so each watchlist's depotId must be unique
                            // in the list for Compose to keep item identity across updates.
                            items(
                                items = expertProfile.watchlistInfoList,
                                key = { it.depotId },
                            ) { watchlistInfo ->
                                ExpertDetailProfileWatchlist(watchlistInfo) { info ->
                                    context.startActivity(
                                        ExpertWatchlistActivity.createIntent(
                                            context = context,
                                            profileId = idProfile,
                                            depotId = info.depotId
                                        )
                                    )
                                }
                            }
                        }
                        ExpertDetailTab.COMMENTS -> {
                            // An empty post list produces a single placeholder item instead of no
                            // rows at all.
                            if (expertsDetailViewState.expertCommentFeed.posts.isEmpty()) {
                                item { EmptyExpertPostMessage() }
                            } else {
                                items(
                                    items = expertsDetailViewState.expertCommentFeed.posts,
                                    key = { it.id },
                                ) { post ->
                                    ExpertDetailCommentCard(post) { linkId ->
                                        ApiModelUtils.openIntent(context, linkId.value, linkId.type)
                                    }
                                    // The spacer belongs to each post's item, so every card
                                    // carries its own gap below it.
                                    SpacerSM()
                                }
                                // This extra trailing item adds one more small gap after the last
                                // post.
                                item {
                                    SpacerSM()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a centred grey message in a full-width box of fixed 200dp height when the comments tab has
 * no posts.
 */
@Composable
fun EmptyExpertPostMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.experts_profile_tab_comments_empty),
            color = grey40,
            textAlign = TextAlign.Center,
            style = textS
        )
    }
}
