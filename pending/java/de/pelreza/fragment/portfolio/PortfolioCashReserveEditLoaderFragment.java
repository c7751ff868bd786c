/*
 * Books a cash amount into a portfolio, or changes an existing cash transaction, with one request
 * sent when the activity is created, and reports the result to the hosting activity. The factory
 * stores the portfolio, the optional transaction, the amount text and the date. load() then picks
 * the change or the book request depending on whether a transaction was given. The activity is
 * bound as listener on resume, and both callbacks return the amount and date that were sent.
 */
package de.pelreza.fragment.portfolio;

import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.portfolio.Portfolio;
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

public class PortfolioCashReserveEditLoaderFragment extends LoadingDataFragment {

    private Portfolio portfolio;
    private PortfolioTransaction portfolioTransaction;
    private String transactionCashAmount;
    private Long transactionDate;

    private PortfolioCashReserveEditController listener;

    /**
     * The amount is passed on as text without any parsing. The date is a boxed Long, so a missing
     * date can be told apart and stops the request.
     */
    public static PortfolioCashReserveEditLoaderFragment create(Portfolio portfolio, PortfolioTransaction portfolioTransaction, String transactionCashAmount, Long transactionDate) {
        PortfolioCashReserveEditLoaderFragment fragment = new PortfolioCashReserveEditLoaderFragment();
        fragment.portfolio = portfolio;
        fragment.portfolioTransaction = portfolioTransaction;
        fragment.transactionCashAmount = transactionCashAmount;
        fragment.transactionDate = transactionDate;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            this.listener = (PortfolioCashReserveEditController) getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException("activity: " + (getActivity()!= null?getActivity().getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioCashReserveEditController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    private void load() {
        // Both the portfolio and the date are required; if either is null, nothing is sent and
        // neither callback ever fires, so the activity hears nothing back.
        if (portfolio == null || transactionDate == null) {
            return;
        }
        // transactionDate is epoch milliseconds and is unboxed here; a null one skips the request
        // above. It is sent as day.month.year hours:minutes in the device time zone, with seconds
        // dropped.
        String strDateTransaction = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN).format(new Date(transactionDate));
        // An existing transaction selects the change request. It carries the amount in the
        // purchase-price parameter and fixes charges at "0". Without a transaction, the amount is
        // booked through the cash-amount parameter with no charges parameter at all. Both requests
        // name the depot by the portfolio identifier value.
        if (portfolioTransaction != null) {
            Url url = Source.DEPOT_PORTFOLIO_CASH_CHANGE.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getIdentifier().getValue()));
            url.setQueryParameter(Parameter.ID_TRANSACTION.map(portfolioTransaction.getIdTransaction()));
            url.setQueryParameter(Parameter.PURCHASE_PRICE.map(transactionCashAmount));
            url.setQueryParameter(Parameter.DATETIME_TRANSACTION.map(strDateTransaction));
            url.setQueryParameter(Parameter.CHARGES.map("0"));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        } else {
            Url url = Source.DEPOT_PORTFOLIO_CASH_BOOK.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getIdentifier().getValue()));
            url.setQueryParameter(Parameter.AMOUNT_CASH.map(transactionCashAmount));
            url.setQueryParameter(Parameter.DATETIME_TRANSACTION.map(strDateTransaction));
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
        }
    }

    /**
     * A callback can only follow a request that was actually sent, so transactionDate is non-null
     * whenever it is passed on to the listener here.
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject json) {
            if (listener != null) {
                listener.onPortfolioCashReserveEditSucceeded(transactionCashAmount, transactionDate);
            }
        }

        @Override
        public void onError(int statusCode, byte[] response) {
            if (listener != null) {
                listener.onPortfolioCashReserveEditFailed(statusCode, transactionCashAmount, transactionDate);
            }
        }
    };
}
