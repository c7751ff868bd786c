/*
 * Shows a card listing up to three prices, each followed by a separator, with a header that opens
 * the prices overview screen. The cocoon keeps a price list and passes it to handle on bind.
 * handle rebuilds the list area only when the base class reports that the data changed. A null
 * list leaves that area empty.
 */
package de.pelreza.view.cards.customer.dbx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.Price;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentPriceListItem;

import java.util.List;

public class DbxRealtimeIndicationTeaserCard extends AbstractCard {

    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class DbxRealtimeIndicationTeaserCardCocoon extends RecyclerViewCocoon {
        /**
         * Passed unchanged to the card on each bind.
         */
        private List<Price> prices;

        public DbxRealtimeIndicationTeaserCardCocoon(int hashCode, List<Price> prices) {
            super(hashCode);
            this.prices = prices;
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
        // The holder's item view must be this card type, or the cast throws.
        DbxRealtimeIndicationTeaserCard cardView = (DbxRealtimeIndicationTeaserCard) cardViewHolder.itemView;
        cardView.handle(prices);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_DBX_RT_IND_TEASER;
        }
    }


    public DbxRealtimeIndicationTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.dbx_card_realtime, this, false);

        View cardHeader = ViewUtils.findViewById(cardView, R.id.LinearLayoutCardHeader);
        // Only the header reacts to taps; the price rows get no listener here.
        ViewUtils.makeClickable(cardHeader, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentUtils.create(v.getContext(), R.string.navi_to_prices_tool_overview);
                v.getContext().startActivity(intent);
            }
        });

        addView(cardView);
    }

    public boolean handle(List<Price> dbxRealTimeIndicationPrices) {
        // With no reported change, the rows from the previous bind are kept and nothing is
        // rebuilt.
        Boolean hasChanged = this.setHashIfDataNotNullAndNew(dbxRealTimeIndicationPrices);

        if (hasChanged) {

            LayoutInflater inflater = LayoutInflater.from(this.getContext());

            ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.LinearLayoutContainer);
            // The container is cleared before rows are added, so rebinding replaces the old rows
            // instead of appending to them.
            container.removeAllViews();

            if(dbxRealTimeIndicationPrices != null) {
                addPrices(inflater, container, dbxRealTimeIndicationPrices);
            }
        }

        // Returns false on every path.
        return false;
    }

    /**
     * Adds one row and one separator per price and stops after three. For 5 prices the container
     * gets 6 children; for 2 prices it gets 4; an empty list adds nothing.
     */
    private void addPrices(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull List<Price> prices) {
        if(prices != null) {
            int count = 0;
            Context context = getContext();

            listLoop:
            for (Price price : prices) {

                InstrumentPriceListItem listItem = new InstrumentPriceListItem(getContext());
                listItem.handle(price, true);
                container.addView(listItem);
                // A separator follows every row, including the last one.
                container.addView(new ListItemBlockSeparator(context));

                count++;
                // The check comes after the increment, so the third row is added before the loop
                // stops.
                if (count >= 3) {
                    break listLoop;
                }
            }
        }
    }
}
