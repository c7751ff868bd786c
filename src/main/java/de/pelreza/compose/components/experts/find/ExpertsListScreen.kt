/*
 * Shows the experts screen: a top bar with back and info actions, a row of two tabs for all or
 * followed experts, and a lazy list built from the view model's experts state. Data flows from
 * ExpertsListViewModel.expertsState into NetworkDataStateBox, which shows a spinner or a reload
 * path until data is ready and then renders the list for the selected tab. The list is fetched
 * again on every ON_RESUME of the hosting lifecycle and after a failed follow change. Tracking
 * fires whenever the tab changes, and the info action and the list footer share one disclaimer
 * text.
 */
package de.pelreza.compose.components.experts.find

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.activity.experts.ExpertDetailActivity
import de.pelreza.compose.components.F100TopAppBar
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.experts.disclaimer.ExpertDisclaimerDialog
import de.pelreza.compose.components.experts.disclaimer.ExpertDisclaimerText
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.darkModeCard
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.grey40
import de.pelreza.compose.theme.textM
import de.pelreza.compose.theme.textXSBold
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.findActivity
import de.pelreza.model.experts.BaseExpertProfile
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import kotlinx.coroutines.launch

@Composable
fun ExpertsListScreen() {
    val context = LocalContext.current
    // The activity is needed for its intent, which the page-view tracking below reads.
    val activity = context.findActivity()
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val model: ExpertsListViewModel = viewModel()
    // Tabs keep enum declaration order, so a tab's position in this list is its index in the
    // TabRow.
    val tabs = ExpertListTab.entries.toList()
    // rememberSaveable keeps the chosen tab across configuration changes; the screen starts on
    // ALL_EXPERTS.
    var selectedTab by rememberSaveable { mutableStateOf(ExpertListTab.ALL_EXPERTS) }
    var shouldSilentlyReload by rememberSaveable { mutableStateOf(false) }
    val expertsListState: ExpertsListState by model.expertsState.collectAsState()
    // Shared reload action used by the resume observer, the NetworkDataStateBox retry and a failed
    // follow change; it asks the model for a new list and clears the silent-reload flag.
    val reloadList: () -> Unit = {
        model.getExpertsList()
        shouldSilentlyReload = false
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is registered once per owner and removed when
    // the owner changes or the screen leaves composition. A new observer on an already resumed
    // lifecycle receives ON_RESUME at once, so this also triggers the first load.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                reloadList()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on selectedTab, so the page view and push event are sent on first composition and
    // again on every tab switch.
    LaunchedEffect(selectedTab) {
        TealiumDataLayer.buildPageView(activity.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.EXPERTS)
            .pageLevel2(TealiumPL2.LIST)
            .apply {
                // The third page level names the visible tab: "all" or "followed".
                pageLevel3(
                    when (selectedTab) {
                        ExpertListTab.ALL_EXPERTS -> "all"
                        ExpertListTab.FOLLOWED_EXPERTS -> "followed"
                    }
                )
            }.track()

        // Sent together with the page view, so it repeats on every tab change as well.
        CleverPushManager.trackEvent(context, CleverPushTrackEvent.PI_FINVESTOR_LIST.value, TealiumPL.EXPERTS.value)
    }

    // One remote config string feeds both the list footer and the info dialog.
    val disclaimerText = RemoteConfig.getString(R.string.remote_config_expert_disclaimer_text_a)
    // Plain remember, not rememberSaveable, so an open dialog closes again after a configuration
    // change.
    val showDisclaimerDialog = remember { mutableStateOf(false) }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            F100TopAppBar(
                title = { Text(text = stringResource(R.string.experts_title)) },
                navigationIcon = {
                    val topBarContext = LocalContext.current
                    IconButton(onClick = { topBarContext.findActivity().finish() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = { showDisclaimerDialog.value = true },
                        content = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) }
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // Selection is derived from selectedTab and not stored by index; clicking a tab only
            // writes selectedTab, and recomposition moves the indicator.
            TabRow(
                selectedTabIndex = tabs.indexOf(selectedTab),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = if (isSystemInDarkTheme()) darkModeCard else white,
                contentColor = blueRegular,
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = tabs.indexOf(selectedTab) == index,
                            onClick = { selectedTab = tabs[index] },
                            text = { Text(text = stringResource(title.title).uppercase(), style = textXSBold) },
                            selectedContentColor = blueRegular,
                            unselectedContentColor = grey40
                        )
                    }
                }
            )

            // NetworkDataStateBox chooses between loading, error with reload, and content from
            // dataState; the list below is composed only in the content case.
            NetworkDataStateBox(
                dataState = expertsListState.dataState,
                onReload = reloadList,
                loadingContent = { CircularProgressIndicator() }
            ) {
                // The list is a header item, one item per expert, then a disclaimer footer, so
                // even an empty expert list still shows the subtitle and the disclaimer.
                val listContent: LazyListScope.() -> Unit = {
                        item {
                            Spacer(modifier = Modifier.height(dist1x))

                            // The subtitle follows the tab, matching the list chosen below.
                            val subText = when (selectedTab) {
                                ExpertListTab.ALL_EXPERTS -> R.string.experts_sub_title
                                ExpertListTab.FOLLOWED_EXPERTS -> R.string.experts_following_sub_title
                            }
                            Text(text = stringResource(subText), style = textM)

                            Spacer(modifier = Modifier.height(dist2x))
                        }

                        val experts = when (selectedTab) {
                            // Both lists come from the same state object, so a tab switch
                            // re-filters without a new request.
                            ExpertListTab.ALL_EXPERTS -> expertsListState.experts
                            ExpertListTab.FOLLOWED_EXPERTS -> expertsListState.followedExperts
                        }
                        items(experts.size, { experts[it].idProfile }) {
                            // Items are keyed by idProfile so Compose keeps each card's state when
                            // the list changes order; a duplicate id within one list would make
                            // LazyColumn throw.
                            val expert = experts[it]
                            // Opening an expert starts the detail activity. Returning to this
                            // screen resumes the lifecycle, and the observer above reloads the
                            // list, so follow changes made on the detail screen appear here.
                            ExpertCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = dist1x),
                                expert = expert,
                                onClickFollowed = { isFollowing -> model.followExpert(isFollowing, expert) { success ->
                                        scope.launch {
                                            // showSnackbar suspends, so it runs in the composition
                                            // scope. On success the message names the expert and
                                            // says follow or unfollow depending on isFollowing;
                                            // any failure shows the single error text.
                                            scaffoldState.snackbarHostState.showSnackbar(
                                                when {
                                                    success -> context.getString(
                                                        if (isFollowing) R.string.experts_profile_follow_success else R.string.experts_profile_unfollow_success,
                                                        expert.title
                                                    )
                                                    else -> context.getString(R.string.experts_profile_follow_error)
                                                }
                                            )
                                        }

                                        // After a failed follow change, the list is fetched again
                                        // so the follow state shown comes from the model rather
                                        // than from the card's last click.
                                        if (!success) {
                                            reloadList()
                                        }
                                    }
                                },
                                onClickExpert = { clickedExpert: BaseExpertProfile ->
                                    shouldSilentlyReload = true
                                    context.startActivity(ExpertDetailActivity.createIntent(context, clickedExpert.idProfile))
                                },
                            )
                        }
                        item {
                            ExpertDisclaimerText(disclaimerText = disclaimerText)
                        }
                    }

                // In dark theme the list uses the dark background, otherwise grey10, with dist1x
                // horizontal padding around the cards.
                LazyColumn(
                    modifier = Modifier
                        .background(if (isSystemInDarkTheme()) darkModeBackground else grey10)
                        .padding(start = dist1x, end = dist1x)
                        .fillMaxSize(),
                    content = listContent,
                )
            }
        }
    }

    // The dialog sits outside the Scaffold and reads showDisclaimerDialog, which only the info
    // action sets to true.
    ExpertDisclaimerDialog(disclaimerText, dialogOpened = showDisclaimerDialog)
}
