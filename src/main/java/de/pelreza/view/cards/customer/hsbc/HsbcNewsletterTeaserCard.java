/*
 * Shows a card with up to two document teasers, separated by a divider. The cocoon keeps a
 * document list and passes it to handle on bind. When the data has changed, handle clears the
 * container and rebuilds the rows. A null list leaves the container empty.
 */
package de.pelreza.view.cards.customer.hsbc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.DocumentTeaserListItem;

import java.util.List;

public class HsbcNewsletterTeaserCard extends AbstractCard {


    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class HsbcNewsletterTeaserCardCocoon extends RecyclerViewCocoon {
        /**
         * Despite the singular name, this holds the whole list passed to handle.
         */
        private List<CustomerDocument> document;

        public HsbcNewsletterTeaserCardCocoon(int hashCode, List<CustomerDocument> document) {
            super(hashCode);
            this.document = document;
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
            // The holder's item view must be this card type, or the cast throws.
            HsbcNewsletterTeaserCard cardView = (HsbcNewsletterTeaserCard) cardViewHolder.itemView;
            cardView.handle(document);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_NEWSLETTER_TEASER;
        }
    }


    public HsbcNewsletterTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.hsbc_card_newsletter, this, false);

        addView(cardView);
    }

    public boolean handle(List<CustomerDocument> documents) {
        // With no reported change, the teasers from the previous bind stay in place.
        Boolean hasChanged = this.setHashIfDataNotNullAndNew(documents);

        if (hasChanged) {

            LayoutInflater inflater = LayoutInflater.from(this.getContext());

            ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.LinearLayoutContainer);
            // Cleared first, so rebinding replaces the old teasers instead of appending to them.
            container.removeAllViews();

            if (documents != null) {
                addResults(inflater, container, documents);
            }
        }

        // Returns false on every path.
        return false;
    }

    /**
     * Shows at most the first two documents. Unlike the other teaser lists, the separator goes
     * before each row except the first, so there is none at the end. Three documents give
     * document, separator, document: three children.
     */
    private void addResults(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull List<CustomerDocument> documents) {
        if (documents != null) {
            int count = 0;
            Context context = getContext();

            listLoop:
            for (CustomerDocument document : documents) {

                // count is still 0 for the first document, so no divider is placed above it.
                if (count > 0) {
                    container.addView(new ListItemBlockSeparator(context));
                }

                DocumentTeaserListItem listItem = new DocumentTeaserListItem(getContext());
                listItem.handle(document);
                container.addView(listItem);

                count++;
                // The check comes after the increment, so the second document is added before the
                // loop stops.
                if (count >= 2) {
                    break listLoop;
                }
            }
        }
    }
}
