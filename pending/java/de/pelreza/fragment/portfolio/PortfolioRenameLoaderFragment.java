/*
 * Sends a rename request for a portfolio and reports the result to the hosting activity, which has
 * to implement PortfolioRenameController. create() stores the portfolio and the new name in
 * fields, and onAttach binds the activity as listener. onActivityCreated then sends one GET
 * carrying the old name, the new name and the auth token. On success the receiver first records a
 * history entry under the new name and then notifies the listener; on error it passes on the
 * status code and the requested name.
 */
package de.pelreza.fragment.portfolio;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.Portfolio;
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

public class PortfolioRenameLoaderFragment extends LoadingDataFragment {

    /**
     * Set only by create(); a null portfolio makes load() return without sending anything, so
     * neither listener callback fires.
     */
    private Portfolio portfolio;
    private String name;

    private PortfolioRenameController listener;

    private HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject src) {
            // Read from the outer field because this local shadows it; it is the requested new
            // name, not anything parsed from src.
            String name = PortfolioRenameLoaderFragment.this.name;

            // store the history entry under the new portfolio name
            Identifier id = Identifier.create(portfolio.getIdentifier().getType().name(), name,
                                              portfolio.getIdentifier().getDescription(),
                                              portfolio.getIdentifier().getCodeMarket(),
                                              portfolio.getIdentifier().getProperties(), null);
            // The history write is subscribed on the IO scheduler with no observer, so the
            // listener call below does not wait for it.
            HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(id).subscribeOn(Schedulers.io()).subscribe();

            if (listener != null) listener.onPortfolioRenameSucceeded(name);
        }

        @Override
        public void onError(int statusCode, byte[] content) {
            String name = PortfolioRenameLoaderFragment.this.name;
            if (listener != null) listener.onPortfolioRenameFailed(statusCode, name);
        }

    };

    public static PortfolioRenameLoaderFragment create(Portfolio portfolio, String name) {
        PortfolioRenameLoaderFragment fragment = new PortfolioRenameLoaderFragment();
        fragment.portfolio = portfolio;
        fragment.name = name;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // verify sender activity implements correct interface
        try {
            // onAttach runs before onActivityCreated, so the listener is already bound when load()
            // sends the request.
            listener = (PortfolioRenameController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") +
                                         " must implement fragments interface PortfolioRenameController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // start loading
        load();
    }

    private void load() {
        if (portfolio == null) {
            return;
        }
        Url url = Source.DEPOT_PORTFOLIO_RENAME.map();
        url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getName()));
        url.setQueryParameter(Parameter.NAME_DEPOT_NEW.map(name));
        UrlUtils.addAuthToken(url, getActivity());

        Http.get(url, receiver);
    }

}
