/*
 * Shows up to two documents as teaser rows in the newsletterList container. The cocoon keeps the
 * document list and passes it to handle on bind. handle clears and refills the container only when
 * setHashIfDataNotNullAndNew returns true. Separators go only between rows, so none trails the
 * last one.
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
import de.pelreza.view.list.customer.DocumentTeaserListItem;

import java.util.List;

public class ComstageNewsletterTeaserCard extends AbstractCard {

    public ComstageNewsletterTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_newsletter_teaser, this, false);
        addView(view);
    }

    //-------------------------------------------------------------

    public boolean handle(List<CustomerDocument> newsletters) {
        // Rebuilding happens only when this check passes, so binding the same list again keeps the
        // current rows.
        if (setHashIfDataNotNullAndNew(newsletters)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup listContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.newsletterList);
            // Clearing first keeps the container from mixing rows of the previous list with the
            // new ones.
            listContainer.removeAllViews();

            if (newsletters != null) {
                addResults(inflater, listContainer, newsletters);
            }
        }

        // Always returns false, including after a rebuild.
        return false;
    }

    //-------------------------------------------------------------

    private void addResults(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup listContainer,
                            List<CustomerDocument> newsletters) {

        if (newsletters != null) {

            Context context = getContext();
            // At most two documents are shown; any further entries are ignored.
            int maxNumItems = 2;

            int i = 0;
            for (CustomerDocument newsletter : newsletters) {

                // A separator goes before every row except the first, so n rows get n - 1
                // separators: two documents give row, separator, row.
                if (i > 0) {
                    listContainer.addView(new ListItemBlockSeparator(context));
                }

                DocumentTeaserListItem listItem = new DocumentTeaserListItem(getContext());
                // Each row fills itself from one document; the card itself reads no document
                // fields.
                listItem.handle(newsletter);

                listContainer.addView(listItem);

                i++;
                // Breaking after the second row means later documents are never iterated.
                if (i >= maxNumItems)
                    break;
            }
        }
    }

    //=========================================================================

    public static class ComstageNewsletterTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * List reference passed unchanged to handle on every bind.
         */
        private List<CustomerDocument> document;

        public ComstageNewsletterTeaserCardCocoon(int position, List<CustomerDocument> document) {
            super(position);
            this.document = document;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((ComstageNewsletterTeaserCard)holder.itemView).handle(document);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_NEWSLETTER_TEASER;
        }
    }
}
