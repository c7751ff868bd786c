/*
 * Builds a search-result row for a fund and fills it from a FundSearchResultItem: name,
 * performance change, maximum initial fee, one-year performance, volatility and Sharpe ratio. The
 * cocoon holds one item and, in createListItem, either reuses the view it is given or creates a
 * new row, then rebinds it through handleFundSearchResultItem. Each bind sets text, colour, arrow
 * and click target again. isValid is a static check that requires the item, its key figures, its
 * quote and a quote name that StringUtils.isFilled accepts.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Quote;
import de.pelreza.model.search.assets.FundSearchResult;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class FundResultListItem extends AbstractListItem {

    public FundResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this item and the R.id lookups in handleFundSearchResultItem search below this
        // view.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_fund, this, false);
        addView(inflatedView);
    }

    public static boolean isValid(FundSearchResult.FundSearchResultItem data) {
        return data != null && data.getKeyFigures() != null && data.getQuote() != null && StringUtils.isFilled(data.getQuote().getName());
    }


    /**
     * Returns false in every case; a null item changes nothing and the row keeps what it showed
     * before. Quote and key figures are dereferenced directly, so items should pass isValid first.
     */
    public boolean handleFundSearchResultItem(final FundSearchResult.FundSearchResultItem fundSearchResultItem) {
        if (fundSearchResultItem != null) {

            final Quote quote = fundSearchResultItem.getQuote();
            FundSearchResult.FundResultKeyFigures keyFigures = fundSearchResultItem.getKeyFigures();

            // decide which data to set
            TextViewUtils.setText(this, R.id.name, quote.getName(), R.string.string_nbsp);
            // The last argument names the placeholder string resource: a non-breaking space for
            // name and change, a hyphen for each key figure.
            TextViewUtils.setText(this, R.id.pct, quote.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.fee, keyFigures.getMaxInitialFeePct(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.performance_1_year, keyFigures.get52WPerformancePct(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.vola, keyFigures.getVola1Y(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.ratio, keyFigures.get52WSharpeRatio(), R.string.string_hyphen);

            // determine the colors at the end
            Performance performance = quote.getPerformance();
            if (performance != null) {
                Performance.NineStarValue nineStarValue = performance.getNineStarValue();
                // The change text and the arrow image both derive from the same nine-star value,
                // so colour and arrow follow one rating.
                ColorUtils.setTextColor(this, R.id.pct, nineStarValue.getBackgroundColorResId());
                ImageViewUtils.setImageResource(this, R.id.arrow, performance.getImageDrawableResId(getContext(), nineStarValue), performance);
            } else {
                // no performance: unchanged grey and no arrow, so a recycled row keeps no earlier trend
                ColorUtils.setTextColor(this, R.id.pct, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ImageViewUtils.INSTANCE.setImageResource(this, R.id.arrow, 0);
            }

            // set intent
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    quote.openIntent(view.getContext());
                }
            });
        }
        return false;
    }


    public static class FundResultListItemCocoon extends ListItemCocoon {

        private final FundSearchResult.FundSearchResultItem item;

        public FundResultListItemCocoon(int position, FundSearchResult.FundSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_FUND_ITEM;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A non-null view is cast to FundResultListItem, so the view handed in must come from
            // a row of this same type, or the cast throws.
            if (view == null) {
                // => create new instance
                view = new FundResultListItem(context);
            }
            ((FundResultListItem) view).handleFundSearchResultItem(item);
            return view;
        }


    }
}
