/*
 * Builds the app's Compose top app bar and the small buttons placed in it. CustomF100TopAppBar
 * turns a text title and optional share and language actions into slots and hands them to
 * F100TopAppBar. F100TopAppBar picks the background color and puts a geek tools button ahead of
 * the caller's actions when configuration enables it. Each button composable finds the host
 * Activity or back dispatcher from composition locals and acts on it directly, by starting an
 * activity, opening the drawer or forwarding a back press.
 */
package de.pelreza.compose.components

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DataObject
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.drawerlayout.widget.DrawerLayout
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.geek.GeekToolsActivity
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textSMBold
import de.pelreza.compose.util.findActivity
import de.pelreza.resources.Configuration
import de.pelreza.utils.IntentUtils

/**
 * The title is kept to one unwrapped line and cut with an ellipsis, and the navigation slot always
 * holds the home button.
 */
@Composable
fun CustomF100TopAppBar(modifier: Modifier = Modifier, title: String,
                        shareEnabled: Boolean = false,
                        hideShareButton: Boolean = true,
                        onShareButtonClick:() -> Unit = { },
                        selectLanguage:Boolean = false,
                        onSelectLanguage:() -> Unit = {},
                        language: String? = ""
){
    F100TopAppBar(
        modifier = modifier,
        title = {
            Text(text = title,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1)
        },
        actions = {
            if(shareEnabled && !hideShareButton){
                // Reached only when shareEnabled is true and hideShareButton is false, so with the
                // defaults (false, true) no share button appears.
                IconButton(onClick = onShareButtonClick) {
                    Icon(
                        imageVector = Icons.Filled.Share,
                        contentDescription = "share"
                    )
                }
            }
            if(selectLanguage){
                // Shows the language code uppercased; a tap calls onSelectLanguage, so choosing a
                // language stays with the caller.
                LanguageAppBarButton(language =  language, openLanguageScreen = { onSelectLanguage() })
            }
        },
        navigationIcon = {
            HomeButtonNavigationIcon()
        }
    )
}

@Composable
fun F100TopAppBar(modifier: Modifier = Modifier,
                  title: @Composable () -> Unit,
                  navigationIcon: @Composable (() -> Unit)? = null,
                  actions: @Composable RowScope.() -> Unit = {}) {
    // Read on each composition of this bar and captured for the actions slot below.
    val geekEnabled = Configuration.isGeekEnabled()
    // In dark theme the fixed blueRegular color is used whatever MaterialTheme holds; otherwise
    // the theme's primarySurface.
    val statusBarColor = if (isSystemInDarkTheme()) blueRegular else MaterialTheme.colors.primarySurface
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = {
            Row(
                modifier = Modifier.padding(end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The geek button goes first in the Row, so it sits left of every caller action.
                if (geekEnabled) {
                    GeekToolAppBarButton()
                }

                actions()
            }
        },
        backgroundColor = statusBarColor,
        elevation = 4.dp
    )
}

@Composable
fun LanguageAppBarButton(language:String?,
                         openLanguageScreen: () -> Unit){
    // A null language gives empty text, which leaves nothing visible to tap.
    Text(
        text = language?.uppercase() ?: "",
        modifier = Modifier.clickable ( onClick = { openLanguageScreen() }),
        style = textSMBold)
}

/**
 * The activity default is resolved from LocalContext when composed. A tap opens GeekToolsActivity
 * with DIRECT_ACCESS_TO_NETWORK_TAB set to true, then calls overridePendingTransition right after
 * startActivity to set the enter and exit animations.
 */
@Composable
fun GeekToolAppBarButton(
    modifier: Modifier = Modifier,
    activity : Activity = LocalContext.current.findActivity()
){
    IconButton(
        onClick = {
            val i = Intent(activity, GeekToolsActivity::class.java);
            i.putExtra("DIRECT_ACCESS_TO_NETWORK_TAB", true);
            activity.startActivity(i);
            activity.overridePendingTransition(
                R.anim.from_left_to_center,
                R.anim.scale_out_and_fade
            )
        },
        modifier = modifier){
        Icon(
            imageVector = Icons.Filled.DataObject,
            contentDescription = "share"
        )
    }
}


@Composable
fun HomeButtonNavigationIcon(){
    val activity = LocalContext.current.findActivity()
    // The host must be an AbstractRootActivity for the cast; if no view with id drawer_layout is
    // found, the safe calls skip open() and the tap does nothing.
    IconButton(onClick = {
        (activity as AbstractRootActivity?)?.findViewById<DrawerLayout>(R.id.drawer_layout)?.open()
    }) {
        Icon(
            imageVector = Icons.Filled.Home,
            contentDescription = "home"
        )
    }
}

@Composable
fun BackButtonNavigationIcon(){

    // With no dispatcher owner in composition this is null, and the button then ignores taps.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = {
        backPressedDispatcher?.onBackPressed()
    }) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back"
        )
    }
}


@Composable
fun SearchAppBarButton() {
    // A tap builds the search intent from a URI path string resource, marks it with the
    // main-search extra, and starts it for a result with request code 19, so the result goes back
    // to this activity under that code.
    val context = LocalContext.current
    val activity = context.findActivity()
    IconButton(
        onClick = {
            val intentSearch =
                IntentUtils.create(context, R.string.intent_uri_path_instrument_search)
            intentSearch.putExtra("de.pelreza.key.extra.KEY_EXTRA_SEARCH_MAIN", true)
            activity.startActivityForResult(intentSearch, 19)
        }) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "search"
        )
    }
}
