/*
 * Loads the locally stored favorites, pairs each with its remote article teaser or quote model,
 * and publishes the pairs through the favorites LiveData. load() runs once at creation and again
 * on refresh(). Its chain sends the repository's favorites through mapFavorites and then
 * filterFavorites, on the io scheduler. It ends in handleFavorites or handleError on the main
 * thread. mapFavorites reuses the cached remote data unless a refresh forced a fetch or some local
 * favorite has no cached match. Deletion takes two steps: an id queued by addPendingDeletion is
 * left out of later results. It is removed from the database only if executePendingDeletion finds
 * it still queued.
 */
package de.pelreza.fragment.favorites

import android.util.Log
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.database.entity.FavoriteEntity
import de.pelreza.model.CompositeFavorite
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.net.service.api.json.v1.ToolService
import de.pelreza.sqlite.FavoriteRepository
import de.pelreza.sqlite.ModelUtils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections

class FavoritesViewModel : BaseViewModel() {
    /**
     * Cache of remote models kept across loads; it is replaced only by a successful fetch, so a
     * load can pair favorites without network access when every local favorite already has a
     * cached match.
     */
    private var favoritesData: List<WebapiModel> = mutableListOf()
    private val _favorites = MutableLiveData<List<CompositeFavorite>>()
    /**
     * Synchronized because filterFavorites reads it on an io thread while the public deletion
     * methods change it from the caller's thread.
     */
    private val pendingDeletions = Collections.synchronizedList(mutableListOf<Long>())
    private var loadDisposable: Disposable? = null
    /**
     * Set by refresh() and reset by mapFavorites when it performs the forced fetch, so only one
     * load ignores the cache.
     */
    private var ignoreCache: Boolean = false

    val favorites: LiveData<List<CompositeFavorite>> = _favorites

    fun refresh() {
        ignoreCache = true
        load()
    }

    /**
     * This block sits below the property initializers on purpose: they run in declaration order,
     * so placing it above them would let the null initializer of loadDisposable overwrite the load
     * started here.
     */
    init {
        load()
    }

    private fun load() {
        // Disposing the previous load first keeps an earlier, slower load from posting its
        // result after this one.
        loadDisposable?.let { disposables.remove(it) }
        loadDisposable = FavoriteRepository.retrieveFavorites()
                .flatMap { mapFavorites(it) }
                .flatMap { filterFavorites(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ favorites -> handleFavorites(favorites) }, { handleError(it) })
        // Registering the load in the shared disposables lets the base class cancel it together
        // with the other subscriptions.
        disposables.add(loadDisposable!!)
    }

    /**
     * Leaves the database untouched; the id only disappears from lists built by later passes
     * through filterFavorites.
     */
    fun addPendingDeletion(id: Long) {
        pendingDeletions.add(id)
    }

    /**
     * Undoes a queued deletion; a later executePendingDeletion for this id then does nothing.
     */
    fun removePendingDeletion(id: Long) {
        pendingDeletions.remove(id)
    }

    /**
     * Removes the id from the queue only after the database deletion succeeds; if the deletion
     * fails, the id stays queued and stays hidden from later loads.
     */
    fun executePendingDeletion(id: Long) {
        if(pendingDeletions.contains(id)) {
            disposables.add(
                FavoriteRepository.removeFavoriteByIds(listOf(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        pendingDeletions.remove(id)
                    }, { handleError(it) })
            )
        }
    }

    fun saveSortPositions(ids: List<Long>?) {
        disposables.add(
            FavoriteRepository.changeFavoriteSortPositions(ids!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * postValue lets this run from any thread; the state returns to IDLE together with the new
     * list.
     */
    private fun handleFavorites(favorites: List<CompositeFavorite>) {
        _state.postValue(ViewModelState.IDLE)
        _favorites.postValue(favorites)
    }

    /**
     * Clears the LOADING state that mapFavorites may have set; the favorites LiveData keeps its
     * previous list.
     */
    private fun handleError(throwable: Throwable) {
        _state.postValue(ViewModelState.IDLE)

        Log.e("F100", "Error while retrieving favorites", throwable)
        message.postValue(ViewModelMessage(0))
    }

    private fun mapFavorites(localFavorites: List<FavoriteEntity>): Observable<List<CompositeFavorite>> {
        return Observable.fromCallable {
            val result: MutableList<CompositeFavorite> = mutableListOf()

            // With no local favorites the result is empty and no request is made; an ignoreCache
            // flag set by refresh() then stays set for the next load.
            if (localFavorites.isNotEmpty()) {
                // True when any local favorite lacks a cached remote match; only article teasers
                // and quotes can match. Example: locals A and B with only A's teaser cached gives
                // true.
                val remoteCacheRequired = localFavorites.any { local ->
                    !favoritesData.any { remote ->
                        return@any when {
                            ApiModelUtils.typeFor(remote) === ModelType.ARTICLE_TEASER -> ModelUtils.localIdentifierEqualsRemoteIdentifier(
                                local.identifierType,
                                local.identifierValue,
                                (remote as ArticleTeaserModel).identifier
                            )

                            ApiModelUtils.typeFor(remote) === ModelType.QUOTE -> ModelUtils.localIdentifierEqualsRemoteIdentifier(
                                local.identifierType,
                                local.identifierValue,
                                (remote as QuoteModel).identifier
                            )

                            else -> false
                        }
                    }
                }

                if (ignoreCache || remoteCacheRequired) {
                    ignoreCache = false

                    // reset cache, retrieve all data again
                    _state.postValue(ViewModelState.LOADING)

                    // Each identifier is "type:value", joined with "|"; locals ("x","1") and
                    // ("y","2") give "x:1|y:2".
                    val identifiers = arrayListOf<String>()

                    localFavorites.forEach { favorite ->
                        identifiers.add(favorite.identifierType + ":" + favorite.identifierValue)
                    }

                    // This blocks, which is acceptable only because the chain is subscribed on
                    // Schedulers.io().
                    // A newer load disposes this one and so interrupts the wait: the result is
                    // dropped then, as no one observes it any more.
                    val response = try {
                        ApiServiceBuilder.service(ToolService::class.java)
                            .favorites(TextUtils.join("|", identifiers), false)
                            .blockingGet()
                    } catch (e: RuntimeException) {
                        if (e.cause is InterruptedException) return@fromCallable result else throw e
                    }

                    val body = response.body()

                    // A failed or empty response throws, which ends in handleError and leaves
                    // favoritesData unchanged.
                    if (response.isSuccessful && body != null) {
                        favoritesData = body.itemList
                    } else {
                        throw Exception("Could not getCard favorite data")
                    }
                }

                // Keeps the local order and pairs each local favorite with the first matching
                // remote model; locals without any match are left out.
                localFavorites.forEach { local ->
                    for (remote in favoritesData) {
                        val matched = when {
                            ApiModelUtils.typeFor(remote) === ModelType.ARTICLE_TEASER -> ModelUtils.localIdentifierEqualsRemoteIdentifier(
                                local.identifierType,
                                local.identifierValue,
                                (remote as ArticleTeaserModel).identifier
                            )

                            ApiModelUtils.typeFor(remote) === ModelType.QUOTE -> ModelUtils.localIdentifierEqualsRemoteIdentifier(
                                local.identifierType,
                                local.identifierValue,
                                (remote as QuoteModel).identifier
                            )

                            else -> false
                        }

                        if (matched) {
                            result.add(CompositeFavorite(local.id, remote))
                            break
                        }
                    }
                }
            }

            result
        }
    }

    /**
     * Runs on each emission, so ids queued after a load only vanish from the list at the next
     * load; the order is kept.
     */
    private fun filterFavorites(favorites: List<CompositeFavorite>): Observable<List<CompositeFavorite>> {
        return Observable.fromCallable {
            val result = mutableListOf<CompositeFavorite>()

            favorites.forEach { compositeFavorite ->
                if(!pendingDeletions.contains(compositeFavorite.id)) {
                    result.add(compositeFavorite)
                }
            }

            result
        }
    }
}
