/*
 * Fetches snippet models for one screen and inserts them as cards or list items into a
 * RecyclerView adapter, at positions the caller supplies. setPositions collects the target
 * positions. putSnippetsInto either fills from snippets already fetched or starts a background
 * request, whose result fills the adapter on the main thread. Positions and snippets are shared
 * state that fillSnippets consumes and clears, so each fetched batch is inserted once. As a
 * lifecycle observer, the class cancels any pending request on pause.
 */
package de.pelreza.utils.shredder

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView.Adapter
import de.pelreza.F100Application
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.model.snippets.needsToShow
import de.pelreza.models.webapi.model.v1.snippets.SnippetListWrapperModel
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel
import de.pelreza.net.service.api.json.v1.SnippetService
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.view.cards.snippets.SnippetCardClassic
import de.pelreza.view.cards.snippets.SnippetCardV1
import de.pelreza.view.cards.snippets.SnippetCardV2
import de.pelreza.view.cards.snippets.SnippetCardV3
import de.pelreza.view.cards.snippets.SnippetContainerCardClassic
import de.pelreza.view.cards.snippets.SnippetContainerCardV1
import de.pelreza.view.cards.snippets.SnippetContainerCardV2
import de.pelreza.view.cards.snippets.SnippetContainerCardV3
import de.pelreza.view.list.snippets.SnippetListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * owner only labels log lines; config supplies the request parameters and the default layout.
 */
class Shredder(private val config: ShredderConfig, owner: String) : LifecycleObserver {

    /**
     * Target adapter positions in insertion order; they accumulate across setPositions calls until
     * a fill clears them.
     */
    private var positions = ArrayList<Int>()
    /**
     * Snippets fetched but not yet inserted; fillSnippets consumes them from the front.
     */
    private var snippets = ArrayList<SnippetModel>()
    /**
     * Subscription of the running fetch; while it is not disposed, putSnippetsInto does nothing.
     */
    private var disposable: Disposable? = null

    private val owner = "[$owner]:"
    private var context: Context? = null

    /**
     * Cancelling on pause drops any pending result, so the next putSnippetsInto call fetches
     * again; collected positions are kept.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        disposable?.dispose()
        disposable = null
    }

    fun setPositions(positions: List<Int>) {
        Log.d("F100Snp", "$owner set positions for ${positions.size} snippets")
        // Positions are appended, not replaced, and duplicates are kept.
        this.positions.addAll(positions)
    }

    fun putSnippetsInto(adapter: Adapter<*>?) {
        // A live subscription means a fetch is running and its result will fill the adapter, so
        // this call is skipped.
        disposable
                ?.takeIf { !it.isDisposed }
                ?: run {
                    if (snippets.isNotEmpty()) {
                        fillSnippets(adapter)
                    } else {
                        produceSnippets(adapter)
                    }
                }
    }

    private fun produceSnippets(adapter: Adapter<*>?) {
        Log.d("F100Snp", "$owner producing snippets..")
        // Test mode sends 1, otherwise null; the request runs on the IO scheduler and its result
        // is handled on the main thread, where the adapter is changed.
        disposable = ApiServiceBuilder
                .service(SnippetService::class.java)
                .getSnippetList(Configuration.getClientInfo(), if (Configuration.isSnippetTestmodeEnabled()) 1 else null, Configuration.getUUId(), config.view, config.value, config.identifier?.type?.name, config.identifier?.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> snippetListSuccess(result, adapter) }, { error -> snippetListError(error) })

    }

    private fun fillSnippets(adapter: Adapter<*>?) {
        context = F100Application.getInstance()
        // The three guards return before anything is consumed, so positions and snippets wait for
        // a later call.
        if (adapter == null) {
            Log.d("F100Snp", "$owner adapter is null, not filling")
            return
        }
        if (positions.isEmpty()) {
            Log.d("F100Snp", "$owner no positions to fill (yet)")
            return
        }
        if (snippets.isEmpty()) {
            Log.d("F100Snp", "$owner no snippets available (yet)")
            return
        }
        // every icon snippet gets an extra position appended after the last one
        snippets.filter { snippet -> snippet.isShowAsIcon && snippet.needsToShow(context) }
                .forEach { _ ->
                    (positions.last() + 1).let {
                        // Example: positions [3, 8] with two icon snippets that need showing
                        // become [3, 8, 9, 10]; last() is safe because positions was checked to be
                        // non-empty.
                        positions.add(it)
                    }
                }

        // Each position takes the first remaining snippet in fetch order; when snippets run out,
        // the remaining positions are skipped. For example, three positions and two snippets leave
        // the third position unfilled.
        positions.forEachIndexed { index, position ->
            if (snippets.isEmpty()) {
                Log.d("F100Snp", "$owner no snippet with layout ${config.layout.name} left for index $index")
                return@forEachIndexed
            }
            val snippetModel = snippets.removeAt(0)
            // Icon snippets always use V3, whatever layout is configured.
            val layout = if (snippetModel.isShowAsIcon) ShredderConfig.Layout.V3 else config.layout

            when (adapter) {
                is RecyclerViewCardAdapter -> {
                    Log.d("F100Snp", "$owner adding snippet card with layout ${layout.name} at index $index")
                    when (layout) {
                        ShredderConfig.Layout.CLASSIC -> adapter.add(position, SnippetCardClassic.SnippetCardCocoon(position, snippetModel))
                        ShredderConfig.Layout.V1 -> adapter.add(position, SnippetCardV1.SnippetCardV1Cocoon(position, snippetModel))
                        ShredderConfig.Layout.V2 -> adapter.add(position, SnippetCardV2.SnippetCardV2Cocoon(position, snippetModel))
                        ShredderConfig.Layout.V3 -> adapter.add(position, SnippetCardV3.SnippetCardV3Cocoon(position, snippetModel))
                        else -> Log.d("F100Snp", "$owner unknown snippet layout (${layout.name})")
                    }
                }
                is RecyclerViewListAdapter -> {
                    Log.d("F100Snp", "$owner add snippet list item with layout ${layout.name} at index $index")
                    // List adapters ignore the layout and always get a list item.
                    adapter.add(position, SnippetListItem.CISnippetRecyclerListItemCocoon(position, snippetModel))
                }
                is ContainerAdapter -> {
                    when (layout) {
                        // Container cards receive the application context stored at the start of
                        // fillSnippets.
                        ShredderConfig.Layout.CLASSIC -> adapter.add(position, SnippetContainerCardClassic.SnippetCardContainer(snippetModel, context))
                        ShredderConfig.Layout.V1 -> adapter.add(position, SnippetContainerCardV1.SnippetContainerCardV1Cocoon(snippetModel, context))
                        ShredderConfig.Layout.V2 -> adapter.add(position, SnippetContainerCardV2.SnippetContainerCardV2Cocoon(snippetModel, context))
                        ShredderConfig.Layout.V3 -> adapter.add(position, SnippetContainerCardV3.SnippetContainerCardV3Cocoon(snippetModel, context))
                        else -> Log.d("F100Snp", "$owner unknown snippet layout (${layout.name})")
                    }
                }
                else -> Log.d("F100Snp", "$owner adapter has wrong type (${adapter.javaClass.simpleName})")
            }
        }

        // Clearing also drops any snippets left over when there were more snippets than positions,
        // and makes the next putSnippetsInto call fetch again.
        positions.clear()
        snippets.clear()
    }

    private fun snippetListSuccess(response: Response<SnippetListWrapperModel>, adapter: Adapter<*>?) {
        // Only a successful response with a non-null body and snippet list is used; otherwise the
        // chain ends in snippetListError(null).
        response.body()
                ?.takeIf { response.isSuccessful }
                ?.snippetList
                ?.let { snippetModels ->
                    this.snippets.clear()
                    // Snippets of unknown type are tracked but still kept; advertisements are kept
                    // only when the DFP check passes.
                    snippetModels.forEach { snippetModel ->
                        if (SnippetType.values().find { it.name == snippetModel.typeSnippet } == null) {
                            Log.d("F100Snp", "$owner unknown snippet type found: ${snippetModel.typeSnippet}")
                            TealiumDataLayer
                                    .buildEvent(InteractionMode.NON_INTERACTIVE)
                                    .eventCategory(TealiumEventCategory.ADVERTISING)
                                    .eventPageElementName(TealiumEventAction.DISPLAY_AD_BANNER)
                                    .snippet(snippetModel)
                                    .track()
                        }
                        if (!snippetModel.isAdvertisment || DfpUtils.checkDfpOrderedCardAd(F100Application.getInstance())) {
                            this.snippets.add(snippetModel)
                        }
                    }
                }
                ?.also {
                    // The chain goes on to fillSnippets whenever a list was received, even one
                    // left empty after filtering; fillSnippets then just logs and returns.
                    if (this.snippets.isEmpty()) {
                        Log.d("F100Snp", "$owner no valid snippets produced :(")
                    } else {
                        Log.d("F100Snp", "$owner produced ${this.snippets.size} valid snippets!")
                    }
                }
                ?.let { fillSnippets(adapter) }
                ?: snippetListError(null)
    }

    /**
     * Errors are only logged, and collected positions stay for a later attempt.
     */
    private fun snippetListError(throwable: Throwable?) {
        Log.d("F100Snp", "$owner error receiving snippets", throwable)
    }
}
