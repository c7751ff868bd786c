/*
 * Shows an extended chart card for an instrument with the instrument name as headline, and opens
 * the instrument on tap. Unlike the plain chart row, handle changes the views only when the
 * inherited setHashIfDataNotNullAndNew returns true. The item observes the chart view's loading
 * state to show or hide its loading indicator. The RecyclerView cocoon passes its model to handle
 * on each bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiExtendedChartBinding;
import de.pelreza.models.webapi.model.v1.article.ArticleExtendedChartModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.chart.ExtendedChartView;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Displays an extended chart with a headline for an instrument.
 */
public class CIExtendedChartListItem extends AbstractListItem implements ExtendedChartView.ChartLoadingObserver {
    private ViewListItemArticleCiExtendedChartBinding binding;

    public CIExtendedChartListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiExtendedChartBinding.inflate(LayoutInflater.from(context), this, false);
        // The observer is set before any data arrives, so the first chart load already reports to
        // onChartIsLoading.
        binding.ciChart.setChartLoadingObserver(this);
        addView(binding.getRoot());
    }

    public boolean handle(final ArticleExtendedChartModel extendedChart) {
        boolean ready = false;

        // When the inherited check returns false, the headline, chart and click handler stay as
        // the previous call left them.
        if (setHashIfDataNotNullAndNew(extendedChart)) {
            final InstrumentModel instrument = extendedChart.getInstrument();

            String name = instrument != null ? instrument.getName() : null;
            TextViewUtils.setText(binding.headline, name, R.string.string_empty);

            binding.ciChart.handleExtendedChart(extendedChart);

            // The tap handler captures the instrument from this call; a null instrument makes the
            // tap do nothing.
            ViewUtils.makeClickable(binding.container, view -> {
                if (instrument != null) {
                    ApiModelUtils.openIntent(getContext(), instrument, false);
                }
            });
        }

        return ready;
    }

    @Override
    public void onChartIsLoading(final boolean isLoading) {
        // INVISIBLE keeps the indicator's layout space, so toggling it does not resize the card.
        binding.cardLoadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    public static class CIExtendedChartRecyclerListItemCocoon extends RecyclerViewCocoon {
        private final ArticleExtendedChartModel extendedChart;

        public CIExtendedChartRecyclerListItemCocoon(final int position, final ArticleExtendedChartModel extendedChart) {
            super(position);
            this.extendedChart = extendedChart;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_EXTENDED_CHART;
        }

        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CIExtendedChartListItem) viewHolder.itemView).handle(extendedChart);
        }
    }
}
