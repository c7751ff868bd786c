/*
 * Creates a portfolio from a name, a currency code and an optional starting cash amount in one
 * request, sent once the activity is created, then tells the hosting activity whether it worked.
 * Unlike the comment and cash loaders, this one binds the listener in onAttach, before the request
 * starts.
 */
package de.pelreza.fragment.portfolio;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class PortfolioCreateLoaderFragment extends LoadingDataFragment {

	private String name;
	private String isoCurrency;
	private String cash;
	private PortfolioCreateController listener;


	public static PortfolioCreateLoaderFragment create(String name, String isoCurrency, String cash) {
		PortfolioCreateLoaderFragment fragment = new PortfolioCreateLoaderFragment();
		fragment.name = name;
		fragment.isoCurrency = isoCurrency;
		fragment.cash = cash;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (PortfolioCreateController) activity;
		} catch (ClassCastException ex) {
			throw new ClassCastException("activity: " + (activity != null?activity.getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioCreateController");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}

	private void load() {
		Url url = Source.DEPOT_PORTFOLIO_CREATE.map();
		url.setQueryParameter(Parameter.NAME_DEPOT.map(name));
		url.setQueryParameter(Parameter.ISO_CURRENCY_PORTFOLIO.map(isoCurrency));
		// The cash parameter is sent only when StringUtils.isFilled accepts the amount; otherwise
		// it is left off, and the portfolio is created with just a name and currency.
		if (StringUtils.isFilled(cash)) {
			url.setQueryParameter(Parameter.AMOUNT_CASH.map(cash));
		}
		UrlUtils.addAuthToken(url, getActivity());
		Http.get(url, receiver);
	}

	private HttpReceiver receiver = new HttpJsonReceiver() {
		@Override
		public void onSuccess(JSONObject json) {
			// Both callbacks report the requested name rather than anything from the response,
			// whose JSON or error bytes are ignored.
			String portfolioName = name;
			if (listener != null) {
				listener.onPortfolioCreateSucceeded(portfolioName);
			}
		}

		@Override
		public void onError(int statusCode, byte[] response) {
			String portfolioName = name;
			if (listener != null) {
				listener.onPortfolioCreateFailed(statusCode, portfolioName);
			}
		}
	};
}
