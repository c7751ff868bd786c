/*
 * Shows a dismissible info card about the new login, with a button that opens the login page in a
 * Custom Tab. The container keeps the message and forwards bind and visibility calls to its view,
 * and both do nothing while view is null. Closing stores a preference flag and hides the wrapper;
 * the button goes through the companion function, which tracks the click and then launches the
 * page.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.resources.Configuration
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

class Auth0LoginInfoCard(context: Context) : ContainerView(context) {

    init {
        // attachToRoot is true, so the layout's views become children of this card and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_card_auth0_login_info, this, true)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Views are looked up on each call. The close icon only hides the wrapper, so the card itself
     * stays in its container.
     */
    private fun bind(message: String) {
        val infoWrapper = findViewById<LinearLayout>(R.id.auth0_login_info_wrapper)
        val loginButton = findViewById<Button>(R.id.auth0_login_button)
        val closeIcon = findViewById<ImageView>(R.id.close_icon)
        findViewById<TextView>(R.id.auth0_login_info_message).text = message
        loginButton.setOnClickListener {
            callAuth0InfoUrlLink(context)
        }
        closeIcon.setOnClickListener {
            // The dismissal is written to preferences before hiding, so it outlasts this view
            // instance.
            Configuration.setBoolean(R.string.prefs_key_hide_auth0_new_login_info, true)
            infoWrapper.visibility = View.GONE
        }
    }

    /**
     * Only the inner wrapper is toggled, so the card keeps its place while the wrapper is GONE.
     */
    fun showAuth0LoginInfoCard(show: Boolean) {
        val infoWrapper = findViewById<LinearLayout>(R.id.auth0_login_info_wrapper)
        if (show) {
            infoWrapper.visibility = View.VISIBLE
        } else {
            infoWrapper.visibility = View.GONE
        }
    }


    class Auth0LoginInfoCardContainer(private val message: String) : Container<Auth0LoginInfoCard>(ContainerType.AUTH0_LOGIN_INFO_CARD) {
        override fun bind() {
            view?.bind(message)
        }

        fun showAuth0LoginInfoCard(show: Boolean) {
            view?.showAuth0LoginInfoCard(show)
        }
    }

    companion object {
        fun callAuth0InfoUrlLink(context: Context) {
            // The event uses the opened page URL as its label and is sent before the tab launches.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.CARD_HOMEPAGE)
                    .eventPageElementName(TealiumEventAction.CLICK_LOGIN_COMMUNICATION)
                    .eventAction(InteractionMode.INTERACTIVE, false)
                    .eventCategory(EventCategory.F100.value)
                    .eventLabel("https://www.login-portal.example/neuer-login")
                    .track()

            val customTabsIntent = CustomTabsIntent.Builder().build()
            // FLAG_ACTIVITY_NEW_TASK lets launchUrl start the tab from a context that is not an
            // Activity.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, Uri.parse("https://www.login-portal.example/neuer-login"))
        }
    }
}
