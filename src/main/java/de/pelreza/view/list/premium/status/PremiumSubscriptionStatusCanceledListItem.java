/*
 * Renders the status card for a canceled subscription: a headline with the product name, the
 * expiration date, a footer, and, when the billing inventory knows the purchased SKU, an offer to
 * subscribe again. The offer text combines product name, store price and a billing-period phrase
 * derived from the SKU, and its button hands the SkuDetails to the supplied listener. Without
 * SkuDetails the offer text and button are hidden. The nested cocoon keeps purchase, inventory and
 * listener and passes them to bind for whichever recycled view it is bound to.
 */
package de.pelreza.view.list.premium.status;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;

import com.android.billingclient.api.SkuDetails;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumSubscriptionStatusNotOwnedBinding;
import de.pelreza.sqlite.model.ILocalPremiumPurchase;
import de.pelreza.utils.premium.Duration;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;
import de.pelreza.view.list.premium.OnPurchaseButtonClickedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PremiumSubscriptionStatusCanceledListItem extends AbstractListItem {

    /**
     * Uses the not-owned layout; this class fills its headline, expiryText, text, button and
     * footer views.
     */
    private ViewListItemPremiumSubscriptionStatusNotOwnedBinding binding;

    public PremiumSubscriptionStatusCanceledListItem(Context context) {
        super(context);

        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = ViewListItemPremiumSubscriptionStatusNotOwnedBinding.inflate(layoutInflater, this, false);
        addView(binding.getRoot());
    }

    public void bind(ILocalPremiumPurchase localPurchase, Inventory inventory, OnPurchaseButtonClickedListener listener) {
        // Day-first numeric pattern with two-digit day and month and a four-digit year, regardless
        // of the device's usual date order.
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        binding.headline.setText(getContext().getString(R.string.premium_headline_paybox, localPurchase.getConfiguration().getProductName()));
        // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the deprecated
        // one-argument form, and FROM_HTML_MODE_LEGACY keeps the parsing the same on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.expiryText.setText(Html.fromHtml(getContext().getString(R.string.premium_subscription_status_canceled_text, dateFormat.format(localPurchase.getExpirationDate())), Html.FROM_HTML_MODE_LEGACY));
            binding.footer.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.expiryText.setText(Html.fromHtml(getContext().getString(R.string.premium_subscription_status_canceled_text, dateFormat.format(localPurchase.getExpirationDate()))));
            binding.footer.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html)));
        }
        // Null when the inventory has no details for this SKU, which switches to the branch that
        // hides the offer.
        SkuDetails skuDetails = inventory.getSkuDetails(localPurchase.getSku());
        if (skuDetails != null) {
            String price = "";

            Duration duration = PremiumHelper.getDuration(localPurchase.getSku());
            String paybox_text = "";
            // With no recognised duration the period phrase stays empty; any duration other than
            // three months or one year gets the monthly phrase.
            if (duration != null) {
                switch (duration) {
                    case THREE_MONTHS:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_per_three_months);
                        break;
                    case ONE_YEAR:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_per_year);
                        break;
                    default:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_per_months);
                        break;
                }
            }

            // The store's formatted price gets a trailing asterisk, so a price of 9.99 becomes
            // 9.99*; if it is null the price argument stays empty.
            if (skuDetails.getPrice() != null) {
                price = skuDetails.getPrice() + "*";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.text.setText(Html.fromHtml(getContext().getString(R.string.premium_subscription_status_canceled_return_text, localPurchase.getConfiguration().getProductName(), price, paybox_text), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.text.setText(Html.fromHtml(getContext().getString(R.string.premium_subscription_status_canceled_return_text, localPurchase.getConfiguration().getProductName(), price, paybox_text)));
            }
            // Both views are made visible explicitly because a recycled view may still have them
            // hidden from an earlier bind without SKU details.
            binding.text.setVisibility(VISIBLE);
            binding.button.setVisibility(VISIBLE);
            // The listener is only called when the button is tapped and receives the SkuDetails
            // found above; it must be non-null by then.
            binding.button.setOnClickListener(v -> listener.onPurchaseButtonClicked(skuDetails));
        } else {
            binding.text.setVisibility(GONE);
            binding.button.setVisibility(GONE);
        }
    }

    public static class PremiumSubscriptionStatusCanceledListItemCocoon extends RecyclerViewCocoon {

        private final ILocalPremiumPurchase purchase;
        private final Inventory inventory;
        private final OnPurchaseButtonClickedListener listener;

        public PremiumSubscriptionStatusCanceledListItemCocoon(int position, ILocalPremiumPurchase purchase, Inventory inventory, OnPurchaseButtonClickedListener listener) {
            super(position);

            this.purchase = purchase;
            this.inventory = inventory;
            this.listener = listener;
        }

        @Override
        public void bind(AbstractListItem.ListViewHolder viewHolder) {
            ((PremiumSubscriptionStatusCanceledListItem) viewHolder.itemView).bind(this.purchase, this.inventory, listener);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_SUBSCRIPTION_STATUS_CANCELED;
        }
    }
}
