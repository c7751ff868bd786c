/*
 * Loads the instrument grid and keeps unsaved edits to it. A refresh reads the grid rows from the
 * local database, seeding them from server defaults when the table is empty. It then swaps in
 * pending edits from the change set, fetches quotes and portfolios for every identifier in one
 * request, and posts the result to the observable list. Edits collect in the change set until
 * saveChanges writes them to the database, or until discardChanges posts the stored baseline list
 * again.
 */
package de.pelreza.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.database.F100Database
import de.pelreza.database.dao.GridItemDao
import de.pelreza.database.entity.GridItemEntity
import de.pelreza.model.megagrid.GridItemData
import de.pelreza.model.megagrid.GridItemMode
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.net.service.api.json.v1.ToolService
import de.pelreza.resources.Configuration
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callers observe liveGridData, record edits with setSelectionResult and then end the edit with
 * saveChanges, discardChanges or resetChanges.
 */
class GridViewModel: BaseViewModel() {
    // base data is loaded from server
    private val gridBaseData: MutableList<GridItemData> = mutableListOf()

    // this `liveGridData` holds data which can be overridden and edited locally
    private val liveGridData = MutableLiveData<List<GridItemData>?>()
    fun liveGridData(): LiveData<List<GridItemData>?> { return liveGridData }

    // list holding local changes to an original list of grid items
    private val changeSet: MutableList<ChangeRequest> = mutableListOf()

    // the load started by the latest refresh
    private var loadDisposable: Disposable? = null

    // `gridItemDao` is where all the personalized data for the megagrid is stored
    internal val gridItemDao: GridItemDao = F100Database.getInstance(F100Application.getInstance()).gridItemDao()

    init {
        // Loading starts as soon as the view model is created.
        refresh()
    }

    fun refresh() {
        // Disposing first cancels any load still running, so an older result cannot overwrite the
        // one this call produces.
        loadDisposable?.dispose()

        // Data moves from stored rows, to rows with pending edits applied, to display entries; the
        // work runs on the io scheduler and results arrive on the main thread.
        val disposable = getGridItems()
            .flatMap { mapChanges(it) }
            .flatMap { queryItemData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _state.postValue(ViewModelState.LOADING)
            }
            .doFinally {
                _state.postValue(ViewModelState.IDLE)
            }
            .subscribe({ result ->
                if (changeSet.isEmpty()) {
                    // A load only becomes the baseline when no edits are pending; otherwise the
                    // baseline keeps the pre-edit list so discardChanges can restore it.
                    gridBaseData.clear()
                    gridBaseData.addAll(result)
                }
                liveGridData.postValue(result)
            }, { throwable ->
                Log.e("F100", "Error while getting grid data", throwable)
            })

        // The reference is kept so the next refresh can cancel this load; it is also added to the
        // shared disposables collection.
        loadDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Fetches all instruments matching the given `items` identifiers.
     * @param items The current set of identifier overrides to display. These overrides provide the source of truth for ordering.
     */
    private fun queryItemData(items: List<MappedItem>): Single<List<GridItemData>> {
        return Single.fromCallable {
            val realtime = Configuration.getBoolean(R.string.prefs_key_realtime_indication)

            val service = ApiServiceBuilder.service(ToolService::class.java)

            // Identifiers are joined as type:value pairs separated by "|", so two items with types
            // A and B and values 1 and 2 give "A:1|B:2".
            val response = service.favorites(items.joinToString("|") { "${it.identifier.entityType}:${it.identifier.entityValue}" },realtime).blockingGet()
            val body = response.body()

            // Throwing ends the Single with an error, which refresh only logs, so the displayed
            // list stays as it was.
            if (!response.isSuccessful || body == null)
                throw Exception("Error getting quotes")

            val output = mutableListOf<GridItemData>()
            // The output has one entry per item, in the items' order, even when the response holds
            // no match for an item. A quote matches on its own identifier or on the identifier of
            // its indication mapping, and the last match wins.
            items.forEach { item ->
                val quote = body.itemList
                    .filter { ApiModelUtils.typeFor(it) == ModelType.QUOTE }.map { it as QuoteModel }
                    .findLast { quote ->
                        ApiModelUtils.isIdentifierTheSame(quote.identifier, item.identifier)
                            || ApiModelUtils.isIdentifierTheSame(quote.indicationMapping?.identifier, item.identifier)
                    }

                val portfolio = body.itemList
                    .filter { ApiModelUtils.typeFor(it) == ModelType.PORTFOLIO }.map { it as PortfolioWrapperModel }
                    .findLast { portfolio ->
                        ApiModelUtils.isIdentifierTheSame(portfolio.identifier, item.identifier)
                    }

                val title = if (quote != null) {
                    // A direct match gives the formatted instrument name. A match through the
                    // indication mapping gives the mapping's name, or "-" when the mapping is
                    // null. Without a quote the title falls back to the portfolio name, then to
                    // the raw identifier value.
                    if (ApiModelUtils.isIdentifierTheSame(quote.identifier, item.identifier)) MegaGridUtils.formatInstrumentName(quote) else quote.indicationMapping.let { if (it != null) it.name else "-" }
                }
                else if (portfolio != null) portfolio.name else item.identifier.entityValue

                output.add(
                    GridItemData(
                    item.localGridItem,
                    item.identifier,
                    GridItemMode.DISPLAY,
                    quote,
                    portfolio,
                    title
                )
                )
            }

            output
        }
    }

    /**
     * Gets a list of GridItemEntity. This will either be read from the local database or the default GridItems from the API.
     */
    private fun getGridItems(): Single<List<GridItemEntity>> {
        return Single.fromCallable {
            // read grid items from local db
            val localGridItems = gridItemDao.getAll()

            // Stored rows always win; the server defaults are only requested while the table is
            // empty.
            if (localGridItems.isNotEmpty())
                return@fromCallable localGridItems

            // local db does not have grid things. Set up the basic default items
            val response = ApiServiceBuilder.service(de.pelreza.net.service.api.json.v2.ToolService::class.java).defaultInstruments().blockingGet()

            val defaults = response.body()

            // an empty list of default keys counts as an error
            if (response.isSuccessful && defaults != null && !defaults.defaultKeys.isNullOrEmpty()) {
                // Positions are 1-based, so the first default key goes to position 1.
                defaults.defaultKeys?.forEachIndexed { index, priceKey ->
                    val newIndex = index + 1
                    // A key with no matching price entry or identifier is skipped, and its
                    // position gets no row.
                    val instr = defaults.priceList?.firstOrNull { it.key == priceKey }?.price?.identifier

                    if (instr != null) {
                        // A row already at that position is updated in place with its id kept;
                        // otherwise a new row is added with id 0L.
                        val exists = gridItemDao.getByPosition(newIndex)
                        if (exists != null) {
                            gridItemDao.upsert(exists.copy(identifierType = instr.entityType, identifierValue = instr.entityValue, defaultIdentifierType = instr.entityType, defaultIdentifierValue = instr.entityValue))
                        }
                        else {
                            gridItemDao.add(GridItemEntity(id = 0L, position = newIndex, identifierType = instr.entityType, identifierValue = instr.entityValue, defaultIdentifierType = instr.entityType, defaultIdentifierValue = instr.entityValue))
                        }
                    }
                }

                // The table is read again so the returned rows are exactly what was stored.
                return@fromCallable gridItemDao.getAll()
            }
            // Reached when the request failed, the body is missing or defaultKeys is null or
            // empty.
            throw Exception("Error getting default grid instruments")
        }
    }

    fun setSelectionResult(id: Long, identifier: IdentifierModel) {
        // Each grid item id has at most one pending edit, so a second selection for the same id
        // replaces the first.
        val existing = changeSet.firstOrNull { it.id == id }
        if (existing != null) {
            existing.identifier = identifier
        }
        else {
            changeSet.add(ChangeRequest(id, identifier))
        }
        refresh()
    }

    fun saveChanges() {
        // The snapshot is what gets written and later removed. An entry added during the write, or
        // one whose identifier is replaced by a different one, does not equal any copy and stays
        // pending.
        val pending = changeSet.map { it.copy() }
        val completable = Completable.fromAction {
            pending.forEach { change ->
                gridItemDao.updateIdentifier(change.id, change.identifier.entityType, change.identifier.entityValue)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { changeSet.removeAll(pending) }

        disposables.add(completable)
        // The displayed list becomes the baseline at once, without waiting for the database write
        // to finish.
        gridBaseData.clear()
        gridBaseData.addAll(liveGridData.value ?: emptyList())
    }

    fun discardChanges() {
        changeSet.clear()
        // A copy is posted so later changes to gridBaseData do not alter the list observers hold.
        liveGridData.postValue(gridBaseData.toList())
    }

    fun resetChanges() {
        viewModelScope.launch {
            // Once every row is deleted, the refresh finds an empty table and seeds it again from
            // the server defaults.
            withContext(Dispatchers.IO) {
                gridItemDao.deleteAll()
                refresh()
            }
        }
    }

    private fun mapChanges(items: List<GridItemEntity>): Single<List<MappedItem>> {
        return Single.just(items.map { gridItemEntity ->
            // if the personalized mega grid feature is not enabled, we will only show the default data from API
            if (RemoteConfig.getBoolean(R.string.remote_config_personalized_grid_enabled)) {
                val change = changeSet.firstOrNull { it.id == gridItemEntity.id }
                if (change != null) MappedItem(gridItemEntity, change.identifier)
                else MappedItem(gridItemEntity, IdentifierModel().apply { entityType = gridItemEntity.identifierType; entityValue = gridItemEntity.identifierValue })
            }
            else {
                MappedItem(gridItemEntity, IdentifierModel().apply { entityType = gridItemEntity.defaultIdentifierType; entityValue = gridItemEntity.defaultIdentifierValue  })
            }
        })
    }

    /**
     * identifier is a var so that a repeated selection for the same id can update the existing
     * entry.
     */
    private data class ChangeRequest(val id: Long, var identifier: IdentifierModel)
    private data class MappedItem(val localGridItem: GridItemEntity, val identifier: IdentifierModel)
}
