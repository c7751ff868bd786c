/*
 * Lists up to five documents as compact teaser rows in the publicationsList container. The cocoon
 * keeps the document list and passes it to handle on bind. handle clears and refills the container
 * only when setHashIfDataNotNullAndNew returns true. Separators sit between rows rather than after
 * each one.
 */
package de.pelreza.view.cards.customer.comstage;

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
import de.pelreza.view.list.customer.DocumentTeaserCompactListItem;
import de.pelreza.view.list.customer.DocumentTeaserListItem;

import java.util.List;

public class ComstagePublicationsTeaserCard extends AbstractCard {

    public ComstagePublicationsTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_publications_teaser, this, false);
        addView(view);
    }

    //-------------------------------------------------------------

    public boolean handle(List<CustomerDocument> publications) {
        // Rows are rebuilt only when this check passes; binding the same list again leaves them
        // alone.
        if (setHashIfDataNotNullAndNew(publications)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup listContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.publicationsList);
            // Clearing first keeps the container from holding rows of the previous list.
            listContainer.removeAllViews();

            if (publications != null) {
                addResults(inflater, listContainer, publications);
            }
        }

        // Returns false on every path.
        return false;
    }

    //-------------------------------------------------------------

    private void addResults(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup listContainer,
                            List<CustomerDocument> publications) {

        if (publications != null) {

            Context context = getContext();
            // Shows up to five rows; a sixth document and any after it are ignored.
            int maxNumItems = 5;

            int i = 0;
            for (CustomerDocument publication : publications) {

                if (i > 0) {
                    // A separator precedes every row but the first: five documents give five rows
                    // and four separators.
                    listContainer.addView(new ListItemBlockSeparator(context));
                }

                // The compact subtype is created but used through the DocumentTeaserListItem type,
                // so the same handle call fills it.
                DocumentTeaserListItem listItem = new DocumentTeaserCompactListItem(getContext());
                listItem.handle(publication);

                listContainer.addView(listItem);

                i++;
                // The counter is raised before the check, so the loop ends right after the fifth
                // row.
                if (i >= maxNumItems)
                    break;
            }
        }
    }

    //=========================================================================

    public static class ComstagePublicationsTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * List reference handed to handle on every bind.
         */
        private List<CustomerDocument> document;

        public ComstagePublicationsTeaserCardCocoon(int position, List<CustomerDocument> document) {
            super(position);
            this.document = document;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((ComstagePublicationsTeaserCard)holder.itemView).handle(document);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_PUBLICATIONS_TEASER;
        }
    }
}
