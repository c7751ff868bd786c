/*
 * Renders one price row with name, price, unit, percent and absolute change, a source line and a
 * trend arrow. handlePrice fills the inflated layout and colors the two change texts by the
 * performance's nine-step value. The nested cocoon keeps the price for one list position and
 * builds or reuses the row. It also exposes the lower-cased name and the performance value so rows
 * can be sorted by name or by change.
 */
package de.pelreza.view.list.instrument;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Price;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.utils.comparables.ValComparable;
import de.pelreza.view.list.AbstractListItem;

import java.util.Locale;

public class InstrumentPriceDetailsListItem extends AbstractListItem {

    public InstrumentPriceDetailsListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_instr_perf_extri, this, false);
        addView(view);
    }

    /**
     * Does nothing for a null price, so a recycled row keeps the values from its earlier bind.
     * Always returns false.
     */
    public boolean handlePrice(Price price) {
        if (price != null) {
            TextViewUtils.setText(this, R.id.name, price.getName(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.price, price.getPrice(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.unit, price.getUnitShort(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.pct, price.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.abs, price.getPerformanceAbs(), R.string.string_nbsp);
            // The source line joins date-time and extributor. With date-time "T" and extributor
            // "X" it becomes "T", then the string_pipe_sep resource, then "X". An empty date-time
            // with "X" gives just "X". A filled date-time with an empty extributor stays "T". If
            // both are empty, the extributor value is passed on unchanged.
            String dateTime = price.getDateTime();
            String extributorStr = price.getExtributor();
            if (StringUtils.isFilled(dateTime)) {
                if (StringUtils.isFilled(extributorStr)) {
                    dateTime += getResources().getString(R.string.string_pipe_sep) + extributorStr;
                }
            } else {
                dateTime = extributorStr;
            }
            TextViewUtils.setText(this, R.id.extributor, dateTime, R.string.string_nbsp);
            final Performance performance = price.getPerformance();
            // Both change texts take the nine-step value's color. Without a performance they take
            // the unchanged grey and the arrow is cleared, so a recycled row shows no earlier trend.
            if (performance != null) {
                final Performance.NineStarValue performanceValue = performance.getNineStarValue();
                ColorUtils.setTextColor(this, R.id.pct, performanceValue.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.abs, performanceValue.getBackgroundColorResId());
                // The arrow drawable depends on both the nine-step value and the current context,
                // and the performance is handed on to the image helper as well.
                int imageResId = performance.getImageDrawableResId(getContext(), performanceValue);
                ImageViewUtils.setImageResource(this, R.id.arrow, imageResId, performance);
            } else {
                ColorUtils.setTextColor(this, R.id.pct, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ColorUtils.setTextColor(this, R.id.abs, Performance.NineStarValue.EQ.getBackgroundColorResId());
                ImageViewUtils.INSTANCE.setImageResource(this, R.id.arrow, 0);
            }
        }

        return false;
    }

    public static class InstrumentPriceDetailsListItemCocoon extends ListItemCocoon implements AbcComparable, ValComparable {

        private final Price price;

        public InstrumentPriceDetailsListItemCocoon(int position, Price price) {
            super(position);
            this.price = price;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PRICE_ITEM;
        }

        @Override
        public View createListItem(Context context, View uncastedView, int position) {
            // Creates a new row only when no recycled view is passed. A passed view must be an
            // InstrumentPriceDetailsListItem, or the cast throws ClassCastException.
            if (uncastedView == null) {
                uncastedView = new InstrumentPriceDetailsListItem(context);
            }

            InstrumentPriceDetailsListItem castedConvertView = (InstrumentPriceDetailsListItem) uncastedView;

            castedConvertView.handlePrice(price);

            return castedConvertView;
        }

        @Override
        public String getCompAbc() {
            // The German-locale lower case keeps the sort key stable across device locales. A null
            // price gives null, and a null name throws NullPointerException.
            if (price != null) {
                return price.getName().toLowerCase(Locale.GERMAN);
            }
            return null;
        }

        @Override
        public Double getCompVal() {
            // Returns null when either the price or its performance is missing, so value
            // comparisons must handle null.
            final Performance performance = price != null ? price.getPerformance() : null;
            return (performance != null) ? performance.getValue() : null;
        }
    }

}
