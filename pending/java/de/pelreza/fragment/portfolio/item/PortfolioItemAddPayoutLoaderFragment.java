/*
 * Submits a payout for a portfolio and reports the outcome to the hosting activity, which must
 * implement PortfolioItemAddPayoutController. Every request value comes from create().
 * onActivityCreated calls load(), which uses the add endpoint when a position is given and
 * otherwise the change endpoint, keyed by the transaction's payout id. Both receiver callbacks
 * echo payoutType, payoutAmount and datetime back, so the controller can tell which request
 * finished. onActivityCreated precedes onResume, so the listener is bound only after the request
 * has been sent.
 */
package de.pelreza.fragment.portfolio.item;

import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class PortfolioItemAddPayoutLoaderFragment extends LoadingDataFragment {

    private Identifier portfolioIdentifier;
    private PortfolioPosition portfolioPosition;
    private PortfolioTransaction portfolioTransaction;
    /**
     * Sent as given as the payout type id; this class places no range on it.
     */
    private int payoutType;
    private String payoutAmount;
    /**
     * Epoch milliseconds; null makes load() return with no request and no callback.
     */
    private Long datetime;

    private PortfolioItemAddPayoutController listener;

    private HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject src) {
            // payout stored successfully
            if (listener != null) {
                listener.onPortfolioItemAddPayoutSucceeded(payoutType, payoutAmount, datetime);
            }
        }

        @Override
        public void onError(int statusCode, byte[] content) {
            if (listener != null) {
                listener.onPortfolioItemAddPayoutFailed(statusCode, payoutType, payoutAmount, datetime);
            }
        }

    };

    public static PortfolioItemAddPayoutLoaderFragment create(Identifier portfolioIdentifier, PortfolioPosition portfolioPosition,
                                                              PortfolioTransaction portfolioTransaction, int payoutType, String payoutAmount, Long datetime) {
        PortfolioItemAddPayoutLoaderFragment fragment = new PortfolioItemAddPayoutLoaderFragment();
        fragment.portfolioIdentifier = portfolioIdentifier;
        fragment.portfolioPosition = portfolioPosition;
        fragment.portfolioTransaction = portfolioTransaction;
        fragment.datetime = datetime;
        fragment.payoutAmount = payoutAmount;
        fragment.payoutType = payoutType;
        return fragment;
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // verify sender activity implements correct interface
        try {
            listener = (PortfolioItemAddPayoutController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (getActivity() != null ? getActivity().getClass().getCanonicalName() : "null") +
                                         " must implement fragments interface PortfolioItemAddPayoutController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // start loading
        load();
    }

    private void load() {
        if (datetime == null) {
            return;
        }
        // The portfolio is addressed by its identifier's value; a null identifier passes null to
        // NAME_DEPOT.map.
        String name = portfolioIdentifier != null ? portfolioIdentifier.getValue() : null;

        // Formats in the default time zone as a two-digit day, two-digit month and four-digit
        // year, followed by hour and minute on a 24-hour clock; unlike the buy/sell loader, the
        // time of day is kept.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);

        // The position wins when both are set: the add endpoint is used and the transaction is
        // ignored.
        if (portfolioPosition != null) {
            // add payout to the portfolio position
            Url url = Source.DEPOT_PORTFOLIO_POSITION_PAYOUT_ADD.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(name));
            url.setQueryParameter(Parameter.ID_NOTATION.map(portfolioPosition.getIdNotation()));
            url.setQueryParameter(Parameter.ID_TYPE_PAYOUT.map(payoutType));
            url.setQueryParameter(Parameter.AMOUNT_PAYOUT.map(payoutAmount));
            url.setQueryParameter(Parameter.DATETIME_PAYOUT.map(format.format(new Date(datetime))));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        } else {
            // change payout in transaction of selected portfolio
            Url url = Source.DEPOT_PORTFOLIO_POSITION_PAYOUT_CHANGE.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(name));
            url.setQueryParameter(Parameter.ID_PAYOUT.map(portfolioTransaction.getIdPayout()));
            url.setQueryParameter(Parameter.ID_TYPE_PAYOUT.map(payoutType));
            url.setQueryParameter(Parameter.ID_NOTATION.map(portfolioTransaction.getIdNotation()));
            url.setQueryParameter(Parameter.DATETIME_PAYOUT.map(format.format(new Date(datetime))));
            url.setQueryParameter(Parameter.AMOUNT_PAYOUT.map(payoutAmount));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        }
    }

}
