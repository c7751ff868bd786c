/*
 * Shows a fixed card with two navigation rows, one for certificate search and one for warrant
 * search, built once at construction. Tapping a row creates an intent for the search results page.
 * When that intent exists, the row fires a tracking request, adds the customer and the search type
 * as extras, and starts the activity. The nested cocoon binds nothing, since the rows do not
 * depend on data.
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
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.net.service.adform.AdformService;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.retrofit.AdformServiceBuilder;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.NavigationListItem;

public class CobaProductsTeaserCard extends AbstractCard implements Constants {

    public CobaProductsTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_products_teaser, this, false);

        ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(parent, R.id.linear_layout);

        // Any children declared inside the layout's linear layout are dropped, so it holds exactly
        // the rows added here.
        linearLayout.removeAllViews();
        NavigationListItem view1 = new NavigationListItem(context);
        view1.handle(R.string.text_search_certificates, R.drawable.coba_products_certificates, view -> {
            Intent intent = IntentUtils.create(view.getContext(), R.string.url_search_results);
            // Without an intent nothing happens: no tracking request and no navigation.
            if (intent != null) {
                // Tracking is started before the activity and is not waited for, since its outcome
                // is ignored.
                trackCertificates();
                intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.COMMERZBANK);
                intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.CERTIFICATES);
                view.getContext().startActivity(intent);
            }
        });
        linearLayout.addView(view1);
        // A single separator sits between the two rows; none follows the second row.
        linearLayout.addView(new ListItemBlockSeparator(context));

        NavigationListItem view2 = new NavigationListItem(context);
        // Uses the same icon as the certificates row; only the label, the tracking call and the
        // search type differ.
        view2.handle(R.string.text_search_warrants, R.drawable.coba_products_certificates, view -> {
            Intent intent = IntentUtils.create(view.getContext(), R.string.url_search_results);
            if (intent != null) {
                trackWarrants();
                intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.COMMERZBANK);
                intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.WARRANTS);
                view.getContext().startActivity(intent);
            }
        });
        linearLayout.addView(view2);

        addView(parent);
    }

    /**
     * The tracking result and any error are ignored.
     */
    private void trackCertificates() {
        // A new service instance is built on each call, and the track call with its fixed id is
        // subscribed with empty handlers, so a failure does not affect navigation.
        AdformService service = AdformServiceBuilder.service(AdformService.class);
        service.track("17967907").subscribe(result -> {}, throwable -> {});
    }

    private void trackWarrants() {
        // Works the same as trackCertificates except for the id sent.
        AdformService service = AdformServiceBuilder.service(AdformService.class);
        service.track("17967908").subscribe(result -> {}, throwable -> {});
    }

    public static class CobaProductsTeaserCardCocoon extends RecyclerViewCocoon {


        public CobaProductsTeaserCardCocoon(int hashCode) {
            super(hashCode);
        }

        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            // nothing to do
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_PRODUCTS_TEASER;
        }


    }


}
