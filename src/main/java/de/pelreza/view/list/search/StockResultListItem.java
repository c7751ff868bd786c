/*
 * Builds a search-result row for a stock and fills it from a StockSearchResultItem: name, change,
 * market cap with unit, KGV, dividend yield, volatility, KBV and four-week volume with its
 * caption. The cocoon stores one item and, in createListItem, reuses or creates the row and
 * rebinds it through handleStockSearchResultItem. That method sets text, colour, arrow and click
 * target anew on each call. isValid lets callers drop items that lack key figures, a quote or a
 * filled quote name.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Quote;
import de.pelreza.model.search.assets.StockSearchResult;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class StockResultListItem extends AbstractListItem {

    public StockResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching, then added as this item's child, so later findViewById-based
        // lookups resolve inside it.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_stock, this, false);
        addView(inflatedView);
    }

    public static boolean isValid(StockSearchResult.StockSearchResultItem data) {
        return data != null && data.getKeyFigures() != null && data.getQuote() != null && StringUtils.isFilled(data.getQuote().getName());
    }


    /**
     * Returns false in every case; for a null item nothing is touched. Quote and key figures are
     * used without checks, so isValid is the precondition.
     */
    public boolean handleStockSearchResultItem(final StockSearchResult.StockSearchResultItem stockSearchResultItem) {

        if (stockSearchResultItem != null) {

            final Quote quote = stockSearchResultItem.getQuote();
            StockSearchResult.StockResultKeyFigures keyFigures = stockSearchResultItem.getKeyFigures();

            // decide which data to set
            TextViewUtils.setText(this, R.id.name, quote.getName(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.pct, quote.getPerformancePct(), R.string.string_nbsp);
            // Market cap and unit are joined by the string_nbsp resource, e.g. cap "12,3 Mrd." and
            // unit "EUR" give "12,3 Mrd." + that separator + "EUR". If either part is null, null
            // is passed and the hyphen placeholder is shown.
            TextViewUtils.setText(this, R.id.marketcap, keyFigures.getMarketCap() != null && quote.getUnitShort() != null ? String.format("%s%s%s", keyFigures.getMarketCap(), getContext().getString(R.string.string_nbsp), quote.getUnitShort()) : null, R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.kgv, keyFigures.getKGV(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.yield, keyFigures.getDivYield(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.vola_250, keyFigures.getVola250(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.kbv, keyFigures.getKBV(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.volume, keyFigures.getVolume4Weeks(), R.string.string_hyphen);
            // The caption is the headline, the pipe separator resource and quote.getExtributor()
            // in a row. No placeholder resource is given here, and String.format writes a null
            // extributor as the text "null".
            TextViewUtils.setText(this, R.id.volume_text, String.format("%s%s%s", getContext().getString(R.string.headline_volume_4_weeks), getContext().getString(R.string.string_pipe_sep), quote.getExtributor()));

            // determine the colors at the end
            Performance performance = quote.getPerformance();
            if (performance != null) {
                Performance.NineStarValue nineStarValue = performance.getNineStarValue();
                // Text colour and arrow come from the same nine-star value, so both follow one
                // rating.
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


    public static class StockResultListItemCocoon extends ListItemCocoon {

        private final StockSearchResult.StockSearchResultItem item;

        public StockResultListItemCocoon(int position, StockSearchResult.StockSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_STOCK_ITEM;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A supplied view is cast to StockResultListItem, so it must come from a row of this
            // same type.
            if (view == null) {
                // => create new instance
                view = new StockResultListItem(context);
            }
            ((StockResultListItem) view).handleStockSearchResultItem(item);
            return view;
        }


    }
}
