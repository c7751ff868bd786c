/*
 * Creates or edits a buy or sell transaction in a portfolio and reports back to the hosting
 * activity, which must implement PortfolioItemBuySellController. create() stores the form values.
 * onActivityCreated runs load() once, which validates them and either sends one GET or, when the
 * input is invalid, calls the listener's cancel callback instead. With an existing transaction it
 * targets the change endpoint; otherwise it picks the buy or sell endpoint from action. The
 * receiver reports the portfolio name, plus the ISIN on success or the HTTP status on failure.
 */
package de.pelreza.fragment.portfolio.item;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import java.util.Date;

import org.json.JSONObject;

public class PortfolioItemBuySellLoaderFragment extends LoadingDataFragment {

    /**
     * Requests name the portfolio by its identifier's value, while the callbacks report getName();
     * the two are read separately.
     */
    private Portfolio portfolio;
    /**
     * Non-null means edit: load() then targets the change endpoint and sends this transaction's
     * id.
     */
    private PortfolioTransaction portfolioTransaction;
    private String idNotation;
    private String price;
    private String pieces;
    /**
     * Epoch milliseconds; only the calendar day is sent, because load() replaces the time of day
     * with noon.
     */
    private Long datetime;
    private String charges;
    /**
     * 1 for buy, 2 for sell; any other value sends no request and triggers the cancel callback.
     */
    private int action;
    /**
     * Optional price alert bounds, sent only when StringUtils.isFilled accepts them.
     */
    private String lowerLimit;
    private String upperLimit;
    /**
     * Not sent to the server; it is only echoed to the listener on success.
     */
    private String isin;

    private PortfolioItemBuySellController listener;

    private HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject src) {
            // transaction stored successfully
            String name = portfolio != null ? portfolio.getName() : null;
            // Read from the outer field explicitly because this local shadows it.
            String isin = PortfolioItemBuySellLoaderFragment.this.isin;
            if (listener != null) {
                listener.onPortfolioItemBuySellSucceeded(name, isin);
            }
        }

        @Override
        public void onError(int statusCode, byte[] content) {
            // The error body is ignored; only the status code and the portfolio name reach the
            // listener.
            String name = portfolio != null ? portfolio.getName() : null;
            if (listener != null) {
                listener.onPortfolioItemBuySellFailed(statusCode, name);
            }
        }

    };

    public static PortfolioItemBuySellLoaderFragment create(Portfolio portfolio, String idNotation, PortfolioTransaction portfolioTransaction, String price,
                                                            String pieces, Long datetime, String charges, int action, String lowerLimit, String upperLimit,
                                                            String isin) {
        PortfolioItemBuySellLoaderFragment fragment = new PortfolioItemBuySellLoaderFragment();
        fragment.portfolio = portfolio;
        fragment.idNotation = idNotation;
        fragment.portfolioTransaction = portfolioTransaction;
        fragment.price = price;
        fragment.pieces = pieces;
        fragment.datetime = datetime;
        fragment.charges = charges;
        fragment.action = action;
        fragment.lowerLimit = lowerLimit;
        fragment.upperLimit = upperLimit;
        fragment.isin = isin;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // verify sender activity implements correct interface
        try {
            // Set in onResume, or earlier by the cancel path; the receiver callbacks and the
            // cancel path all check it for null.
            listener = (PortfolioItemBuySellController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (getActivity() != null ? getActivity().getClass().getCanonicalName() : "null") +
                                         " must implement fragments interface PortfolioItemBuySellController");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // start loading
        load();
    }

    private void load() {
        // action 1 is buy, action 2 is sell
        if (portfolio != null && StringUtils.isFilled(price, pieces, idNotation) && datetime != null &&
            (action == 1 || action == 2)) {
            // Reached only when portfolio, datetime, price, pieces and idNotation are all present
            // and action is 1 or 2; for example, action 0 or an empty price falls through to the
            // cancel branch.
            Identifier portfolioIdentifier = portfolio.getIdentifier();
            // A null identifier yields a null name, which is passed to NAME_DEPOT.map as is.
            String name = portfolioIdentifier != null ? portfolioIdentifier.getValue() : null;

            // normalize time of day to noon
            String dateTimeString = DateFormat.format(getString(2131820941), new Date(datetime)) + " 12:00";

            // add buy or sell transaction to selected portfolio
            if (portfolioTransaction != null) {
                // dateTimeString holds the day of datetime in the pattern taken from the string
                // resource given to getString, with a fixed " 12:00" appended, so two datetimes on
                // the same day send identical values.
                Url url = Source.DEPOT_PORTFOLIO_TRANSACTION_CHANGE.map();
                url.setQueryParameter(de.pelreza.net.Parameter.NAME_DEPOT.map(name));
                url.setQueryParameter(de.pelreza.net.Parameter.ID_TRANSACTION.map(portfolioTransaction.getIdTransaction()));
                // action is already 1 or 2 here, so this sends the same value as action.
                url.setQueryParameter(de.pelreza.net.Parameter.ID_TYPE_TRANSACTION.map(action == 1 ? 1 : 2));
                url.setQueryParameter(de.pelreza.net.Parameter.ID_NOTATION.map(idNotation));
                url.setQueryParameter(de.pelreza.net.Parameter.PURCHASE_PRICE.map(price));
                url.setQueryParameter(de.pelreza.net.Parameter.NUMBER_SHARES.map(pieces));
                url.setQueryParameter(de.pelreza.net.Parameter.DATETIME_TRANSACTION.map(dateTimeString));
                url.setQueryParameter(de.pelreza.net.Parameter.CHARGES.map(charges));
                // Each alert bound is added independently; an empty one is left out rather than
                // sent blank.
                if (StringUtils.isFilled(upperLimit)) {
                    url.setQueryParameter(de.pelreza.net.Parameter.UPPER_PRICE_ALERTING.map(upperLimit));
                }
                if (StringUtils.isFilled(lowerLimit)) {
                    url.setQueryParameter(de.pelreza.net.Parameter.LOWER_PRICE_ALERTING.map(lowerLimit));
                }
                UrlUtils.addAuthToken(url, getActivity());
                Http.get(url, receiver);
            } else {
                Url url;
                // Only 1 and 2 pass the guard, so the else branch always means sell.
                if (action == 1) {
                    // buy
                    url = Source.DEPOT_PORTFOLIO_POSITION_BUY.map();
                } else {
                    // sell
                    url = Source.DEPOT_PORTFOLIO_POSITION_SELL.map();
                }
                url.setQueryParameter(de.pelreza.net.Parameter.NAME_DEPOT.map(name));
                url.setQueryParameter(de.pelreza.net.Parameter.ID_NOTATION.map(idNotation));
                url.setQueryParameter(de.pelreza.net.Parameter.PURCHASE_PRICE.map(price));
                url.setQueryParameter(de.pelreza.net.Parameter.NUMBER_SHARES.map(pieces));
                url.setQueryParameter(de.pelreza.net.Parameter.DATETIME_TRANSACTION.map(dateTimeString));
                // Charges are sent without a filled check, unlike the alert bounds.
                url.setQueryParameter(de.pelreza.net.Parameter.CHARGES.map(charges));
                if (StringUtils.isFilled(upperLimit)) {
                    url.setQueryParameter(de.pelreza.net.Parameter.UPPER_PRICE_ALERTING.map(upperLimit));
                }
                if (StringUtils.isFilled(lowerLimit)) {
                    url.setQueryParameter(de.pelreza.net.Parameter.LOWER_PRICE_ALERTING.map(lowerLimit));
                }
                UrlUtils.addAuthToken(url, getActivity());
                Http.get(url, receiver);
            }
        } else {
            // provided data is invalid
            if (listener == null && getActivity() instanceof PortfolioItemBuySellController) {
                listener = (PortfolioItemBuySellController) getActivity();
            }
            if (listener != null) {
                listener.onPortfolioItemBuySellCanceled();
            }
        }
    }

}
