/*
 * Shows the user's portfolios as a list. It opens with a padding block and a heading, then has
 * either one item per portfolio with separators between them or a single no-portfolio item, and
 * closes with a footer. The list arrives through the factory. To survive recreation it is stored
 * in ParcelableCache under a fixed key on save and read back in onCreateView. Pull-to-refresh asks
 * the hosting activity, bound in onAttach, to request the list again.
 */
package de.pelreza.fragment.portfolio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.portfolio.PortfolioInfoListItem;
import de.pelreza.view.list.portfolio.PortfolioNoPortfolioListItem;
import de.pelreza.view.list.text.H1ListItem;

import java.util.ArrayList;
import java.util.List;

public class PortfolioInfoListFragment extends AbstractFragment implements Constants {

	private PortfolioInfoList portfolioInfoList;

	private PortfolioInfoController listener;


	public static PortfolioInfoListFragment create(PortfolioInfoList portfolioInfoList) {
		PortfolioInfoListFragment fragment = new PortfolioInfoListFragment();
		fragment.portfolioInfoList = portfolioInfoList;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (PortfolioInfoController) activity;
		} catch (ClassCastException ex) {
			throw new ClassCastException("activity: " + (activity != null?activity.getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioInfoController");
		}
	}

	@SuppressLint({"Assert"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_portfolio, container, false);

		DisplayUtils.addPaddingInLandscapeForSingleColumn(v, R.id.list);
		addPull2Refresh(v, R.id.scrollview, false);

		// The cache is read only when state is being restored, and then it replaces what the
		// factory set. If no package is stored for this fragment, the field keeps its value, which
		// is null after system recreation and leads to the no-portfolio item.
		if (savedInstanceState != null) {
			if (ParcelableCache.getInstance().containsPackage(this)) {
				this.portfolioInfoList = (PortfolioInfoList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.portfolio_info_list", this);
			}
		}

		// Each cocoon receives the list size at the moment it is added as its position. For two
		// portfolios that gives padding 0, heading 1, item 2, separator 3, item 4 and footer 5.
		List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<AbstractListItem.ListItemCocoon>();
		cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
		cocoons.add(new H1ListItem.H1ListItemCocoon(cocoons.size(), R.string.heading_portfolio));

		// A null wrapper, a null inner list and an empty list all lead to the single placeholder
		// item instead of portfolio rows.
		if (portfolioInfoList == null || portfolioInfoList.getPortfolioInfoList() == null || portfolioInfoList.getPortfolioInfoList().size() <= 0) {
			cocoons.add(new PortfolioNoPortfolioListItem.PortfolioNoPortfolioListItemCocoon(cocoons.size()));
		} else {
			// The flag puts a separator before every item except the first, so n portfolios
			// produce n−1 separators.
			boolean first = true;
			for (PortfolioInfo portfolioInfo : portfolioInfoList.getPortfolioInfoList()) {
				if (!first) {
					cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
				}
				cocoons.add(new PortfolioInfoListItem.PortfolioInfoListItemCocoon(cocoons.size(), portfolioInfo));
				first = false;
			}
		}

		cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
        ListView listView = v.findViewById(R.id.list);
		ListItemAdapter adapter = new ListItemAdapter(getActivity(), cocoons);
		listView.setAdapter(adapter);

		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreateView, or a restored fragment would not find
		// its list and would show the placeholder.
		ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio_info_list", portfolioInfoList, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	protected void onPullToRefreshStarted() {
		super.onPullToRefreshStarted();
		// Nothing is reloaded here; only the activity is asked. This fragment has no method to
		// take new data, so new data can reach the screen only through a new instance from create.
		listener.onPortfolioInfoListRequested(false);
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		// Entering and leaving both slide toward the left, whatever the transit or nextAnim values
		// are.
		return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.slide_in_left : R.anim.slide_out_left);
	}
}
