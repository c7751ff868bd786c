/*
 * Displays one bond search result. The cocoon keeps the result item and on each bind creates or
 * reuses a row and fills it. Binding writes name, performance percentage, bond type, coupon,
 * maturity and yield, colours the percentage and sets an arrow from the quote's performance, and
 * makes the whole row open the quote.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Quote;
import de.pelreza.model.search.assets.BondSearchResult;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class BondResultListItem extends AbstractListItem {

    public BondResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View baseLayout = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_bond, this, false);
        addView(baseLayout);
    }

    /**
     * Checks what binding relies on: the item, its key figures, its quote and a filled quote name.
     * handleBondSearchResultItem tests only the item for null and then dereferences quote and key
     * figures directly.
     */
    public static boolean isValid(BondSearchResult.BondSearchResultItem item) {
        return item != null
                && item.getKeyFigures() != null
                && item.getQuote() != null
                && StringUtils.isFilled(item.getQuote().getName());
    }

    public boolean handleBondSearchResultItem(final BondSearchResult.BondSearchResultItem item) {
        if (item != null) {
            final Quote quote = item.getQuote();
            BondSearchResult.BondResultKeyFigures bondResultKeyFigures = item.getKeyFigures();
            // The last argument is the fallback resource: name and percentage use a non-breaking
            // space, and the key figures use a hyphen.
            TextViewUtils.setText(this, R.id.name, quote.getName(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.pct, quote.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.type, bondResultKeyFigures.getNameTypeBond(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.coupon, bondResultKeyFigures.getCoupon(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.maturity, bondResultKeyFigures.getDateMaturity(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.yield, bondResultKeyFigures.getYieldToMaturity(), R.string.string_hyphen);
            Performance perf = quote.getPerformance();
            // Without a performance the percentage takes the unchanged grey and the arrow is
            // cleared, so a recycled row shows no previous colour and arrow.
            if (perf != null) {
                // One nine-star value drives both the percentage colour and the arrow image, so
                // the two always match.
                Performance.NineStarValue nineStarValue = perf.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.pct, nineStarValue.getBackgroundColorResId());
                ImageViewUtils.setImageResource(this, R.id.arrow, perf.getImageDrawableResId(getContext(), nineStarValue), perf);
            } else {
                ColorUtils.setTextColor(this, R.id.pct, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ImageViewUtils.INSTANCE.setImageResource(this, R.id.arrow, 0);
            }
            // The listener captures this bind's quote; rebinding a recycled row replaces it with
            // the new quote's listener.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    quote.openIntent(v.getContext());
                }
            });
        }
        // Returns false on every path, whether or not anything was bound.
        return false;
    }

    public static class BondResultListItemCocoon extends ListItemCocoon {

        private final BondSearchResult.BondSearchResultItem item;

        public BondResultListItemCocoon(int position, BondSearchResult.BondSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View convertView, int position) {
            BondResultListItem listItem;
            // A non-null convertView must be a BondResultListItem, or the cast throws.
            if (convertView == null) {
                listItem = new BondResultListItem(context);
            } else {
                listItem = (BondResultListItem) convertView;
            }
            listItem.handleBondSearchResultItem(this.item);
            return listItem;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_BOND_ITEM;
        }
    }
}
