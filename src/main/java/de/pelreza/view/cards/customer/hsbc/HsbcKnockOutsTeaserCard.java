/*
 * Shows a card with up to three knock-out product rows, plus a header that opens the knock-out
 * search screen. The cocoon keeps a list of search results and passes it to handle on bind. When
 * the data has changed, handle clears the container and turns each result into a row built from
 * its first derivative item.
 */
package de.pelreza.view.cards.customer.hsbc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.search.CertiKnockoutMiniResultListItem;

import java.util.List;

public class HsbcKnockOutsTeaserCard extends AbstractCard {


    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class HsbcKnockOutsTeaserCardCocoon extends RecyclerViewCocoon {
        /**
         * Passed unchanged to the card on each bind.
         */
        private List<DerivativeSearchResult> results;

        public HsbcKnockOutsTeaserCardCocoon(int hashCode, List<DerivativeSearchResult> results) {
            super(hashCode);
            this.results = results;
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
            // The holder's item view must be this card type, or the cast throws.
            HsbcKnockOutsTeaserCard cardView = (HsbcKnockOutsTeaserCard) cardViewHolder.itemView;
            cardView.handle(results);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_KOS_TEASER;
        }
    }

    public HsbcKnockOutsTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View cardView = inflater.inflate(R.layout.hsbc_card_kos, this, false);
        // Only the header is made clickable; the result rows get no listener here.
        ViewUtils.makeClickable(ViewUtils.findViewById(cardView, R.id.LinearLayoutCardHeader), (view) -> {
            Intent intent = IntentUtils.create(view.getContext(), R.string.navi_to_certikos_search_ask);
            view.getContext().startActivity(intent);
        });

        addView(cardView);
    }

    public boolean handle(List<DerivativeSearchResult> results) {
        // With no reported change, the rows from the previous bind stay in place.
        Boolean hasChanged = this.setHashIfDataNotNullAndNew(results);

        if (hasChanged) {

            LayoutInflater inflater = LayoutInflater.from(this.getContext());

            ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.LinearLayoutContainer);
            // Cleared first, so rebinding replaces the rows instead of adding to them.
            container.removeAllViews();

            // A null list leaves the container empty.
            if (results != null) {
                addResults(inflater, container, results);
            }
        }

        // Returns false on every path.
        return false;
    }

    /**
     * Adds one row and one separator per usable result and stops after three rows. Results whose
     * derivative list is null or empty are skipped and do not count. For example, the results
     * [empty, A, B, C, D] produce rows for A, B and C, six children in all.
     */
    private void addResults(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull List<DerivativeSearchResult> results) {
        if (results != null) {
            int count = 0;
            Context context = getContext();
            CertiKnockoutMiniResultListItem listItem;

            listLoop:
            for (DerivativeSearchResult result : results) {
                List<DerivativeSearchResult.DerivativeSearchResultItem> derivativeSearchResultItems = result.getDerivativeResults();
                if ((derivativeSearchResultItems != null) && (derivativeSearchResultItems.size() > 0)) {

                    listItem = new CertiKnockoutMiniResultListItem(getContext());
                    // Only the first derivative item of each result is shown; the rest of that
                    // result's items are ignored.
                    listItem.handleDerivativeSearchResultItem(derivativeSearchResultItems.get(0));//we just care for the very first derivative
                    container.addView(listItem);
                    // A separator follows every row, including the last one.
                    container.addView(new ListItemBlockSeparator(context));

                    count++;
                    if (count >= 3) {
                        break listLoop;
                    }
                }
            }
        }
    }
}
