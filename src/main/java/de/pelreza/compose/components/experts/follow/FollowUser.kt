/*
 * Heart-shaped toggle that follows a user with one tap but asks for confirmation before
 * unfollowing. A user who is not logged in is sent into the login flow instead, with the expert
 * carousel type. The selected look is held locally and flips before onClickFollowed is called, so
 * it does not wait for the caller's result.
 */
package de.pelreza.compose.components.experts.follow

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.pelreza.R
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.utils.Auth0Utils

@Composable
fun FollowUserButton(
    userTitle: String,
    initiallySelected: Boolean,
    onClickFollowed: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val unfollowDialog = remember { mutableStateOf(false) }
    // remember has no key, so later changes to initiallySelected do not reset the heart after the
    // first composition.
    val selectedState = remember { mutableStateOf(initiallySelected) }

    // When logged in, a selected heart only opens the dialog, while an unselected one selects
    // itself and reports true at once.
    IconButton(onClick = {
        if (!Auth0Utils.isLoggedIn()) Auth0Utils.startLoginProcess(
            activity,
            initialLoginType = LoginCarouselType.EXPERT
        ) else if (selectedState.value) unfollowDialog.value =
            true else {
            selectedState.value = true
            onClickFollowed(true)
        }
    },
        modifier = Modifier.size(24.dp)) {
        Icon(
            painter = painterResource(if (selectedState.value) R.drawable.ic_heart_selected else R.drawable.ic_heart_unselected),
            contentDescription = "Heart button",
            tint = blueRegular
        )
    }

    // Confirming closes the dialog, clears the heart and reports false. Cancelling only closes the
    // dialog and keeps the heart selected.
    if (unfollowDialog.value) {
        val confirmText = stringResource(id = R.string.experts_profile_unfollow_confirm_text, userTitle)
        val confirmButton = stringResource(id = R.string.experts_profile_unfollow_confirm_button)
        val confirmAction = {
            unfollowDialog.value = false
            selectedState.value = false
            onClickFollowed(false)
        }
        val cancelButton = stringResource(id = R.string.experts_profile_unfollow_cancel_button)
        val cancelAction = {
            unfollowDialog.value = false
        }
        F100AlertDialog(
            null,
            confirmText,
            confirmButton,
            confirmAction,
            cancelButton,
            cancelAction
        )
    }
}
