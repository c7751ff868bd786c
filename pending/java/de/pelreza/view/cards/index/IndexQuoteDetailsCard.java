/*
 * Fills an index quote details layout from a Quote: day low and high, 52-week low and high, volume
 * with its unit, and a combined 52-week change text colored by the quote's performance. The nested
 * cocoon keeps a list position and a Quote, and when the adapter binds it, it casts the holder's
 * item view to this card and passes the quote to handle.
 */
package de.pelreza.view.cards.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.Quote;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class IndexQuoteDetailsCard extends AbstractCard {

    public IndexQuoteDetailsCard(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated with attachToRoot false so it takes layout params from this card,
     * then added as a child by hand.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_card_index_quote_details, this, false);
        addView(view);
    }

    public boolean handle(Quote quote) {
        if (quote != null) {
            TextViewUtils.setText(this, R.id.index_quote_details_low_value, quote.getLow(), R.style.tv_body_rightmost);
            TextViewUtils.setText(this, R.id.index_quote_details_high_value, quote.getHigh(), R.style.tv_body_rightmost);
            TextViewUtils.setText(this, R.id.index_quote_details_low52w_value, quote.get52WLow(), R.style.tv_body_rightmost);
            TextViewUtils.setText(this, R.id.index_quote_details_high52w_value, quote.get52WHigh(), R.style.tv_body_rightmost);
            // The boolean returned by setting the volume text goes straight to ViewUtils.setGone
            // for the table's inner divider, so the divider's visibility is tied to the volume
            // field.
            ViewUtils.setGone(this, R.id.table_inner_divider, TextViewUtils.setText(this, R.id.index_quote_details_volume_value, quote.getVolumeTotal(), R.style.tv_body_rightmost));
            TextViewUtils.setText(this, R.id.index_quote_details_volume_unit, quote.getVolumeUnit(), R.style.tv_body_rightmost);

            String change52WPercent = quote.get52WPerformancePct();
            String change52W = quote.get52WPerformanceAbs();
            // The combined text is built only when StringUtils.isNullOrEmpty over both values
            // returns false; otherwise null is passed on, and the absolute value comes first, then
            // " / ", then the percent.
            String change52WPercentString = (!StringUtils.isNullOrEmpty(change52WPercent, change52W)) ? StringUtils.concat(" / ", "-", change52W, change52WPercent) : null;

            // Color comes from get52WPerformance rather than from the strings, and is applied only
            // when setText reports true for the change field.
            if (TextViewUtils.setText(this, R.id.index_quote_details_change52w_value, change52WPercentString, R.style.tv_body_right_max_length)) {
                ColorUtils.setTextColor(this, R.id.index_quote_details_change52w_value, quote.get52WPerformance());
            }
        }
        // Returns false for every input, including a null quote, which leaves all views as they
        // were.
        return false;
    }

    public static class IndexQuoteDetailsCardCocoon extends RecyclerViewCocoon {

        private Quote quote;

        public IndexQuoteDetailsCardCocoon(int position, Quote quote) {
            super(position);
            this.quote = quote;
        }

        /**
         * The cast needs the adapter to create an IndexQuoteDetailsCard for INDEX_QUOTE_DETAILS;
         * any other view type fails here with a ClassCastException.
         */
        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((IndexQuoteDetailsCard) holder.itemView).handle(quote);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.INDEX_QUOTE_DETAILS;
        }

    }

}
