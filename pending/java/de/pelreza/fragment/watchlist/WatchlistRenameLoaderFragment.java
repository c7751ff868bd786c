/*
 * Renames a watchlist on the server without a view of its own. create() stores the watchlist and
 * the new name, and onActivityCreated starts load(), which sends a GET with the old and new names
 * plus the auth token. On success it writes an identifier carrying the new name into the history
 * store and reports to the activity, and on error it passes the response code back along with the
 * attempted name.
 */
package de.pelreza.fragment.watchlist;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.utils.UrlUtils;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WatchlistRenameLoaderFragment extends LoadingDataFragment {

    //---------- VARIABLES ---------------------------------------------------

    private WatchlistRenameController listener;

    private Watchlist watchlist;
    private String    name;

    //---------- constructor ------------------------------------------

    public static WatchlistRenameLoaderFragment create(Watchlist watchlist, String name) {
        WatchlistRenameLoaderFragment instance = new WatchlistRenameLoaderFragment();
        instance.watchlist = watchlist;
        instance.name      = name;
        return instance;
    }

    //---------- life cycle -------------------------------------------

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement WatchlistRenameController; a failed cast is rethrown naming
            // the activity's class, or null.
            listener = (WatchlistRenameController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "activity: "
                            + (activity != null ? activity.getClass().getCanonicalName() : "null")
                            + " must implement fragments " +
                            "interface WatchlistRenameController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A request is sent each time the activity is created, provided the watchlist field is
        // still set.
        load();
    }

    //---------- utility ----------------------------------------------

    private void load() {
        // After the system recreates the fragment the fields set in create() are not available.
        if (watchlist == null) {
            return;
        }
        final Url url = Source.DEPOT_WATCHLIST_RENAME.map();
        // The old name comes from the watchlist and the new name from the field set in create().
        url.setQueryParameter(Parameter.NAME_DEPOT.map(watchlist.getName()));
        url.setQueryParameter(Parameter.NAME_DEPOT_NEW.map(name));
        UrlUtils.addAuthToken(url, getActivity());
        Http.get(url, receiver);
    }

    //---------- interfaces -------------------------------------------

    private HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(final JSONObject json) {
            final String watchlistName = name;

            // Rebuilds the identifier with the new name as its second argument, copies type,
            // description, market code and properties from the old identifier, and passes null
            // last.
            final Identifier identifier = Identifier.create(
                    watchlist.getIdentifier().getType().name(),
                    watchlistName,
                    watchlist.getIdentifier().getDescription(),
                    watchlist.getIdentifier().getCodeMarket(),
                    watchlist.getIdentifier().getProperties(),
                    null);

            // Runs the history update on the io scheduler and ignores the result, so the listener
            // below is called without waiting for it.
            HistoryHelper
                    .getInstance()
                    .addOrUpdateHistoryEntryByIdentifier(identifier)
                    .subscribeOn(Schedulers.io())
                    .subscribe();

            // The activity is informed only if onAttach has set listener.
            if (listener != null) {
                listener.onWatchlistRenameSucceeded(watchlistName);
            }
        }

        @Override
        public void onError(int responseCode, byte[] data) {
            final String watchlistName = name;

            if (listener != null) {
                listener.onWatchlistRenameFailed(responseCode, watchlistName);
            }
        }
    };

}
