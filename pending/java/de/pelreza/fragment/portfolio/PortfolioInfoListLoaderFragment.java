/*
 * Subscribes to the portfolio info list feed while data is registered. Each non-null JSON response
 * is parsed into a JsonPortfolioInfoList and handed to the hosting activity. registerData maps the
 * authenticated URL to its source so handleJson can recognise the matching responses, and
 * unregisterData removes the subscription.
 */
package de.pelreza.fragment.portfolio;

import android.app.Activity;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.impl_json.portfolio.JsonPortfolioInfoList;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class PortfolioInfoListLoaderFragment extends LoadingDataFragment implements JsonConsumer {

	private PortfolioInfoController listener;


	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (PortfolioInfoController) activity;
		} catch (ClassCastException ex) {
			throw new ClassCastException("activity: " + (activity != null?activity.getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioInfoController");
		}
	}

	@Override
	protected void registerData() {
		Url url = Source.DEPOT_PORTFOLIO_INFO_LIST.map();
		UrlUtils.addAuthToken(url, getActivity());
		// The URL is mapped to its source so that handleJson can tell its responses apart; a
		// response for any other URL gets false.
		map(url, Source.DEPOT_PORTFOLIO_INFO_LIST);
		DataProvider.subscribe(url, this);
		super.registerData();
	}

	@Override
	protected void unregisterData() {
		DataProvider.unsubscribe(this);
		super.unregisterData();
	}

	public boolean handleJson(JSONObject json, Url url) {
		if (maps(url, Source.DEPOT_PORTFOLIO_INFO_LIST)) {
			return handlePortfolioInfoList(json);
		}

		return false;
	}

	/**
	 * A null JSON triggers no callback, and false is returned whether or not the list was
	 * delivered.
	 */
	private boolean handlePortfolioInfoList(JSONObject json) {
		if (json != null) {
			JsonPortfolioInfoList portfolioInfoList = new JsonPortfolioInfoList(json, Parameter.PORTFOLIO_INFO_LIST);
			listener.onPortfolioInfoListLoaded(portfolioInfoList);
		}

		return false;
	}
}
