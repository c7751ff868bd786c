package de.pelreza.view.cards.snippets

import android.content.Context
import android.view.ViewGroup

import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel
import de.pelreza.net.service.api.json.v1.SnippetService
import de.pelreza.resources.Configuration
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.shredder.SnippetTrackAction

import io.reactivex.schedulers.Schedulers

/**
 * Base of the snippet cards in container lists (the container form of AbstractSnippetCard).
 */
abstract class ContainerSnippetCard(context: Context) : ContainerView(context) {

    /**
     * Reports a button press with the action's name and the device UUID, on the io scheduler; the
     * result is ignored.
     */
    protected fun trackSnippetButtonPress(snippetModel: SnippetModel, action: SnippetTrackAction) {
        ApiServiceBuilder.service(SnippetService::class.java)
            .trackSnippet(snippetModel.id, snippetModel.idCampaign, action.name, Configuration.getUUId())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    protected fun dismissCard() {
        ViewUtils.dismissViewWithAnimation(this)
    }

    protected fun restoreCard() {
        layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = it
        }
    }
}
