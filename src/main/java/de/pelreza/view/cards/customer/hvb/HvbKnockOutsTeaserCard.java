/*
 * Renders a card with up to three knock-out product rows and a button that opens the screen named
 * by activity_name_kos_hvb. The cocoon holds a list of derivative search results and passes it to
 * handle when the adapter binds the card. handle clears and refills the row container only when
 * setHashIfDataNotNullAndNew returns true. Each search result contributes at most its first
 * product, and results without products add nothing.
 */
package de.pelreza.view.cards.customer.hvb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.search.CertiKnockoutMiniResultListItem;

import java.util.List;

public class HvbKnockOutsTeaserCard extends AbstractCard {

    /**
     * Holds the search results for one card position; bind casts holder.itemView to this card
     * class, so the view for CUST_HVB_KOS_TEASER must be an HvbKnockOutsTeaserCard or the cast
     * throws ClassCastException.
     */
    public static class HvbKnockOutsTeaserCardCocoon extends RecyclerViewCocoon {

        private List<DerivativeSearchResult> results;

        public HvbKnockOutsTeaserCardCocoon(int cardID, List<DerivativeSearchResult> results) {
            super(cardID);
            this.results = results;
        }

        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            ((HvbKnockOutsTeaserCard) holder.itemView).handle(results);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HVB_KOS_TEASER;
        }
    }

    public HvbKnockOutsTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching so the button can be wired inside the root before addView
        // puts it on the card.
        View mainView = inflater.inflate(R.layout.v2_card_customer_hvb_kos_teaser_main, this, false);

        View buttonAll = ViewUtils.findViewById(mainView, R.id.element_navigation_item_button_more);

        ViewUtils.makeClickable(buttonAll, new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Uses the clicked view's context both to build the intent from the string
                // resource and to start it.
                Intent intent = IntentUtils.create(clicked.getContext(), R.string.activity_name_kos_hvb);
                clicked.getContext().startActivity(intent);
            }
        });

        addView(mainView);
    }

    /**
     * Always returns false; when setHashIfDataNotNullAndNew returns false the rows from the last
     * rebuild remain.
     */
    public boolean handle(List<DerivativeSearchResult> results) {

        if (setHashIfDataNotNullAndNew(results)) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup contentView = (ViewGroup) ViewUtils.findViewById(this, R.id.element_list_main_content);
            // Clearing first keeps a rebind from appending rows below the previous ones.
            contentView.removeAllViews();

            if (results != null) {
                addResults(inflater, contentView, results);
            }
        }
        return false;
    }


    private void addResults(final LayoutInflater inflater, final ViewGroup contentView,
                            List<DerivativeSearchResult> results) {

        if (results != null) {

            int i = 0;
            Context context = getContext();
            for (DerivativeSearchResult result : results) {

                // A result carries a list of products, and only the first of them becomes a row.
                List<DerivativeSearchResult.DerivativeSearchResultItem> products = result.getDerivativeResults();

                // Results with a null or empty product list are skipped without touching the
                // counter, so they do not use up one of the three rows.
                if (products != null && products.size() > 0) {

                    CertiKnockoutMiniResultListItem listItemProduct = new CertiKnockoutMiniResultListItem(getContext());
                    listItemProduct.handleDerivativeSearchResultItem(products.get(0));
                    contentView.addView(listItemProduct);
                    contentView.addView(new ListItemBlockSeparator(context));

                    // i advances only for rows actually added and is read before incrementing, so
                    // the loop ends after the third row: for results [empty, A, B, empty, C, D]
                    // the card shows the first products of A, B and C.
                    if (i++ == 2) {
                        break;
                    }
                }
            }

        }
    }
}
