/*
 * Composables that choose what a network-backed screen shows: a loading indicator, an error page
 * picked by error type, an empty-data page or the real content, with optional pull-to-refresh. The
 * three error pages all hand their own string and image resources to GenericErrorScreen, and
 * ServerSideError also sends a tracking event. checkConnectivity builds an Error state of type
 * NoConnectionError. NetworkDataStateBox routes that state to its no-connection slot, so the two
 * are meant to be used together.
 */
package de.pelreza.compose.components

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.NoConnectionError
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.NetUtils

/**
 * The default error, no-connection and empty slots capture onReload, so their retry buttons call
 * the same callback as the pull gesture. Passing custom slots replaces that wiring.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NetworkDataStateBox(
    dataState: NetworkDataState,
    modifier: Modifier = Modifier,
    onReload: (() -> Unit)? = null,
    loadingContent: @Composable () -> Unit = { CircularProgressIndicator() },
    errorContent: @Composable () -> Unit = {
        ServerSideError(onReload)
    },
    noConnectionContent: @Composable () -> Unit = {
        NoNetworkError(onReload)
    },
    emptyContent: @Composable () -> Unit = {
        EmptyDataError(onReload)
    },
    content: @Composable () -> Unit
) {
    // Remembered across recompositions and set to true whenever a Success state is composed.
    val isLoadingOnce = remember { mutableStateOf(false) }
    // The indicator spins only while loading and only when a reload callback exists. Without
    // onReload, a Loading state shows just loadingContent.
    val isRefreshing = dataState == NetworkDataState.Loading && onReload != null
    // The refresh state needs a non-null callback, so a no-op stands in when onReload is null. In
    // that case the gesture is never attached anyway.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onReload ?: {}
    )

    // The pullRefresh modifier is chained only when onReload is present, so screens without a
    // callback cannot be pulled down.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (onReload != null) Modifier.pullRefresh(pullRefreshState) else Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {
        when (dataState) {
            is NetworkDataState.Error -> {
                // An error typed NoConnectionError, such as the one checkConnectivity returns,
                // goes to noConnectionContent. Every other error type falls through to
                // errorContent.
                if (dataState.apiError.errorType == NoConnectionError) {
                    noConnectionContent()
                } else {
                    errorContent()
                }
            }
            NetworkDataState.Loading -> {
                loadingContent()
            }
            NetworkDataState.Empty -> {
                emptyContent()
            }
            NetworkDataState.Success -> {
                isLoadingOnce.value = true
                content()
            }
        }
        // The indicator is drawn after the state content, so it sits on top of it at the top
        // centre. It is composed in every state, so a pull gesture stays visible over Success
        // content too.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * A full-screen page with an image, a title, a subtitle and an optional retry button. The title
 * resource doubles as the image's content description.
 */
@Composable
fun GenericErrorScreen(
    onReload: (() -> Unit)? = null,
    @StringRes title: Int = R.string.error_title,
    @StringRes subtitle: Int = R.string.error_subtitle,
    @DrawableRes image: Int = R.drawable.trends_error
) {
    // The background follows the system dark-theme setting, not any app-level theme flag.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Surface(
            modifier = Modifier.size(120.dp),
            color = Color.Transparent,
        ) {
            Image(
                painterResource(image),
                contentDescription = stringResource(title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(56.dp))
        ErrorTitle(stringResource(title))
        Spacer(modifier = Modifier.height(8.dp))
        ErrorSubTitle(stringResource(subtitle))
        Spacer(modifier = Modifier.height(50.dp))
        // The retry button appears only when a callback is given, so a null onReload leaves a
        // purely informational page.
        if (onReload != null) {
            F100BlueButton(onReload, R.string.error_button_message)
        }
    }
}

@Composable
fun NoNetworkError(onReload: (() -> Unit)? = null) {
    GenericErrorScreen(
        onReload = onReload,
        title = R.string.trends_no_connection_error_title,
        subtitle = R.string.trends_no_connection_error_subtitle,
        image = R.drawable.trends_error
    )
}

/**
 * Unlike the other two wrappers, this one lets callers override the title, subtitle and image.
 */
@Composable
fun EmptyDataError(
    onReload: (() -> Unit)? = null,
    @StringRes title: Int = R.string.trends_no_data_title,
    @StringRes subtitle: Int = R.string.trends_no_data_subtitle,
    @DrawableRes image: Int = R.drawable.trends_error
) {
    GenericErrorScreen(
        onReload = onReload,
        title = title,
        subtitle = subtitle,
        image = image
    )
}

@Composable
fun ServerSideError(onReload: (() -> Unit)? = null) {
    // This call sits directly in the composable body rather than in an effect. It therefore fires
    // on every composition and recomposition of this error page, not just once per display.
    TealiumDataLayer
        .buildEvent(InteractionMode.NON_INTERACTIVE)
        .eventCategory(TealiumEventCategory.ERROR_SCREEN)
        .eventPageElementName(TealiumEventAction.SEEN)
        .track()
    GenericErrorScreen(
        onReload = onReload,
        title = R.string.trends_http_error_title,
        subtitle = R.string.trends_http_error_subtitle,
        image = R.drawable.trends_error
    )
}

/**
 * Returns null when the network is available. Otherwise it returns an Error with errorCode -1, a
 * localized message and the NoConnectionError type, which NetworkDataStateBox shows as the
 * no-connection page.
 */
fun checkConnectivity(context: Context): NetworkDataState.Error? {
    return if (!NetUtils.isNetworkAvailable(context)) {
        val networkError = context.getString(R.string.no_connection_tech_message)
        NetworkDataState.Error(
            ApiError(
                errorCode = -1,
                errorMessage = networkError,
                errorType = NoConnectionError
            )
        )
    } else null
}
