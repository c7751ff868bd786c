/*
 * Base fragment for a depot overview list with an option drop-down, a sort button and a
 * transaction filter; subclasses supply the views and fill the list. onBeforeCreateView restores
 * the chosen option, its sort and the filter state from shared preferences and Configuration, and
 * onAfterCreateView wires the buttons, the scroll-hiding header and the hidden options panel
 * before the first fillListAdapter call. Choosing an option, cycling the sort or picking a filter
 * updates the shared option and sort fields, animates the sort icon, refills the list and persists
 * everything through storeSettings. Nested comparators order quotes, positions, instruments and
 * articles for those sorts.
 */
package de.pelreza.fragment.depot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.enums.Depot.Option;
import de.pelreza.enums.Depot.Sort;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Instrument;
import de.pelreza.model.Quote;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.depot.InstrumentPosition;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.model.portfolio.PortfolioTransactionType;
import de.pelreza.models.webapi.model.v1.depot.DepotPositionModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class AbstractDepotOverviewFragment extends AbstractFragment implements Constants, View.OnClickListener
{
	/**
	 * Fallback option whenever no stored or valid option name is found.
	 */
	public static final Option DEFAULT_OPTION = Option.PERFORMANCE;
	protected Option option = DEFAULT_OPTION;
	/**
	 * Sort mode for the current option; null until onBeforeCreateView sets it, and
	 * refreshSortLabel skips null.
	 */
	protected Sort sort;

	protected boolean transactionFilterActive = false;
	protected PortfolioTransactionType.TransactionType transactionfilterType = PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_PAYOUT;
	/**
	 * An empty string means no single-instrument filter; a non-empty value filters by that
	 * identifier instead of by transaction type.
	 */
	protected String transactionFilterIdentifierValue = "";
	/**
	 * Maps the label shown in the filter sub-menu to its identifier value; being a TreeMap, the
	 * labels appear in ascending key order.
	 */
	protected SortedMap<String, String> transactionFilterItems = new TreeMap<>();

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
	{
		// transit and nextAnim are ignored, so every transaction uses the same slide-in or
		// slide-out pair.
		return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.fragment_slide_in : R.anim.fragment_slide_out);
	}

	/**
	 * Returns true to consume the back press, but only when the options panel is showing; the
	 * press then just closes it.
	 */
	public boolean onBackPressed()
	{
		if (getOptionsView() != null && getOptionsView().getVisibility() == View.VISIBLE)
		{
			hideOptions();
			return true;
		}
		return false;
	}

	protected void onBeforeCreateView(Bundle savedInstanceState, boolean firstStart)
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// All preference keys are built from getBundleKeyPrefix, so each subclass keeps separate
		// settings.
		option = Option.getBy(sharedPreferences.getString(getBundleKeyPrefix() + ".options", null), DEFAULT_OPTION);
		// On first start only PERFORMANCE and MARKET_VALUE keep the stored option, with their
		// unsorted mode; every other option is reset to PERFORMANCE with PERF_OFF, and the result
		// is written back so later restores read it.
		if (firstStart)
		{
			// Reset sort on first start
			if (option.equals(Option.PERFORMANCE)) sort = Sort.PERF_OFF;
			else if (option.equals(Option.MARKET_VALUE)) sort = Sort.MARKET_VALUE_OFF;
			// Reset every option/sort, that cannot be restored to default
			else
			{
				option = Option.PERFORMANCE;
				sort = Sort.PERF_OFF;
			}
			Configuration.setDepotOptionSort(getBundleKeyPrefix(), option, sort);
		}
		else
		{
			// Later starts restore the sort that Configuration holds for this prefix and option.
			sort = Configuration.getDepotOptionSort(getBundleKeyPrefix(), option);
		}
		//restore filter configs
		transactionFilterActive = sharedPreferences.getBoolean(getBundleKeyPrefix() + ".filter.active", false);
		// Enum.valueOf throws IllegalArgumentException if the stored text is not a constant name;
		// a missing key falls back to BUY.
		transactionfilterType = PortfolioTransactionType.TransactionType.valueOf(sharedPreferences.getString(getBundleKeyPrefix() + ".filter.type", PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY.name()));
		transactionFilterIdentifierValue = sharedPreferences.getString(getBundleKeyPrefix() + ".filter.id_notation", "");
	}

	protected void storeSettings()
	{
		// Settings are split: option and filter state go to shared preferences, while the sort
		// goes through Configuration keyed by prefix and option.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences((getActivity())).edit();
		editor.putString(getBundleKeyPrefix() + ".options", option.name());
		editor.putBoolean(getBundleKeyPrefix() + ".filter.active", transactionFilterActive);
		editor.putString(getBundleKeyPrefix() + ".filter.type", transactionfilterType.name());
		editor.putString(getBundleKeyPrefix() + ".filter.id_notation", transactionFilterIdentifierValue);
		// apply writes the preferences asynchronously, without blocking the UI thread.
		editor.apply();
		Configuration.setDepotOptionSort(getBundleKeyPrefix(), option, sort);
	}

	protected void onAfterCreateView()
	{
		// Swipe listener
		SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
		// Pull-to-refresh is set up before the null check; only the offset step needs a non-null
		// layout.
		addPull2Refresh(swipeRefreshLayout, false);
		if (swipeRefreshLayout != null)
		{
			// Progress indicator starts at a third of the dimension and ends at the full dimension
			int variableOffset = getResources().getDimensionPixelSize(R.dimen.progress_bar_margin_top) / 3;
			// Integer division rounds down, so a 100 px margin gives a start offset of 33 px and
			// an end of 99 px.
			swipeRefreshLayout.setProgressViewOffset(true, variableOffset, variableOffset * 3);
		}

		DisplayUtils.addPaddingInLandscapeForSingleColumn(getRootView());

		// Options panel
		final View opts = getOptionsView();
		if (opts != null)
		{
			ViewTreeObserver optViewTreeObserver = opts.getViewTreeObserver();
			// The panel's height is only known after layout, so it is hidden from a one-shot
			// global layout callback.
			if (optViewTreeObserver.isAlive()) optViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				public void onGlobalLayout()
				{
					// Removing the listener first keeps this from running again on every later
					// layout pass.
					opts.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					// Shifting it up by its own height parks it above its slot, so showOptions can
					// slide it down to 0 and hideOptions back to -height.
					opts.setTranslationY(-opts.getHeight());
					opts.setVisibility(View.GONE);
				}
			});
		}

		refreshDropDownLabel();
		refreshSortLabel();

		enableDropDownClickListener();
		enableSortClickListener();

		final View fluid = getFluidView();
		// Hides the fluid header when the list scrolls down and shows it when it scrolls up.
		getItemListView().setOnScrollListener(new AbsListView.OnScrollListener()
		{
			// First visible row from the previous callback, the base for telling scroll direction.
			private int lastFirstVisibleItem = 0;
			// Tracks the header state so an animation starts only on a change, not on every scroll
			// callback.
			private boolean visible = true;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// The first visible index rising, e.g. from 3 to 4, means scrolling down, so the
				// header slides up by its height.
				if (firstVisibleItem > lastFirstVisibleItem && visible)
				{
					visible = false;
					ObjectAnimator animator = ObjectAnimator.ofFloat(fluid, "translationY", -fluid.getHeight());
					animator.setDuration(fluid.getResources().getInteger(R.integer.swipe_duration));
					animator.start();
				}
				else if (firstVisibleItem < lastFirstVisibleItem && !visible)
				{
					visible = true;
					ObjectAnimator animator = ObjectAnimator.ofFloat(fluid, "translationY", 0.0f);
					animator.setDuration(fluid.getResources().getInteger(R.integer.swipe_duration));
					animator.start();
				}
				lastFirstVisibleItem = firstVisibleItem;
			}
		});

		ImageView collapseView = getCollapseView();
		// 180 degrees matches the hidden panel; showOptions rotates it to 0 and hideOptions back.
		if (collapseView != null) collapseView.setRotation(180f);

		fillListAdapter();
	}

	/**
	 * Works out the next sort for the current option and then, in every branch, animates the icon,
	 * refills the list on animation end and stores the settings.
	 */
	protected void toggleSort()
	{
		ImageView sortImage = getSortImage();
		Sort nextSort;
		switch (option)
		{
			case PERFORMANCE:
				// Cycles perf, name, off and back to perf; any other value, such as a sort left
				// over from a different option, starts at perf.
				switch (sort)
				{
					case PERF_PERF:
						nextSort = Sort.PERF_NAME;
						break;
					case PERF_NAME:
						nextSort = Sort.PERF_OFF;
						break;
					case PERF_OFF:
						nextSort = Sort.PERF_PERF;
						break;
					default:
						nextSort = Sort.PERF_PERF;
						break;
				}
				break;
			case ASK_BID:
				// Only two states here: by name and off.
				switch (sort)
				{
					case ASKBID_NAME:
						nextSort = Sort.ASKBID_OFF;
						break;
					case ASKBID_OFF:
						nextSort = Sort.ASKBID_NAME;
						break;
					default:
						nextSort = Sort.ASKBID_OFF;
						break;
				}
				break;
			case LIMITS:
				// Four-step cycle: upper limit, lower limit, name, off.
				switch (sort)
				{
					case LIMITS_UPPER:
						nextSort = Sort.LIMITS_LOWER;
						break;
					case LIMITS_LOWER:
						nextSort = Sort.LIMITS_NAME;
						break;
					case LIMITS_NAME:
						nextSort = Sort.LIMITS_OFF;
						break;
					case LIMITS_OFF:
						nextSort = Sort.LIMITS_UPPER;
						break;
					default:
						nextSort = Sort.LIMITS_UPPER;
						break;
				}
				break;
			case NEWS:
				// News has no off state and just alternates between time and instrument.
				switch (sort)
				{
					case NEWS_TIME:
						nextSort = Sort.NEWS_INSTR;
						break;
					case NEWS_INSTR:
						nextSort = Sort.NEWS_TIME;
						break;
					default:
						nextSort = Sort.NEWS_TIME;
						break;
				}
				break;
			case MARKET_VALUE:
				// Same three-step cycle as performance: value, name, off.
				switch (sort)
				{
					case MARKET_VALUE_VALUE:
						nextSort = Sort.MARKET_VALUE_NAME;
						break;
					case MARKET_VALUE_NAME:
						nextSort = Sort.MARKET_VALUE_OFF;
						break;
					case MARKET_VALUE_OFF:
						nextSort = Sort.MARKET_VALUE_VALUE;
						break;
					default:
						nextSort = Sort.MARKET_VALUE_VALUE;
						break;
				}
				break;
			case SUMMARY:
				// Summary has a single sort, so each click keeps SUMMARY_OFF.
				nextSort = Sort.SUMMARY_OFF;
				break;
			case TRANSACTIONS:
				// The sort stays unchanged here; the button instead opens the filter popup, and
				// the new state is set later by onFilterMenuItemClick.
				nextSort = sort;
				//show filterOptions when sort is clicked
				PopupMenu popup = new PopupMenu(getContext(), sortImage);
				//inject icons
				try
				{
					// Reads the popup's private helper by reflection and calls setForceShowIcon so
					// menu items show their check icons; if any lookup fails, the trace is printed
					// and the popup still opens without forced icons.
					Field mPopup = popup.getClass().getDeclaredField("mPopup");
					mPopup.setAccessible(true);
					Object mPopupHelper = mPopup.get(popup);
					Class<?> classPopupHelper = Class.forName("com.android.internal.view.menu.MenuPopupHelper");
					Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
					setForceIcons.setAccessible(true);
					setForceIcons.invoke(mPopupHelper, true);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				popup.getMenuInflater().inflate(R.menu.popupmenu_filter, popup.getMenu());
				SubMenu subMenu = popup.getMenu().addSubMenu(R.string.fragment_depot_arrayadapter_transaction_filter_wknisin);
				// Exactly one check mark is set: the off item when no filter is active, the type
				// item when the filter has no identifier, or the sub-menu when it filters by
				// identifier.
				if (!transactionFilterActive)
				{
					popup.getMenu().findItem(R.id.action_popupmenu_filter_transaction_off).setIcon(R.drawable.ic_check_black_24dp);
				}
				else
				{
					if (transactionFilterIdentifierValue.isEmpty())
					{
						switch (transactionfilterType)
						{
							case TRANSACTION_TYPE_BUY:
								popup.getMenu().findItem(R.id.action_popupmenu_filter_transaction_buy).setIcon(R.drawable.ic_check_black_24dp);
								break;
							case TRANSACTION_TYPE_CASH:
								popup.getMenu().findItem(R.id.action_popupmenu_filter_transaction_cash).setIcon(R.drawable.ic_check_black_24dp);
								break;
							case TRANSACTION_TYPE_PAYOUT:
								popup.getMenu().findItem(R.id.action_popupmenu_filter_transaction_payout).setIcon(R.drawable.ic_check_black_24dp);
								break;
							case TRANSACTION_TYPE_SELL:
								popup.getMenu().findItem(R.id.action_popupmenu_filter_transaction_sell).setIcon(R.drawable.ic_check_black_24dp);
								break;
						}
					}
					else if (!transactionFilterIdentifierValue.isEmpty())
					{
						subMenu.setIcon(R.drawable.ic_check_black_24dp);
					}
				}
				// Each label goes into the identifier group, which onFilterMenuItemClick
				// recognises by group id; the entry whose value equals the active identifier gets
				// the check mark.
				for (Map.Entry<String, String> transactionItem : transactionFilterItems.entrySet())
				{
					MenuItem menuItem = subMenu.add(R.id.action_popupmenu_filter_transaction_wknisin, 0, 0, transactionItem.getKey());
					if (!transactionFilterIdentifierValue.isEmpty() && transactionItem.getValue().equals(transactionFilterIdentifierValue))
					{
						menuItem.setIcon(R.drawable.ic_check_black_24dp);
					}
				}
				popup.show();
				// The listener is set after show, which is fine because clicks can only come from
				// later user input.
				popup.setOnMenuItemClickListener(this::onFilterMenuItemClick);
				break;
			default:
				// Any other option falls back to the sort stored for it in Configuration.
				nextSort = Configuration.getDepotOptionSort(getBundleKeyPrefix(), option);
				break;
		}

		sort = nextSort;
		transitionSortFilterIcon();
		storeSettings();
	}

	/**
	 * Applies the filter picked in the popup; returns false for unknown item ids, leaving the
	 * state unchanged and the click unconsumed.
	 */
	protected boolean onFilterMenuItemClick(MenuItem item)
	{
		if (item.getItemId() == R.id.action_popupmenu_filter_transaction_off)
		{
			transactionFilterIdentifierValue = "";
			transactionFilterActive = false;
			sort = Sort.TRANSACTIONS_FILTER_OFF;
		}
		else
		{
			if (item.getGroupId() == R.id.action_popupmenu_filter_transaction_wknisin)
			{
				// Identifier items carry only the label, so the identifier is looked up by the
				// item's string form in transactionFilterItems; the previous transaction type is
				// kept.
				transactionFilterIdentifierValue = transactionFilterItems.get(item.toString());
			}
			else
			{
				switch (item.getItemId())
				{
					// Picking a type clears any identifier, so type and identifier filtering never
					// apply together.
					case R.id.action_popupmenu_filter_transaction_buy:
						transactionFilterIdentifierValue = "";
						transactionfilterType = PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY;
						break;
					case R.id.action_popupmenu_filter_transaction_cash:
						transactionFilterIdentifierValue = "";
						transactionfilterType = PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_CASH;
						break;
					case R.id.action_popupmenu_filter_transaction_payout:
						transactionFilterIdentifierValue = "";
						transactionfilterType = PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_PAYOUT;
						break;
					case R.id.action_popupmenu_filter_transaction_sell:
						transactionFilterIdentifierValue = "";
						transactionfilterType = PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL;
						break;
					default:
						return false;
				}
			}
			// Any accepted choice other than off turns the filter on and shows the active filter
			// icon.
			transactionFilterActive = true;
			sort = Sort.TRANSACTIONS_FILTER_ACTIVE;
		}

		transitionSortFilterIcon();
		storeSettings();

		return true;
	}

	protected void transitionSortFilterIcon()
	{
		// The sort is captured now, so the icon set halfway through is the one current at call
		// time, even if sort changes during the animation.
		final Sort currentSort = sort;
		final ImageView img = getSortImage();
		// Fades out to 0 and, with one reverse repeat, back to 1, taking two durations in total;
		// the image is swapped in onAnimationRepeat while fully transparent, so the change is not
		// seen.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(img, "alpha", 1f, 0f);
		animator.setRepeatCount(1);
		animator.setRepeatMode(ObjectAnimator.REVERSE);
		animator.setDuration(getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animator);
		animatorSet.addListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				// Disable sort button
				disableSortClickListener();
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// Enable sort button
				enableSortClickListener();
				// Re-fill listview
				fillListAdapter();
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}
		});
		animator.addListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
				img.setImageResource(currentSort.getSourceResId());
				if (currentSort.hasTint())
					img.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTheme));
				else img.clearColorFilter();
			}
		});
		animatorSet.start();
	}

	protected void enableSortClickListener()
	{
		ViewUtils.makeClickable(getSortButton(), R.drawable.selector_click_light, view ->
		{
			toggleSort();
		});
	}

	protected void disableSortClickListener()
	{
		// Passing null removes the click handler, so taps do nothing until enableSortClickListener
		// runs again.
		getSortButton().setOnClickListener(null);
	}

	protected void enableDropDownClickListener()
	{
		ViewUtils.makeClickable(getDropdownButton(), R.drawable.selector_click_light, view ->
		{
			toggleOptions();
		});
	}

	protected void disableDropDownClickListener()
	{
		getDropdownButton().setOnClickListener(null);
	}

	/**
	 * Uses GONE as the closed state, set by the layout callback and by hideOptions; any other
	 * visibility counts as open and closes it.
	 */
	private void toggleOptions()
	{
		if (getOptionsView() != null)
		{
			if (getOptionsView().getVisibility() == View.GONE) showOptions();
			else hideOptions();
		}
	}

	protected void showOptions()
	{
		// Deactivate sort button
		disableSortClickListener();

		final View options = getOptionsView();
		if (options != null)
		{
			// Slides from the parked -height position to 0 while fading from 0.6 to 1 and turning
			// the arrow from 180 to 0 degrees, all in parallel.
			ObjectAnimator optionsAnimator = ObjectAnimator.ofFloat(options, "translationY", 0f);
			optionsAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));
			ObjectAnimator optionsAlphaAnimator = ObjectAnimator.ofFloat(options, "alpha", 0.6f, 1.0f);
			optionsAlphaAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));
			ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(getCollapseView(), "rotation", 180.0f, 0.0f);
			collapseAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(optionsAnimator).with(optionsAlphaAnimator).with(collapseAnimator);
			animatorSet.addListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{
					disableDropDownClickListener();
					// Visibility is set at the start so the slide is visible; the drop-down stays
					// blocked until the animation ends to avoid overlapping animations.
					options.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					enableDropDownClickListener();
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{
				}
			});
			animatorSet.start();
		}
	}

	protected void hideOptions()
	{
		final View options = getOptionsView();
		if (options != null)
		{
			// Reverse of showOptions: back up by the panel's height, fade to 0.6 and turn the
			// arrow to 180.
			ObjectAnimator optionsAnimator = ObjectAnimator.ofFloat(options, "translationY", -options.getHeight());
			optionsAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));
			ObjectAnimator optionsAlphaAnimator = ObjectAnimator.ofFloat(options, "alpha", 1.0f, 0.6f);
			optionsAlphaAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));
			ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(getCollapseView(), "rotation", 0.0f, 180.0f);
			collapseAnimator.setDuration(options.getResources().getInteger(R.integer.swipe_duration));

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(optionsAnimator).with(optionsAlphaAnimator).with(collapseAnimator);
			animatorSet.addListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{
					disableDropDownClickListener();
				}

				@Override
				public void onAnimationEnd(Animator animation)
				{
					// GONE is set only at the end so the slide stays visible, and it is the state
					// toggleOptions and onBackPressed test.
					options.setVisibility(View.GONE);
					enableDropDownClickListener();
					enableSortClickListener();
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animator animation)
				{
				}
			});
			animatorSet.start();
		}
	}

	/**
	 * Shows the sort icon without animation, used on setup and when the option changes.
	 */
	protected void refreshSortLabel()
	{
		if (sort != null)
		{
			ImageView sortImage = getSortImage();
			sortImage.setImageResource(sort.getSourceResId());
			if (sort.hasTint()) sortImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTheme));
			else sortImage.clearColorFilter();
		}
	}

	protected void refreshDropDownLabel()
	{
		if (option != null)
		{
			getDropdownLabel().setText(option.getLabelResId());
		}
	}

	@Override
	public void onClick(View view)
	{
		// Hide options
		hideOptions();
		// Set option
		switch (view.getId())
		{
			case R.id.fragment_depot_options_button_performanceOption:
				setOption(Option.PERFORMANCE);
				break;
			case R.id.fragment_depot_options_button_marketOption:
				setOption(Option.MARKET_VALUE);
				break;
			case R.id.fragment_wl_options_button_newsOption:
				setOption(Option.NEWS);
				break;
			case R.id.fragment_depot_options_button_askBidOption:
				setOption(Option.ASK_BID);
				break;
			case R.id.fragment_wl_options_button_summaryOption:
				setOption(Option.SUMMARY);
				break;
			case R.id.fragment_wl_options_button_limitOption:
				setOption(Option.LIMITS);
				break;
			case R.id.fragment_depot_options_button_transactionsOption:
				setOption(Option.TRANSACTIONS);
				break;
		}
	}

	/**
	 * Does nothing for null or for the option already chosen, so re-selecting an option neither
	 * refills the list nor stores settings.
	 */
	private void setOption(Option option)
	{
		if (option != null && option != this.option)
		{
			this.option = option;
			switch (option)
			{
				case TRANSACTIONS:
					// The transactions sort is not read from Configuration but follows the filter
					// state, so the icon shows whether a filter is on.
					if (transactionFilterActive) sort = Sort.TRANSACTIONS_FILTER_ACTIVE;
					else sort = Sort.TRANSACTIONS_FILTER_OFF;
					break;
				default:
					sort = Configuration.getDepotOptionSort(getBundleKeyPrefix(), this.option);
					break;
			}
			refreshDropDownLabel();
			refreshSortLabel();
			fillListAdapter();
			storeSettings();
		}
	}

	/**
	 * Called after every option, sort or filter change and at the end of onAfterCreateView; it
	 * must build the list for the current option and sort.
	 */
	protected abstract void fillListAdapter();

	protected abstract View getRootView();

	protected abstract TextView getDropdownLabel();

	protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

	protected abstract View getDropdownButton();

	protected abstract View getSortButton();

	protected abstract ImageView getSortImage();

	/**
	 * May return null; the panel methods then do nothing.
	 */
	protected abstract View getOptionsView();

	protected abstract View getFluidView();

	protected abstract ImageView getCollapseView();

	protected abstract ListView getItemListView();

	/**
	 * Prefix for all stored keys, keeping one subclass's settings apart from another's.
	 */
	protected abstract String getBundleKeyPrefix();

	/**
	 * The order of the comparator is from biggest to smallest performance, default is +100% at the top to -100% at the bottom.
	 */
	public static class PerfQuoteComparator<T extends Quote> implements Comparator<T>
	{
		/**
		 * A missing performance counts as 0, so +2.5, missing and -1.0 sort in that order.
		 */
		@Override
		public int compare(T quote1, T quote2)
		{
			Performance perf1 = quote1.getPerformance();
			Performance perf2 = quote2.getPerformance();
			double perfVal1 = (perf1 != null ? perf1.getValue() : 0);
			double perfVal2 = (perf2 != null ? perf2.getValue() : 0);
			return Double.compare(perfVal2, perfVal1);
		}
	}

	/**
	 * The order of the comparator is from biggest to smallest performance, default is +100% at the top to -100% at the bottom.
	 */
	public static class PerfPortfolioPositionComparator<T extends PortfolioPosition> implements Comparator<T>
	{
		@Override
		public int compare(T pp1, T pp2)
		{
			// The 0d argument is passed through as given; a null result again counts as 0.
			Performance perf1 = pp1.getProfitLossToday(0d);
			Performance perf2 = pp2.getProfitLossToday(0d);
			double perfVal1 = (perf1 != null ? perf1.getValue() : 0);
			double perfVal2 = (perf2 != null ? perf2.getValue() : 0);
			return Double.compare(perfVal2, perfVal1);
		}
	}

	/**
	 * The order of the comparator is from smallest to biggest market value, positions without value come first
	 */
	public static class MarketValuePositionComparator<T extends PortfolioPosition> implements Comparator<T>
	{
		/**
		 * Ascending by value; positions without a value sort after all valued ones, and two
		 * missing values compare equal.
		 */
		@Override
		public int compare(T pp1, T pp2)
		{
			Double val1 = pp1.getValueValue();
			Double val2 = pp2.getValueValue();

			if (val1 != null && val2 != null)
			{
				return Double.compare(val1, val2);
			}
			else if (val1 != null) return -1;
			else if (val2 != null) return 1;
			else return 0;
		}
	}

	/**
	 * The order of the comparator is from biggest to smallest lower price alerting limit
	 */
	public static class LowerLimitComparator<T extends InstrumentPosition> implements Comparator<T>
	{
		/**
		 * Descending by lower-limit difference, e.g. 5.0 before 2.0, with missing values after all
		 * others.
		 */
		@Override
		public int compare(T ip1, T ip2)
		{
			Double val1 = ip1.getLowerPriceAlertingDifferenceValue();
			Double val2 = ip2.getLowerPriceAlertingDifferenceValue();

			if (val1 != null && val2 != null)
			{
				return Double.compare(val2, val1);
			}
			else if (val1 != null) return -1;
			else if (val2 != null) return 1;
			else return 0;
		}
	}

	/**
	 * The order of the comparator is from smallest to biggest upper price alerting limit
	 */
	public static class UpperLimitComparator<T extends InstrumentPosition> implements Comparator<T>
	{
		/**
		 * Ascending by upper-limit difference, e.g. 2.0 before 5.0, with missing values after all
		 * others.
		 */
		@Override
		public int compare(T ip1, T ip2)
		{
			Double val1 = ip1.getUpperPriceAlertingDifferenceValue();
			Double val2 = ip2.getUpperPriceAlertingDifferenceValue();

			if (val1 != null && val2 != null)
			{
				return Double.compare(val1, val2);
			}
			else if (val1 != null) return -1;
			else if (val2 != null) return 1;
			else return 0;
		}
	}

	/**
	 * The order of the comparator is by name of the instrument
	 */
	public static class NameComparator<T extends Instrument> implements Comparator<T>
	{
		/**
		 * Compares upper-cased names using German rules, so "apfel" comes before "Birne"; null
		 * items or names sort after named ones.
		 */
		@Override
		public int compare(T ip1, T ip2)
		{
			String val1 = ip1 != null ? ip1.getName() : null;
			String val2 = ip2 != null ? ip2.getName() : null;

			if (val1 != null && val2 != null)
			{
				return val1.toUpperCase(Locale.GERMAN).compareTo(val2.toUpperCase(Locale.GERMAN));
			}
			else if (val1 != null) return 1;
			else if (val2 != null) return -1;
			else return 0;
		}
	}

	/**
	 * The order of the comparator is by kicker of the article
	 */
	public static class ArticleNameComparator<T extends ArticleTeaser> implements Comparator<T>
	{
		/**
		 * Same ordering as NameComparator, applied to the kicker text.
		 */
		@Override
		public int compare(T ip1, T ip2)
		{
			String val1 = ip1 != null ? ip1.getKicker() : null;
			String val2 = ip2 != null ? ip2.getKicker() : null;

			if (val1 != null && val2 != null)
			{
				return val1.toUpperCase(Locale.GERMAN).compareTo(val2.toUpperCase(Locale.GERMAN));
			}
			else if (val1 != null) return 1;
			else if (val2 != null) return -1;
			else return 0;
		}
	}

	/**
	 * The order of the comparator is by timestamp of the article
	 */
	public static class ArticleTimestampComparator<T extends ArticleTeaser> implements Comparator<T>
	{
		/**
		 * Newest first by whole seconds: 3999 ms and 5000 ms give 5 - 3 = 2, so the 5000 ms
		 * article comes first, while times in the same second compare equal; missing timestamps go
		 * last.
		 */
		@Override
		public int compare(T ip1, T ip2)
		{
			Long val1 = ip1.getTimestamp();
			Long val2 = ip2.getTimestamp();

			if (val1 != null && val2 != null)
			{
				return (int) (val2 / 1000 - val1 / 1000);
			}
			else if (val1 == null && val2 ==null) return 0;

			else if (val1 != null) return -1;
			else return 1;
		}
	}

	/**
	 * The order of the comparator is from biggest to smallest weight, positions without weight come last
	 */
	public static class WeightPortfolioPositionComparator implements Comparator<DepotPositionModel>
	{
		/**
		 * Every element must be a PortfolioPositionModel, or the cast throws ClassCastException;
		 * this also holds for the two comparators below.
		 */
		@Override
		public int compare(DepotPositionModel pp1, DepotPositionModel pp2)
		{
			return compareDescending(((PortfolioPositionModel) pp1).getWeightValue(), ((PortfolioPositionModel) pp2).getWeightValue());
		}
	}

	/**
	 * The order of the comparator is from biggest to smallest profit or loss of today in percent, positions without value come last
	 */
	public static class PerformanceProfitLossTodayPctValueComparator implements Comparator<DepotPositionModel>
	{
		@Override
		public int compare(DepotPositionModel pp1, DepotPositionModel pp2)
		{
			return compareDescending(((PortfolioPositionModel) pp1).getProfitLossTodayPctValue(), ((PortfolioPositionModel) pp2).getProfitLossTodayPctValue());
		}
	}

	/**
	 * The order of the comparator is from biggest to smallest profit or loss since buy in percent, positions without value come last
	 */
	public static class PerformanceProfitLossPotentialPctPositionComparator implements Comparator<DepotPositionModel>
	{
		@Override
		public int compare(DepotPositionModel pp1, DepotPositionModel pp2)
		{
			return compareDescending(((PortfolioPositionModel) pp1).getProfitLossPotentialPctValue(), ((PortfolioPositionModel) pp2).getProfitLossPotentialPctValue());
		}
	}

	/**
	 * Shared null-last descending order: 5.0 before 3.0 because Double.compare(5.0, 3.0) is
	 * positive, any value before null, and two nulls compare equal.
	 */
	private static int compareDescending(Double val1, Double val2)
	{
		if (val1 != null && val2 != null) return Double.compare(val2, val1);
		else if (val1 != null) return -1;
		else if (val2 != null) return 1;
		else return 0;
	}
}
