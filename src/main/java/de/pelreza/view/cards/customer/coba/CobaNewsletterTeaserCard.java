/*
 * Shows at most two customer documents as teaser rows, with separators only between rows, in a
 * card whose frame has no click handler of its own. The nested cocoon stores the document list
 * and, on binding, hands it to handle. handle clears and rebuilds the inner linear layout only
 * when setHashIfDataNotNullAndNew returns true.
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
import de.pelreza.view.list.customer.DocumentTeaserListItem;

import java.util.List;

public class CobaNewsletterTeaserCard extends AbstractCard {

    public CobaNewsletterTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Using this as root without attaching supplies layout params; addView does the attaching.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_newsletter_teaser, this, false);
        addView(parent);
    }

    /**
     * @return marked as handled
     */
    public boolean handle(List<CustomerDocument> teasers) {
        // When the data is not assigned, the existing rows stay; the return value is false on
        // every path.
        boolean assigned = setHashIfDataNotNullAndNew(teasers);
        if (assigned) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(this, R.id.linear_layout);
            linearLayout.removeAllViews();

            if (teasers != null) {
                addResults(inflater, linearLayout, teasers);
            }
        }
        return false;
    }

    private void addResults(LayoutInflater inflater, ViewGroup linearLayout, List<CustomerDocument> teasers) {
        if (teasers != null) {
            Context context = getContext();
            int counter = 0;
            for (final CustomerDocument teaser : teasers) {
                // A separator is added before every row except the first, so two documents give
                // row, separator, row: three children and no trailing separator.
                if (counter > 0) {
                    linearLayout.addView(new ListItemBlockSeparator(context));
                }

                DocumentTeaserListItem view = new DocumentTeaserListItem(getContext());
                view.handle(teaser);
                linearLayout.addView(view);

                counter++;
                // The limit is checked after adding, so a list of five documents stops after the
                // second row.
                if (counter >= 2) {
                    break;
                }
            }
        }
    }

    public static class CobaNewsletterTeaserCardCocoon extends RecyclerViewCocoon {

        private List<CustomerDocument> document;

        public CobaNewsletterTeaserCardCocoon(int hashCode, List<CustomerDocument> document) {
            super(hashCode);
            this.document = document;
        }

        /**
         * The cast requires the bound view to be this card; whatever list the constructor
         * received, null included, goes straight to handle.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            ((CobaNewsletterTeaserCard) holder.itemView).handle(document);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_NEWSLETTER_TEASER;
        }


    }


}
