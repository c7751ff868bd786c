/*
 * Wraps a lazily obtained favorite DAO in RxJava sources that do the database work only when
 * subscribed, so most callers pick the scheduler. Adding a favorite checks for a duplicate and for
 * a limit of ten, sends a tracking event, inserts at the next sort position, then reads the row
 * back. Removal by identifier finds the row id first.
 */
package de.pelreza.sqlite

import de.pelreza.F100Application
import de.pelreza.database.F100Database
import de.pelreza.database.dao.FavoriteDao
import de.pelreza.database.entity.FavoriteEntity
import de.pelreza.model.Identifier
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.exception.DuplicateFavoriteException
import de.pelreza.utils.exception.FavoriteLimitReachedException
import de.pelreza.utils.identifier.toStringForTracking
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Provides methods for accessing persisted data and performing write/delete operations on them.
 */
object FavoriteRepository {

    /**
     * The database opens on first access, so the application instance must exist before any method
     * here runs.
     */
    private val favoriteDao: FavoriteDao by lazy {
        val context = F100Application.getInstance()
        F100Database.getInstance(context).favoriteDao()
    }

    fun retrieveFavorites(): Observable<List<FavoriteEntity>> {
        return Observable.fromCallable { favoriteDao.getAll() }
    }

    /**
     * Adds a favourite defined by the given [identifier].
     */
    fun addByIdentifier(identifier: Identifier): Single<FavoriteEntity> {
        return Single.fromCallable {
            // The duplicate check runs before the limit check, so re-adding a stored favorite
            // fails as a duplicate even when ten exist.
            if (getByIdentifierSync(identifier) != null) {
                throw DuplicateFavoriteException()
            }
            if (getCount() >= 10) {
                throw FavoriteLimitReachedException()
            }

            // Article, video, NEWS and F_NEWS identifiers are tracked as news; every other type
            // counts as an instrument.
            val type =
                if (listOf(Identifier.Type.ARTICLE, Identifier.Type.VIDEO, Identifier.Type.NEWS, Identifier.Type.F_NEWS)
                        .contains(identifier.type)
                )
                    TealiumEventCategory.NEWS
                else
                    TealiumEventCategory.INSTRUMENT
            TealiumDataLayer
                .buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(type)
                .eventPageElementName(TealiumEventAction.ACTION_ADD_FAVOURITE)
                .eventProperty(identifier.toStringForTracking())
                .track()

            // The inner Single is blocked on inside this callable, so the insert runs on the same
            // thread as the checks.
            return@fromCallable addBy(identifier.type.name, identifier.value).blockingGet()
        }
    }

    private fun addBy(
        identifierType: String,
        identifierValue: String
    ): Single<FavoriteEntity> {
        return Single.fromCallable {
            // Sort positions continue from the highest stored one: a last position of 4 gives 5,
            // and an empty table starts at 0.
            val sortId: Long? = favoriteDao.getLastKnownSortPosition()
            val favorite = FavoriteEntity(
                id = 0,
                createdAt = Date().time,
                identifierType = identifierType,
                identifierValue = identifierValue,
                sortPosition = if (sortId == null) 0 else sortId + 1
            )

            // The id returned by the insert is used to read back the stored entity.
            return@fromCallable favoriteDao.getById(favoriteDao.addFavorite(favorite))
        }
    }

    fun favoriteExistsByIdentifier(identifier: Identifier): Single<Boolean> {
        return Single.fromCallable {
            return@fromCallable getByIdentifierSync(identifier) != null
        }
    }

    fun removeFavoriteByIdentifier(identifier: Identifier): Completable =
        Completable.fromCallable {
            // A missing favorite completes without error, because the id lookup yields null and
            // nothing is deleted.
            getByIdentifierSync(identifier)?.id
                ?.let {
                    // blockingGet returns the deletion's error or null, and a non-null error is
                    // rethrown so the outer Completable fails.
                    removeFavoriteById(it)
                        .blockingGet()
                        ?.let { error -> throw error }
                }
            Unit
        }

    private fun removeFavoriteById(id: Long): Completable {
        return removeFavoriteByIds(listOf(id))
    }

    fun removeFavoriteByIds(ids: List<Long?>?): Completable {
        return Completable.fromCallable {
            // A null list and null ids are dropped, so deleteByIds always receives a non-null list
            // without null entries.
            favoriteDao.deleteByIds(ids = ids?.filterNotNull() ?: emptyList())
        }
    }

    /**
     * Removes all favorites on the first installation.
     */
    fun removeAllFavoritesOnFirstInstallation() {
        if ((!Configuration.areAllFavoritesDeleted())) {
            Completable.fromCallable {
                favoriteDao.deleteAll()
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // The flag is set only after deleteAll completes, so calls made before then
                    // start the deletion again.
                    Configuration.setAllFavoritesDeleted(true)
                }
        }
    }

    /**
     * Change the sort positions of the given [ids].
     */
    fun changeFavoriteSortPositions(ids: List<Long>): Completable {
        return Completable.fromCallable {
            favoriteDao.changeSortPositions(
                ids.filterNotNull()
            )
        }
    }

    private fun getByIdentifierSync(identifier: Identifier): FavoriteEntity? =
        favoriteDao.getByIdentifier(identifier.type.name, identifier.value)
            .firstOrNull()

    fun getCount(): Int = favoriteDao.count()
}
