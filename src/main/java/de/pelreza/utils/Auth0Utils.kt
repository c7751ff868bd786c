package de.pelreza.utils

import android.content.Context
import android.widget.Toast

import de.pelreza.R

/**
 * Logs out only after the user confirms; the toast is shown from the lambda passed to logout.
 */
fun Auth0Utils.askConfirmationAndLogout(context: Context) {
    DialogUtils.confirmMessage(context, context.getString(R.string.dialog_message_confirm_logout), {
        logout {
            Toast.makeText(context, context.getString(R.string.auth_txt_logout), Toast.LENGTH_SHORT).show()
        }
    }, null)
}
