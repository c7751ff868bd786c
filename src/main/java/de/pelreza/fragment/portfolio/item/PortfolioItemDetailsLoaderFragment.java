/*
 * Loads two independent data sets for one position, the depot's portfolio and the instrument's
 * mixed teaser feed, and hands them together to a PortfolioItemDetailsController. registerData
 * tags each URL with its Source and subscribes both through DataProvider, and handleJson uses
 * those tags to route a response to the matching handler. Each handler stores its result and calls
 * checkData, which calls the controller only when both results are present, whichever arrives
 * first.
 */
package de.pelreza.fragment.portfolio.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.impl_json.portfolio.JsonPortfolio;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.UrlUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PortfolioItemDetailsLoaderFragment extends LoadingDataFragment implements JsonConsumer {
	
	private PortfolioPosition position;
	private Portfolio portfolio;
	/**
	 * Null until a teaser response has been handled; after that never null, though possibly empty,
	 * so checkData can tell not yet loaded apart from no teasers.
	 */
	private ArrayList<ArticleTeaser> teasers;
	private PortfolioItemDetailsController listener;
	
	public static PortfolioItemDetailsLoaderFragment create(final PortfolioPosition pPosition){
		final PortfolioItemDetailsLoaderFragment fragment = new PortfolioItemDetailsLoaderFragment();
		fragment.position = pPosition;
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (PortfolioItemDetailsController)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface PortfolioItemDetailsController");
		}
	}
	
	/**
	 * Matches the check in registerData: without a depot nothing is subscribed and the controller
	 * is never called.
	 */
	public static final boolean isValid(final PortfolioPosition pPosition){
		return pPosition != null && pPosition.getDepot() != null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(savedInstanceState != null){
			if(ParcelableCache.getInstance().containsPackage(this)){
				position = (PortfolioPosition) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.position", this);
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.position", position, this);
	}
	
	@Override
	protected void registerData() {
		super.registerData();
		if(position != null){
			final Identifier depotId = position.getDepot();
			if(depotId != null){
				Url url = Source.DEPOT_PORTFOLIO.map();
				UrlUtils.addAuthToken(url, getActivity());
				UrlUtils.setDefaultChartVariant(url);
				url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(depotId.getValue()));
				// Tagging each URL with its source lets handleJson tell the two responses apart,
				// since both arrive at this one consumer.
				super.map(url, Source.DEPOT_PORTFOLIO);
				DataProvider.subscribe(url, this);
				// The url variable is reused; the depot URL has already been tagged and
				// subscribed.
				url = Source.INSTRUMENT_MIXED_TEASER.map(position.getIdentifier());
				super.map(url, Source.INSTRUMENT_MIXED_TEASER);
				DataProvider.subscribe(url, this);
			}
		}
	}
	
	@Override
	protected void unregisterData() {
		DataProvider.unsubscribe(this);
	}

	@Override
	public boolean handleJson(JSONObject pJsonObject, Url url) {
		if(super.maps(url, Source.DEPOT_PORTFOLIO)){
			handleWatchlist(pJsonObject);
		}else if(super.maps(url, Source.INSTRUMENT_MIXED_TEASER)){
			handleArticleTeasers(pJsonObject);
		}
		return false;
	}
	
	private void handleWatchlist(final JSONObject pJsonObject){
		if(pJsonObject != null){
			// A null depot response leaves portfolio unchanged, so checkData keeps waiting for a
			// usable one.
			portfolio = new JsonPortfolio(pJsonObject);
		}
		checkData();
	}
	
	private void handleArticleTeasers(final JSONObject pJsonObject){
		final ArrayList<ArticleTeaser> workerTeasers = new ArrayList<ArticleTeaser>();
		if(pJsonObject != null){
			final JSONArray teaserList = JsonUtils.getJSONArray(pJsonObject, Parameter.MIXED_TEASER_LIST);
			if(teaserList != null){
				final int length = teaserList.length();
				// Only entries whose model type is ARTICLE_TEASER are kept; entries of other or
				// unknown types are skipped, so a list of three entries with one article teaser
				// yields a list of one.
				for (int i = 0; i < length; i++) {
					final JSONObject teaser = JsonUtils.getJSONElementAt(teaserList, i);
					final Model.ModelType modelType = Model.ModelType.getBy(teaser);
					if(modelType != null){
						switch (modelType) {
						case ARTICLE_TEASER:
							workerTeasers.add(new JsonArticleTeaser(teaser));
							break;
						default:
							break;
						}
					}
				}
			}
		}
		// The list is replaced as a whole, so a later teaser response discards the earlier teasers
		// rather than adding to them.
		teasers = workerTeasers;
		checkData();
	}
	
	private void checkData(){
		// Example: the depot response arrives first, so portfolio is set but teasers is null and
		// nothing happens; the teaser response then sets teasers and the controller is called. Any
		// response after that calls the controller again.
		if(teasers != null && portfolio != null && position != null){
			listener.onPortfolioItemDetailsLoaded(portfolio, position, teasers);
		}
	}
	
}
