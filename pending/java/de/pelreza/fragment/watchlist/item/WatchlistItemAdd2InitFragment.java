/*
 * Fetches the add-info for an instrument that is about to go onto a watchlist, then passes the
 * parsed result to the host activity together with the limits and extributor string it was created
 * with. The create factory fills the fields. onSaveInstanceState and onCreateView carry those
 * fields across recreation: identifiers go through ParcelableCache, keyed to this fragment, and
 * strings go through the Bundle. registerData builds the request URL and subscribes through
 * DataProvider, and handleJson takes the response. The listener is bound in onResume and cleared
 * in onPause.
 */
package de.pelreza.fragment.watchlist.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.watchlist.JsonWatchlistPositionAddInfo;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistItemAdd2InitFragment extends LoadingDataFragment implements JsonConsumer {

    /**
     * Host activity, cast in onResume; it is null from onPause until the next onResume.
     */
    private WatchlistItemAdd2Controller listener;

    
    private Identifier watchlist;
    private Identifier identifier;
    private String idNotation;
    private String lowerLimit;
    private String upperLimit;
    private String extributor;
    

    /**
     * Values are put straight into fields rather than into an arguments Bundle. After recreation
     * they come back only through the state written in onSaveInstanceState.
     */
    public static WatchlistItemAdd2InitFragment create(Identifier watchlist, Identifier identifier, String idNotation, String lowerLimit, String upperLimit, String extributor) {
        WatchlistItemAdd2InitFragment fragment = new WatchlistItemAdd2InitFragment();
        fragment.watchlist = watchlist;
        fragment.identifier = identifier;
        fragment.idNotation = idNotation;
        fragment.lowerLimit = lowerLimit;
        fragment.upperLimit = upperLimit;
        fragment.extributor = extributor;
        return fragment;
    }

    @Override public void onResume() {
        super.onResume();
        listener = (WatchlistItemAdd2Controller) getActivity();
    }
    
    @Override public void onPause() {
        super.onPause();
        listener = null;
    }
    
    /**
     * Needs a watchlist plus either an identifier or a filled idNotation. For example, a non-null
     * watchlist with a null identifier and a null idNotation gives false; setting the identifier
     * makes it true whatever idNotation holds.
     */
    public static boolean isValid(Identifier watchlist, Identifier identifier, String idNotation) {
    	return (watchlist != null) && ((identifier != null) || StringUtils.isFilled(idNotation));
    }

    
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores only when there is saved state and the cache still holds a package for this
        // fragment; otherwise the values from create stay. The keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
        	watchlist = (Identifier) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.watchlist", this);
        	identifier = (Identifier) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.identifier", this);
        	idNotation = savedInstanceState.getString("de.pelreza.watchlist.id_notation", null);
        	lowerLimit = savedInstanceState.getString("de.pelreza.watchlist.lower_limit");
        	upperLimit = savedInstanceState.getString("de.pelreza.watchlist.upper_limit");
        	extributor = savedInstanceState.getString("de.pelreza.watchlist.extributor");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Identifiers are parked in ParcelableCache under this fragment, and the plain strings go into
     * outState; onCreateView reads both back with the same keys.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.watchlist", watchlist, this);
    	ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.identifier", identifier, this);
        outState.putString("de.pelreza.watchlist.id_notation", idNotation);
        outState.putString("de.pelreza.watchlist.lower_limit", lowerLimit);
        outState.putString("de.pelreza.watchlist.upper_limit", upperLimit);
        outState.putString("de.pelreza.watchlist.extributor", extributor);
    }

    @Override protected void registerData() {
        super.registerData();
        Url url = Source.DEPOT_WATCHLIST_POSITION_ADD_INFO.map();
        UrlUtils.setDefaultChartVariant(url);
        // idNotation wins over identifier: if both are set, only the notation parameter is sent.
        // If neither is set, the request carries no instrument parameter at all.
        if (StringUtils.isFilled(idNotation)) {
    		url.setQueryParameter(Parameter.ID_NOTATION.map(idNotation));
        } else if (identifier != null) {
        	identifier.addQueryParameters(url);
        }
        DataProvider.subscribe(url, this);
    }

    @Override protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    /**
     * Non-null responses are wrapped with the stored watchlist, and the limits and extributor are
     * passed through unchanged. A null object produces no callback, and the method returns false
     * in every case.
     */
    @Override public boolean handleJson(JSONObject object, Url url) {
        if (object != null) {
        	listener.onWatchlistItemAdd2Input(new JsonWatchlistPositionAddInfo(object, watchlist), lowerLimit, upperLimit, extributor);
        }
        return false;
    }
}
