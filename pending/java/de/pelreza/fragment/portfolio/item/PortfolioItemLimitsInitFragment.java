/*
 * Fetches the current price of a position's instrument and passes it, together with the position,
 * to a PortfolioItemLimitsController host. registerData subscribes to the price source through
 * DataProvider, handleJson wraps each non-null response in a JsonPrice, and unregisterData drops
 * the subscriptions held by this fragment. The position comes from create and is kept across
 * recreation in the shared ParcelableCache, stored under a fixed key in a package tied to this
 * fragment.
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
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;

import org.json.JSONObject;

public class PortfolioItemLimitsInitFragment extends LoadingDataFragment implements JsonConsumer {
	
	private PortfolioPosition position;
	private PortfolioItemLimitsController listener;
	
	public static PortfolioItemLimitsInitFragment create(final PortfolioPosition pPosition){
		final PortfolioItemLimitsInitFragment fragment = new PortfolioItemLimitsInitFragment();
		fragment.position = pPosition;
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (PortfolioItemLimitsController)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface PortfolioItemLimitsController");
		}
	}
	
	/**
	 * Callers can check a position before calling create; it needs both the position and its
	 * instrument identifier, because the price URL is built from that identifier.
	 */
	public static final boolean isValid(final PortfolioPosition pPosition){
		return pPosition != null && pPosition.getIdentifier() != null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(savedInstanceState != null){
			// The position is restored only when state was saved and the cache still holds a
			// package for this fragment; otherwise the field keeps whatever value it already has.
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
		// Without a position nothing is subscribed, so the controller is never called.
		if(position != null){
			final Identifier instrumentId = position.getIdentifier();
			final Url url = Source.PRICE.map(instrumentId);
			DataProvider.subscribe(url, this);
		}
	}
	
	@Override
	protected void unregisterData() {
		DataProvider.unsubscribe(this);
	}
	
	@Override
	public boolean handleJson(JSONObject pJsonObject, Url url) {
		if(pJsonObject != null){
			// Each non-null delivery triggers a fresh call with a new JsonPrice; a null object is
			// ignored.
			listener.onPortfolioItemLimits(position, new JsonPrice(pJsonObject, Parameter.PRICE));
		}
		return false;
	}
	
}
