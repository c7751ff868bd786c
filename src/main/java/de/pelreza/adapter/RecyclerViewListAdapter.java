/*
 * Drives a RecyclerView from a list of cocoons, each of which reports a list item type and is
 * asked to bind into and unbind from a view holder. The enum ordinal of a cocoon's type becomes
 * the view type. onCreateViewHolder turns that ordinal back into the enum constant and builds the
 * matching list item view inside a ListViewHolder. onBindViewHolder and onViewRecycled then hand
 * that holder to the cocoon at the same position. The cocoon list is the only shared state: setAll
 * replaces it and add extends it, both notifying RecyclerView, and the lifecycle callbacks forward
 * resume and pause to every cocoon in it. Two nested item decorations, a centred divider and
 * spacing for card columns, can be attached to a RecyclerView separately.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AddPortfolioInfoListItem;
import de.pelreza.view.list.AddWatchlistInfoListItem;
import de.pelreza.view.list.EmptyListItem;
import de.pelreza.view.list.ImageListItem;
import de.pelreza.view.list.LabelListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.MarkerListItem;
import de.pelreza.view.list.SeasonTeaserListItem;
import de.pelreza.view.list.advertising.NexusListItem;
import de.pelreza.view.list.article.ArticlePartnerInformationListItem;
import de.pelreza.view.list.article.ArticleTeaserListItem;
import de.pelreza.view.list.article.contentitem.CIArticleHeaderListItem;
import de.pelreza.view.list.article.contentitem.CIArticleTeaserListItem;
import de.pelreza.view.list.article.contentitem.CIArticleWidgetConclusionListItem;
import de.pelreza.view.list.article.contentitem.CIArticleWidgetPdfBoxListItem;
import de.pelreza.view.list.article.contentitem.CIAuthorShortListItem;
import de.pelreza.view.list.article.contentitem.CIButtonListItem;
import de.pelreza.view.list.article.contentitem.CIChartListItem;
import de.pelreza.view.list.article.contentitem.CICustomerPresentationItem;
import de.pelreza.view.list.article.contentitem.CIDatetimeSourceListItem;
import de.pelreza.view.list.article.contentitem.CIExtendedChartListItem;
import de.pelreza.view.list.article.contentitem.CIHeadlineListItem;
import de.pelreza.view.list.article.contentitem.CIIframeListItem;
import de.pelreza.view.list.article.contentitem.CIKickerListItem;
import de.pelreza.view.list.article.contentitem.CILinkListItem;
import de.pelreza.view.list.article.contentitem.CINativeChartListItem;
import de.pelreza.view.list.article.contentitem.CIPaddingListItem;
import de.pelreza.view.list.article.contentitem.CIPaginationListItem;
import de.pelreza.view.list.article.contentitem.CIParagraphListItem;
import de.pelreza.view.list.article.contentitem.CIPaywallMark;
import de.pelreza.view.list.article.contentitem.CIPhotoListItem;
import de.pelreza.view.list.article.contentitem.CIPrefixListItem;
import de.pelreza.view.list.article.contentitem.CIQuoteListItem;
import de.pelreza.view.list.article.contentitem.CIRecommendationListItem;
import de.pelreza.view.list.article.contentitem.CISubheadlineListItem;
import de.pelreza.view.list.article.contentitem.CIVideoDatetimeSourceListItem;
import de.pelreza.view.list.geek.RemoteConfigEntryListItem;
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem;
import de.pelreza.view.list.premium.PremiumArticleOverviewHeaderListItem;
import de.pelreza.view.list.premium.PremiumArticleTeaserListItem;
import de.pelreza.view.list.premium.PremiumAvailableProductTeaserListItem;
import de.pelreza.view.list.premium.PremiumConfigurationLinkListItem;
import de.pelreza.view.list.premium.PremiumErrorListItem;
import de.pelreza.view.list.premium.PremiumOwnedProductTeaserListItem;
import de.pelreza.view.list.premium.PremiumOwnedProductsContainerListItem;
import de.pelreza.view.list.premium.PremiumRecommendationsListItem;
import de.pelreza.view.list.premium.landingpage.PremiumAuthorListItem;
import de.pelreza.view.list.premium.landingpage.PremiumAuthorsListItem;
import de.pelreza.view.list.premium.landingpage.PremiumAverageRatingListItem;
import de.pelreza.view.list.premium.landingpage.PremiumBulletPointListListItem;
import de.pelreza.view.list.premium.landingpage.PremiumButtonListItem;
import de.pelreza.view.list.premium.landingpage.PremiumExpandableSectionListItem;
import de.pelreza.view.list.premium.landingpage.PremiumHeaderListItem;
import de.pelreza.view.list.premium.landingpage.PremiumHeadlineListItem;
import de.pelreza.view.list.premium.landingpage.PremiumLinkListItem;
import de.pelreza.view.list.premium.landingpage.PremiumMultiDurationPayboxListItem;
import de.pelreza.view.list.premium.landingpage.PremiumParagraphListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPayboxListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPayboxPromoListItem;
import de.pelreza.view.list.premium.landingpage.PremiumPhotoListItem;
import de.pelreza.view.list.premium.landingpage.PremiumReviewListItem;
import de.pelreza.view.list.premium.landingpage.PremiumReviewListListItem;
import de.pelreza.view.list.premium.landingpage.PremiumSubheadlineListItem;
import de.pelreza.view.list.premium.landingpage.PremiumTaglistListItem;
import de.pelreza.view.list.premium.landingpage.PremiumTestamonialListItem;
import de.pelreza.view.list.premium.landingpage.PremiumVideoTeaserListItem;
import de.pelreza.view.list.premium.status.PremiumSubscriptionStatusCanceledListItem;
import de.pelreza.view.list.premium.status.PremiumSubscriptionStatusOwnedListItem;
import de.pelreza.view.list.search.AdvertisingDisclaimerListItem;
import de.pelreza.view.list.search.InstrumentSearchResultListItem;
import de.pelreza.view.list.snippets.SnippetListItem;
import de.pelreza.view.list.specials.SpecialsHeaderListItem;
import de.pelreza.view.list.text.ButtonListItem;
import de.pelreza.view.list.text.H1ListItem;
import de.pelreza.view.list.text.H1PremiumListItem;
import de.pelreza.view.list.text.SectionListItem;
import de.pelreza.view.list.video.VideoTeaserListItem;
import de.pelreza.view.list.watchlist.WatchlistSortPositionListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * As a LifecycleObserver the adapter receives ON_RESUME and ON_PAUSE through the annotated private
 * methods below. This happens only once it is registered on a Lifecycle; without that, cocoons are
 * never resumed or paused.
 */
public class RecyclerViewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
	/**
	 * Backing data in adapter order: index i holds the cocoon shown at adapter position i. It is
	 * never null after construction, because the constructor substitutes an empty list and setAll
	 * ignores null. It is package-private, so code in this package can change it directly, without
	 * the notify calls that setAll and add make.
	 */
	List<AbstractListItem.RecyclerViewCocoon> cocoons;


	/**
	 * Draws a horizontal divider drawable below each attached child except the last, with every
	 * divider as wide as the first child and centred in the parent.
	 */
	public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
		private final Drawable mDivider;

		public DividerItemDecoration (Context context, int divResId) {
			// Loaded once from divResId and reused for every divider; only its bounds change from
			// one draw to the next.
			mDivider = ContextCompat.getDrawable(context, divResId);
		}

		/**
		 * onDrawOver runs after the children are drawn, so the dividers paint on top of item
		 * content rather than beneath it.
		 */
		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int childCount = parent.getChildCount();
			if (childCount > 0) {
				// All dividers take the first attached child's width and are centred in the
				// parent. With a parent 1080 px wide and a child 1000 px wide, left = (1080 -
				// 1000) / 2 = 40 and right = 40 + 1000 = 1040.
				int width = parent.getChildAt(0).getWidth();
				int left = (parent.getWidth() - width) / 2;
				int right = left+width;

				// Stops at childCount - 1, so the last attached child gets no divider below it;
				// that child is the last one on screen, not necessarily the last adapter item.
				for (int i=0;i<childCount-1;i++) {
					View child = parent.getChildAt(i);

					RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

					// The divider starts just below the child's bottom margin and is as tall as
					// the drawable's intrinsic height. A child bottom of 300, a margin of 8 and an
					// intrinsic height of 2 give a divider from 308 to 310. This decoration adds
					// no item offsets, so the divider only uses space the layout already leaves
					// there.
					int top = child.getBottom() + params.bottomMargin;
					int bottom = top + mDivider.getIntrinsicHeight();

					mDivider.setBounds(left, top, right, bottom);
					mDivider.draw(c);
				}
			}
		}
	}

	/**
	 * Spaces cards laid out in cols columns. Every view gets half the spacing on each side, and
	 * list items in the first cols positions or in the last position also get spacing on top or at
	 * the bottom.
	 */
	public static class StaggeredCardItemDecoration extends RecyclerView.ItemDecoration {
		private final int space;
		private final int cols;

		public StaggeredCardItemDecoration(int cols, int space) {
			this.cols = cols;
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Half the space on each side makes neighbouring columns add up to the full gap. With
			// space 16, two adjacent cards end up 8 + 8 = 16 apart, while each outer edge gets 8.
			outRect.left  = space/2;
			outRect.right = space/2;


			// Top spacing, bottom spacing and the shadow apply only to views that are
			// AbstractListItem; any other view receives only the side spacing.
			if(view instanceof AbstractListItem) {
				// Adapter positions 0 to cols - 1 count as the first row. With cols 2, positions 0
				// and 1 get space on top.
				if (parent.getChildAdapterPosition(view) < cols) {
					outRect.top = space;
				}
				// Only the view at the last adapter position gets bottom spacing. It also gets a
				// shadow, unless its list item style is disabled. setShadow is called from
				// getItemOffsets, so the shadow is set whenever RecyclerView recomputes offsets
				// for that view.
				if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
					outRect.bottom = space;
					AbstractListItem al = (AbstractListItem) view;
					if (!al.isListItemStyleDisabled()) {
						al.setShadow(true);
					}
				}
			}
		}
	}

	/**
	 * The no-argument form delegates with null, so it starts with an empty list.
	 */
	@SuppressWarnings("unused")
	public RecyclerViewListAdapter () {
		this(null);
	}

	public RecyclerViewListAdapter(List<AbstractListItem.RecyclerViewCocoon> cocoons) {
		super();
		// A non-null list is stored by reference, not copied, so changes the caller later makes to
		// it show up in the adapter without any notify call. null becomes a fresh empty ArrayList.
		this.cocoons = cocoons != null ? cocoons : new ArrayList<>();
	}

	/**
	 * Invoked by the androidx lifecycle machinery rather than by code here, which is why it can be
	 * private and is marked unused. It forwards ON_RESUME to each cocoon in list order.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	@SuppressWarnings("unused")
	private void resumeCocoons () {
		for (AbstractListItem.RecyclerViewCocoon cocoon : cocoons)
			cocoon.onResume();
	}

	/**
	 * Counterpart of resumeCocoons for ON_PAUSE. It reaches every cocoon in the list, including
	 * those whose views are off screen or not created.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	@SuppressWarnings("unused")
	private void pauseCocoons () {
		for (AbstractListItem.RecyclerViewCocoon cocoon : cocoons)
			cocoon.onPause();
	}

	@Override
	public int getItemCount() {
		return cocoons.size();
	}


	@Override
	public int getItemViewType(int position) {
		// The view type is the ordinal of the cocoon's ListItemType, which onCreateViewHolder
		// reverses with values(). If the enum constants are reordered, the numbers change but both
		// ends stay consistent. A position outside the list is returned unchanged as the view
		// type.
		return position >= 0 && position < cocoons.size() ? cocoons.get(position).getType().ordinal() : position;
	}

	// TODO: always triggers a full refresh, even if the data is the same
	public void setAll(List<AbstractListItem.RecyclerViewCocoon> items) {
		// A null list is ignored and the current content stays. Otherwise the items are copied
		// into a new ArrayList, so later changes to the caller's list do not reach the adapter.
		if (items != null) {
			this.cocoons = new ArrayList<>(items);
			notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unused")
	public void add(int pos, AbstractListItem.RecyclerViewCocoon item) {
		// A null item is ignored. pos must lie between 0 and the current size inclusive, or
		// List.add throws IndexOutOfBoundsException before any notify happens. Inserting shifts
		// later cocoons up by one, and notifyItemInserted lets RecyclerView handle just that
		// insertion instead of rebinding everything.
		if (item != null) {
			this.cocoons.add(pos, item);
			this.notifyItemInserted(pos);
		}
	}

	@SuppressWarnings("Duplicates")
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType comes from getItemViewType, so it is a ListItemType ordinal, and
		// values()[viewType] turns it back into the constant. A number outside the enum's range
		// throws ArrayIndexOutOfBoundsException here.
		AbstractListItem.ListItemCocoon.ListItemType type = AbstractListItem.ListItemCocoon.ListItemType.values()[viewType];
		// Each case builds a fresh view of one list item class with the parent's context and wraps
		// it in a ListViewHolder. That holder later goes to the cocoon's bind and unbind.
		switch (type) {
			case VIDEO_TEASER:
				return new AbstractListItem.ListViewHolder(new VideoTeaserListItem(parent.getContext()));
			case EMPTY_ITEM:
				return new AbstractListItem.ListViewHolder(new EmptyListItem(parent.getContext()));
			case SEARCH_RESULT_INSTRUMENT:
				return new AbstractListItem.ListViewHolder(new InstrumentSearchResultListItem(parent.getContext()));
			case WATCHLIST_POSITION_ITEM:
				return new AbstractListItem.ListViewHolder(new WatchlistSortPositionListItem(parent.getContext()));
			case ARTICLE_CI_PHOTO:
				return new AbstractListItem.ListViewHolder(new CIPhotoListItem(parent.getContext()));
			case ARTICLE_CI_PADDING:
				return new AbstractListItem.ListViewHolder(new CIPaddingListItem(parent.getContext()));
			case ARTICLE_CI_PAGINATION:
				return new AbstractListItem.ListViewHolder(new CIPaginationListItem(parent.getContext()));
			case ARTICLE_CI_CUSTOMER_PRESENTATION:
				return new AbstractListItem.ListViewHolder(new CICustomerPresentationItem(parent.getContext()));
			case ARTICLE_CI_KICKER:
				return new AbstractListItem.ListViewHolder(new CIKickerListItem(parent.getContext()));
			case ARTICLE_CI_DATETIME_SOURCE:
				return new AbstractListItem.ListViewHolder(new CIDatetimeSourceListItem(parent.getContext()));
			case NEXUS_AD:
				return new AbstractListItem.ListViewHolder(new NexusListItem(parent.getContext()));
			case ARTICLE_CI_HEADLINE:
				return new AbstractListItem.ListViewHolder(new CIHeadlineListItem(parent.getContext()));
			case SPECIALS_HEADER_ITEM:
				return new AbstractListItem.ListViewHolder(new SpecialsHeaderListItem(parent.getContext()));
			case ARTICLE_CI_AUTHOR_SHORT:
				return new AbstractListItem.ListViewHolder(new CIAuthorShortListItem(parent.getContext()));
			case ARTICLE_CI_CHART:
				return new AbstractListItem.ListViewHolder(new CIChartListItem(parent.getContext()));
			case ARTICLE_CI_EXTENDED_CHART:
				return new AbstractListItem.ListViewHolder(new CIExtendedChartListItem(parent.getContext()));
			case ARTICLE_CI_LINK:
				return new AbstractListItem.ListViewHolder(new CILinkListItem(parent.getContext()));
			case ARTICLE_CI_PREFIX:
				return new AbstractListItem.ListViewHolder(new CIPrefixListItem(parent.getContext()));
			case ARTICLE_CI_PARAGRAPH:
				return new AbstractListItem.ListViewHolder(new CIParagraphListItem(parent.getContext()));
			case ARTICLE_CI_SUBHEADLINE:
				return new AbstractListItem.ListViewHolder(new CISubheadlineListItem(parent.getContext()));
			case ARTICLE_CI_BUTTON:
				return new AbstractListItem.ListViewHolder(new CIButtonListItem(parent.getContext()));
			case ARTICLE_CI_RECOMMENDATION:
				return new AbstractListItem.ListViewHolder(new CIRecommendationListItem(parent.getContext()));
			case ARTICLE_CI_SNIPPET_PLACEHOLDER:
				return new AbstractListItem.ListViewHolder(new SnippetListItem(parent.getContext()));
			case ARTICLE_CI_PAYWALL_MARK:
				return new AbstractListItem.ListViewHolder(new CIPaywallMark(parent.getContext()));
			case ARTICLE_TEASER_ITEM:
				return new AbstractListItem.ListViewHolder(new ArticleTeaserListItem(parent.getContext()));
			case LIST_ITEM_BLOCK_FOOTER:
				return new AbstractListItem.ListViewHolder(new ListItemBlockFooter(parent.getContext()));
			case LIST_ITEM_BLOCK_H1:
				return new AbstractListItem.ListViewHolder(new H1ListItem(parent.getContext()));
			case LIST_ITEM_BLOCK_H1_PREMIUM:
				return new AbstractListItem.ListViewHolder(new H1PremiumListItem(parent.getContext()));
			case LIST_ITEM_SECTION:
				return new AbstractListItem.ListViewHolder(new SectionListItem(parent.getContext()));
			case LIST_ITEM_BLOCK_SEPARATOR:
				return new AbstractListItem.ListViewHolder(new ListItemBlockSeparator(parent.getContext(), false));
			case LIST_ITEM_BLOCK_PADDING:
				return new AbstractListItem.ListViewHolder(new ListItemBlockPadding(parent.getContext()));
			case LIST_ITEM_IMAGE:
				return new AbstractListItem.ListViewHolder(new ImageListItem(parent.getContext()));
			case TOP_FLOP_ITEM:
				return new AbstractListItem.ListViewHolder(new InstrumentTopFlopListItem(parent.getContext()));
			case PREMIUM_ARTICLE_TEASER_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumArticleTeaserListItem(parent.getContext()));
			case PREMIUM_ERROR:
				return new AbstractListItem.ListViewHolder(new PremiumErrorListItem(parent.getContext()));
			case PREMIUM_HEADER_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumArticleOverviewHeaderListItem(parent.getContext()));
			case PREMIUM_PHOTO:
				return new AbstractListItem.ListViewHolder(new PremiumPhotoListItem(parent.getContext()));
			case LIST_ITEM_BLOCK_BUTTON:
				return new AbstractListItem.ListViewHolder(new ButtonListItem(parent.getContext()));
			case PREMIUM_RECOMMENDATIONS_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumRecommendationsListItem(parent.getContext()));
			case PREMIUM_LANDINGPAGE_HEADER_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumHeaderListItem(parent.getContext()));
			case PREMIUM_VIDEO_TEASER_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumVideoTeaserListItem(parent.getContext()));
			case PREMIUM_HEADLINE:
				return new AbstractListItem.ListViewHolder(new PremiumHeadlineListItem(parent.getContext()));
			case PREMIUM_PARAGRAPH:
				return new AbstractListItem.ListViewHolder(new PremiumParagraphListItem(parent.getContext()));
			case PREMIUM_BULLET_POINT_LIST:
				return new AbstractListItem.ListViewHolder(new PremiumBulletPointListListItem(parent.getContext()));
			case PREMIUM_TESTIMONIAL:
				return new AbstractListItem.ListViewHolder(new PremiumTestamonialListItem(parent.getContext()));
			case PREMIUM_EXPANDABLE_SECTION:
				return new AbstractListItem.ListViewHolder(new PremiumExpandableSectionListItem(parent.getContext()));
			case PREMIUM_SUBHEADLINE:
				return new AbstractListItem.ListViewHolder(new PremiumSubheadlineListItem(parent.getContext()));
			case PREMIUM_TAGLIST:
				return new AbstractListItem.ListViewHolder(new PremiumTaglistListItem(parent.getContext()));
			case PREMIUM_AUTHORS:
				return new AbstractListItem.ListViewHolder(new PremiumAuthorsListItem(parent.getContext()));
			case PREMIUM_AUTHOR:
				return new AbstractListItem.ListViewHolder(new PremiumAuthorListItem(parent.getContext()));
			case PREMIUM_LINK:
				return new AbstractListItem.ListViewHolder(new PremiumLinkListItem(parent.getContext()));
			case PREMIUM_BUTTON:
				return new AbstractListItem.ListViewHolder(new PremiumButtonListItem(parent.getContext()));
			case PREMIUM_PRODUCT_TEASER_OWNED_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumOwnedProductTeaserListItem(parent.getContext()));
			case PREMIUM_PRODUCT_TEASER_AVAILABLE_ITEM:
				return new AbstractListItem.ListViewHolder(new PremiumAvailableProductTeaserListItem(parent.getContext()));
			case PREMIUM_PRODUCT_TEASER_CONTAINER:
				return new AbstractListItem.ListViewHolder(new PremiumOwnedProductsContainerListItem(parent.getContext()));
			case PREMIUM_SUBSCRIPTION_STATUS_OWNED:
				return new AbstractListItem.ListViewHolder(new PremiumSubscriptionStatusOwnedListItem(parent.getContext()));
			case PREMIUM_SUBSCRIPTION_STATUS_CANCELED:
				return new AbstractListItem.ListViewHolder(new PremiumSubscriptionStatusCanceledListItem(parent.getContext()));
			case PREMIUM_PAYBOX:
				return new AbstractListItem.ListViewHolder(new PremiumPayboxListItem(parent.getContext()));
			case PREMIUM_PAYBOX_MULTI_DURATION:
				return new AbstractListItem.ListViewHolder(new PremiumMultiDurationPayboxListItem(parent.getContext()));
			case PREMIUM_PAYBOX_PROMO:
				return new AbstractListItem.ListViewHolder(new PremiumPayboxPromoListItem(parent.getContext()));
			case PREMIUM_AVERAGE_RATING:
				return new AbstractListItem.ListViewHolder(new PremiumAverageRatingListItem(parent.getContext()));
			case PREMIUM_REVIEW:
				return new AbstractListItem.ListViewHolder(new PremiumReviewListItem(parent.getContext()));
			case PREMIUM_REVIEW_LIST:
				return new AbstractListItem.ListViewHolder(new PremiumReviewListListItem(parent.getContext()));
			case PREMIUM_CONFIGURATION_LINK:
				return new AbstractListItem.ListViewHolder(new PremiumConfigurationLinkListItem(parent.getContext()));
			case LABEL:
				return new AbstractListItem.ListViewHolder(new LabelListItem(parent.getContext()));
			case SEASON_TEASER:
				return new AbstractListItem.ListViewHolder(new SeasonTeaserListItem(parent.getContext()));
			case ADD_PORTFOLIO:
				return new AbstractListItem.ListViewHolder(new AddPortfolioInfoListItem(parent.getContext()));
			case ADD_WATCHLIST:
				return new AbstractListItem.ListViewHolder(new AddWatchlistInfoListItem(parent.getContext()));
			case VIDEO_CI_DATETIME_SOURCE:
				return new AbstractListItem.ListViewHolder(new CIVideoDatetimeSourceListItem(parent.getContext()));
			case REMOTE_CONFIG_ENTRY:
				return new AbstractListItem.ListViewHolder(new RemoteConfigEntryListItem(parent.getContext()));
			case MARKER:
				return new AbstractListItem.ListViewHolder(new MarkerListItem(parent.getContext()));
			case ARTICLE_CI_TEASER:
				return new AbstractListItem.ListViewHolder(new CIArticleTeaserListItem(parent.getContext()));
			case ARTICLE_CI_HEADER:
				return new AbstractListItem.ListViewHolder(new CIArticleHeaderListItem(parent.getContext()));
			case ARTICLE_PARTNER_INFORMATION:
				return new AbstractListItem.ListViewHolder(new ArticlePartnerInformationListItem(parent.getContext()));
			case ARTICLE_CI_CONCLUSION:
				return new AbstractListItem.ListViewHolder(new CIArticleWidgetConclusionListItem(parent.getContext()));
			case ARTICLE_CI_PDFBOX:
				return new AbstractListItem.ListViewHolder(new CIArticleWidgetPdfBoxListItem(parent.getContext()));
			case ARTICLE_CI_QUOTE:
				return new AbstractListItem.ListViewHolder(new CIQuoteListItem(parent.getContext()));
			case ARTICLE_CI_NATIVE_CHART:
				return new AbstractListItem.ListViewHolder(new CINativeChartListItem(parent.getContext()));
			case ADVERTISING_DISCLAIMER_DERIVATIVE_SEARCH:
				return new AbstractListItem.ListViewHolder(new AdvertisingDisclaimerListItem(parent.getContext()));
			case ARTICLE_CI_IFRAME:
				return new AbstractListItem.ListViewHolder(new CIIframeListItem(parent.getContext()));
			// Any ListItemType without a case lands here and fails on the first item of that type.
			// A new enum constant therefore needs a matching case before any cocoon reports it.
			default:
				throw new RuntimeException("[ReceyclerViewListAdapter.onCreateViewHolder] missing holder implementation for "
						+ type.name());
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Binds only when the position lies inside the list and the holder is a ListViewHolder,
		// which every holder built above is. Otherwise nothing is bound, and the holder keeps
		// whatever it showed before.
		if (this.cocoons.size() > position && position >= 0 && holder instanceof AbstractListItem.ListViewHolder)
			this.cocoons.get(position).bind((AbstractListItem.ListViewHolder) holder);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// super runs first, then the cocoon at the holder's current adapter position is unbound.
		// When RecyclerView reports that position as -1, because the holder is no longer tied to a
		// position, the range check fails and no unbind happens.
		super.onViewRecycled(holder);
		if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < this.cocoons.size())
			this.cocoons.get(holder.getAdapterPosition()).unbind();
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so an item's id changes whenever add inserts something before
		// it.
		return position;
	}
}
