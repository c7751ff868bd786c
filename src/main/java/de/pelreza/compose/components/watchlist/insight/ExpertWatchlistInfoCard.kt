/*
 * Renders an expert watchlist's summary card in Compose, with a pie chart of asset-type weights, a
 * colored legend, creator info, category chips, dates, position count, an HTML description and
 * clone/view counters. ExpertWatchlistInfoCard turns the watchlist's asset composition into
 * (PieEntry, color) pairs and hands them to MPPieChart. MPPieChart wraps an MPAndroidChart
 * PieChart in an AndroidView and draws CustomLegend above it, sorting labels and colors the same
 * way as the slices. CloneWatchlistButton stands apart: it reads WatchlistInsightViewModel state
 * to pick its label, start a login or clone a free watchlist, and opens a result dialog when the
 * state asks for one.
 */
package de.pelreza.compose.components.watchlist.insight

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import de.pelreza.R
import de.pelreza.activity.experts.ExpertWatchlistActivity
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.HtmlText
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.htmlDecodeAndStripTags
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXL
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist025x
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.distSM
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.toCompactString
import de.pelreza.model.Identifier
import de.pelreza.model.experts.PriceModel
import de.pelreza.model.experts.Metadata
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.utils.RemoteConfig

import java.util.Locale

@Composable
fun CloneWatchlistButton(
    modifier: Modifier = Modifier,
    depotId: String,
    profileId: String,
    metadata: Metadata
){
    // Held for the login branch, which casts it to ExpertWatchlistActivity, so this button must be
    // composed inside that activity or the cast throws ClassCastException.
    val localContext = LocalContext.current
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so composables
    // under the same owner share this state.
    val viewModel: WatchlistInsightViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    // F100AlertDialog is driven by a MutableState, so the view-model's flag is mirrored here and
    // re-copied every time the collected state changes.
    val dialogCloneSuccessOpened = remember { mutableStateOf(false) }
    LaunchedEffect(state.value) {
        dialogCloneSuccessOpened.value = state.value.dialogCloneSuccessOpened
    }

    // The error title is used only when dataState is Error; every other state, including Loading,
    // gets the success title. The text is empty for states other than Error and Success.
    F100AlertDialog(
        title = stringResource(if (state.value.dataState is NetworkDataState.Error) R.string.clone_error_dialog_title else R.string.clone_success_dialog_title),
        text = when (state.value.dataState) {
            is NetworkDataState.Error -> stringResource(R.string.clone_error_dialog_message)
            is NetworkDataState.Success -> {
                // The success message is formatted with the cloned watchlist value and a
                // disclaimer read from remote config at composition time.
                stringResource(
                    R.string.clone_success_dialog_message,
                    state.value.dialogCloneSuccessWatchlist,
                    RemoteConfig.getString(R.string.remote_config_expert_disclaimer_text_b)
                )
            }
            else -> ""
        },
        openState = dialogCloneSuccessOpened,
        onPositiveClick = { viewModel.dismissDialogCloneSuccess() },
        onDismissRequest = { viewModel.dismissDialogCloneSuccess() }
    )

    // Being logged out wins over the price model, so a logged-out user always sees the login
    // label, even for free watchlists.
    val buttonText = when {
        !state.value.isLoggedIn -> {
            stringResource(R.string.auth_btn_login)
        }
        metadata.priceModel == PriceModel.FREE -> {
            stringResource(R.string.watchlist_free_insight_button_text)
        }
        else -> stringResource(R.string.watchlist_paid_insight_button_text)
    }

    Button(
        onClick = {
            if(state.value.dataState == NetworkDataState.Loading){
                // Taps during Loading are ignored, which keeps a second clone request from
                // starting while one is in flight.
                return@Button
            }

            if(!state.value.isLoggedIn){
                // Login is delegated to the view model with the hosting activity; the clone is not
                // started here, so the user has to tap again after logging in.
                viewModel.loginProcess(localContext as ExpertWatchlistActivity)
            }else{
                if(metadata.priceModel == PriceModel.FREE){
                    // The clone request is sent only for FREE watchlists; its outcome reaches this
                    // composable through the collected state (dataState and the dialog flag).
                    viewModel.cloneWatchlist(depotId, profileId, metadata)
                }
            }
        },
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = blueRegular),
    ) {
        // A small white spinner replaces the label while loading, so the button keeps roughly the
        // same height.
        if (state.value.dataState == NetworkDataState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp), color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = buttonText,
                modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
                color = colorResource(id = R.color.white),
                style = MaterialTheme.typography.button
            )
        }
    }
}


/**
 * Builds the card from a WatchlistWrapperModel. clonedWatchlist hides the creator lines, the
 * update date and the KPI row, and showKpiIcons can also hide the KPI row on its own. Pie entries
 * are rebuilt on every composition, and MPPieChart remembers its chart data keyed on that list.
 */
@Composable
fun ExpertWatchlistInfoCard(
    modifier : Modifier = Modifier,
    watchlist: WatchlistWrapperModel,
    showKpiIcons: Boolean = true,
    clonedWatchlist: Boolean = false
) {
    val context = LocalContext.current
    // A single dialog is shared by all category chips: each Chip receives these three states and
    // fills in title and text before opening it.
    val dialogOpened = remember { mutableStateOf(false) }
    val dialogTitle = remember { mutableStateOf("") }
    val dialogText = remember { mutableStateOf("") }

    val pieEntries: ArrayList<Pair<PieEntry, Int>> = arrayListOf()
    watchlist.depotComposition.assetComposition?.let {
        // Only entries with a positive weight are kept, and weight!! throws if any entry's weight
        // is null. Entries are ordered by asset name. Example: weights 0.6, 0.4 and 0 give two
        // slices; the zero entry is dropped.
        it.filter { model -> model.weight!! > 0f }.sortedBy { model -> model.assetName }.forEach { model ->
            val weight = model.weight!!
            val assetName = model.assetName
            // The asset name is mapped to an Identifier.Type, which supplies both the plural label
            // resource and the color resource for the slice.
            val pluralNameResId = Identifier.Type.getBy(assetName).pluralNameResId
            val label = stringResource(pluralNameResId)
            // The color resource is resolved here to an ARGB int, which is what both the chart
            // data set and CustomLegend consume.
            val colorResId = ContextCompat.getColor(context, Identifier.Type.getBy(assetName).colorResId)
            val pair = Pair(PieEntry(weight, label), colorResId)
            pieEntries.add(pair)
        }
    }

    F100AlertDialog(
        title = dialogTitle.value,
        text = dialogText.value,
        openState = dialogOpened
    )


    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        elevation = dist05x
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(dist15x),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When no positive weights remain, the list is empty and MPPieChart emits nothing, so
            // the card starts directly with the creator lines.
            MPPieChart(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(horizontal = dist1x),
                pieEntries = pieEntries
            )

            if(!clonedWatchlist) {
                Row(modifier = Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.watchlist_insight_created_by),
                        style = textS
                    )
                }

                // The creator title is HTML-decoded and stripped of tags, so it shows as plain
                // text in the link color.
                SpacerXS()

                Row(modifier = Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = watchlist.profileInfo.title.htmlDecodeAndStripTags(),
                        color = blueRegular,
                        style = textS
                    )
                }
            }

            SpacerMD()

            WrappingTagsRow(
                modifier = Modifier.padding(start = dist15x, end = dist15x),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tags are sorted by name so chip order stays stable regardless of the order the
                // model delivers.
                watchlist.metadata.categoryTags.sortedBy { it.name }.forEach { tag ->
                    Chip(
                        tag =  tag,
                        dialogOpened = dialogOpened,
                        dialogText= dialogText,
                        dialogTitle = dialogTitle
                    )
                }
            }
            SpacerMD()

            // SpaceBetween spreads two or three texts across the width, depending on whether the
            // update date is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(
                        R.string.expert_profile_creation_date_label,
                        watchlist.datetimeCreationIsoDate
                    ),
                    style = textS
                )

                if(!clonedWatchlist) {
                    Text(
                        text = stringResource(
                            R.string.expert_profile_update_date_label,
                            watchlist.datetimeUpdateIsoDate
                        ),
                        style = textS
                    )
                }

                Text(text = stringResource(R.string.expert_detail_position_label, watchlist.numPosition), style = textS )
            }

            SpacerMD()

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                HtmlText(
                    text = watchlist.metadata.description,
                    style = textS
                )
            }

            SpacerMD()

            // The KPI row appears only when icons are requested and the watchlist is not a cloned
            // one.
            if (showKpiIcons && !clonedWatchlist) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(modifier = Modifier.width(45.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Icons are tinted white in dark theme and black otherwise, so one
                        // drawable serves both themes.
                        Image(
                            painterResource(R.drawable.expert_download_logo), "",
                            modifier = Modifier.size(
                                dimensionResource(R.dimen.expert_detail_watchlist_icon_width),
                                dimensionResource(R.dimen.expert_detail_watchlist_icon_height)
                            ),
                            colorFilter = ColorFilter.tint(
                                if (isSystemInDarkTheme()) white else black
                            ),
                        )

                        SpacerSD()
                        Text(
                            text = when (watchlist.kpi.firstOrNull { it.name == "WATCHLIST_CLONES" }?.value) {
                                null -> "0"
                                else -> watchlist.kpi.firstOrNull { it.name == "WATCHLIST_CLONES" }!!.value.toCompactString()
                            },
                            style = textS
                        )
                    }

                    SpacerXL()

                    Column(modifier = Modifier.width(45.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painterResource(R.drawable.expert_view_logo), "",
                            modifier = Modifier.size(
                                dimensionResource(R.dimen.expert_detail_watchlist_icon_width),
                                dimensionResource(R.dimen.expert_detail_watchlist_icon_height)
                            ),
                            colorFilter = ColorFilter.tint(
                                if (isSystemInDarkTheme()) white else black
                            )
                        )

                        SpacerSD()
                        Text(
                            text = watchlist.kpi.firstOrNull { it.name == "WATCHLIST_VIEWS" }?.value?.let {
                                watchlist.kpi.firstOrNull { it.name == "WATCHLIST_VIEWS" }!!.value.toCompactString()
                            } ?: "0",
                            style = textS
                        )
                    }
                }
                SpacerSM()
            }
        }
    }
}


/**
 * Draws the pie chart with a custom legend above it; the built-in legend and entry labels are
 * switched off. Nothing is emitted for an empty list, and no remembered state is created in that
 * case.
 */
@Composable
fun MPPieChart(
    modifier: Modifier,
    pieEntries: List<Pair<PieEntry, Int>>
) {

    if (pieEntries.isEmpty()) {
        return
    }

    val context = LocalContext.current
    val textColor = if (isSystemInDarkTheme()) {
        ContextCompat.getColor(context, R.color.white)
    } else {
        ContextCompat.getColor(context, R.color.black)
    }
    // The chart view is created once and reused across recompositions. Only its data is swapped in
    // the AndroidView update block, so the configuration below runs a single time.
    val pieChart = remember {
        PieChart(context).apply {
            description.isEnabled = false
            // With percent values on, each slice shows its share of the total, so weights need not
            // sum to 1 or 100. Example: weights 0.6 and 0.4 are shown as 60 % and 40 %.
            this.setUsePercentValues(true)
            this.setExtraOffsets(5f, 5f, 5f, 10f)
            this.isDrawHoleEnabled = true
            this.setHoleColor(ContextCompat.getColor(context, R.color.transparent))
            this.transparentCircleRadius = 50f
            this.setTransparentCircleColor(ContextCompat.getColor(context, R.color.white))
            this.setTransparentCircleAlpha(110)
            // The hole and the transparent circle both use radius 50, which makes the chart a ring
            // with a faint white inner edge.
            this.holeRadius = 50f
            this.setDrawCenterText(false)
            this.rotationAngle = 0f
            this.isRotationEnabled = false
            this.isHighlightPerTapEnabled = false
            this.setDrawEntryLabels(false)
            this.setEntryLabelColor(ContextCompat.getColor(context, R.color.white))
            this.setUsePercentValues(true)
            this.setEntryLabelTextSize(12f)
            this.legend.isEnabled = false
        }
    }

    // The data set is rebuilt only when the entries list changes. Entries and colors are both
    // sorted by label, so the color at index i matches slice i.
    val pieChartData = remember(pieEntries) {
        PieData(
            PieDataSet(pieEntries.sortedBy { pair -> pair.first.label }.map { pair -> pair.first }, "").apply {
                this.sliceSpace = 0F
                this.selectionShift = 1f
                this.setDrawValues(true)
                this.valueTextColors = listOf(ContextCompat.getColor(context, R.color.white))
                this.valueTextSize = 12f
                this.colors = pieEntries.sortedBy { pair -> pair.first.label }.map { pair -> pair.second }
                this.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Whole percentages print without decimals, e.g. 25f gives "25 %". Others
                        // keep two decimals, e.g. 33.333f gives "33.33 %", with the default
                        // locale's decimal separator, such as "33,33 %" in a German locale.
                        return if (value % 1 == 0f) {
                            String.format(Locale.getDefault(), "%.0f %%", value)
                        } else {
                            String.format(Locale.getDefault(), "%.2f %%", value)
                        }
                    }
                })
            }
        )
    }

    // Remembered so the Y animation runs only on the first update, not every time recomposition
    // calls update again.
    val animateInitial = remember {
        mutableStateOf(false)
    }

    // Legend labels and colors use the same label sort as the data set, so each legend dot matches
    // its slice color. sortedBy is stable, so equal labels keep the same relative order in all
    // three sorts.
    val labels = pieEntries.sortedBy { pair -> pair.first.label }.map { pair -> pair.first.label }
    val colors = pieEntries.sortedBy { pair -> pair.first.label }.map { pair -> pair.second }

    Column(horizontalAlignment = Alignment.Start) {
        CustomLegend(labels, colors)
        SpacerSM()
        // The factory returns the remembered chart instead of building a new one. Update assigns
        // the current data and calls invalidate so the view redraws with it.
        AndroidView(factory = {
            pieChart
        }, modifier = modifier, update = {
            it.data = pieChartData
            if (!animateInitial.value) {
                it.animateY(1000)
                animateInitial.value = true
            }
            it.invalidate()
        }
        )
    }
}

/**
 * Lays out one colored dot and one label per entry, wrapping onto new rows as needed. Labels and
 * colors are paired by index, and a label without a matching color gets a gray dot.
 */
@Composable
fun CustomLegend(labelsArray: List<String>, colors: List<Int>) {
    WrappingTagsRow(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        labelsArray.forEachIndexed { index, label ->
            Row(
                modifier = Modifier.padding(horizontal = dist05x, vertical = dist025x),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The index check keeps a colors list shorter than labelsArray from throwing
                // IndexOutOfBoundsException.
                val color = if (index < colors.size) {
                    Color(colors[index])
                } else {
                    Color.Gray
                }
                Box(
                    modifier = Modifier
                        .size(distSM)
                        .background(color = color, shape = CircleShape),
                )
                SpacerXS()
                Text(label, style = textS)
            }
        }
    }
}
