/*
 * Shows a purchase box for a single product: a price line, a footer with tappable HTML links, and
 * a buy button. The nested cocoon holds the paybox, the inventory and the listener, and on bind it
 * casts the holder's view to this class and passes them on. bind takes the paybox's first active
 * product id, looks up its SkuDetails in the inventory, formats the price, and wires the button to
 * hand those same SkuDetails to the listener.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import com.android.billingclient.api.SkuDetails;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumPayboxBinding;
import de.pelreza.models.webapi.model.v1.premium.PayBoxAndroid;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.premium.OnPurchaseButtonClickedListener;

/**
 * Abstract list item that represents a paybox.
 */
public class PremiumPayboxListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumPayboxBinding binding;

    public PremiumPayboxListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        binding = ViewListItemPremiumPayboxBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param paybox    received by the api
     * @param inventory from google play
     */
    private void bind(final PayBoxAndroid paybox, final Inventory inventory, final OnPurchaseButtonClickedListener listener) {

        // get first product id
        final String productId  = paybox.getActiveProductIdList().get(0);
        // Only the first active product id is read; any later ids in the list do not affect this
        // item.
        final SkuDetails skuDetails = inventory.getSkuDetails(productId);
        // set price
        binding.price.setText(getContext().getString(R.string.premium_content_paybox_price, skuDetails.getPrice()));
        // set text
        binding.footerHtml.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html)));
        // LinkMovementMethod makes the footer's HTML links respond to taps.
        binding.footerHtml.setMovementMethod(LinkMovementMethod.getInstance());
        // set buy button click listener
        binding.button.setOnClickListener(view -> listener.onPurchaseButtonClicked(skuDetails));
    }

    public static class PremiumPayboxListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PayBoxAndroid paybox;
        private final Inventory inventory;
        private final OnPurchaseButtonClickedListener listener;

        /**
         * The listener is kept until bind wires the button; clicks reach it with the SkuDetails
         * that were looked up in that bind.
         */
        public PremiumPayboxListItemCocoon(final int position, final PayBoxAndroid paybox, final Inventory inventory, final OnPurchaseButtonClickedListener listener) {
            super(position);
            this.paybox = paybox;
            this.inventory = inventory;
            this.listener = listener;
        }

        /**
         * bind is private on the outer class but reachable from this nested class, and the cast
         * requires the holder's view to be a PremiumPayboxListItem.
         */
        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumPayboxListItem) vh.itemView).bind(paybox, inventory, listener);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_PAYBOX;
        }
    }
}
