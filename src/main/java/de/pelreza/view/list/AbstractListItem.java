/*
 * Provides the base row view for lists: each item inflates a shared frame, routes subclass content
 * into its content container, and sends clicks, long clicks and selection to a touch layer.
 * Subclasses add their own layout through addView after the base constructor has run. Rows are
 * described by cocoon objects that carry the data, report a ListItemType and bind themselves into
 * a ListViewHolder whose itemView must be the matching subclass. A stored data hash lets
 * subclasses skip rebinding when data with the same hashCode arrives again.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;
import de.pelreza.model.depot.DepotSortOrderItem;
import de.pelreza.utils.ViewUtils;

public abstract class AbstractListItem extends RelativeLayout  {

    /**
     * Layer that receives the click and long-click listeners and the selection state instead of
     * this view; null until init runs.
     */
    private FrameLayout touch;
    /**
     * Target for child views added after init; while it is null, addView falls back to this layout
     * itself.
     */
    private ViewGroup container;
    /**
     * Row position supplied from outside through setPosition; -1 means none has been set.
     */
    private int position = -1;
    /**
     * hashCode of the last accepted data; null until setHashIfDataNotNullAndNew first accepts
     * non-null data.
     */
    private Integer hash = null;
    private boolean attached;
    /**
     * Set only by disableListItemStyle; nothing in this class clears it again.
     */
    private boolean listItemStyleDisabled = false;

    public AbstractListItem(Context context) {
        super(context);
        init(context);
    }

    public AbstractListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the frame through this class's own addView while
     * container is still null, so the frame lands in this layout directly. Only after that are
     * container and touch looked up, and from then on addView calls go into the container.
     */
    private void init(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.view_list_item, this, true);

        container = parent.findViewById(R.id.list_item_content);
        touch = parent.findViewById(R.id.list_item_touch_layer);

        attached = true;
    }

    /**
     * Returns true when data is non-null and its hashCode differs from the stored one, or when
     * none is stored yet, and stores the new hash. Null returns false and leaves the hash alone.
     * Example: hashes 42, 42, 7 in a row give true, false, true. Different data with equal hash
     * codes also returns false.
     */
    protected boolean setHashIfDataNotNullAndNew(Object data) {
        if (data == null) return false;
        if (hash == null) {
            hash = data.hashCode();
            return true;
        } else if (data.hashCode() != hash) {
            hash = data.hashCode();
            return true;
        }
        return false;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected int getPosition() {
        return position;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    /**
     * Applies the background to the list_item_root view of the inflated frame rather than to this
     * layout, so callers such as disableListItemStyle change the frame's background.
     */
    @Override
    public void setBackgroundResource(int resId) {
        findViewById(R.id.list_item_root).setBackgroundResource(resId);
    }

    // Child views are routed into the content container once it exists
    @Override
    public void addView(View child) {
        if (container != null) container.addView(child);
        else super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (container != null) container.addView(child, index);
        else super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (container != null) container.addView(child, index, params);
        else super.addView(child, index, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (container != null) container.addView(child, width, height);
        else super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (container != null) container.addView(child, params);
        else super.addView(child, params);
    }

    /**
     * The listener goes to the touch layer, not to this view; View.setOnClickListener makes the
     * layer clickable, and a null listener clears that again. The selector foreground is removed
     * only when the layer is not long-clickable either. It is created only when absent, so a
     * repeated call keeps the existing drawable. Before init has run, touch is null and the call
     * does nothing.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (touch != null) {
            touch.setOnClickListener(l);

            // Set foreground drawable, if this view is clickable
            if (l == null) {
                touch.setClickable(false);
                if (!touch.isLongClickable()) {
                    touch.setForeground(null);
                }
            } else if (touch.getForeground() == null) {
                touch.setForeground(getResources().getDrawable(R.drawable.list_item_touch_selector));
            }
        }
    }

    /**
     * Mirrors setOnClickListener for long clicks, except that a non-null listener always installs
     * a fresh selector drawable, even when one is already set.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        if (touch != null) {
            touch.setOnLongClickListener(l);

            // Set foreground drawable, if this view is long clickable
            if (l == null) {
                touch.setLongClickable(false);
                if (!touch.isClickable()) {
                    touch.setForeground(null);
                }
            } else {
                touch.setForeground(getResources().getDrawable(R.drawable.list_item_touch_selector));
            }
        }
    }

    /**
     * Selection state lives on the touch layer; before init it reads false, and setSelected does
     * nothing.
     */
    @Override
    @ViewDebug.ExportedProperty
    public boolean isSelected() {
        return touch != null && touch.isSelected();
    }

    @Override
    public void setSelected(boolean selected) {
        if (touch != null) {
            touch.setSelected(selected);
        }
    }

    /**
     * VISIBLE shows the shadow view; GONE also removes it from layout, so it takes no space.
     */
    public void setShadow(boolean display) {
        ViewUtils.findViewById(this, R.id.list_item_shadow).setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the row into a plain container with no shadow and a transparent root background, and
     * sets the flag that isListItemStyleDisabled reports.
     */
    public void disableListItemStyle() {
        setShadow(false);
        setBackgroundResource(android.R.color.transparent);

        this.listItemStyleDisabled = true;
    }

    public boolean isListItemStyleDisabled() {
        return listItemStyleDisabled;
    }

    /**
     * Data holder for one RecyclerView row: bind fills the holder's view, and getType names the
     * row kind. unbind, onResume and onPause are empty hooks that subclasses may override.
     */
    public static abstract class RecyclerViewCocoon implements Comparable<RecyclerViewCocoon> {

        protected int position;

        protected RecyclerViewCocoon(int position) {
            this.position = position;
        }

        public abstract void bind(AbstractListItem.ListViewHolder holder);

        public abstract AbstractListItem.ListItemCocoon.ListItemType getType();

        public void unbind() {

        }

        public void onResume() {

        }

        public void onPause() {

        }

        /**
         * Orders by descending position: a cocoon at 1 compared with one at 3 gives 3 - 1 = 2, so
         * the one at 1 sorts after the one at 3. Equal positions compare as 0.
         */
        @Override
        public int compareTo(RecyclerViewCocoon other) {
            return other.position - position;
        }
    }

    /**
     * Row of a sortable list: getSortOrderItem is the entry saved for it, null by default (the row
     * is left out of the saved order).
     */
    public static abstract class SortRecyclerViewCocoon extends RecyclerViewCocoon {

        protected SortRecyclerViewCocoon(int position) {
            super(position);
        }

        public DepotSortOrderItem getSortOrderItem() {
            return null;
        }
    }

    /**
     * Row description that builds its own view through createListItem from the context, a
     * convertView and the position, instead of binding into a holder. compareTo sorts by
     * descending position, as RecyclerViewCocoon does.
     */
    public static abstract class ListItemCocoon implements Comparable<ListItemCocoon> {
        private final int position;

        protected ListItemCocoon(int position) {
            this.position = position;
        }

        public abstract View createListItem(Context context, View convertView, int position);

        @Override
        public int compareTo(ListItemCocoon other) {
            return other.position - position;
        }

        public abstract ListItemType getType();

        /**
         * Row kinds returned by getType of both cocoon families; the cocoons shown here each
         * return one fixed constant.
         */
        public enum ListItemType {
            ADVERTISING_DISCLAIMER_DERIVATIVE_SEARCH,
            ARTICLE_CI_AUTHOR_SHORT,
            ARTICLE_CI_CHART,
            ARTICLE_CI_CUSTOMER_PRESENTATION,
            ARTICLE_CI_EXTENDED_CHART,
            ARTICLE_CI_DATETIME_SOURCE,
            VIDEO_CI_DATETIME_SOURCE,
            ARTICLE_CI_HEADLINE,
            ARTICLE_CI_KICKER,
            ARTICLE_CI_LINK,
            ARTICLE_CI_PADDING,
            ARTICLE_CI_PAGINATION,
            ARTICLE_CI_PARAGRAPH,
            ARTICLE_CI_PHOTO,
            ARTICLE_CI_PREFIX,
            ARTICLE_CI_SNIPPET_PLACEHOLDER,
            ARTICLE_CI_SUBHEADLINE,
            ARTICLE_TEASER_CLASSIC_ITEM,
            ARTICLE_TEASER_ITEM,
            ARTICLE_TEASER_ITEM_FAV,
            ARTICLE_TEASER_MULTI_ITEM,
            ARTICLE_TEASER_NO_ITEM_ITEM,
            BROKING_COMDIRECT_ITEM,
            BROKING_CORTAL_ITEM,
            BROKING_INGDIBA_ITEM,
            CUSTOMER_DOCUMENT_ITEM,
            CUSTOMER_HSBC_BOOK_ITEM,
            CUSTOMER_HSBC_GENRAL_DISCLAIMER_ITEM,
            CUSTOMER_HSBC_NEWSLETTER_ITEM,
            CUSTOMER_HSBC_NEWSLETTER_SUBSCRIPTION_ITEM,
            CUSTOMER_HSBC_OPEN_END_DISCLAIMER_ITEM,
            CUSTOMER_NAV_ITEM,
            DEPOT_ARTICLE_TEASER_ITEM,
            DEPOT_COMMENT_ITEM,
            DFP_AD,
            NEXUS_AD,
            EMPTY_ITEM,
            FAV_EMPTY_ITEM,
            INSTRUMENT,
            LABEL,
            LIST_ITEM_BLOCK_BUTTON,
            LIST_ITEM_BLOCK_FOOTER,
            LIST_ITEM_BLOCK_H1,
            LIST_ITEM_BLOCK_H1_COL,
            LIST_ITEM_BLOCK_H1_ICO,
            LIST_ITEM_BLOCK_H1_PREMIUM,
            LIST_ITEM_BLOCK_H2,
            LIST_ITEM_IMAGE,
            LIST_ITEM_BLOCK_LOADING,
            LIST_ITEM_BLOCK_MESSAGE,
            LIST_ITEM_BLOCK_NAME,
            LIST_ITEM_BLOCK_P,
            LIST_ITEM_BLOCK_PADDING,
            LIST_ITEM_SECTION,
            LIST_ITEM_BLOCK_SELECTION,
            LIST_ITEM_BLOCK_SEPARATOR,
            LIST_ITEM_BLOCK_TOOLTIP,
            LIST_ITEM_GEEK_PROTOCOL,
            MARKET_SEGMENT_OVERVIEW_ITEM,
            NESTED_LIST,
            PORTFOLIO_ASKBID_ITEM,
            PORTFOLIO_COMMENT_ITEM,
            PORTFOLIO_DESCRIPTION,
            PORTFOLIO_EMPTY_ITEM,
            PORTFOLIO_INFO_DESCRIPTION,
            PORTFOLIO_ITEM_DETAILS,
            PORTFOLIO_LIMITS_ITEM,
            PORTFOLIO_MARKET_VALUE_ITEM,
            PORTFOLIO_NO_DATA_ITEM,
            PORTFOLIO_PERFORMANCE_ITEM,
            PORTFOLIO_POSITION_ITEM,
            PORTFOLIO_SUMMARY_CHART_ITEM,
            PORTFOLIO_SUMMARY_DETAILS_ITEM,
            PORTFOLIO_TRANSACTION_BUYSELL_ITEM,
            PORTFOLIO_TRANSACTION_CASHRESERVE_ITEM,
            PORTFOLIO_TRANSACTION_PAYOUT_ITEM,
            PREMIUM_ADVANTAGES_ITEMS,
            PREMIUM_ARTICLE_TEASER_ITEM,
            PREMIUM_AUTORS_ITEM,
            PREMIUM_ERROR,
            PREMIUM_FAQ_ITEM,
            PREMIUM_HEADER_ITEM,
            PREMIUM_LANDINGPAGE_HEADER_ITEM,
            PREMIUM_PAYBOX,
            PREMIUM_PAYBOX_PROMO,
            PREMIUM_PAYBOX_MULTI_DURATION,
            PREMIUM_PROMO_TEASER_ITEM,
            PREMIUM_RECOMMENDATIONS_ITEM,
            PREMIUM_SUBSCRIPTIONBOX_CANCELED_ITEM,
            PREMIUM_SUBSCRIPTIONBOX_OWNED_ITEM,
            PREMIUM_TESTAMONIAL_ITEM,
            PREMIUM_PRODUCT_TEASER_OWNED_ITEM,
            PREMIUM_PRODUCT_TEASER_AVAILABLE_ITEM,
            PREMIUM_PRODUCT_TEASER_CONTAINER,
            PREMIUM_VIDEO_TEASER_ITEM,
            PREMIUM_PHOTO,
            PREMIUM_HEADLINE,
            PREMIUM_PARAGRAPH,
            PREMIUM_BULLET_POINT_LIST,
            PREMIUM_TESTIMONIAL,
            PREMIUM_EXPANDABLE_SECTION,
            PREMIUM_SUBHEADLINE,
            PREMIUM_TAGLIST,
            PREMIUM_AUTHORS,
            PREMIUM_AUTHOR,
            PREMIUM_LINK,
            PREMIUM_BUTTON,
            PREMIUM_SUBSCRIPTION_STATUS_OWNED,
            PREMIUM_SUBSCRIPTION_STATUS_CANCELED,
            PREMIUM_AVERAGE_RATING,
            PREMIUM_REVIEW,
            PREMIUM_REVIEW_LIST,
            PREMIUM_CONFIGURATION_LINK,
            PRICE_ITEM,
            SEARCH_RESULT_BOND_ITEM,
            SEARCH_RESULT_CERTI_BONUS_ITEM,
            SEARCH_RESULT_CERTI_COMMON_ITEM,
            SEARCH_RESULT_CERTI_DISCOUNT_ITEM,
            SEARCH_RESULT_CERTI_FACTOR_ITEM,
            SEARCH_RESULT_CERTI_INDEX_ITEM,
            SEARCH_RESULT_CERTI_KNOCKOUT_ITEM,
            SEARCH_RESULT_CERTI_KNOCKOUT_MINI_ITEM,
            SEARCH_RESULT_CERTI_REVERSE_ITEM,
            SEARCH_RESULT_FUND_ITEM,
            SEARCH_RESULT_INSTRUMENT,
            SEARCH_RESULT_NO_INSTRUMENT_FOUND,
            SEARCH_RESULT_STOCK_ITEM,
            SEARCH_RESULT_WARRANT_ITEM,
            SHARE_INTENT_ITEM,
            SNIPPET_ITEM,
            SPECIALS_HEADER_ITEM,
            TOP_FLOP_ITEM,
            TOP_FLOP_ITEM_FAV,
            VIDEO_TEASER_ITEM,
            WATCHLIST_ASKBID_ITEM,
            WATCHLIST_COMMENT_ITEM,
            WATCHLIST_DESCRIPTION,
            WATCHLIST_INFO_DESCRIPTION,
            WATCHLIST_INFO_ITEM,
            WATCHLIST_ITEM_DETAILS,
            WATCHLIST_EMPTY_ITEM,
            WATCHLIST_LIMITS_ITEM,
            WATCHLIST_NO_DATA_ITEM,
            WATCHLIST_PERFORMANCE_ITEM,
            WATCHLIST_POSITION_ITEM,
            WIKIFOLIO_COMMENT_ITEM,
            WIKIFOLIO_TEASER_ITEM,
            WIKIFOLIO_TRADE_ITEM,
            ARTICLE_CI_BUTTON,
            ARTICLE_CI_RECOMMENDATION,
            ARTICLE_CI_PAYWALL_MARK,
            BROKER,
            BROKER_COMPARISON,
            SEASON_TEASER,
            ADD_PORTFOLIO,
            ADD_WATCHLIST,
            STOCKREPORT_CREATE,
            STOCKREPORT_ENTRY,
            STOCKREPORT_MORE,
            VIDEO_TEASER,
            REMOTE_CONFIG_ENTRY,
            MARKER,
            ARTICLE_CI_TEASER,
            ARTICLE_CI_HEADER,
            PFWL_ACTIONREPORT_PLUS,
            ARTICLE_PARTNER_INFORMATION,
            ARTICLE_CI_CONCLUSION,
            ARTICLE_CI_PDFBOX,
            ARTICLE_CI_QUOTE,
            ARTICLE_CI_NATIVE_CHART,
            ARTICLE_CI_IFRAME,
            OUTBRAIN_RECOMMENDATION,
            ARTICLE_CI_CORONACARE,
            OUTBRAIN_WIDGET_HEADER
        }
    }

    /**
     * Holder with no extra fields. Cocoons cast its itemView to their own list item class, so the
     * held view must be of that class or bind throws ClassCastException.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {

        public ListViewHolder(View itemView) {
            super(itemView);
        }

    }

}
