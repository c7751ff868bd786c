/*
 * Looks up instruments that match a query through SearchService and turns the response into a
 * MatrixCursor with the suggestion columns. Two paths share request and toCursor. setInputQuery
 * loads on the io scheduler and hands the cursor to a listener, while the provider's query blocks
 * its calling thread on the same call. The static pending subscription is the only shared state,
 * and because setInputQuery is synchronized, disposing it and replacing it happen in step.
 */
package de.pelreza.contentprovider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.model.Identifier;
import de.pelreza.model.search.OnSearchResultListener;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentListWrapperModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.net.service.api.json.v1.SearchService;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.models.IdentifierConfig;
import de.pelreza.utils.models.IdentifierUtils;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Instrument suggestions for a typed query, as rows with the SearchManager suggestion columns:
 * icon, name, ISIN and the in-app link of the instrument.
 */
public class SuggestionProvider extends ContentProvider {

    /**
     * Column order fixes the order of values in each row that toCursor adds, so the two must
     * change together.
     */
    private static final String[] COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_ICON_1,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA
    };

    /**
     * Holds the subscription of the latest setInputQuery load so that the next call can dispose
     * it. It stays set after the load finishes.
     */
    private static Disposable pending;

    /**
     * A new query replaces the one still loading. An empty query only cancels it, and the
     * listener then gets nothing.
     */
    public static synchronized void setInputQuery(final String query, final OnSearchResultListener listener) {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
        if (StringUtils.isFilled(query) && listener != null) {
            // No observeOn follows, so onSearchResult runs on an io thread. On failure only a log
            // entry is written and the listener gets nothing.
            pending = request(query)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> listener.onSearchResult(toCursor(F100Application.getInstance(), response)),
                            throwable -> Log.e("F100", "Error getting instrument suggestions", throwable));
        }
    }

    private static io.reactivex.Single<Response<InstrumentListWrapperModel>> request(String query) {
        return ApiServiceBuilder.service(SearchService.class).instrumentList(query);
    }

    private static Cursor toCursor(Context context, Response<InstrumentListWrapperModel> response) {
        final MatrixCursor cursor = new MatrixCursor(COLUMNS);
        final InstrumentListWrapperModel body = response.body();
        // A failed HTTP status, a missing body and a missing list all give an empty cursor rather
        // than an error.
        if (!response.isSuccessful() || body == null || body.getInstrumentList() == null) {
            return cursor;
        }
        for (InstrumentModel instrument : body.getInstrumentList()) {
            // Instruments whose identifier is missing, or cannot be turned into an Identifier, are
            // skipped and never get a row.
            if (instrument.getIdentifier() == null) continue;
            final Identifier identifier = Identifier.create(instrument.getIdentifier(), null);
            if (identifier == null) continue;
            final IdentifierConfig config = IdentifierUtils.configFor(instrument.getIdentifier());
            // The _id is the row count before this add, so ids run 0, 1, 2 over the kept rows.
            // With three instruments and the second skipped, the rows get ids 0 and 1. Icon 0 is
            // used when no config exists for the identifier.
            cursor.addRow(new Object[]{
                    cursor.getCount(),
                    config != null ? config.getSuggestionIcon() : 0,
                    instrument.getName(),
                    instrument.getIsin(),
                    IntentUtils.createIntentUrl(context, identifier).toString()
            });
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The query text is the first selection argument, or else the last path segment as in
     * SearchManager's suggestion URIs.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : uri.getLastPathSegment();
        // SearchManager puts SUGGEST_URI_PATH_QUERY as the last segment when no text was typed.
        // That case and blank text both return an empty cursor without a request.
        if (!StringUtils.isFilled(query) || SearchManager.SUGGEST_URI_PATH_QUERY.equals(query)) {
            return new MatrixCursor(COLUMNS);
        }
        try {
            // blockingGet holds the calling thread until the response arrives. Errors surface from
            // it as RuntimeException, so only that type is caught and mapped to an empty cursor.
            return toCursor(getContext(), request(query).blockingGet());
        } catch (RuntimeException e) {
            Log.e("F100", "Error getting instrument suggestions", e);
            return new MatrixCursor(COLUMNS);
        }
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    /**
     * Suggestions are read-only, so insert, delete and update all reject calls.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
