/*
 * Shows a teaser card that opens the search list screen when tapped and records an interactive
 * click event just before navigating. All wiring happens once in the constructor. The cocoon
 * carries only a hash and binds nothing, so the card has no per-item data.
 */
package de.pelreza.view.cards.customer.dbx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

public class DbxMoreProductsCard extends AbstractCard {
    public DbxMoreProductsCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.dbx_card_more_products, this, false);

        // The listener goes on the card itself rather than the inflated child, so the whole card
        // surface reacts to a tap and uses the default click selector.
        ViewUtils.makeClickable(this, R.drawable.selector_click_default, (view) -> {
            Intent intent = IntentUtils.create(view.getContext(), R.string.navi_to_search_list);

            // If no intent can be built, the tap does nothing: no event is tracked and no screen
            // opens.
            if (intent != null) {
                Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
                tracking.action(EventCategory.XMARKETS, EventAction.CLICK_TEASER_MATCHING_PRODUCTS);
                // The event is sent before the activity starts, so a tap counts only when
                // navigation actually happens.
                tracking.track();
                view.getContext().startActivity(intent);
            }
        });

        addView(cardView);
    }

    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class DbxMoreProductsCardRecyclerViewCocoon extends RecyclerViewCocoon {

        /**
         * Only a hash code is needed; bind leaves the statically built card unchanged.
         */
        public DbxMoreProductsCardRecyclerViewCocoon(int hashCode) {
            super(hashCode);
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_DBX_MORE_PRODUCTS;
        }
    }


}
