/*
 * Renders a Compose detail screen and two front-card previews for one Card's stock-prediction
 * titles, all fed by StockpulseKIViewModel. Each composable obtains the view model, collects the
 * state it returns for card.id, and starts one load from card.detailApi in a LaunchedEffect. The
 * resulting dataState goes to a wrapping network box, and the titles fill the content. The detail
 * screen lists every title in a LazyColumn. Once dataAreNotYetArrived finds a price, it offers a
 * button that opens TrendsStreamKIPreviousActivity with the card, the tracking id and the
 * previous-prediction API.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.activity.trends.TrendsStreamKIPreviousActivity
import de.pelreza.compose.components.F100StockpulseKIBlueButton
import de.pelreza.compose.components.F100StockpulseKIGreyButton
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXSM
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.distMD
import de.pelreza.compose.theme.textXS
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.Card
import de.pelreza.model.trends.trending.stockpulseki.Title

// True while no title has an actual price yet.
fun dataAreNotYetArrived(titles: List<Title>): Boolean {
    // An empty list counts as not arrived, so a load that yields no titles keeps the grey no-data
    // button.
    if(titles.isEmpty()) {
        return true
    }
    // Returns false at the first title whose actual price string is non-empty. For prices "" and
    // "12.3" the second title ends the loop with false, while two empty prices fall through to
    // true.
    titles.forEach {
        if (it.actualPrice.price.isNotEmpty()) {
            return false
        }
    }
    return true
}

@Composable
fun StockpulseKIScreen(
    card: Card,
    streamTrackingId: String,
) {
    val context = LocalContext.current
    // The class-only overload resolves against LocalViewModelStoreOwner with the default key, as
    // do the front listings, so under the same owner all three share this instance.
    val vm: StockpulseKIViewModel = viewModel(StockpulseKIViewModel::class.java)
    // Keyed on a constant, the load starts once when this screen enters composition and is not
    // repeated on recomposition; later loads come only through reloadAction.
    LaunchedEffect(true) {
        vm.getStockpulseKIDetail(card.detailApi, card.id)
    }
    // Passed as onReload to the network box so a reload repeats exactly the initial request for
    // this card.
    val reloadAction = {
        vm.getStockpulseKIDetail(card.detailApi, card.id)
    }
    // collectAsState turns the state flow for this card into Compose state, so each read of
    // state.value below recomposes when a new result arrives.
    val state = vm.getState(card.id).collectAsState()

    StreamCardDetailScreen(
        card,
    ) {
        NetworkDataStateBox(state.value.dataState, onReload = reloadAction) {

            LazyColumn(
                modifier = Modifier
                    .background(
                        color = if (isSystemInDarkTheme()) darkModeBackground else Color.White,
                    )
                    .padding(
                        start = distMD,
                        end = distMD,
                    )
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                item {
                    SpacerXXSM()
                }

                item {
                    TrendsDetailHeader(card, false)
                }

                item {
                    SpacerMD()
                }

                item {
                    // The choice is re-evaluated on every state change: with no titles or only
                    // empty actual prices the grey no-data button shows, otherwise the blue button
                    // that opens the previous-day view.
                    if (dataAreNotYetArrived(state.value.stockpulseKI.titles)) {
                        F100StockpulseKIGreyButton(messageId = R.string.stockpulse_ki_button_previous_day_no_data_text)
                    }
                    else {
                        // The lambda reads state.value only when clicked, so the intent carries
                        // the previousPredictionApi of the latest loaded state. Putting card as an
                        // extra requires Card to be Parcelable or Serializable.
                        val onClick = {
                            val intent =
                                Intent(context, TrendsStreamKIPreviousActivity::class.java)
                            intent.putExtra("CARD", card)
                            intent.putExtra("STREAM_TRACKING_ID", streamTrackingId)
                            intent.putExtra(
                                "previousPredictionApi",
                                state.value.stockpulseKI.previousPredictionApi
                            )

                            context.startActivity(intent)
                        }
                        F100StockpulseKIBlueButton(
                            onClick,
                            messageId = R.string.stockpulse_ki_button_previous_day_text
                        )
                    }
                }
                item {
                    SpacerMD()
                }
                item {
                    Text(
                        text = state.value.stockpulseKI.predictionDatetimeDescription,
                        modifier = Modifier.fillMaxWidth(),
                        style = textXS
                    )
                }

                item {
                    SpacerXXSM()
                }

                // One StockpulseKIItem per title, each tagged with the card's trackingId.
                items(state.value.stockpulseKI.titles) { title ->
                    StockpulseKIItem(
                        title =  title,
                        cardTrackingId = card.trackingId
                    )
                }

                item {
                    TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                }
            }
        }

    }
}

@Composable
fun StockpulseKIFrontScreenListing1(card: Card, showBluer: ()->Unit) {
    // checkNotNull throws IllegalStateException with this message when composed outside any
    // ViewModelStoreOwner. The extras reuse the owner's default creation extras when it provides
    // them and fall back to CreationExtras.Empty.
    val vm: StockpulseKIViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        extras = if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) {
            (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    val state = vm.getState(card.id).collectAsState()
    // As on the detail screen, the load runs once per entry into composition; this front card
    // passes no reload action of its own.
    LaunchedEffect (true) {
        vm.getStockpulseKIDetail(card.detailApi, card.id)
    }
    TrendStreamFrontCardListing1(state.value.dataState) {
        // With no titles nothing is drawn and showBluer is not called. Otherwise only the first
        // title is shown: a null performancePctValue reaches the colour helper as 0.0, and a null
        // large logo URL reaches the logo as an empty string beside the fallback URL.
        state.value.stockpulseKI.titles.firstOrNull()?.let { title ->
            showBluer()
            val instrumentName = title.predictionPrice.name
            val instrumentColor = redOrGreenColor(value = title.predictionPrice.performancePctValue?:0.0, darkTheme = isSystemInDarkTheme())
            val instrumentLogoUrl = title.product.urlLogoLarge
            WhiteCircularShadowedInstrumentLogo(logoUrl = instrumentLogoUrl?:"", fallbackUrl = title.product.urlInstrumentTypeLogo, name = instrumentName, backgroundColor = instrumentColor, highlightColor = Color.White)
            SpacerSM()
            TrendsStreamFrontLabel(text = title.predictionPrice.name)

        }
    }
}

@Composable
fun StockpulseKIFrontScreenListing3(card: Card, showBluer: ()->Unit) {
    // Same owner and extras lookup as the single-title listing, so both front listings resolve the
    // same view model under one owner.
    val vm: StockpulseKIViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        extras = if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) {
            (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    val state = vm.getState(card.id).collectAsState()
    LaunchedEffect (true) {
        vm.getStockpulseKIDetail(card.detailApi, card.id)
    }

    TrendStreamFrontCardListing3(state.value.dataState) {
        // showBluer runs once per shown title, so up to three times each time this block composes.
        // For five titles, take(3) limits the loop to indices 0 to 2, and minOf caps lastIndex 4
        // at 2, so dividers follow indices 0 and 1 only.
        state.value.stockpulseKI.titles.take(3).forEachIndexed { index, title ->
            showBluer()
            StockpulseKIFrontItem(title)
            // A divider follows every title but the last, so with three titles there are two
            // dividers, one between each pair.
            if (index < minOf(2, state.value.stockpulseKI.titles.lastIndex)) {
                Divider()
            }
        }
    }
}
