/*
 * Builds a card with a single navigation row that opens a product search. The row is created in
 * code during init and placed in tabsContainer after the container is cleared. On click, an intent
 * is built from a URI path resource. Only if that intent is non-null does the card send a tracking
 * call and start the activity, with customer and search type extras. The cocoon carries no data,
 * so bind does nothing.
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
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.net.service.adform.AdformService;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.retrofit.AdformServiceBuilder;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.customer.NavigationListItem;

public class ComstageProductsTeaserCard extends AbstractCard
                                        implements Constants {

    public ComstageProductsTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_products_teaser, this, false);

        ViewGroup tabsContainer = (ViewGroup) ViewUtils.findViewById(
                view,
                R.id.tabsContainer
        );
        // Any children defined in the layout are dropped, so the container holds only the row
        // added below.
        tabsContainer.removeAllViews();

        NavigationListItem listItem = new NavigationListItem(context);
        // The arguments are the label string, the trailing arrow icon and the click handler.
        listItem.handle(R.string.customer_name_comstage_in_etfs,
                        R.drawable.ic_keyboard_arrow_right_black_12dp_23db8e,
                        clickedView -> {
                            Intent intent = IntentUtils.create(
                                    clickedView.getContext(),
                                    R.string.intent_uri_path_customer_comstage_products
                            );

                            // When IntentUtils.create returns null, the click does nothing: no
                            // tracking call is sent and no screen is started.
                            if (intent != null) {
                                // Tracking is fired before the activity starts and does not wait
                                // for its result.
                                track();

                                // The target screen receives the customer and search type as
                                // serializable enum extras under these two keys.
                                intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.COMSTAGE);
                                intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.ETFS);

                                clickedView.getContext().startActivity(intent);
                            }
                        });
        tabsContainer.addView(listItem);

        addView(view);
    }

    //-------------------------------------------------------------

    private void track() {

        // A new service instance is obtained from the builder on every click.
        AdformService service = AdformServiceBuilder.service(AdformService.class);

        // The response and any error are not used here.
        service.track("17968445").subscribe(result -> {}, throwable -> {});
    }

    //=========================================================================

    public static class ComstageProductsTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * Only the position is stored, since the card has no bound data.
         */
        public ComstageProductsTeaserCardCocoon(int position) {
            super(position);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_PRODUCTS_TEASER;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {

        }
    }
}
