/*
 * Attaches popup menus to views for instruments, plain identifiers, depot positions (portfolio,
 * watchlist, separator, comment) and portfolio transactions, and turns each chosen entry into an
 * activity launch, a dialog, a share or broking intent, or a favorite add or remove. Each attach
 * method only sets a click listener, so the menu is built again on every tap. Listener classes or
 * CustomPopupItem lambdas dispatch on the item id to helpers that fill an Intent with
 * Parcels-wrapped models and pass it, with a request code, to the private startActivity. That
 * method routes the launch through the currently displayed fragment when there is one, so the
 * result returns there. Favorite changes run on the RxJava io scheduler and report back on the
 * main thread with toasts, and the type predicates decide which entries a menu shows.
 */
package de.pelreza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.portfolio.PortfolioAddCommentActivity;
import de.pelreza.activity.portfolio.PortfolioCashReserveEditActivity;
import de.pelreza.activity.portfolio.PortfolioItemAddPayoutActivity;
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity;
import de.pelreza.activity.portfolio.PortfolioItemDeleteActivity;
import de.pelreza.activity.portfolio.PortfolioItemDetailsActivity;
import de.pelreza.activity.portfolio.PortfolioItemLimitsActivity;
import de.pelreza.activity.watchlist.WatchlistAddCommentActivity;
import de.pelreza.activity.watchlist.WatchlistItemDeleteActivity;
import de.pelreza.activity.watchlist.WatchlistItemDetailsActivity;
import de.pelreza.activity.watchlist.WatchlistItemLimitsActivity;
import de.pelreza.adapter.CustomPopupMenuAdapter;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.enums.DepotType;
import de.pelreza.enums.SearchType;
import de.pelreza.fragment.AddIdentifierBottomSheetFragment;
import de.pelreza.fragment.dialog.DeleteTransactionDialogFragment;
import de.pelreza.fragment.dialog.RequestDialogCallback;
import de.pelreza.fragment.portfolio.LimitDeleteRequestedListener;
import de.pelreza.fragment.portfolio.PortfolioController;
import de.pelreza.fragment.watchlist.WatchlistController;
import de.pelreza.model.CustomPopupItem;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.PortfolioTransactionType;
import de.pelreza.models.webapi.enums.TrendingTrackAction;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel;
import de.pelreza.models.webapi.model.v1.depot.DepotPositionModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.repository.trending.TrendingTrackRepository;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.resources.navigation.NavExtKt;
import de.pelreza.sqlite.FavoriteRepository;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.exception.DuplicateFavoriteException;
import de.pelreza.utils.exception.FavoriteLimitReachedException;
import de.pelreza.view.ViewExtKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class MenuUtils implements Constants
{
	/**
	 * Callback for the four-argument onMenuFavsClicked. onSuccess fires after a favorite is added
	 * or, with removeIfPresent, removed. onFailure fires on a generic add error or a failed
	 * removal. Neither fires when the favorite limit is reached, or when the identifier is already
	 * a favorite and removal was not requested.
	 */
	public interface FavoriteObserver
	{
		void onSuccess();
		void onFailure(Throwable throwable);
	}


	/* ----------------------------------------------------------------------------- */
	/* IDENTIFIER MENU ------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */

	public static void attachIdentifierMenu(final Context context, final View view, final Identifier identifier)
	{
		// Same path as the other identifier menus, fixed to the R.menu.menu_identifier resource.
		attachIdentifierMenuInternal(context, view, identifier, R.menu.menu_identifier);
	}

	private static void attachIdentifierMenuInternal(final Context context, final View view, final Identifier identifier, final int menuRes)
	{
		// With a null view or identifier nothing is attached and setGone is not called.
		if ((view != null) && (identifier != null))
		{
			// The PopupMenu is created inside the click handler, so each tap inflates a fresh menu
			// and checks share visibility again against the identifier.
			view.setOnClickListener(v -> {
				final PopupMenu menu = new PopupMenu(v.getContext(), v);
				menu.getMenuInflater().inflate(menuRes, menu.getMenu());

				// findItem returns null when the inflated resource has no share entry, hence the
				// guard before setVisible.
				final MenuItem menuShareItem = menu.getMenu().findItem(R.id.menu_share);

				if (menuShareItem != null)
				{
					menuShareItem.setVisible(MenuUtils.isShareMenuEnabled(identifier));
				}

				// The listener gets the context passed in by the caller, not v.getContext(), so
				// activity casts further down depend on what the caller supplied.
				menu.setOnMenuItemClickListener(new MenuUtils.IdentifierMenuClickListener(context, identifier));
				menu.show();
			});

			ViewUtils.setGone(view, true);
		}
	}



	/* ----------------------------------------------------------------------------- */
	/* MENU LISTENER --------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */
	private static class IdentifierMenuClickListener implements PopupMenu.OnMenuItemClickListener
	{
		/**
		 * Protected so that InstrumentMenuClickListener can read both fields when it handles the
		 * items this class declines.
		 */
		protected Context   context;
		protected Identifier identifier;


		IdentifierMenuClickListener(Context context, Identifier identifier)
		{
			this.context = context;
			this.identifier = identifier;
		}


		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			// Identifier items are handled only when both fields are set. With a context but no
			// identifier, only the realtime toggle items are handled.
			if ((context != null) && (identifier != null))
			{
				int itemId = item.getItemId();

				if (itemId == R.id.menu_delete)
				{
					// Local copy captured by the Rx lambdas, so they use the context held when the
					// item was clicked.
					Context tmpContext = context;

					// The removal runs on the io scheduler and both callbacks run on the main
					// thread, which the Toast and startActivity calls need.
					FavoriteRepository.INSTANCE.removeFavoriteByIdentifier(identifier)
											   .subscribeOn(Schedulers.io())
											   .observeOn(AndroidSchedulers.mainThread())
											   .subscribe(() -> {
												   Toast.makeText(tmpContext, R.string.favs_txt_removed, Toast.LENGTH_SHORT).show();
												   Intent intent = IntentUtils.create(tmpContext, R.string.intent_uri_favlist);
												   // CLEAR_TOP finishes any activities above an
												   // existing favorites-list instance and brings that
												   // instance forward instead of stacking a new one.
												   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												   tmpContext.startActivity(intent);
											   }, throwable -> {
												   Toast.makeText(tmpContext, R.string.string_generic_error, Toast.LENGTH_SHORT).show();
												   Log.e("F100", "Error while removing favorite", throwable);
											   });
					// Reports the click as handled straight away, before the removal completes.
					// Success or failure is only shown later by toast.
					return true;
				}
				else if (itemId == R.id.menu_favs)
				{
					return onMenuFavsClicked(context, identifier, false);
				}
				else if (itemId == R.id.menu_share)
				{
					return onMenuShareClicked(context, identifier);
				}
			}
			else if (context != null)
			{
				// The checked entry turns the realtime indication off and the unchecked entry
				// turns it on, so each tap flips the current state.
				switch (item.getItemId())
				{
					case R.id.menu_realtime_checked:
						return onMenuRealtimeClicked(false);

					case R.id.menu_realtime_unchecked:
						return onMenuRealtimeClicked(true);
				}
			}

			// Returning false marks the item as unhandled. InstrumentMenuClickListener depends on
			// this to try its own ids.
			return false;
		}
	}

	/**
	 * The handled flag returned to the menu is whatever Configuration.setRealtimeIndicationEnabled
	 * returns.
	 */
	private static boolean onMenuRealtimeClicked(boolean status)
	{
		return Configuration.setRealtimeIndicationEnabled(status);
	}



	/* ----------------------------------------------------------------------------- */
	/* INSTRUMENT MENU ------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */

	public static void attachInstrumentMenu(final Context context, final View view, final Identifier identifier)
	{
		attachInstrumentMenuInternal(context, view, identifier, R.menu.menu_instrument);
	}

	public static void attachInstrumentFavMenu(final Context context, final View view, final Identifier identifier)
	{
		// Uses the same attach path as attachInstrumentMenu with a different menu resource. Both
		// resources must contain R.id.menu_buy_sell because the lookup below is not null-checked.
		attachInstrumentMenuInternal(context, view, identifier, R.menu.fav_menu_instrument);
	}

	private static void attachInstrumentMenuInternal(final Context context, final View view, final Identifier identifier, final int menuRes)
	{
		// With a null view or identifier nothing is attached.
		if ((view != null) && (identifier != null))
		{
			view.setOnClickListener(v -> {
				final PopupMenu menu = new PopupMenu(v.getContext(), v);
				menu.getMenuInflater().inflate(menuRes, menu.getMenu());

				// No null check here, unlike the share item in the identifier menu. A menu
				// resource without this id would throw on the tap.
				final MenuItem menuBuyItem = menu.getMenu().findItem(R.id.menu_buy_sell);
				menuBuyItem.setVisible(MenuUtils.isBuySellMenuEnabled(identifier));

				menu.setOnMenuItemClickListener(new MenuUtils.InstrumentMenuClickListener(context, identifier));
				menu.show();
			});

			// Runs only after the listener is set, and only when both arguments were non-null.
			ViewUtils.setGone(view, true);
		}
	}



	/* ----------------------------------------------------------------------------- */
	/* MENU LISTENER --------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */
	private static class InstrumentMenuClickListener extends IdentifierMenuClickListener
	{

		InstrumentMenuClickListener(Context context, Identifier identifier)
		{
			super(context, identifier);
		}


		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			// The base listener runs first. Its delete, favorites and share handling take
			// precedence, and only when it returns false are the instrument-only ids checked here.
			if (!super.onMenuItemClick(item) && (context != null) && (identifier != null))
			{
				int itemId = item.getItemId();

				if (itemId == R.id.menu_add_2)
				{
					// No recommendation is available from a plain menu tap, so null is passed.
					return onMenuAdd2Clicked(context, identifier, null);
				}
				else if (itemId == R.id.menu_buy_sell)
				{
					return onMenuBuySellClicked(context, identifier);
				}
				else if (itemId == R.id.menu_matching_certificates)
				{
					return onMenuMatchingCertificatesClicked(context, identifier);
				}
			}

			// Ids that neither this class nor the base class matches stay unhandled.
			return false;
		}
	}

	/**
	 * The context is cast to AbstractRootActivity without a check, so any other non-null context
	 * throws ClassCastException. The bottom sheet is shown with the tag "wat".
	 */
	public static boolean onMenuAdd2Clicked(Context context, Identifier identifier, RecommendationModel recommendation)
	{
		if ((context != null) && (identifier != null))
		{
			AddIdentifierBottomSheetFragment fragment = AddIdentifierBottomSheetFragment.Companion.newInstance(identifier);
			fragment.show(((AbstractRootActivity) context).getSupportFragmentManager(), "wat");

			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean onMenuBuySellClicked(Context context, Identifier identifier)
	{
		if ((context != null) && (identifier != null))
		{
			// IntentUtils.create may return null for this identifier. In that case nothing is
			// tracked or launched and false is returned.
			Intent intent = IntentUtils.create(context, R.string.intent_uri_path_broking, identifier);

			if (intent != null)
			{
				// The tracking event is sent only when an intent exists, right before the launch.
				TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
						 .eventCategory(TealiumEventCategory.BROKING)
						 .eventPageElementName(TealiumEventAction.CLICK_TEASER)
						 .eventProperty("menu", false)
						 .pageId(identifier)
						 .track();
				context.startActivity(intent);

				return true;
			}
		}

		return false;
	}

	public static boolean onMenuMatchingCertificatesClicked(Context context, Identifier identifier)
	{
		if ((context != null) && (identifier != null))
		{
			Intent intent = IntentUtils.create(context, R.string.intent_uri_path_research, identifier);

			if (intent != null)
			{
				// Carries SearchType.CERTIFICATES to the launched screen under the search-type
				// extra key.
				intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.CERTIFICATES);
				context.startActivity(intent);

				return true;
			}
		}

		return false;
	}



	/* ----------------------------------------------------------------------------- */
	/* COMMON HELPER --------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */

	public static boolean isMenuFavsEnabled(Identifier identifier)
	{
		// True only for INDEX and STOCK. A null identifier or any other type gives false.
		if (identifier != null)
		{
			switch (identifier.getType())
			{
				case INDEX:
				case STOCK:
					return true;

				default:
					break;
			}
		}

		return false;
	}

	public static boolean isMenuMatchingCertificatesEnabled(Identifier identifier)
	{
		// Same type set as isMenuFavsEnabled: INDEX and STOCK only.
		if (identifier != null)
		{
			switch (identifier.getType())
			{
				case INDEX:
				case STOCK:
					return true;

				default:
					break;
			}
		}

		return false;
	}

	public static boolean isShareMenuEnabled(Identifier identifier)
	{
		// Widest of the predicates. Besides instrument types it also lets NEWS and F_NEWS entries
		// be shared.
		if (identifier != null)
		{
			switch (identifier.getType())
			{
				case INDEX:
				case STOCK:
				case NEWS:
				case F_NEWS:
				case BOND:
				case BONUS_CERTIFICATE:
				case COMMODITY:
				case COMMON_CERTIFICATE:
				case DISCOUNT_CERTIFICATE:
				case DISCOUNT_WARRANT:
				case ETC_CERTIFICATE:
				case ETF:
				case EXPRESS_CERTIFICATE:
				case FUND:
				case FUTURE:
				case GUARANTEE_CERTIFICATE:
				case INDEX_CERTIFICATE:
				case KNOCKOUT_CERTIFICATE:
				case OUTPERFORMANCE_CERTIFICATE:
				case PLAIN_VANILLA_WARRANT:
				case PRECIOUS_METAL:
				case REVERSE_CONVERTIBLE_CERTIFICATE:
				case SPRINT_CERTIFICATE:
					return true;

				default:
					break;
			}
		}

		return false;
	}

	public static boolean isBuySellMenuEnabled(Identifier identifier)
	{
		if (identifier != null)
		{
			// Unlike the share set, INDEX, COMMODITY, PRECIOUS_METAL and the news types are
			// excluded. For example, a STOCK gives true and an INDEX gives false.
			switch (identifier.getType())
			{
				case STOCK:
				case BOND:
				case BONUS_CERTIFICATE:
				case COMMON_CERTIFICATE:
				case DISCOUNT_CERTIFICATE:
				case DISCOUNT_WARRANT:
				case ETC_CERTIFICATE:
				case ETF:
				case EXPRESS_CERTIFICATE:
				case FUND:
				case FUTURE:
				case GUARANTEE_CERTIFICATE:
				case INDEX_CERTIFICATE:
				case KNOCKOUT_CERTIFICATE:
				case OUTPERFORMANCE_CERTIFICATE:
				case PLAIN_VANILLA_WARRANT:
				case REVERSE_CONVERTIBLE_CERTIFICATE:
				case SPRINT_CERTIFICATE:
					return true;

				// Exchange rates qualify only when CustomerExtKt.isCryptoProduct accepts this
				// identifier.
				case EXCHANGE_RATE:
					return CustomerExtKt.isCryptoProduct(identifier);

				default:
					break;
			}
		}

		return false;
	}

	/**
	 * Gives portfolio and watchlist positions a two-entry edit/delete popup. Edit opens the limits
	 * screen and delete goes to the caller's listener. The listener is not null-checked and is
	 * first used when delete is tapped.
	 */
	public static void attachLimitsItemMenu(final Context context, final View view, final WebapiModel position,
											final LimitDeleteRequestedListener listener)
	{
		if (context != null && view != null && position != null)
		{
			// The touch area is enlarged before the type is resolved, so it grows even when no
			// listener ends up attached.
			ViewExtKt.increaseHitArea(view, 50f);

			// getBy may return null for an unrecognised model type. Then no click listener is set,
			// and types other than PORTFOLIO and WATCHLIST fall through the switch with none
			// either.
			final DepotPositionType type = DepotPositionType.getBy(position.getModelType());

			if (type != null)
			{
				switch (type)
				{
					case PORTFOLIO:
						view.setOnClickListener(v -> {
							// The identifier is checked at tap time. A portfolio position without
							// one makes the tap do nothing.
							if (((PortfolioPositionModel) position).getIdentifier() != null)
							{
								final ListPopupWindow window = new ListPopupWindow(v.getContext());
								// Each entry runs its action and then dismisses the window.
								// Returning null satisfies the callback's return type.
								List<CustomPopupItem> items = new ArrayList<>(Arrays.asList(new CustomPopupItem(R.string.menu_edit, () -> {
									portfolioPositionLimits(context, (PortfolioPositionModel) position);
									window.dismiss();
									return null;
								}),
																					 new CustomPopupItem(R.string.menu_delete, () -> {
																						 listener.onDeleteRequested((PortfolioPositionModel) position);
																						 window.dismiss();
																						 return null;
																					 })));

								CustomPopupMenuAdapter adapter = new CustomPopupMenuAdapter(v.getContext());
								adapter.setItems(items);

								window.setAdapter(adapter);
								// A modal popup takes outside touches, and the width comes from
								// the custom_menu_width dimension instead of the content.
								window.setModal(true);
								window.setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.custom_menu_width));
								window.setAnchorView(v);
								window.show();
							}
						});

						break;

					case WATCHLIST:
						view.setOnClickListener(v -> {
							// Same structure as the portfolio case. A watchlist position without
							// an identifier gets no popup.
							if (((WatchlistPositionModel) position).getIdentifier() != null)
							{
								final ListPopupWindow window = new ListPopupWindow(v.getContext());
								List<CustomPopupItem> items = new ArrayList<>(Arrays.asList(new CustomPopupItem(R.string.menu_edit, () -> {
									watchlistPositionLimits(context, (WatchlistPositionModel) position);
									window.dismiss();
									return null;
								}),
																					 new CustomPopupItem(R.string.menu_delete, () -> {
																						 listener.onDeleteRequested((WatchlistPositionModel) position);
																						 window.dismiss();
																						 return null;
																					 })));

								CustomPopupMenuAdapter adapter = new CustomPopupMenuAdapter(v.getContext());
								adapter.setItems(items);

								window.setAdapter(adapter);
								window.setModal(true);
								window.setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.custom_menu_width));
								window.setAnchorView(v);
								window.show();
							}
						});

						break;
				}
			}
		}
	}

	/**
	 * Builds the main action menu for a depot row. Portfolio and watchlist rows use a
	 * ListPopupWindow of CustomPopupItems, while separator and comment rows inflate a PopupMenu
	 * handled by DepotItemMenuClickListener.
	 */
	public static void attachDepotItemMenu(final Context context, final View view, final WebapiModel position)
	{
		if (context != null && view != null && position != null)
		{
			ViewExtKt.increaseHitArea(view, 50f);

			// An unknown model type yields null, and the row gets no listener, though its hit area
			// was already enlarged.
			final DepotPositionType type = DepotPositionType.getBy(position.getModelType());

			if (type != null)
			{
				switch (type)
				{
					case PORTFOLIO:

						view.setOnClickListener(v -> {
							// The list is rebuilt on each tap, so the entries reflect whether the
							// position has an identifier at that moment.
							List<CustomPopupItem> items = new ArrayList<>();
							final ListPopupWindow window = new ListPopupWindow(v.getContext());

							// Buy, sell, details, limits and add payout all need the instrument,
							// so they are offered only when an identifier is present.
							if (((PortfolioPositionModel) position).getIdentifier() != null)
							{
								items.addAll(Arrays.asList(new CustomPopupItem(R.string.menu_buy, () -> {
									portfolioPositionBuy(context, (PortfolioPositionModel) position);
									window.dismiss();
									return null;
								}),
														   new CustomPopupItem(R.string.menu_sell, () -> {
															   portfolioPositionSell(context, (PortfolioPositionModel) position);
															   window.dismiss();
															   return null;
														   }),
														   new CustomPopupItem(R.string.menu_details, () -> {
															   portfolioPositionDetails(context, (PortfolioPositionModel) position);
															   window.dismiss();
															   return null;
														   }),
														   new CustomPopupItem(R.string.menu_limits, () -> {
															   portfolioPositionLimits(context, (PortfolioPositionModel) position);
															   window.dismiss();
															   return null;
														   }),
														   new CustomPopupItem(R.string.menu_portfolio_item_add_payout, () -> {
															   portfolioPositionAddPayout(context, (PortfolioPositionModel) position);
															   window.dismiss();
															   return null;
														   })));
							}

							// Delete is always offered. A portfolio position without an identifier
							// shows only this one entry, which is why portfolioPositionDelete
							// tolerates a missing identifier.
							items.add(new CustomPopupItem(R.string.menu_delete, () -> {
								portfolioPositionDelete(context, (PortfolioPositionModel) position);
								window.dismiss();
								return null;
							}));

							// With an identifier, the menu ends up with seven entries in this
							// order: buy, sell, details, limits, add payout, delete, buy/sell.
							if (((PortfolioPositionModel) position).getIdentifier() != null)
							{
								items.add(new CustomPopupItem(R.string.menu_buy_sell, () -> {
									// The identifier is read again when the entry is tapped. The
									// check above only covered the moment the menu was built.
									IdentifierModel identifierData = ((PortfolioPositionModel) position).getIdentifier();
									MenuUtils.onMenuBuySellClicked(context, Identifier.create(identifierData.getEntityType(), identifierData.getEntityValue()));
									window.dismiss();
									return null;
								}));
							}

							CustomPopupMenuAdapter adapter = new CustomPopupMenuAdapter(v.getContext());
							adapter.setItems(items);

							window.setAdapter(adapter);
							window.setModal(true);
							window.setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.custom_menu_width));
							window.setAnchorView(v);
							window.show();
						});

						break;

					case SEPARATOR:
						view.setOnClickListener(v -> {
							final PopupMenu menu = new PopupMenu(v.getContext(), v);
							menu.getMenuInflater().inflate(R.menu.menu_separator_item, menu.getMenu());
							// The cast to DepotPositionModel matches the listener constructor. The
							// listener's own switch decides what each separator entry does.
							menu.setOnMenuItemClickListener(new MenuUtils.DepotItemMenuClickListener(context, (DepotPositionModel) position));
							menu.show();
						});

						break;

					case COMMENT:
						view.setOnClickListener(v -> {
							final PopupMenu menu = new PopupMenu(v.getContext(), v);
							menu.getMenuInflater().inflate(R.menu.menu_comment_item, menu.getMenu());
							// Comment rows go through the same listener, which resolves the
							// COMMENT case from the model type.
							menu.setOnMenuItemClickListener(new MenuUtils.DepotItemMenuClickListener(context, (DepotCommentModel) position));
							menu.show();
						});

						break;

					case WATCHLIST:
						view.setOnClickListener(v -> {
							final ListPopupWindow window = new ListPopupWindow(v.getContext());
							// Watchlist rows always get four entries: details, limits, delete and
							// buy/sell. Unlike the portfolio case, buy/sell is not hidden when the
							// identifier is missing.
							List<CustomPopupItem> items = new ArrayList<>(Arrays.asList(new CustomPopupItem(R.string.menu_details, () -> {
								watchlistPositionDetails(context, (WatchlistPositionModel) position);
								window.dismiss();
								return null;
							}),
																				 new CustomPopupItem(R.string.menu_limits, () -> {
																					 watchlistPositionLimits(context, (WatchlistPositionModel) position);
																					 window.dismiss();
																					 return null;
																				 }),
																				 new CustomPopupItem(R.string.menu_delete, () -> {
																					 watchlistDeletePosition(context, (WatchlistPositionModel) position);
																					 window.dismiss();
																					 return null;
																				 }),
																				 new CustomPopupItem(R.string.menu_buy_sell, () -> {
																					 IdentifierModel identifierData = ((WatchlistPositionModel) position).getIdentifier();
																					 // Checked at tap time. Without an identifier the tap
																					 // only dismisses the window.
																					 if (identifierData != null)
																					 {
																						 MenuUtils.onMenuBuySellClicked(context,
																														Identifier.create(identifierData.getEntityType(),
																																		  identifierData.getEntityValue()));
																					 }
																					 window.dismiss();
																					 return null;
																				 })));

							CustomPopupMenuAdapter adapter = new CustomPopupMenuAdapter(v.getContext());
							adapter.setItems(items);

							window.setAdapter(adapter);
							window.setModal(true);
							window.setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.custom_menu_width));
							window.setAnchorView(v);
							window.show();
						});

						break;
				}
			}
		}
	}

	/**
	 * All four arguments must be non-null or nothing is attached, so
	 * TransactionItemMenuClickListener can use portfolio without checking it again.
	 */
	public static void attachTransactionItemMenu(final Context context, final View view, final PortfolioWrapperModel portfolio,
												 final PortfolioTransactionModel portfolioTransaction)
	{
		if (context != null && view != null && portfolio != null && portfolioTransaction != null)
		{
			ViewExtKt.increaseHitArea(view, 50f);

			view.setOnClickListener(v -> {
				final PopupMenu menu = new PopupMenu(v.getContext(), v);
				menu.getMenuInflater().inflate(R.menu.menu_transaction_item, menu.getMenu());
				// A new listener is created per tap, holding the same portfolio and transaction
				// captured at attach time.
				menu.setOnMenuItemClickListener(new MenuUtils.TransactionItemMenuClickListener(context, portfolio, portfolioTransaction));
				menu.show();
			});
		}


	}



	/* ----------------------------------------------------------------------------- */
	/* POSITION MENU LISTENER ------------------------------------------------------ */
	/* ----------------------------------------------------------------------------- */

	private static class DepotItemMenuClickListener implements PopupMenu.OnMenuItemClickListener
	{
		private final Context     context;
		/**
		 * Stored as WebapiModel so that one field serves portfolio, watchlist and comment models,
		 * which are told apart again through getModelType and casts.
		 */
		private final WebapiModel position;


		DepotItemMenuClickListener(Context context, DepotPositionModel position)
		{
			this.context = context;
			this.position = position;
		}


		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			if ((context != null) && (position != null))
			{
				// Only the comment-edit branch sets intent, with request code 18. Other branches
				// launch through their own helpers or return early, so the shared startActivity at
				// the end gets null and does nothing.
				Intent intent = null;
				int requestCode = 1;
				DepotPositionType type = DepotPositionType.getBy(position.getModelType());

				// An unrecognised type consumes the click without doing anything.
				if (type == null)
				{
					return true;
				}

				switch(type)
				{
					case PORTFOLIO:
						// The instanceof guard means a model that reports PORTFOLIO but is another
						// class silently does nothing.
						if(position instanceof PortfolioPositionModel)
						{
							switch(item.getItemId())
							{
								case R.id.menu_add_payout:
									portfolioPositionAddPayout(context, (PortfolioPositionModel) position);
									break;

								case R.id.menu_buy:
									portfolioPositionBuy(context, (PortfolioPositionModel) position);
									break;

								case R.id.menu_buy_sell:
									IdentifierModel identifierData = ((PortfolioPositionModel) position).getIdentifier();
									// Buy/sell returns its own result and skips the shared launch
									// at the end. The identifier is built together with the
									// position's market code.
									return onMenuBuySellClicked(context, Identifier.create(identifierData, ((PortfolioPositionModel) position).getCodeMarket()));

								case R.id.menu_delete:
									portfolioPositionDelete(context, (PortfolioPositionModel) position);
									break;

								case R.id.menu_details:
									portfolioPositionDetails(context, (PortfolioPositionModel) position);
									break;

								case R.id.menu_limits:
									portfolioPositionLimits(context, (PortfolioPositionModel) position);
									break;

								case R.id.menu_sell:
									portfolioPositionSell(context, (PortfolioPositionModel) position);
									break;
							}
						}
						break;

					case WATCHLIST:
						if(position instanceof WatchlistPositionModel)
						{
							switch(item.getItemId())
							{
								case R.id.menu_buy_sell:
									WatchlistPositionModel pos = (WatchlistPositionModel) position;
									return onMenuBuySellClicked(context, Identifier.create(pos.getIdentifier(), pos.getCodeMarket()));

								case R.id.menu_delete:
									watchlistDeletePosition(context, (WatchlistPositionModel) position);
									break;

								case R.id.menu_details:
									watchlistPositionDetails(context, (WatchlistPositionModel) position);
									break;

								case R.id.menu_limits:
									watchlistPositionLimits(context, (WatchlistPositionModel) position);
									break;
							}
						}
						break;

					case COMMENT :
						DepotCommentModel comment = (DepotCommentModel) position;
						// The depot that owns the comment is rebuilt from the comment's depot
						// fields. depotType stays null unless that identifier is a PORTFOLIO or a
						// WATCHLIST, and then both delete and edit do nothing.
						Identifier depot = Identifier.create(comment.getDepotIdentifierType(), comment.getDepotIdentifierValue());
						DepotType depotType = null;

						if (depot.getType() == Identifier.Type.PORTFOLIO)
						{
							depotType = DepotType.PORTFOLIO;
						}
						else if (depot.getType() == Identifier.Type.WATCHLIST)
						{
							depotType = DepotType.WATCHLIST;
						}

						switch(item.getItemId())
						{
							case R.id.menu_delete :

								if (depotType != null)
								{
									Url url;

									// The delete endpoint is picked by depot kind. Both get the
									// same two query parameters: the depot value and the position
									// id as an int.
									if (depotType == DepotType.WATCHLIST)
									{
										url = Source.DEPOT_WATCHLIST_COMMENT_DELETE.map();
									}
									else
									{
										url = Source.DEPOT_PORTFOLIO_COMMENT_DELETE.map();
									}

									url.setQueryParameter(Parameter.NAME_DEPOT.map(depot.getValue()));
									url.setQueryParameter(Parameter.ID_POSITION.map(comment.getIdPosition().intValue()));

									RequestDialogCallback callback = new RequestDialogCallback()
									{
										@Override
										public void onSuccess()
										{
											// The toast uses the application context instead of
											// the listener's context.
											Toast.makeText(F100Application.getInstance().getApplicationContext(), R.string.depot_txt_comment_removed, Toast.LENGTH_SHORT).show();

											// After a delete succeeds, the visible fragment
											// reloads its list if it is a portfolio or watchlist
											// controller. Any other fragment is left as it is.
											Fragment fragment = NavExtKt.getCurrentDisplayedFragment(context);

											if (fragment instanceof PortfolioController)
											{
												((PortfolioController) fragment).onPortfolioInfoListRequested(true);
											}
											else if (fragment instanceof WatchlistController)
											{
												((WatchlistController) fragment).onWatchlistInfoListRequested(true);
											}

										}

										@Override
										public void onError()
										{
											Toast.makeText(F100Application.getInstance().getApplicationContext(), R.string.data_error, Toast.LENGTH_LONG).show();
										}

										// Dismissing the dialog needs no follow-up.
										@Override
										public void onDismiss()
										{

										}
									};

									// The url, headline, message and callback are handed to
									// DialogUtils.confirmRequest. The outcome arrives only through
									// the callback above.
									DialogUtils.confirmRequest(context, url, R.string.depot_headline_delete_comment, R.string.depot_txt_delete_comment, callback);
								}

								break;

							case R.id.menu_edit :

								if (depotType == DepotType.PORTFOLIO)
								{
									intent = new Intent(context, PortfolioAddCommentActivity.class);
									intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
									intent.putExtra("de.pelreza.key.extra.COMMENT", Parcels.wrap(comment));
									// Both depot kinds use request code 18 for comment edits and
									// differ only in the target activity.
									requestCode = 18;
								}
								else if (depotType == DepotType.WATCHLIST)
								{
									intent = new Intent(context, WatchlistAddCommentActivity.class);
									intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
									intent.putExtra("de.pelreza.key.extra.COMMENT", Parcels.wrap(comment));
									requestCode = 18;
								}

								break;
						}
						break;
				}

				// Single exit for the intent built in the switch. A null intent is ignored by the
				// helper.
				MenuUtils.startActivity(context, intent, requestCode);
			}

			// Every click counts as handled, including ids that matched no case.
			return true;
		}
	}

	private static class TransactionItemMenuClickListener implements PopupMenu.OnMenuItemClickListener
	{
		private final Context                     context;
		private final PortfolioWrapperModel       portfolio;
		private final PortfolioTransactionModel   portfolioTransaction;


		TransactionItemMenuClickListener(Context context, PortfolioWrapperModel portfolio, PortfolioTransactionModel portfolioTransaction)
		{
			this.context = context;
			this.portfolio = portfolio;
			this.portfolioTransaction = portfolioTransaction;
		}


		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			// portfolio is not checked here because attachTransactionItemMenu only builds this
			// listener when portfolio is non-null.
			if ((context != null) && (portfolioTransaction != null))
			{
				Intent intent = null;
				int requestCode = 1;


				switch (item.getItemId())
				{
					case R.id.menu_delete:
						// Delete opens a dialog through the platform getFragmentManager, so the
						// context must be an Activity. intent stays null, so the final launch does
						// nothing.
						DeleteTransactionDialogFragment.create(Identifier.create(portfolio.getIdentifier().getEntityType(), portfolio.getIdentifier().getEntityValue()), portfolioTransaction).show(((Activity) context).getFragmentManager(), DeleteTransactionDialogFragment.class.getName());

						break;

					case R.id.menu_edit:

						// Buy and sell edits use request code 8, the same as a position buy. The
						// payout and cash cases override it below.
						requestCode = 8;

						switch (PortfolioTransactionType.TransactionType.getByValue(portfolioTransaction.getIdTypeTransaction()))
						{
							case TRANSACTION_TYPE_BUY:
								intent = new Intent(context, PortfolioItemBuySellActivity.class);
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create(portfolio.getIdentifier().getEntityType(), portfolio.getIdentifier().getEntityValue()));
								intent.putExtra("de.pelreza.key.extra.ID_NOTATION", portfolioTransaction.getIdNotation());
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO_TRANSACTION", Parcels.wrap(portfolioTransaction));
								// Action 1 opens the buy/sell screen in buy mode with the existing
								// transaction attached, the same action value portfolioPositionBuy
								// uses.
								intent.putExtra("de.pelreza.key.ACTION", 1);
								break;

							case TRANSACTION_TYPE_PAYOUT:
								intent = new Intent(context, PortfolioItemAddPayoutActivity.class);
								// The IDENTIFIER extra holds the portfolio's identifier, matching
								// what portfolioPositionAddPayout puts under the same key.
								intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(portfolio.getIdentifier().getEntityType(), portfolio.getIdentifier().getEntityValue()));
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO_TRANSACTION", Parcels.wrap(portfolioTransaction));
								requestCode = 15;
								break;

							case TRANSACTION_TYPE_SELL:
								intent = new Intent(context, PortfolioItemBuySellActivity.class);
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create(portfolio.getIdentifier().getEntityType(), portfolio.getIdentifier().getEntityValue()));
								intent.putExtra("de.pelreza.key.extra.ID_NOTATION", portfolioTransaction.getIdNotation());
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO_TRANSACTION", Parcels.wrap(portfolioTransaction));
								// Action 2 selects sell mode, matching portfolioPositionSell.
								intent.putExtra("de.pelreza.key.ACTION", 2);
								break;

							case TRANSACTION_TYPE_CASH:
								intent = new Intent(context, PortfolioCashReserveEditActivity.class);
								// Unlike the other transaction cases, the whole portfolio wrapper
								// is passed, Parcels-wrapped, under the DEPOT key instead of an
								// Identifier.
								intent.putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(portfolio));
								intent.putExtra("de.pelreza.key.extra.PORTFOLIO_TRANSACTION", Parcels.wrap(portfolioTransaction));
								requestCode = 14;
								break;

							// Other transaction types leave intent null, so editing them launches
							// nothing.
							default:
								break;
						}

						break;
				}

				MenuUtils.startActivity(context, intent, requestCode);
			}

			return true;
		}
	}



	/* ----------------------------------------------------------------------------- */
	/* WATCHLIST POSITION ---------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */
	private static void watchlistPositionDetails(Context context, WatchlistPositionModel position)
	{
		// Request code 10 is shared with portfolioPositionDetails.
		Intent intent = new Intent(context, WatchlistItemDetailsActivity.class);
		intent.putExtra("de.pelreza.key.extra.WATCHLIST_POSITION", Parcels.wrap(position));
		startActivity(context, intent, 10);
	}

	private static void watchlistDeletePosition(Context context, WatchlistPositionModel position)
	{
		Intent intent = new Intent(context, WatchlistItemDeleteActivity.class);
		intent.putExtra("de.pelreza.key.extra.WATCHLIST_POSITION", Parcels.wrap(position));

		// Built from the position's identifier and market code with no null check, unlike
		// portfolioPositionDelete.
		intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(position.getIdentifier(), position.getCodeMarket()));

		// Request code 6 is shared with the portfolio delete path.
		startActivity(context, intent, 6);
	}

	/**
	 * Public so that callers outside these menus can open the limits screen. Request code 7
	 * matches portfolioPositionLimits.
	 */
	public static void watchlistPositionLimits(Context context, WatchlistPositionModel position)
	{
		Intent intent = new Intent(context, WatchlistItemLimitsActivity.class);
		intent.putExtra("de.pelreza.key.extra.WATCHLIST_POSITION", Parcels.wrap(position));
		startActivity(context, intent, 7);
	}



	/* ----------------------------------------------------------------------------- */
	/* PORTFOLIO POSITION ---------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */
	private static void portfolioPositionBuy(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemBuySellActivity.class);
		// The PORTFOLIO extra is the owning depot, built from the position's depot fields.
		// IDENTIFIER is the instrument with its market code.
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create(position.getDepotIdentifierType(), position.getDepotIdentifierValue()));
		intent.putExtra("de.pelreza.key.extra.ID_NOTATION", position.getIdNotation());
		intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(position.getIdentifier(), position.getCodeMarket()));
		intent.putExtra("de.pelreza.key.ACTION", 1);
		// Buy uses request code 8 and sell uses 9, so the results can be told apart even though
		// both open the same activity.
		startActivity(context, intent, 8);
	}

	private static void portfolioPositionSell(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemBuySellActivity.class);
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create(position.getDepotIdentifierType(), position.getDepotIdentifierValue()));
		intent.putExtra("de.pelreza.key.extra.ID_NOTATION", position.getIdNotation());
		intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(position.getIdentifier(), position.getCodeMarket()));
		intent.putExtra("de.pelreza.key.ACTION", 2);
		startActivity(context, intent, 9);
	}

	private static void portfolioPositionDetails(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemDetailsActivity.class);
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO_POSITION", Parcels.wrap(position));
		startActivity(context, intent, 10);
	}

	private static void portfolioPositionDelete(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemDeleteActivity.class);
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO_POSITION", Parcels.wrap(position));

		// Positions without an identifier can still be deleted from attachDepotItemMenu. The
		// IDENTIFIER extra is then left out instead of being built from null.
		if (position.getIdentifier() != null)
		{
			intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(position.getIdentifier(), position.getCodeMarket()));
		}

		startActivity(context, intent, 6);
	}

	/**
	 * Public, and used as the edit action in attachLimitsItemMenu as well as the limits entry in
	 * the depot menus.
	 */
	public static void portfolioPositionLimits(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemLimitsActivity.class);
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO_POSITION", Parcels.wrap(position));
		startActivity(context, intent, 7);
	}

	private static void portfolioPositionAddPayout(Context context, PortfolioPositionModel position)
	{
		Intent intent = new Intent(context, PortfolioItemAddPayoutActivity.class);
		// Here IDENTIFIER carries the depot, not the instrument. The instrument travels inside the
		// wrapped position.
		intent.putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create(position.getDepotIdentifierType(), position.getDepotIdentifierValue()));
		intent.putExtra("de.pelreza.key.extra.PORTFOLIO_POSITION", Parcels.wrap(position));
		startActivity(context, intent, 15);
	}

	/**
	 * A null intent does nothing. FragmentActivity is tested before Activity because it is a
	 * subclass, and the displayed fragment is preferred so its onActivityResult receives the
	 * result.
	 */
	private static void startActivity(Context context, Intent intent, int requestCode)
	{
		if (intent != null)
		{
			if (context instanceof FragmentActivity)
			{
				Fragment fragment = NavExtKt.getCurrentDisplayedFragment(context);

				if (fragment != null)
				{
					fragment.startActivityForResult(intent, requestCode);
				}
				else
				{
					FragmentActivity fragmentActivity = (FragmentActivity) context;
					fragmentActivity.startActivityForResult(intent, requestCode);
				}
			}
			else if (context instanceof Activity)
			{
				Activity activity = (Activity) context;
				activity.startActivityForResult(intent, requestCode);
			}
			else
			{
				// A context that is not an activity cannot deliver results, so requestCode is
				// dropped and the launch is fire-and-forget.
				context.startActivity(intent);
			}
		}
	}



	/* ----------------------------------------------------------------------------- */
	/* MENU HELPERS ---------------------------------------------------------------- */
	/* ----------------------------------------------------------------------------- */

	public static boolean onMenuFavsClicked(final Context context, final Identifier identifier, final boolean removeIfPresent)
	{
		// Works only for an AbstractRootActivity context, whose disposables collection holds the
		// subscriptions. For any other context it returns false and nothing happens.
		if ((context != null) && (identifier != null) && (context instanceof AbstractRootActivity))
		{
			AbstractRootActivity rootActivity = (AbstractRootActivity) context;

			// The add is always tried first. A DuplicateFavoriteException is how an existing
			// favorite shows up, which turns this into a toggle when removeIfPresent is true.
			rootActivity.disposables.add(FavoriteRepository.INSTANCE.addByIdentifier(identifier)
																	.subscribeOn(Schedulers.io())
																	.observeOn(AndroidSchedulers.mainThread())
																	.subscribe(favoriteEntity -> {
																		/* Success */
																		Toast.makeText(rootActivity, R.string.favs_txt_added, Toast.LENGTH_SHORT).show();

																		TrendingTrackRepository.INSTANCE.trackInstrument(TrendingTrackAction.FAVOURITE_ADD, identifier);

																		// The options menu is rebuilt so any favorite entry
																		// reflects the new state.
																		rootActivity.supportInvalidateOptionsMenu();
																		return;
																	}, throwable -> {
																		// Reaching the limit shows a long toast and changes
																		// nothing.
																		if (throwable instanceof FavoriteLimitReachedException)
																		{
																			Toast.makeText(rootActivity, R.string.favs_txt_reached_limit, Toast.LENGTH_LONG).show();
																		}
																		else if (throwable instanceof DuplicateFavoriteException)
																		{
																			// Without removeIfPresent a duplicate is ignored
																			// silently, with no toast.
																			if (removeIfPresent)
																			{
																				/* Remove */
																				((AbstractRootActivity) rootActivity).disposables.add(FavoriteRepository.INSTANCE
																																								.removeFavoriteByIdentifier(identifier)
																																								.subscribeOn(Schedulers.io())
																																								.observeOn(AndroidSchedulers.mainThread())
																																								.subscribe(() -> {
																																									/* Success */
																																									Toast.makeText(rootActivity, R.string.favs_txt_removed, Toast.LENGTH_SHORT).show();

																																									rootActivity.supportInvalidateOptionsMenu();
																																								}, throwable1 -> {
																																									/* Error */
																																									Toast.makeText(rootActivity, R.string.string_generic_error, Toast.LENGTH_SHORT).show();
																																									Log.e("F100", "Error while removing history entry", throwable1);
																																								}));
																			}
																		}
																		else
																		{
																			Toast.makeText(rootActivity, R.string.string_generic_error, Toast.LENGTH_SHORT).show();
																			Log.e("F100", "Error while creating/updating history entry", throwable);
																		}
																	}));
			// true means the request started, not that it succeeded. The result arrives later by
			// toast.
			return true;
		}

		return false;
	}

	/**
	 * Same toggle flow as the boolean overload, but it also reports to observer, which is not
	 * null-checked and is invoked from the success and generic-error paths. With a
	 * non-AbstractRootActivity context nothing runs and the observer is never called.
	 */
	public static void onMenuFavsClicked(final Context context, final Identifier identifier, final boolean removeIfPresent, final MenuUtils.FavoriteObserver observer)
	{
		if ((context != null) && (identifier != null) && (context instanceof AbstractRootActivity))
		{
			AbstractRootActivity rootActivity = (AbstractRootActivity) context;

			rootActivity.disposables.add(FavoriteRepository.INSTANCE.addByIdentifier(identifier)
																	.subscribeOn(Schedulers.io())
																	.observeOn(AndroidSchedulers.mainThread())
																	.subscribe(favoriteEntity -> {
																		/* Success */
																		Toast.makeText(rootActivity, R.string.favs_txt_added, Toast.LENGTH_SHORT).show();

																		TrendingTrackRepository.INSTANCE.trackInstrument(TrendingTrackAction.FAVOURITE_ADD, identifier);

																		rootActivity.supportInvalidateOptionsMenu();
																		// Called only after the toast and menu invalidation
																		// have run.
																		observer.onSuccess();
																	}, throwable -> {
																		// The limit case reports to neither observer method,
																		// so callers waiting on the observer get no
																		// callback.
																		if (throwable instanceof FavoriteLimitReachedException)
																		{
																			Toast.makeText(rootActivity, R.string.favs_txt_reached_limit, Toast.LENGTH_LONG).show();
																		}
																		else if (throwable instanceof DuplicateFavoriteException)
																		{
																			if (removeIfPresent)
																			{
																				/* Remove */
																				((AbstractRootActivity) rootActivity).disposables.add(FavoriteRepository.INSTANCE
																																								.removeFavoriteByIdentifier(identifier)
																																								.subscribeOn(Schedulers.io())
																																								.observeOn(AndroidSchedulers.mainThread())
																																								.subscribe(() -> {
																																									/* Success */
																																									Toast.makeText(rootActivity, R.string.favs_txt_removed, Toast.LENGTH_SHORT).show();

																																									rootActivity.supportInvalidateOptionsMenu();
																																									observer.onSuccess();
																																								}, throwable1 -> {
																																									/* Error */
																																									Toast.makeText(rootActivity, R.string.string_generic_error, Toast.LENGTH_SHORT).show();
																																									Log.e("F100", "Error while removing history entry", throwable1);
																																									observer.onFailure(throwable1);
																																								}));
																			}
																		}
																		else
																		{
																			Toast.makeText(rootActivity, R.string.string_generic_error, Toast.LENGTH_SHORT).show();
																			Log.e("F100", "Error while creating/updating history entry", throwable);
																			// Generic add errors pass the original throwable to
																			// the observer after logging it.
																			observer.onFailure(throwable);
																		}
																	}));
		}
	}

	public static boolean onMenuShareClicked(Context context, Identifier identifier)
	{
		if ((context != null) && (identifier != null))
		{
			// IntentUtils.create may return null for this identifier, and the share is then
			// reported as not handled.
			Intent shareIntent = IntentUtils.create(context, R.string.intent_uri_path_share, identifier);

			if (shareIntent == null)
			{
				return false;
			}

			context.startActivity(shareIntent);
			return true;
		}

		return false;
	}
}
