/*
 * Shows a chart card for an instrument with the instrument name as headline, and tapping the card
 * opens the instrument. The item registers itself as the chart's loading observer, so the chart
 * view drives the loading indicator through onChartIsLoading. The RecyclerView cocoon hands its
 * ChartModel to handle on every bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiChartBinding;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.chart.ChartViewNG;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Displays a chart with a headline representing an instrument.
 */
public class CIChartListItem extends AbstractListItem implements ChartViewNG.ChartLoadingObserver {
    private ViewListItemArticleCiChartBinding binding;

    public CIChartListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiChartBinding.inflate(LayoutInflater.from(context), this, false);
        // Registered once at construction, so loading callbacks reach this item for every chart it
        // later shows.
        binding.ciChart.setChartLoadingObserver(this);
        addView(binding.getRoot());
    }

    public boolean handle(final ChartModel chart) {
        // chart must be non-null, since its instrument is read first; the instrument itself may be
        // null.
        final InstrumentModel instrument = chart.getInstrument();
        boolean ready = false;

        // A null instrument leaves the name null, and R.string.string_empty is passed along for
        // that case.
        String name = instrument != null ? instrument.getName() : null;
        TextViewUtils.setText(binding.headline, name, R.string.string_empty);

        binding.ciChart.handleChart(chart);

        // The click handler is set even without an instrument, so the card stays tappable but a
        // tap then does nothing.
        ViewUtils.makeClickable(binding.container, view -> {
            if (instrument != null) {
                ApiModelUtils.openIntent(getContext(), instrument, false);
            }
        });

        return ready;
    }

    @Override
    public void onChartIsLoading(final boolean isLoading) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the card does
        // not change size when loading toggles.
        binding.cardLoadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    public static class CIChartRecyclerListItemCocoon extends RecyclerViewCocoon {
        private final ChartModel chart;

        public CIChartRecyclerListItemCocoon(final int position, final ChartModel chart) {
            super(position);
            this.chart = chart;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_CHART;
        }

        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CIChartListItem) viewHolder.itemView).handle(this.chart);
        }
    }
}
