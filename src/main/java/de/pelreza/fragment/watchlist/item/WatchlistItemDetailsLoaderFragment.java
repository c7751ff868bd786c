/*
 * For one watchlist position, loads two things: the whole watchlist of the position's depot, and
 * the mixed teasers for its instrument. It calls the controller once the position, the watchlist
 * and the teasers are all present. registerData subscribes both URLs and tags each one with its
 * source via map, so handleJson can tell the responses apart with maps. Each handler stores its
 * result and then runs checkData, so it does not matter which response comes first. The position
 * survives recreation through ParcelableCache.
 */
package de.pelreza.fragment.watchlist.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.impl_json.watchlist.JsonWatchlist;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.UrlUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchlistItemDetailsLoaderFragment extends LoadingDataFragment implements JsonConsumer {
	
    private WatchlistItemDetailsController listener;

    
    private WatchlistPosition position;
    
    /**
     * Both stay null until their responses arrive; together with position they gate the controller
     * callback in checkData.
     */
    private Watchlist watchlist;
    private ArrayList<ArticleTeaser> teasers;
    

    public static WatchlistItemDetailsLoaderFragment create(WatchlistPosition position) {
		WatchlistItemDetailsLoaderFragment fragment = new WatchlistItemDetailsLoaderFragment();
		fragment.position = position;
		return fragment;
	}

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	listener = (WatchlistItemDetailsController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface WatchlistItemDetailsController");
        }
    }

    /**
     * A depot is required because registerData subscribes to nothing without one, and the callback
     * would then never fire.
     */
    public static final boolean isValid(WatchlistPosition position) {
        return (position != null) && (position.getDepot() != null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
        	position = (WatchlistPosition) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.position", this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.position", position, this);
    }

    @Override protected void registerData() {
    	super.registerData();
    	if (position != null) {
    		Identifier depot = position.getDepot();
	    	if (depot != null) {
	    		// The watchlist request carries the auth token and the default chart variant, and
	    		// selects the watchlist by the depot's value.
	    		Url urlWatchlist = Source.DEPOT_WATCHLIST.map();
	    		UrlUtils.addAuthToken(urlWatchlist, getActivity());
	    		UrlUtils.setDefaultChartVariant(urlWatchlist);
	    		urlWatchlist.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(depot.getValue()));
	            // Records which source this URL belongs to; maps in handleJson relies on this
	            // pairing to route the response.
	            map(urlWatchlist, Source.DEPOT_WATCHLIST);
	            DataProvider.subscribe(urlWatchlist, this);
	            
	    		// The teaser request is keyed by the instrument identifier, not by the depot.
	    		Url url = Source.INSTRUMENT_MIXED_TEASER.map(position.getIdentifier());
	            map(url, Source.INSTRUMENT_MIXED_TEASER);
	            DataProvider.subscribe(url, this);
	    	}
    	}
    	
    }

    @Override protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    /**
     * Routes each response by the source recorded in registerData. A URL matching neither source
     * is ignored, and false is always returned.
     */
    @Override public boolean handleJson(JSONObject data, Url url) {
    	if (maps(url, Source.DEPOT_WATCHLIST)) {
    		handleWatchlist(data);
    	} else if (maps(url, Source.INSTRUMENT_MIXED_TEASER)) {
    		handleArticleTeasers(data);
    	}
    	return false;
    }
    
    /**
     * A null response keeps the previous watchlist, which is null on the first load, so checkData
     * does not fire from it.
     */
    private void handleWatchlist(JSONObject data) {
    	if (data != null) {
    		watchlist = new JsonWatchlist(data);
    	}
    	checkData();
    }
    
    /**
     * After this runs, teasers is never null, even for a null response or a missing list. An empty
     * result therefore still lets the callback fire once the watchlist is there. Only
     * ARTICLE_TEASER entries are kept: three entries, one of which is an article teaser, give a
     * list of size one.
     */
    private void handleArticleTeasers(JSONObject data) {
    	ArrayList<ArticleTeaser> teasers = new ArrayList<ArticleTeaser>();
    	if (data != null) {
            JSONArray list = JsonUtils.getJSONArray(data, Parameter.MIXED_TEASER_LIST);
            if (list != null) {
                int size = list.length();
                for (int i = 0; i < size; i++) {
                    JSONObject teaser = JsonUtils.getJSONElementAt(list, i);
                    Model.ModelType type = Model.ModelType.getBy(teaser);
                    if (type != null) {
                        switch (type) {
                        case ARTICLE_TEASER:
                            teasers.add(new JsonArticleTeaser(teaser));
                            break;
                        default:
                            break;
                        }
                    }
                }
            }
        }
    	this.teasers = teasers;
    	checkData();
    }

	/**
	 * Fires on every handler run once all three values are set, so any later delivery from either
	 * subscription calls the controller again with the newest data.
	 */
	private void checkData() {
		if (teasers != null && watchlist != null && position != null) {
			listener.onWatchlistItemDetailsLoaded(watchlist, position, teasers);
		}
	}

}
