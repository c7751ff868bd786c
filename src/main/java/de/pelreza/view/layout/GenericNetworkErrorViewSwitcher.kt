/*
 * Switches between a content child at index 0 and an error screen at index 1 that is inflated the
 * first time an error is shown. showErrorIfNeeded looks at the message's throwable and calls
 * either showError or showContent. showError sends a non-interactive error-screen tracking event,
 * chooses connection or server texts by exception type, and fills in the error layout. The reload
 * button returns to the content before calling the caller's listener. Only the content view should
 * be a child before the first error, because index 1 is taken to be the error layout.
 */
package de.pelreza.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher

import de.pelreza.R
import de.pelreza.databinding.FragmentGenericErrorBinding
import de.pelreza.model.Identifier
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.viewmodel.ViewModelMessage

import java.net.SocketTimeoutException

/**
 * Both constructor parameters are required, so this view is meant to be created from an XML
 * layout.
 */
class GenericNetworkErrorViewSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ViewSwitcher(context, attrs) {

    init {
        // Lets the switcher take part in nested scrolling with a scrolling parent.
        isNestedScrollingEnabled = true;
    }

    /**
     * show error view with custom title and message if ViewModelMessage is filled with a throwable
     */
    fun showErrorIfNeeded(viewModelMessage: ViewModelMessage, identifierForTracking: Identifier? = null, eventPropertyForTracking: String? = null, genericErrorTitle: String = context.getString(R.string.error_server_title), genericErrorMessage: String = context.getString(R.string.error_server_message), noConnectionErrorTitle : String = context.getString(R.string.error_connection_title), noConnectionErrorMessage : String = context.getString(R.string.error_connection_message), onReloadButtonClickListener: OnClickListener) {
        // A null throwable means there is no error, so the content child is shown again.
        viewModelMessage.throwable?.let {
            showError(identifierForTracking, eventPropertyForTracking, it, genericErrorTitle, genericErrorMessage, noConnectionErrorTitle, noConnectionErrorMessage, onReloadButtonClickListener)
        } ?: showContent()
    }

    fun showError(identifierForTracking: Identifier?, eventPropertyForTracking: String?, throwable: Throwable, genericErrorTitle: String, genericErrorMessage: String, noConnectionErrorTitle : String, noConnectionErrorMessage : String, onReloadButtonClickListener: OnClickListener) {
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifierForTracking, eventPropertyForTracking)
                .track()
        val errorTitle: String
        val errorMessage: String
        // Missing connectivity and socket timeouts both get the connection texts; any other
        // throwable, for example a server failure, gets the generic texts.
        if (throwable is NoConnectionException || throwable is SocketTimeoutException) {
            errorTitle = noConnectionErrorTitle
            errorMessage = noConnectionErrorMessage
        } else {
            errorTitle = genericErrorTitle
            errorMessage = genericErrorMessage
        }

        // The error layout is added only while the content is the sole child; later calls reuse
        // child 1 and overwrite its title, message and click listener.
        if (childCount == 1) {
            val errorView = View.inflate(context, R.layout.fragment_generic_error, null)
            // Inflating with a null root drops the XML layout params, so match-parent params are
            // supplied here.
            addView(errorView, 1, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        displayedChild = 1
        val binding = FragmentGenericErrorBinding.bind(getChildAt(1))
        binding.errorTitle.text = errorTitle
        binding.errorMessage.text = errorMessage
        // Each call replaces the listener, so only the latest reload callback runs; showContent
        // comes first so the content is visible while it reloads.
        binding.buttonError.setOnClickListener {
            showContent()
            onReloadButtonClickListener.onClick(it)
        }
    }

    fun showContent() {
        displayedChild = 0
    }
}
