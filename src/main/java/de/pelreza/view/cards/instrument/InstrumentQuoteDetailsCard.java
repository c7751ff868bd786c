/*
 * Rebuilds a list of label-value-unit rows for an instrument snapshot: trading volume, trading
 * value, opening price and previous close. Each row is built only when its value and unit are
 * filled, and a 4dp divider goes between rows that are shown. The nested cocoon passes its
 * Snapshot to handle on bind.
 */
package de.pelreza.view.cards.instrument;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.Price;
import de.pelreza.model.instrument.Snapshot;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class InstrumentQuoteDetailsCard extends AbstractCard {

    public InstrumentQuoteDetailsCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_card_instrument_quote_details, this, false);
        addView(view);
    }

    public boolean handle(Snapshot snapshot) {
        // Rows are rebuilt only when setHashIfDataNotNullAndNew returns true; otherwise the views
        // from the last build stay.
        if (setHashIfDataNotNullAndNew(snapshot)) {
            Price quote = snapshot.getQuote();
            // needSpacer records whether a row is already shown, so dividers go only between rows.
            // For example, with volume missing but value and opening present, value is added with
            // no divider, then a divider, then opening.
            boolean needSpacer = false;

            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewGroup content = (ViewGroup) ViewUtils.findViewById(this, R.id.content);

            // Rows left by an earlier snapshot are removed first, since the card can be rebound
            // with new data.
            content.removeAllViews();

            if (quote != null) {
                // addValue only builds the row or returns null; the caller adds it, so a divider
                // can be placed in front of it first.
                View tradingVolumeView = addValue(content, inflater, R.string.trading_volume, quote.getVolumeTotal(), quote.getVolumeUnit());
                if (tradingVolumeView != null) {
                    content.addView(tradingVolumeView);
                    needSpacer = true;
                }

                View tradingValueView = addValue(content, inflater, R.string.trading_value, quote.getMoneyTotal(), quote.getMoneyUnit());

                if (tradingValueView != null) {
                    if (needSpacer)
                        inflater.inflate(R.layout.view_card_divider_4dp, content, true); // spacer

                    content.addView(tradingValueView);
                    needSpacer = true;
                }

                View priceOpenView = addValue(content, inflater, R.string.trading_priceopening, quote.getPriceOpen(), quote.getUnitShort());

                if (priceOpenView != null) {
                    if (needSpacer)
                        inflater.inflate(R.layout.view_card_divider_4dp, content, true); // spacer

                    content.addView(priceOpenView);
                    needSpacer = true;
                }

                // The last row leaves needSpacer unchanged because no row follows it.
                View pricePreviouszDayView = addValue(content, inflater, R.string.trading_previousclose, quote.getPricePrevious(), quote.getUnitShort());

                if (pricePreviouszDayView != null) {
                    if (needSpacer)
                        inflater.inflate(R.layout.view_card_divider_4dp, content, true); // spacer

                    content.addView(pricePreviouszDayView);
                }
            }
        }
        // Returns false whether or not the rows were rebuilt.
        return false;
    }

    /**
     * Returns a new row only when StringUtils.isFilled accepts both value and unit, otherwise
     * null. The row is inflated unattached, so its place is set by the caller.
     */
    private View addValue(ViewGroup content, LayoutInflater inflater, int idTitle, String value, String unit) {
        if (StringUtils.isFilled(value, unit)) {
            View view = inflater.inflate(R.layout.view_item_label_value_small, content, false);
            TextViewUtils.setText(view, R.id.label, idTitle);
            TextViewUtils.setText(view, R.id.value, value);
            TextViewUtils.setText(view, R.id.value_suffix, unit);
            return view;
        }
        return null;
    }

    public static class InstrumentQuoteDetailsCardCocoon extends RecyclerViewCocoon {

        private Snapshot snapshot;

        public InstrumentQuoteDetailsCardCocoon(int position, Snapshot snapshot) {
            super(position);
            this.snapshot = snapshot;
        }

        /**
         * The adapter must create an InstrumentQuoteDetailsCard for INSTRUMENT_QUOTE_DETAILS, or
         * this cast throws.
         */
        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((InstrumentQuoteDetailsCard) holder.itemView).handle(snapshot);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.INSTRUMENT_QUOTE_DETAILS;
        }

    }

}
