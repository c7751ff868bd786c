/*
 * Shows a Firebase settings screen and a remote config list. The installation ID is fetched once
 * in a coroutine and stored in remembered state, which the menu items read to display and copy it.
 * Remote config entries come from a view model's LiveData, sorted by key, with dividers between
 * rows.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.compose.components.geek.GeekMenuTextItem
import de.pelreza.compose.components.geek.GeekRoute
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.fragment.geek.RemoteConfigViewModel
import de.pelreza.utils.firebaseInstallationId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun GeekFirebaseSettingsScreen(
    showSnackBar: (String) -> Unit,
    onNavigate: (String) -> Unit
) {
    val clipboard = LocalClipboardManager.current
    // Starts empty, so both items show and copy an empty string until the effect below writes the
    // fetched ID.
    val installationID = remember { mutableStateOf("") }

    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        val id = firebaseInstallationId()
        // The state write is done on the main dispatcher, whatever context the fetch returned on.
        withContext(Dispatchers.Main) {
            installationID.value = id.toString()
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Clicking copies the current ID to the clipboard and reports it through the caller's
        // snackbar callback.
        GeekMenuTextItem(
            text = "Firebase push token : \n ${installationID.value}",
            showArrow = false,
            onClick = {
                clipboard.setText(AnnotatedString(installationID.value))
                showSnackBar("FirebaseInstallations ID copied to clipboard")
            }
        )
        Divider()
        GeekMenuTextItem(
            text = "FirebaseInstallations ID : \n ${installationID.value}",
            showArrow = false,
            onClick = {
                clipboard.setText(AnnotatedString(installationID.value))
                showSnackBar("FirebaseInstallations ID copied to clipboard")
            }
        )
        Divider()
        // Passes the remote config route's destination to the caller's navigation callback.
        GeekMenuTextItem(
            text = "Remote Config Values",
            onClick = { onNavigate(GeekRoute.Main.Firebase.RemoteConfig.dest) }
        )
    }
}

@Composable
fun GeekFirebaseRemoteConfigScreen(model: RemoteConfigViewModel = viewModel()) {
    // Null until the LiveData first emits, which the fallback to an empty list below covers.
    val entries = model.liveEntries().observeAsState()
    val es = entries.value?.sortedBy { it.key } ?: emptyList()

    LazyColumn {
        itemsIndexed(
            items = es
        ) { index, item ->

            GeekTextItem(
                title = item.key,
                subtitle = "${item.currentValue} \n (default: ${item.defaultValue})"
            )
            // Divides rows without one after the last: with three entries lastIndex is 2, so
            // dividers follow indices 0 and 1.
            if (es.lastIndex != index) {
                Divider()
            }
        }
    }
}
