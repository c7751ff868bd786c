/*
 * Fetches the current price of the instrument behind a payout, then hands it to the hosting
 * activity, which must implement PortfolioItemAddPayoutController, together with the portfolio
 * identifier, position and transaction. create() fills the fields directly. onSaveInstanceState
 * parks them in ParcelableCache keyed by this fragment, and onCreateView restores them after
 * recreation. registerData subscribes a price source with DataProvider, handleJson turns each JSON
 * update into a JsonPrice and forwards it, and unregisterData drops the subscription.
 */
package de.pelreza.fragment.portfolio.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;

import org.json.JSONObject;

public class PortfolioItemAddPayoutInitFragment extends LoadingDataFragment implements JsonConsumer {

    /**
     * Either portfolioPosition or portfolioTransaction is expected to be set, as isValid checks;
     * the position takes precedence when the price source is chosen.
     */
    private Identifier portfolioIdentifier;
    private PortfolioPosition portfolioPosition;
    private PortfolioTransaction portfolioTransaction;

    private PortfolioItemAddPayoutController listener;

    public static PortfolioItemAddPayoutInitFragment create(Identifier portfolioIdentifier, PortfolioPosition portfolioPosition,
                                                            PortfolioTransaction portfolioTransaction) {
        PortfolioItemAddPayoutInitFragment fragment = new PortfolioItemAddPayoutInitFragment();
        fragment.portfolioIdentifier = portfolioIdentifier;
        fragment.portfolioPosition = portfolioPosition;
        fragment.portfolioTransaction = portfolioTransaction;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // verify sender activity implements correct interface
        try {
            // Rebound on each resume, so it tracks the activity instance the fragment is currently
            // attached to.
            listener = (PortfolioItemAddPayoutController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (getActivity() != null ? getActivity().getClass().getCanonicalName() : "null") +
                                         " must implement fragments interface PortfolioItemAddPayoutController");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // recover saved ids and variables
            if (ParcelableCache.getInstance().containsPackage(this)) {
                portfolioIdentifier = (Identifier) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.identifier", this);
                portfolioPosition =
                        (PortfolioPosition) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.position", this);
                portfolioTransaction =
                        (PortfolioTransaction) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.transaction", this);
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // save ids and variables
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.identifier", portfolioIdentifier, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.position", portfolioPosition, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.transaction", portfolioTransaction, this);
    }

    @Override
    protected void registerData() {
        super.registerData();

        // register price notation to get actual price for portfolio position
        if (portfolioPosition != null) {
            // Example: when a position is present, its identifier selects the price source even if
            // a transaction was passed as well.
            DataProvider.subscribe(Source.PRICE.map(portfolioPosition.getIdentifier()), this);
        } else {
            // otherwise use the price of the transaction's instrument
            DataProvider.subscribe(Source.PRICE.map(portfolioTransaction.getIdentifier()), this);
        }
    }

    @Override
    protected void unregisterData() {
        // clear all data registrations
        DataProvider.unsubscribe(this);
    }

    @Override
    public boolean handleJson(JSONObject src, Url any) {
        // handle result data model
        if (src != null) {
            // The price is read from the field named by Parameter.PRICE; each non-null update
            // reaches the listener, so repeated pushes produce repeated input callbacks.
            JsonPrice price = new JsonPrice(src, de.pelreza.net.Parameter.PRICE);
            listener.onPortfolioItemAddPayoutInput(portfolioIdentifier, portfolioPosition, portfolioTransaction, price);
        }
        return false;
    }

    /**
     * Example: an identifier with only a transaction gives true; a null identifier gives false
     * whatever else is passed.
     */
    public static boolean isValid(Identifier identifier, PortfolioPosition position, PortfolioTransaction transaction) {
        return identifier != null && (position != null || transaction != null);
    }

}
