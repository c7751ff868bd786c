/*
 * Lists the prices of one market segment, which the hosting activity chooses through
 * MarketProvider. onAttach requires the activity to implement that interface, and getMarketSegment
 * asks it for the segment each time a response is parsed. Like the overview list, the fragment
 * subscribes to the market overview source. handleJson picks the price list of the matching
 * segment from the response and turns each price into an instrument price row. publishItems frames
 * the rows with padding, separators and a footer before replacing the adapter contents.
 */
package de.pelreza.fragment.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.MarketSegment;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Price;
import de.pelreza.model.PriceList;
import de.pelreza.model.impl_json.market.JsonMarketSegment;
import de.pelreza.model.market.MarketSegmentPrice;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentPriceListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketPriceFragment
	extends AbstractFragment
	implements Constants, JsonConsumer
{
	/**************************************************************************
	 * Creation Methods
	 **************************************************************************/

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The cast result is not kept; it only makes attaching fail at once with a readable
		// message when the activity lacks MarketProvider, instead of failing later in
		// getMarketSegment.
		try
		{
			MarketProvider marketProvider = (MarketProvider) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement MarketProvider");
		}
	}

	@Override
	public TealiumDataLayer addDataLayerData(TealiumDataLayer data)
	{
		// Tags tracking data for this screen with the quotes page-level-2 value.
		return data.pageLevel2(TealiumPL2.QUOTES);
	}

	/**************************************************************************
	 * Accessor Methods
	 **************************************************************************/

	protected MarketSegment getMarketSegment()
	{
		// Casts the activity on every call, relying on the check in onAttach; while detached,
		// getActivity() is null and this throws.
		return ((MarketProvider) getActivity()).getMarketSegment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_list_ptr, container, false);

		addPull2Refresh(view, R.id.pull_to_refresh, true);

		((ListView) view.findViewById(R.id.list)).setAdapter(new ListItemAdapter(null));

		DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);
		
		return view;
	}

	/**************************************************************************
	 * Data Subscription Methods
	 **************************************************************************/

	@Override
	protected void registerData()
	{
		super.registerData();

		// This is the same source as the overview list; selecting the one segment happens on the
		// client in getPriceList.
		DataProvider.subscribe(map(Source.MARKET_OVERVIEW_LIST), this);
	}

	@Override
	protected void unregisterData()
	{
		DataProvider.unsubscribe(this);
	}

	/**************************************************************************
	 * JSON Data Handling
	 **************************************************************************/

	@Override
	public boolean handleJson(final JSONObject json, final Url url, final int status)
	{
		// Every response gets true back, including those for other sources, which are otherwise
		// ignored.
		if (maps(url, Source.MARKET_OVERVIEW_LIST))
		{
			List<AbstractListItem.ListItemCocoon> pliCocoons = getPricesItems(getPriceList(json));
			
			publishItems(pliCocoons);
		}

		return true;
	}

	/**************************************************************************
	 * JSON data to price list
	 **************************************************************************/

	private PriceList getPriceList(final JSONObject json)
	{
		// Read before parsing; if the activity reports no segment, the result is null and the list
		// ends up empty.
		MarketSegment ms = getMarketSegment();

		if (json != null && ms != null)
		{
			JSONArray mspl = JsonUtils.getJSONArray(json, Parameter.MARKET_SEGMENT_PRICE_LIST);

			if (mspl != null)
			{
				int count = mspl.length();

				for (int i = 0; i < count; i++)
				{
					JSONObject element = JsonUtils.getJSONElementAt(mspl, i);

					MarketSegmentPrice msp = (element != null ? new JsonMarketSegment(element) : null);
					
					// The first element whose segment equals ms wins, and later ones for the same
					// segment are ignored; == is enough for comparing enum constants.
					if (msp != null && msp.getMarketSegment() != null && msp.getMarketSegment() == ms)
					{
						return msp.getPriceList();
					}
				}
			}
		}
		
		// Null when the JSON, segment or array is missing or nothing matches; getPricesItems turns
		// null into an empty list.
		return null;
	}
	
	/**************************************************************************
	 * Data to list items
	 **************************************************************************/

	private List<AbstractListItem.ListItemCocoon> getPricesItems(final PriceList priceList)
	{
		List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();

		if (priceList != null)
		{
			List<Price> plist = priceList.getPriceList();

			if (plist != null)
			{
				for (Price p : plist)
				{
					// The index is the position among price rows only (0, 1, 2), given before
					// publishItems inserts padding and separators.
					InstrumentPriceListItem.InstrumentPriceListItemCocoon cocoon = new InstrumentPriceListItem.InstrumentPriceListItemCocoon(cocoons.size(), p, true);

					cocoons.add(cocoon);
				}
			}
		}

		return cocoons;
	}

	/**************************************************************************
	 * List items setter
	 **************************************************************************/

	private void publishItems(List<AbstractListItem.ListItemCocoon> items)
	{
		if (items != null)
		{
			List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<>();

			int count = items.size();

			// Two prices give padding, price, separator, price, footer; an empty list adds nothing
			// and the adapter is cleared.
			if (count > 0)
			{
				cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
			}

			for (int i = 0; i < count; i++)
			{
				if (i >= 1)
				{
					cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
				}

				cocoons.add(items.get(i));
			}

			if (count > 0)
			{
				cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
			}

			((ListItemAdapter) ((ListView) getView().findViewById(R.id.list)).getAdapter()).setAll(cocoons);
		}
	}
}
