/*
 * Shows one stock's price, its change and, when present, an article headline, bound from a
 * StockNewsModel. A cocoon holds the model and its adapter position and binds them into a recycled
 * card. Tapping the card opens the price and sends a tracking event that includes that position.
 */
package de.pelreza.view.cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardTeaserPriceArticleBinding;
import de.pelreza.models.webapi.model.v1.StockNewsModel;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;

public class PriceArticleTeaserCard extends AbstractCard {

    /**
     * Created once in init and reused by every bind, so each bind must reset everything an earlier
     * bind changed.
     */
    private ViewCardTeaserPriceArticleBinding binding;

    public PriceArticleTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewCardTeaserPriceArticleBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    private void bind(StockNewsModel m, final int position) {
        // Without a price nothing is bound, so the content is hidden and the click listener
        // removed to drop what an earlier bind set.
        if (m.getPrice() == null) {
            binding.getRoot().setVisibility(GONE);
            super.setOnClickListener(null);
            return;
        }
        // Needed because a recycled card may have been hidden by an earlier bind whose model had
        // no price.
        binding.getRoot().setVisibility(VISIBLE);

        TextViewUtils.setText(binding.name, m.getPrice().getName(), R.string.nodata);
        TextViewUtils.setText(binding.price, m.getPrice().getPrice(), R.string.nodata);
        TextViewUtils.setText(binding.priceUnit, m.getPrice().getPriceUnitShort(), R.string.nodata);
        TextViewUtils.setText(binding.abs, m.getPrice().getPerformanceAbs(), R.string.nodata);
        TextViewUtils.setText(binding.absUnit, m.getPrice().getPriceUnitShort(), R.string.nodata);
        TextViewUtils.setText(binding.pct, m.getPrice().getPerformancePct(), R.string.nodata);

        // The color is graded from the numeric percentage value, not from the formatted text shown
        // in pct.
        ColorUtils.setGradedBackgroundColor(binding.getRoot(), new Performance(m.getPrice().getPerformancePctValue()));

        // Set on each bind, replacing the earlier listener. It captures this model and position,
        // and it opens the intent before the tracking event is sent.
        super.setOnClickListener(v -> {
            ApiModelUtils.openIntent(getContext(), m.getPrice());
            Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
            tracking.action(EventCategory.INSTRUMENT, EventAction.CLICK_STOCK_NEWS);
            tracking.eventLabel(m.getPrice().getIdentifier());
            tracking.targetIdentifier(m.getPrice().getIdentifier());
            tracking.position(position);
            tracking.track();
        });

        // The headline is hidden when there is no teaser, so a recycled card does not keep showing
        // an earlier headline.
        if (m.getArticleTeaser() != null) {
            TextViewUtils.setText(binding.headline, m.getArticleTeaser().getHeadline(), R.string.nodata);
            binding.headline.setVisibility(VISIBLE);
        } else {
            binding.headline.setVisibility(GONE);
        }
    }


    public static class PriceArticleTeaserCardCocoon extends AbstractCard.RecyclerViewCocoon {

        private StockNewsModel stockNews;

        /**
         * bind casts holder.itemView to PriceArticleTeaserCard, so the holder for the
         * PRICE_ARTICLE_TEASER type must wrap a card of this class.
         */
        public PriceArticleTeaserCardCocoon(int position, StockNewsModel stockNews) {
            super(position);
            this.stockNews = stockNews;
        }

        @Override
        @SuppressLint("Assert")
        public void bind(AbstractCard.CardViewHolder holder) {
            ((PriceArticleTeaserCard) holder.itemView).bind(stockNews, position);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.PRICE_ARTICLE_TEASER;
        }
    }
}
