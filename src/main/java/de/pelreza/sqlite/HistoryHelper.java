package de.pelreza.sqlite;

import android.util.Log;
import android.util.LruCache;

import de.pelreza.F100Application;
import de.pelreza.database.F100Database;
import de.pelreza.database.dao.HistoryEntryDao;
import de.pelreza.database.entity.HistoryEntryEntity;
import de.pelreza.model.Identifier;
import de.pelreza.model.event.HistoryEntryChange;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.resources.Constants;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Process-wide holder of read history. Writes go to the DAO and the in-memory cache filled by
 * buildCache, which is all the read checks consult.
 */
public class HistoryHelper implements Constants {

    private static HistoryHelper INSTANCE;

    private final PublishSubject<HistoryEntryChange> bus;
    private volatile LruCache<Identifier, HistoryEntryEntity> cache = null;
    private final HistoryEntryDao historyEntryDao;

    private HistoryHelper()
    {
        this.bus = PublishSubject.create();
        this.historyEntryDao = F100Database.Companion.getInstance(F100Application.getInstance()).historyEntryDao();
    }

    public Observable<HistoryEntryChange> getObservable()
    {
        // Subscribers always receive changes on the Android main thread, whichever thread
        // publishes them.
        return bus.observeOn(AndroidSchedulers.mainThread());
    }

    public void buildCache()
    {
        // the cache is built on a background thread, so accessors
        // have to watch out for the cache being not-null to ensure the cache is built
        Single.create(e -> {
            // Holds at most 10000 entries. Beyond that the least recently used ones are evicted,
            // and a check for an evicted entry returns false.
            LruCache<Identifier, HistoryEntryEntity> newCache = new LruCache<>(10000);
            for (HistoryEntryEntity historyEntryEntity : HistoryHelper.this.getAllHistoryEntries()) {
                Identifier identifier =
                        Identifier.create(historyEntryEntity.getIdentifierType(), historyEntryEntity.getIdentifierValue(), null, null, 0, null);
                // Entries for which Identifier.create yields null are left out of the cache.
                if (identifier != null) {
                    newCache.put(identifier, historyEntryEntity);
                }
            }
            cache = newCache;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static HistoryHelper getInstance()
    {
        if (INSTANCE == null) {
            INSTANCE = new HistoryHelper();
        }

        return INSTANCE;
    }

    /**
     * Deferred, so nothing is read or written until subscription, and the caller chooses the
     * scheduler. The entry is written to the database and the cache, and posted on the bus.
     */
    public Single<HistoryEntryEntity> addOrUpdateHistoryEntryByIdentifier(final Identifier identifier)
    {
        return Single.fromCallable(() -> {
            // For updating the readAt date we fetch the entry (if it exists) in order for us to later
            // just upsert — resulting in an UPDATE (when an entry exists already) or INSERT (when no entry exists).
            HistoryEntryEntity dbEntry = historyEntryDao.getByIdentifier(identifier.getType().name(), identifier.getValue());

            // Reusing the stored id keeps one row per type and value. readAt is the current time
            // in milliseconds since the epoch.
            HistoryEntryEntity historyEntry = new HistoryEntryEntity(
                    (dbEntry == null) ? 0 : dbEntry.getId(),
                    identifier.getType().name(),
                    identifier.getValue(),
                    new Date().getTime() // readAt
            );

            historyEntryDao.upsert(historyEntry);
            if (cache != null) {
                cache.put(Identifier.create(historyEntry.getIdentifierType(), historyEntry.getIdentifierValue()), historyEntry);
            }
            bus.onNext(new HistoryEntryChange(historyEntry));

            return historyEntry;
        });
    }

    public boolean historyEntryExistsAndIsReadByIdentifier(Identifier identifier)
    {
        // Until buildCache has assigned the cache, every check answers false instead of throwing.
        if (cache == null) {
            Log.e("F100", "History cache must be built before first access!");

            return Boolean.FALSE;
        }

        if (identifier != null) {
            // we don't really care about the value of it as long as it isn't null to indicate our cache has it
            return this.cache.get(identifier) != null;
        }

        return Boolean.FALSE;
    }

    /**
     * codeMarket goes into the cache key, so a hit needs a key equal to one built from the stored
     * type and value.
     */
    public boolean historyEntryExistsAndIsReadByIdentifier(IdentifierModel identifierModel, String codeMarket)
    {
        if (cache == null) {
            Log.e("F100", "History cache must be built before first access!");

            return Boolean.FALSE;
        }

        if (identifierModel != null) {
            return cache.get(Identifier.create(identifierModel, codeMarket)) != null;
        }

        return Boolean.FALSE;
    }

    /**
     * If the DAO returns null, RxJava signals an error instead of a success.
     */
    public Single<HistoryEntryEntity> getLatestHistoryEntryByIdentifierType(Identifier.Type identifierType)
    {
        return Single.fromCallable(() -> historyEntryDao.getLatestByIdentifierType(identifierType.name()));
    }

    /**
     * The newest entries of the given identifier types, at most limit of them.
     */
    public Single<List<HistoryEntryEntity>> getLastHistoryEntriesByIdentifierTypes(final int limit, final String... identifierTypes)
    {
        return Single.fromCallable(() -> {
            final List<HistoryEntryEntity> entries = historyEntryDao.getLatestByIdentifierTypes(Arrays.asList(identifierTypes));
            return entries.size() > limit ? entries.subList(0, limit) : entries;
        });
    }

    private List<HistoryEntryEntity> getAllHistoryEntries()
    {
        return historyEntryDao.getAll();
    }
}
