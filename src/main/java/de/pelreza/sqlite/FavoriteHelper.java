/*
 * Stores favorites in a local requery store. Each favorite points to an identifier row, matched by
 * type name and value, and carries a creation date and a sort position. Public methods wrap
 * blocking queries in RxJava Single or Completable, so nothing runs until subscription, on
 * whatever scheduler the caller chooses. Adding a favorite rejects a duplicate identifier, then
 * enforces a cap of 30, reuses or creates the identifier row, and places the new favorite after
 * the highest sort position. Reordering rewrites every position from list indexes inside one
 * transaction.
 */
package de.pelreza.sqlite;

import de.pelreza.F100Application;
import de.pelreza.model.Identifier;
import de.pelreza.resources.Constants;
import de.pelreza.sqlite.model.LocalFavorite;
import de.pelreza.sqlite.model.LocalIdentifier;
import de.pelreza.utils.exception.DuplicateFavoriteException;
import de.pelreza.utils.exception.FavoriteLimitReachedException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.requery.BlockingEntityStore;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.Date;
import java.util.List;

public class FavoriteHelper implements Constants {

    private ReactiveEntityStore<Object> data;

    private static FavoriteHelper INSTANCE;

    private FavoriteHelper() {
        data = F100Application.getInstance().getData();
    }

    /**
     * Creates the instance on the first call. The constructor reads the store from the application
     * object, so that store must exist by then.
     */
    public static FavoriteHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FavoriteHelper();
        }
        return INSTANCE;
    }

    public Single<LocalFavorite> addByIdentifier(final Identifier identifier) {
        // fromCallable defers every query until subscription, and the exceptions thrown inside
        // reach the subscriber as errors.
        return Single.fromCallable(() -> {
            LocalFavorite localFavorite = getByIdentifierSync(identifier);

            if (localFavorite != null) { // check for duplicates
                throw new DuplicateFavoriteException();
            }

            // Counts all favorite rows, whatever their identifier type. For example, with 30 rows
            // already stored, the add fails with FavoriteLimitReachedException.
            int watchListSize = data.count(LocalFavorite.class).get().value();
            if (watchListSize >= 30) {
                throw new FavoriteLimitReachedException();
            }

            // Looks for an identifier row already stored with the same type name and value, so
            // that it is reused instead of duplicated.
            LocalIdentifier localIdentifier = data.select(LocalIdentifier.class)
                    .where(LocalIdentifier.TYPE.eq(identifier.getType().name()))
                    .and(LocalIdentifier.VALUE.eq(identifier.getValue()))
                    .get().firstOrNull();

            if (localIdentifier == null) {
                localIdentifier = new LocalIdentifier();
                localIdentifier.setType(identifier.getType().name());
                localIdentifier.setValue(identifier.getValue());
                localIdentifier.setProperties(identifier.getProperties());
            } else if (localIdentifier.getProperties() == 0) {
                localIdentifier.setProperties(identifier.getProperties());
            }

            localFavorite = new LocalFavorite();
            localFavorite.setIdentifier(localIdentifier);
            localFavorite.setCreatedAt(new Date());

            // Update sortPosition
            Integer maxSortPosition = data.select(LocalFavorite.SORT_POSITION.max().as("max")).from(LocalFavorite.class).get().first().get("max");
            // max() yields null when no favorites exist, so the first favorite gets 0. Otherwise
            // it goes last; for example, a max of 4 gives 5.
            if (maxSortPosition != null) {
                localFavorite.setSortPosition(maxSortPosition + 1);
            } else {
                localFavorite.setSortPosition(0);
            }

            // blockingGet waits for the upsert inside the callable and makes the saved entity the
            // Single's value.
            return data.upsert(localFavorite).blockingGet();
        });
    }

    public Single<Boolean> favoriteExistsByIdentifier(Identifier identifier) {
        return Single.fromCallable(() -> getByIdentifierSync(identifier) != null);
    }

    /**
     * Removes an entry from the favorite list
     */
    public Completable removeFavoriteByIdentifier(final Identifier identifier) {
        // Completable.fromCallable ignores the returned value, so null only ends the callable.
        return Completable.fromCallable(() -> {
            removeFavoriteByIdentifierSync(identifier);
            return null;
        });
    }

    /**
     * Removes multiple entries in the favorite list
     */
    public Completable removeFavoritesById(final List<Long> ids) {
        // Deletes all rows whose id is in the list in one statement. blockingGet waits for the
        // affected-row count before completing.
        return Completable.fromCallable(() -> {
            data.delete(LocalFavorite.class)
                    .where(LocalFavorite.ID.in(ids))
                    .get().single().blockingGet();
            return null;
        });
    }

    public Completable changeFavoriteSortPositions(final List<Long> favoritesSortedIds) {
        return Completable.fromCallable(() -> {
            // Uses a blocking view of the application's store, so the whole loop runs in one
            // transaction and either every position is written or none.
            BlockingEntityStore<Object> dataBlocking = F100Application.getInstance().getData().toBlocking();
            dataBlocking.runInTransaction(() -> {
                // Each position equals the id's index in the given list. For example, ids [7, 3,
                // 9] get positions 0, 1 and 2.
                for (int i = 0; i < favoritesSortedIds.size(); ++i) {
                    LocalFavorite fav = dataBlocking.findByKey(LocalFavorite.class, favoritesSortedIds.get(i));
                    fav.setSortPosition(i);
                    dataBlocking.update(fav);
                }
                return true;
            });
            return null;
        });
    }

    private LocalFavorite getByIdentifierSync(Identifier ident) {
        // Joins favorites to their identifier rows and matches on type name and value. It returns
        // the first match, or null.
        return data.select(LocalFavorite.class)
                .join(LocalIdentifier.class)
                .on(LocalFavorite.IDENTIFIER_ID.eq(LocalIdentifier.ID))
                .where(LocalIdentifier.TYPE.eq(ident.getType().name()))
                .and(LocalIdentifier.VALUE.eq(ident.getValue()))
                .get().firstOrNull();
    }

    private void removeFavoriteByIdentifierSync(Identifier identifier) {
        LocalFavorite localFavorite = getByIdentifierSync(identifier);

        if (localFavorite != null) {
            // Deletes only when a match exists, so removing an identifier that is not a favorite
            // still completes without error.
            data.delete(localFavorite).blockingAwait();
        }
    }
}
