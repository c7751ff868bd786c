/*
 * Shows up to three factor certificate rows, each taken from a derivative search result, under a
 * title that opens the factor certificate page when clicked. The frame is inflated once at
 * construction. The nested cocoon holds the result list and, on binding, passes it to handle.
 * handle clears and refills the inner linear layout only when setHashIfDataNotNullAndNew returns
 * true.
 */
package de.pelreza.view.cards.customer.coba;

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
import de.pelreza.view.list.search.CertiFactorResultListItem;

import java.util.List;

public class CobaFactorCertificatesTeaserCard extends AbstractCard {

    public CobaFactorCertificatesTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating against this without attaching yields fitting layout params; the addView that
        // follows the click setup attaches the view.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_factor_certificates_teaser, this, false);
        ViewUtils.makeClickable(ViewUtils.findViewById(parent, R.id.title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.create(view.getContext(), R.string.url_customer_coba_factor_certificates);
                view.getContext().startActivity(intent);
            }
        });

        addView(parent);
    }

    /**
     * @return marked as handled
     */
    public boolean handle(List<DerivativeSearchResult> results) {
        // If the data is not assigned, the current rows are kept; the method returns false in
        // every path.
        boolean assigned = setHashIfDataNotNullAndNew(results);
        if (assigned) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(this, R.id.linear_layout);
            linearLayout.removeAllViews();

            if (results != null) {
                addResults(inflater, linearLayout, results);
            }
        }
        return false;
    }

    private void addResults(LayoutInflater inflater, ViewGroup linearLayout, List<DerivativeSearchResult> results) {
        if (results != null) {
            Context context = getContext();
            int counter = 0;
            // Only results with a non-empty derivative list produce a row, and each row shows just
            // the first derivative item. Skipped results don't advance the counter, so for results
            // holding 0, 2, 1, 0 and 4 items, the rows come from the second, third and fifth
            // results.
            for (final DerivativeSearchResult result : results) {
                List<DerivativeSearchResult.DerivativeSearchResultItem> items = result.getDerivativeResults();
                if (items != null && items.size() > 0) {
                    CertiFactorResultListItem view = new CertiFactorResultListItem(getContext());
                    view.handleDerivativeSearchResultItem(items.get(0));
                    // A row is followed by a separator, so three rows give six children, the last
                    // of them a separator.
                    linearLayout.addView(view);
                    linearLayout.addView(new ListItemBlockSeparator(context));

                    counter++;
                    if (counter >= 3) {
                        break;
                    }
                }
            }
        }
    }

    public static class CobaFactorCertificatesTeaserCardCocoon extends RecyclerViewCocoon {

        private List<DerivativeSearchResult> results;

        public CobaFactorCertificatesTeaserCardCocoon(int hashCode, List<DerivativeSearchResult> results) {
            super(hashCode);
            this.results = results;
        }

        /**
         * The cast needs the bound view to be this card type; the stored results pass through
         * unchanged.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            ((CobaFactorCertificatesTeaserCard) holder.itemView).handle(results);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_FACTORS_TEASER;
        }


    }


}
