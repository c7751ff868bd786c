/*
 * Builds a fixed card with two navigation rows and binds no data. The first row opens the global
 * search screen with the customer and search type set as extras, and the second records a tracking
 * event and then opens a campaign web page in whatever activity handles ACTION_VIEW. All views are
 * created once in init, and the cocoon's bind does nothing because nothing on the card depends on
 * adapter data.
 */
package de.pelreza.view.cards.customer.hvb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.NavigationListItem;

/**
 * Teaser card with two navigation items:
 * 1) Certificate search for the customer
 * 2) Campaign web page (tracked as a teaser click)
 */
public class HvbProductsTeaserCard extends AbstractCard implements Constants {

    /**
     * Carries only the card ID; bind leaves the view untouched, since the rows built in init never
     * change.
     */
    public static class HvbProductsTeaserCardCocoon extends RecyclerViewCocoon {
        public HvbProductsTeaserCardCocoon(int cardID) {
            super(cardID);
        }

        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            // Nothing to do here.
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HVB_PRODUCTS_TEASER;
        }
    }

    public HvbProductsTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View mainView = inflater.inflate(R.layout.v2_card_customer_hvb_teaser_products_main, this, false);

        ViewGroup listLayout = (ViewGroup) ViewUtils.findViewById(mainView, R.id.element_list_main_content);
        // Any children the layout defines in the list container are removed, so the container
        // holds only the two rows added below.
        listLayout.removeAllViews();

        NavigationListItem discountCertificateItem = new NavigationListItem(context);
        discountCertificateItem.handle(R.string.text_discount_certificate, R.drawable.img_app_certificate, (clicked) -> {
			Intent intent = IntentUtils.create(clicked.getContext(), R.string.activity_name_global_search);
			// The activity is started only when IntentUtils returns an intent; on null the click
			// does nothing.
			if (intent != null) {
				// The extras tell the search screen to search certificates for the HVB customer.
				intent.putExtra("de.pelreza.key.extra.CUSTOMER", Customer.HVB);
				intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", SearchType.CERTIFICATES);
				clicked.getContext().startActivity(intent);
			}
		});
        listLayout.addView(discountCertificateItem);
        // The separator sits only between the two rows, not after the second.
        listLayout.addView(new ListItemBlockSeparator(context));

        NavigationListItem onemarketsItem = new NavigationListItem(context);
        onemarketsItem.handle(R.string.text_once_markets, R.drawable.img_app_onemarkets, (clicked) -> {
			// The event is built, given its category, action and label, and sent with track()
			// before the browser activity starts, so the click is recorded even if the launch
			// fails.
			Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
			tracking.action(EventCategory.HVB, EventAction.CLICK_TEASER_CAMPAIGN);
			tracking.eventLabel("freetrade");
			tracking.track();

			// Opens the fixed campaign address with ACTION_VIEW, leaving it to whichever installed
			// app handles web links.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.campaign.example/happytrading"));
			clicked.getContext().startActivity(intent);
		});
        listLayout.addView(onemarketsItem);
        // The root is attached only after both rows are in the list container, so the card is
        // complete when it is added.
        addView(mainView);
    }
}
