/*
 * Sends one request that either changes an existing watchlist comment or adds a new one, then
 * reports the outcome to the hosting activity. The factory create stores the watchlist, the
 * optional existing comment and the text in fields, and onActivityCreated triggers load, which
 * picks the endpoint. The shared receiver forwards success, or failure with the HTTP status, to
 * the activity cast in onResume. Both callbacks hand back the same text that was sent.
 */
package de.pelreza.fragment.watchlist;

import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.depot.JsonComment;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistAddCommentLoaderFragment extends LoadingDataFragment {

    /**
     * Assigned in onResume, which the lifecycle runs after onActivityCreated has already sent the
     * request; the receiver's null checks drop any result that arrives while this is still unset.
     */
    private WatchlistAddCommentController listener;

    private Identifier watchlist;
    /**
     * When non-null, this selects the change endpoint and supplies the position id; when null, a
     * new comment is added instead.
     */
    private JsonComment comment;
    private String text;

    public WatchlistAddCommentLoaderFragment() {
        super();
    }

    public static WatchlistAddCommentLoaderFragment create(Identifier watchlist, JsonComment comment, String text) {
        WatchlistAddCommentLoaderFragment fragment = new WatchlistAddCommentLoaderFragment();
        fragment.watchlist = watchlist;
        fragment.comment = comment;
        fragment.text = text;
        return fragment;
    }

    /*
     * #############################################################################################
     * Fragment
     */

    @Override
    public void onResume() {
        super.onResume();

        try {
            this.listener = (WatchlistAddCommentController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (getActivity() != null ? getActivity()
                    .getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistAddCommentController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.load();
    }

    /*
     * #############################################################################################
     * Connectify
     */

    // reception of new data
    private HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject data) {
            if (listener != null) {
                listener.onWatchlistAddCommentSucceeded(text);
            }
        }

        @Override
        public void onError(int httpStatus, byte[] data) {
            if (listener != null) {
                listener.onWatchlistAddCommentFailed(httpStatus, text);
            }
        }
    };

    /**
     * Without a watchlist nothing is sent and neither callback fires. Both branches send the depot
     * name and the text; only the change branch adds the existing comment's position id.
     */
    private void load() {
        if (watchlist == null) {
            return;
        }
        if (comment != null) {
            final Url url = Source.DEPOT_WATCHLIST_COMMENT_CHANGE.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(watchlist.getValue()));
            url.setQueryParameter(Parameter.ID_POSITION.map(comment.getIdPosition().intValue()));
            url.setQueryParameter(Parameter.TEXT_POSITION.map(text));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        } else {
            final Url url = Source.DEPOT_WATCHLIST_COMMENT_ADD.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(watchlist.getValue()));
            url.setQueryParameter(Parameter.TEXT_POSITION.map(text));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        }
    }

}
