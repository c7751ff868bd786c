/*
 * Sends one request that either changes an existing position comment or adds a new comment to a
 * portfolio, then reports the outcome to the hosting activity. The factory fills in the portfolio,
 * the optional existing comment and the text, and the request starts once the activity is created.
 * The activity is bound as listener on resume. Both callbacks hand back the text that was sent, so
 * the activity can show it again or offer it for a retry.
 */
package de.pelreza.fragment.portfolio;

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

public class PortfolioAddCommentLoaderFragment extends LoadingDataFragment {

    private Identifier portfolio;
    private JsonComment comment;
    private String text;

    private PortfolioAddCommentController listener;


    /**
     * Values are held only in fields, not in the argument bundle. An instance recreated by the
     * system therefore starts with them null, and load() returns without sending anything.
     */
    public static PortfolioAddCommentLoaderFragment create(Identifier portfolio, JsonComment comment, String text) {
        PortfolioAddCommentLoaderFragment fragment = new PortfolioAddCommentLoaderFragment();
        fragment.portfolio = portfolio;
        fragment.comment = comment;
        fragment.text = text;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The listener is bound on each resume rather than on attach, which is why both
            // callbacks check it for null before use.
            this.listener = (PortfolioAddCommentController) getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException("activity: " + (getActivity()!= null?getActivity().getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioAddCommentController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    private void load() {
        if (portfolio == null) {
            return;
        }
        // A present comment selects the change request, which also identifies the position by its
        // id. Without one, a new comment is added with only the depot name and text. In both
        // branches the auth token is appended after the query parameters.
        if (comment != null) {
            Url url = Source.DEPOT_PORTFOLIO_COMMENT_CHANGE.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getValue()));
            url.setQueryParameter(Parameter.ID_POSITION.map(comment.getIdPosition().intValue()));
            url.setQueryParameter(Parameter.TEXT_POSITION.map(text));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        } else {
            Url url = Source.DEPOT_PORTFOLIO_COMMENT_ADD.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getValue()));
            url.setQueryParameter(Parameter.TEXT_POSITION.map(text));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        }
    }

    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject json) {
            if (listener != null) {
                listener.onPortfolioAddCommentSucceeded(text);
            }
        }

        @Override
        public void onError(int statusCode, byte[] response) {
            if (listener != null) {
                listener.onPortfolioAddCommentFailed(statusCode, text);
            }
        }
    };
}
