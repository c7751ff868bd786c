/*
 * Renders a card that lists customer documents as compact teaser rows. The adapter keeps a cocoon
 * holding the document list, and on bind the cocoon passes that list to handle on this card's
 * view. handle rebuilds the row container of the inflated layout only when
 * setHashIfDataNotNullAndNew returns true, so binding equal data again leaves the existing rows in
 * place.
 */
package de.pelreza.view.cards.customer.hsbc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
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

/**
 * This card shows a selection of up to five customer documents.
 */
public class HsbcPublicationsTeaserCard extends AbstractCard {

    /**
     * Holds the list for one card position; bind casts holder.itemView to this card class, so a
     * view of any other class for the CUST_HSBC_PUBLICATIONS_TEASER type would throw
     * ClassCastException.
     */
    public static class HsbcPublicationsTeaserCardCocoon extends RecyclerViewCocoon {

        private List<CustomerDocument> document;

        public HsbcPublicationsTeaserCardCocoon(int cardID, List<CustomerDocument> document) {
            super(cardID);
            this.document = document;
        }

        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            ((HsbcPublicationsTeaserCard) holder.itemView).handle(document);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_PUBLICATIONS_TEASER;
        }
    }

    public HsbcPublicationsTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with the card as parent but without attaching gives the root view layout
        // params from the card; addView then attaches it exactly once.
        addView(inflater.inflate(R.layout.v2_card_customer_hsbc_publications_teaser_main, this, false));
    }

    /**
     * Always returns false, whether or not the rows were rebuilt.
     */
    public boolean handle(List<CustomerDocument> documents) {

        if (setHashIfDataNotNullAndNew(documents)) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup contentView = (ViewGroup) ViewUtils.findViewById(this, R.id.element_list_main_content);
            // Clearing first keeps a rebind from appending new rows after those of the earlier
            // list.
            contentView.removeAllViews();

            if (documents != null) {
                addResults(inflater, contentView, documents);
            }
        }
        return false;
    }


    private void addResults(final LayoutInflater inflater, final ViewGroup contentView,
                            List<CustomerDocument> documents) {

        if (documents != null) {

            int i = 0;
            Context context = getContext();
            for (CustomerDocument document : documents) {
                // The post-increment tests the count before this row, so a separator goes before
                // every row except the first and n rows get n-1 separators.
                if (i++ > 0) {
                    contentView.addView(new ListItemBlockSeparator(context));
                }
                DocumentTeaserListItem listItemDocument = new DocumentTeaserCompactListItem(getContext());
                listItemDocument.handle(document);
                contentView.addView(listItemDocument);

                // i now counts rows added, so the loop stops after the fifth: seven documents give
                // five rows and four separators, two documents give two rows and one separator.
                if (i >= 5) {
                    break;
                }
            }

        }
    }
}
