/*
 * Shows up to three price rows in a card whose header image opens another screen. The cocoon keeps
 * the price list and passes it to handle on bind. handle clears and refills the etfList container
 * only when setHashIfDataNotNullAndNew returns true, so rebinding that data keeps the existing
 * rows. Each row is an InstrumentTopFlopListItem followed by a separator.
 */
package de.pelreza.view.cards.customer.comstage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.Price;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem;

import java.util.List;

public class ComstageEtfTeaserCard extends AbstractCard {

    public ComstageEtfTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_etf_teaser, this, false);

        // Only the header image gets the click listener, not the whole card; the intent is built
        // at click time from a URI path string resource, using the clicked view's context.
        ViewUtils.makeClickable(
                ViewUtils.findViewById(view, R.id.headerImage),
                clickedView -> {
                    Intent intent = IntentUtils.create(
                            clickedView.getContext(),
                            R.string.intent_uri_path_customer_comstage_etf
                    );
                    clickedView.getContext().startActivity(intent);
                });

        addView(view);
    }

    //-------------------------------------------------------------

    public boolean handle(List<Price> etfs) {
        // The list is rebuilt only when this check passes; otherwise the rows built for earlier
        // data stay as they are.
        if (setHashIfDataNotNullAndNew(etfs)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup listContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.etfList);
            // Old rows and separators are removed first, so a rebuild never appends to the rows of
            // a previous list.
            listContainer.removeAllViews();

            if (etfs != null) {
                addResults(inflater, listContainer, etfs);
            }
        }

        // Returns false on every path, whether or not the rows were rebuilt.
        return false;
    }

    //-------------------------------------------------------------

    private void addResults(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup listContainer,
                            List<Price> etfs) {

        if (etfs != null) {

            Context context = getContext();
            // Caps the rows at three, however long the list is.
            int maxNumItems = 3;

            int i = 0;
            for (Price etf : etfs) {

                InstrumentTopFlopListItem item = new InstrumentTopFlopListItem(getContext());
                // The second argument flags the last row shown. With five prices, min(5, 3) - 1 =
                // 2, so only i = 2 is true; with two prices, only i = 1 is. The running index is
                // passed as the third argument.
                item.handlePrice(etf, i == Math.min(etfs.size(), maxNumItems) - 1, i);
                listContainer.addView(item);

                // A separator follows every row, the last one included.
                listContainer.addView(new ListItemBlockSeparator(context));

                i++;
                // The counter is raised before the check, so the loop stops right after the third
                // row is added.
                if (i >= maxNumItems)
                    break;
            }
        }
    }

    //=========================================================================

    public static class ComstageEtfTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * Holds the list reference given at construction; bind hands this same reference to the
         * card each time.
         */
        private List<Price> etfs;

        public ComstageEtfTeaserCardCocoon(int position, List<Price> etfs) {
            super(position);
            this.etfs = etfs;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((ComstageEtfTeaserCard)holder.itemView).handle(etfs);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_ETF_TEASER;
        }
    }
}
