/*
 * Shows one of four panels for reporting a news item, picked by the type in the view model's state
 * flow: a category list, a load-error panel, a spinner or a confirmation. Tapping a category
 * passes its id to the view model's reportNews, and whatever state the flow emits next decides
 * which panel replaces the list. The dismiss callback is handed from the top composable into every
 * panel except the spinner, and the close icon and OK buttons only invoke it.
 */
package de.pelreza.compose.components.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.pelreza.R
import de.pelreza.compose.components.teaser.ArticleTeaserContainerCard
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.fragment.report.ReportNewsStateType
import de.pelreza.fragment.report.ReportNewsViewModel
import de.pelreza.models.webapi.model.v1.news.report.ReportNewsCategoryModel

@Composable
fun ReportNewsScreen(
    viewModel: ReportNewsViewModel,
    onClickCloseBottomSheet: () -> Unit,
) {
    // collectAsState subscribes to the flow, so each new emission recomposes this function and
    // re-runs the branch choice below.
    val state = viewModel.viewModelState.collectAsState()
    // A black surface at 60% opacity fills the space behind the card.
    Surface(color = Color.Black.copy(alpha = 0.6f)) {
        Card(modifier = Modifier.padding(dist1x)) {
            when (state.value.type) {
                ReportNewsStateType.ShowNewsCategories -> ReportNewsChooseCategory(
                    viewModel,
                    onClickCloseBottomSheet
                )
                ReportNewsStateType.ShowNewsCategoriesError -> ReportNewsCategoryApiError(
                    onClickCloseBottomSheet
                )
                // This branch gets no dismiss callback, so the panel itself offers no way to close
                // while loading.
                ReportNewsStateType.LoadingReasons -> ReportNewsLoadingCategories()
                ReportNewsStateType.NewsReported -> {
                    // The confirmation reuses the shared title-and-OK layout, supplying only the
                    // reported-title string.
                    UserAcknowledgeContainer(
                        R.string.report_news_category_reported_title,
                        onClickCloseBottomSheet
                    )
                }
            }
        }
    }
}

@Composable
fun ReportNewsLoadingCategories() {
    // The Box wraps its content, so it is as large as the 50dp spinner plus its dist2x padding,
    // and centering places the spinner inside that.
    Box {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(dist2x)
                .size(50.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun ReportNewsChooseCategory(viewModel: ReportNewsViewModel, onClickCloseBottomSheet: () -> Unit) {
    // Reads a snapshot of the state here as well, so changes to categories or the teaser recompose
    // this list directly.
    val state = viewModel.viewModelState.collectAsState().value
    LazyColumn(modifier = Modifier.padding(top = dist15x)) {
        item {
            // Title and close button share one full-width Box, so the button sits over the title's
            // top-end corner instead of taking its own space in a row.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.report_news_category_title),
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                IconButton(
                    onClick = { onClickCloseBottomSheet() },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
            }
        }
        // The teaser card is added as a list item only when the state holds a teaser model;
        // otherwise the divider follows the title directly.
        state.teaserModel?.let {
            item {
                ArticleTeaserContainerCard(it, Modifier.padding(dist15x))
            }
        }
        item { Divider() }
        // The index is needed only for the divider rule further down.
        itemsIndexed(state.categories) { i: Int, item: ReportNewsCategoryModel ->
            Column(
                modifier = Modifier.clickable {
                    // The click target is the whole column, padded row and divider included, and
                    // it reports by the category id, not by position.
                    viewModel.reportNews(item.categoryId)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = dist15x,
                        top = dist1x,
                        end = dist15x,
                        bottom = dist1x
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null category name shows as empty text, and that row stays clickable.
                    Text(
                        text = item.categoryName ?: "",
                        modifier = Modifier.weight(1f)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right_black_24dp),
                        tint = Color.Gray,
                        contentDescription = null
                    )
                }
                // Dividers go only between rows: with three categories lastIndex is 2, so the rows
                // at 0 and 1 get one and the last row none.
                if (i < state.categories.lastIndex) {
                    Divider()
                }
            }
        }
    }
}

@Composable
fun ReportNewsCategoryApiError(onClickCloseBottomSheet: () -> Unit) {
    // The error panel offers no retry; its only action is dismissing.
    Column(
        modifier = Modifier.padding(dist1x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // size comes before padding, so the padding is taken from inside the 80dp box and the
        // drawn glyph is 80dp minus twice dist1x.
        Icon(
            imageVector = Icons.Outlined.Warning,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(80.dp)
                .padding(dist1x),
            tint = Color.Gray
        )
        Text(
            text = stringResource(id = R.string.string_generic_error_headline),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
       // A fixed 50dp gap separates the headline from the button.
       Spacer(modifier = Modifier.height(50.dp))
        Button(
            onClick = { onClickCloseBottomSheet() },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
        ) {
            Text(text = stringResource(id = R.string.string_generic_ok))
        }
    }
}

@Composable
fun UserAcknowledgeContainer(titleId: Int, onClickCloseBottomSheet: () -> Unit) {
    Column(
        modifier = Modifier.padding(dist1x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            imageVector = Icons.Outlined.CheckCircle,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(80.dp)
                .padding(dist1x),
            tint = Color.Gray
        )
        // The title is the only part that changes with the caller.
        Text(
            text = stringResource(id = titleId),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
       Spacer(modifier = Modifier.height(50.dp))
        // OK only calls the dismiss callback and does not change the view model's state.
        Button(
            onClick = { onClickCloseBottomSheet() },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
        ) {
            Text(text = stringResource(id = R.string.string_generic_ok))
        }
    }
}
