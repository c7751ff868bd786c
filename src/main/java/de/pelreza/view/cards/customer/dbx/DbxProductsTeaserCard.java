/*
 * Shows a product teaser card with two navigation rows, one for certificates and one for warrants.
 * Both rows open the customer search screen with the same customer constant and a different search
 * type. The rows are built once in the constructor. The cocoon's bind does nothing, so the rows
 * never change after creation.
 */
package de.pelreza.view.cards.customer.dbx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.NavigationListItem;

public class DbxProductsTeaserCard extends AbstractCard implements Constants {


    //************************************************************************************************
    // Cocoon
    //************************************************************************************************
    public static class DbxProductsTeaserCardCocoon extends RecyclerViewCocoon {

        public DbxProductsTeaserCardCocoon(int hashCode) {
            super(hashCode);
        }

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder cardViewHolder) {
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_DBX_PRODUCTS_TEASER;
        }
    }


    public DbxProductsTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.dbx_card_products, this, false);

        ViewGroup containerNavigationListItems = (ViewGroup) ViewUtils.findViewById(cardView, R.id.LinearLayoutContainer);
        // Clears any children the layout already declares, so the container ends up holding only
        // the two rows and their separator.
        containerNavigationListItems.removeAllViews();

        NavigationListItem listItemProductsCerti = new NavigationListItem(context);
        // On tap, the listener builds the search intent from the clicked view's context. A null
        // intent means the tap does nothing.
        listItemProductsCerti.handle(R.string.HEAD_MARKETSOVERVIEW_COMMODITIES_CERTIFICATES, R.drawable.ic_certi_basket_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentUtils.create(v.getContext(), R.string.navi_to_customer_search);
                if (intent != null) {
                    // The two rows differ only in the search type extra; both pass the same
                    // customer constant.
                    intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.XMARKETS);
                    intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.CERTIFICATES);
                    v.getContext().startActivity(intent);
                }
            }
        });
        containerNavigationListItems.addView(listItemProductsCerti);
        // The separator is added only between the two rows, not after the last one.
        containerNavigationListItems.addView(new ListItemBlockSeparator(context));

        NavigationListItem listItemProductsOpti = new NavigationListItem(context);
        // Uses the same icon as the certificates row; only the title and search type change.
        listItemProductsOpti.handle(R.string.HEAD_MARKETSOVERVIEW_COMMODITIES_OPTIONSCHEINE, R.drawable.ic_certi_basket_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentUtils.create(v.getContext(), R.string.navi_to_customer_search);
                if (intent != null) {
                    intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.XMARKETS);
                    intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.WARRANTS);
                    v.getContext().startActivity(intent);
                }
            }
        });
        containerNavigationListItems.addView(listItemProductsOpti);

        // The card view is added only after it is fully filled, so it joins the card complete with
        // both rows.
        addView(cardView);
    }


}
