/*
 * Shows up to five customer documents in compact teaser rows, with separators only between rows.
 * The nested cocoon stores the document list and, on binding, passes it to handle. handle clears
 * and refills the inner linear layout only when setHashIfDataNotNullAndNew returns true; otherwise
 * the rows already shown are kept.
 */
package de.pelreza.view.cards.customer.coba;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.DocumentTeaserCompactListItem;
import de.pelreza.view.list.customer.DocumentTeaserListItem;

import java.util.List;

public class CobaPublicationsTeaserCard extends AbstractCard {

    public CobaPublicationsTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflated against this without attaching, so it gets this card's layout params, then
        // attached by addView.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_publications_teaser, this, false);
        addView(parent);
    }

    /**
     * @return marked as handled
     */
    public boolean handle(List<CustomerDocument> teasers) {
        boolean assigned = setHashIfDataNotNullAndNew(teasers);
        if (assigned) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(this, R.id.linear_layout);
            linearLayout.removeAllViews();

            if (teasers != null) {
                addResults(inflater, linearLayout, teasers);
            }
        }
        // The result is false whether or not the rows were rebuilt.
        return false;
    }

    private void addResults(LayoutInflater inflater, ViewGroup linearLayout, List<CustomerDocument> teasers) {
        if (teasers != null) {
            Context context = getContext();
            int counter = 0;
            for (final CustomerDocument teaser : teasers) {
                // Separators go before every row except the first, so five documents give five
                // rows and four separators: nine children.
                if (counter > 0) {
                    linearLayout.addView(new ListItemBlockSeparator(context));
                }

                // A compact row is created here, while the newsletter card uses the full
                // DocumentTeaserListItem for the same document type.
                DocumentTeaserListItem view = new DocumentTeaserCompactListItem(getContext());
                view.handle(teaser);
                linearLayout.addView(view);

                counter++;
                // The limit is checked after adding, so a list of seven documents stops after the
                // fifth row.
                if (counter >= 5) {
                    break;
                }
            }
        }
    }

    public static class CobaPublicationsTeaserCardCocoon extends RecyclerViewCocoon {

        private List<CustomerDocument> document;

        public CobaPublicationsTeaserCardCocoon(int hashCode, List<CustomerDocument> document) {
            super(hashCode);
            this.document = document;
        }

        /**
         * The cast needs the bound view to be this card; the stored list goes to handle as given.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            ((CobaPublicationsTeaserCard) holder.itemView).handle(document);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_PUBLICATIONS_TEASER;
        }


    }


}
