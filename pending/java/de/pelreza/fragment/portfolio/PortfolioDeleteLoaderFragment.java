/*
 * Deletes one portfolio in a single request started once the activity is created, and reports
 * success or failure with the portfolio's name to the hosting activity. The activity is bound as
 * listener in onAttach.
 */
package de.pelreza.fragment.portfolio;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class PortfolioDeleteLoaderFragment extends LoadingDataFragment {

	private Portfolio portfolio;

	private PortfolioDeleteController listener;


	public static PortfolioDeleteLoaderFragment create(Portfolio portfolio) {
		PortfolioDeleteLoaderFragment fragment = new PortfolioDeleteLoaderFragment();
		fragment.portfolio = portfolio;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (PortfolioDeleteController) activity;
		} catch (ClassCastException ex) {
			throw new ClassCastException("activity: " + (activity != null?activity.getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioDeleteController");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}

	private void load() {
		// Without a portfolio no request is sent, so neither callback fires.
		if (portfolio == null) {
			return;
		}
		Url url = Source.DEPOT_PORTFOLIO_DELETE.map();
		// The depot is addressed by portfolio name here, whereas the cash and comment loaders put
		// an identifier value into the same parameter.
		url.setQueryParameter(Parameter.NAME_DEPOT.map(portfolio.getName()));
		UrlUtils.addAuthToken(url, getActivity());
		Http.get(url, receiver);
	}

	private HttpReceiver receiver = new HttpJsonReceiver() {
		@Override
		public void onSuccess(JSONObject json) {
			// The portfolio is non-null here, because a request is only sent after the null check
			// in load(). The response body is ignored and only the name is reported.
			String portfolioName = portfolio.getName();
			if (listener != null) {
				listener.onPortfolioDeleteSucceeded(portfolioName);
			}
		}

		@Override
		public void onError(int statusCode, byte[] response) {
			String portfolioName = portfolio.getName();
			if (listener != null) {
				listener.onPortfolioDeleteFailed(statusCode, portfolioName);
			}
		}
	};
}
