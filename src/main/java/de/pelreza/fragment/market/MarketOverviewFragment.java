/*
 * Shows one row per market segment from the market overview feed in a pull-to-refresh list.
 * onCreateView puts an empty ListItemAdapter on the list. registerData subscribes the fragment to
 * the market overview source through DataProvider, which then delivers JSON to handleJson.
 * handleJson sends matching responses to handleStructuredTeaserList, which parses the segment
 * price array and wraps each usable segment in a cocoon. It then frames those cocoons with
 * padding, separators and a footer and replaces the adapter contents; unregisterData ends the
 * subscription.
 */
package de.pelreza.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.impl_json.market.JsonMarketSegment;
import de.pelreza.model.market.MarketSegmentPrice;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.market.MarketSegmentOverviewListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketOverviewFragment
	extends AbstractFragment
	implements Constants, JsonConsumer
{
	/**************************************************************************
	 * Creation Methods
	 **************************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout must provide both R.id.pull_to_refresh and R.id.list, since both are looked
		// up by id here and again when data arrives.
		View view = inflater.inflate(R.layout.fragment_list_ptr, container, false);

		addPull2Refresh(view, R.id.pull_to_refresh, true);

		((ListView) view.findViewById(R.id.list)).setAdapter(new ListItemAdapter(null));

		DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	protected void registerData()
	{
		super.registerData();

		// After this subscription, responses for the market overview source arrive in handleJson.
		DataProvider.subscribe(map(Source.MARKET_OVERVIEW_LIST), this);
	}

	/**************************************************************************
	 * Destruction Methods
	 **************************************************************************/

	@Override
	protected void unregisterData()
	{
		// Ends the subscription made in registerData, so handleJson stops receiving data.
		DataProvider.unsubscribe(this);
	}

	/**************************************************************************
	 * JSON Data Handling
	 **************************************************************************/

	@Override
	public boolean handleJson(final JSONObject json, final Url url, final int status)
	{
		// Responses for any other source return false, meaning they were not handled here.
		if (maps(url, Source.MARKET_OVERVIEW_LIST))
		{
			return handleStructuredTeaserList(json);
		}

		return false;
	}

	/**************************************************************************
	 * Structured Teaser List
	 **************************************************************************/

	private boolean handleStructuredTeaserList(final JSONObject json)
	{
		// An array slot with no object, or one whose getMarketSegment() is null, is skipped, and
		// each kept cocoon takes cocoons.size() as its index, so kept segments are numbered 0, 1,
		// 2 without gaps.
		List<MarketSegmentOverviewListItem.MarketSegmentOverviewListItemCocoon> cocoons = new ArrayList<>();

		if (json != null)
		{
			JSONArray mspl = JsonUtils.getJSONArray(json, Parameter.MARKET_SEGMENT_PRICE_LIST);

			if (mspl != null)
			{
				int count = mspl.length();

				for (int i = 0; i < count; i++)
				{
					JSONObject element = JsonUtils.getJSONElementAt(mspl, i);

					MarketSegmentPrice msp = (element != null ? new JsonMarketSegment(element) : null);
					
					if (msp != null && msp.getMarketSegment() != null)
					{
						cocoons.add(new MarketSegmentOverviewListItem.MarketSegmentOverviewListItemCocoon(cocoons.size(), msp));
					}
				}
			}
		}

		// Three segments A, B, C give padding, A, separator, B, separator, C, footer; padding
		// takes index 0, the separators 2 and 4, the footer 6.
		List<AbstractListItem.ListItemCocoon> items = new ArrayList<>();

		int count = cocoons.size();

		// With no segments, no padding or footer is added and the adapter is set to an empty list,
		// clearing earlier rows.
		if (count > 0)
		{
			items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));
		}

		for (int i = 0; i < count; i++)
		{
			if (i >= 1)
			{
				items.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(items.size()));
			}

			items.add(cocoons.get(i));
		}

		if (count > 0)
		{
			items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));
		}

		((ListItemAdapter) ((ListView) getView().findViewById(R.id.list)).getAdapter()).setAll(items);

		// Returns true even for null JSON or a missing array, because the list has then been
		// emptied.
		return true;
	}
}
