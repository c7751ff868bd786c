/*
 * Renders one price row with name, price, unit, and percent and absolute change, and colors both
 * change texts by the performance's nine-step value. Tapping opens the price's intent only when
 * the caller enables clicks. The nested cocoon carries the price and the click flag for one list
 * position and creates or reuses the row. It also supplies the lower-cased name and the
 * performance value for comparisons.
 */
package de.pelreza.view.list.instrument;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Price;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.utils.comparables.ValComparable;
import de.pelreza.view.list.AbstractListItem;

import java.util.Locale;

public class InstrumentPriceListItem extends AbstractListItem {

    public InstrumentPriceListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_price, this, false);
        addView(view);
    }

    /**
     * A null price leaves the row exactly as it was, texts and colors included. Always returns
     * false.
     */
    public boolean handle(final Price price, boolean enableClick) {
        if (price != null) {
            TextViewUtils.setText(this, R.id.name, price.getName(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.price, price.getPrice(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.unit, price.getUnitShort(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.pct, price.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.abs, price.getPerformanceAbs(), R.string.string_nbsp);
            final Performance performance = price.getPerformance();
            if (performance != null) {
                final Performance.NineStarValue performanceValue = performance.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.pct, performanceValue.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.abs, performanceValue.getBackgroundColorResId());
            } else {
                // no performance: unchanged grey, so a recycled row keeps no earlier trend
                ColorUtils.setTextColor(this, R.id.pct, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.abs, Performance.NineStarValue.EQ.getBackgroundColorResId());
            }
            // With enableClick false no listener is set here, so one attached by an earlier bind
            // of this same view is not removed.
            if (enableClick) {
                super.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        price.openIntent(v.getContext());
                    }
                });
            }
        }

        return false;
    }

    public static class InstrumentPriceListItemCocoon extends ListItemCocoon implements AbcComparable, ValComparable {

        private final Price price;
        private final boolean enableClick;

        /**
         * enableClick is fixed for each cocoon and is handed to handle on every createListItem
         * call.
         */
        public InstrumentPriceListItemCocoon(int position, Price price, boolean enableClick) {
            super(position);
            this.price = price;
            this.enableClick = enableClick;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PRICE_ITEM;
        }

        @Override
        public View createListItem(Context context, View uncastedView, int position) {
            // A fresh row is built only for a null view. A recycled view must be an
            // InstrumentPriceListItem, or the cast throws ClassCastException.
            if (uncastedView == null) {
                uncastedView = new InstrumentPriceListItem(context);
            }

            InstrumentPriceListItem castedConvertView = (InstrumentPriceListItem) uncastedView;

            castedConvertView.handle(price, enableClick);

            return castedConvertView;
        }

        @Override
        public String getCompAbc() {
            // The German-locale lower case keeps the key independent of the device locale. A null
            // price gives null, and a null name throws NullPointerException.
            if (price != null) {
                return price.getName().toLowerCase(Locale.GERMAN);
            }
            return null;
        }

        @Override
        public Double getCompVal() {
            // Returns null when the price or its performance is absent, so callers comparing
            // values must accept null.
            final Performance performance = price != null ? price.getPerformance() : null;
            return (performance != null) ? performance.getValue() : null;
        }

    }

}
