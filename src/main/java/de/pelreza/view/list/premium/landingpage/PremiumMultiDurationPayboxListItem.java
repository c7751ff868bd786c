/*
 * Shows a purchase box offering up to four subscription durations (one month, three months, six
 * months, one year), each as a radio button with a price, above an HTML footer and a buy button.
 * The nested cocoon holds the paybox, the inventory and the listener. When the recycler binds a
 * holder, the cocoon casts the holder's view to this class and calls bind. bind hides all four
 * duration rows, then shows and wires a row for each active product id whose duration is
 * recognised, taking the price from that product's SkuDetails in the inventory. Checking a radio
 * button stores its SKU in selectedSku, and the buy button reads that field when tapped to look up
 * the SkuDetails it hands to the listener.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumMultiDurationPayboxBinding;
import de.pelreza.models.webapi.model.v1.premium.PayBoxAndroid;
import de.pelreza.resources.Constants;
import de.pelreza.utils.premium.Duration;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.premium.OnPurchaseButtonClickedListener;

/**
 * Abstract list item that represents a paybox with multiple durations.
 */
public class PremiumMultiDurationPayboxListItem extends AbstractListItem implements Constants {

    /* Views and view helper variables */
    private ViewListItemPremiumMultiDurationPayboxBinding binding;

    /* Member variables */
    private String selectedSku = null;

    /**
     * Inflation happens once, here, so that later rebinds of a recycled view only change texts,
     * visibility and listeners.
     */
    public PremiumMultiDurationPayboxListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // Inflating with this view as parent lets the root's layout params resolve against it, and
        // attachToParent is false because addView below attaches the root; attaching in both
        // places would add it twice.
        binding = ViewListItemPremiumMultiDurationPayboxBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param paybox    received by the api
     * @param inventory from google play
     */
    private void bind(final PayBoxAndroid paybox, final Inventory inventory, final OnPurchaseButtonClickedListener listener) {

        // set text
        binding.footerHtml.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html)));
        // Without LinkMovementMethod the links in the HTML footer are drawn but do nothing when
        // tapped.
        binding.footerHtml.setMovementMethod(LinkMovementMethod.getInstance());

        // set all durations to invisible
        binding.container1month.setVisibility(View.GONE);
        // Every row is hidden first because the view is recycled: a row shown for an earlier
        // paybox would otherwise stay visible when the current paybox has no product for that
        // duration.
        binding.radioButton1month.setVisibility(View.GONE);
        binding.container3months.setVisibility(View.GONE);
        binding.radioButton3months.setVisibility(View.GONE);
        binding.container6months.setVisibility(View.GONE);
        binding.radioButton6months.setVisibility(View.GONE);
        binding.container1year.setVisibility(View.GONE);
        binding.radioButton1year.setVisibility(View.GONE);

        // iterate over all productIds
        for (final String productId : paybox.getActiveProductIdList()) {

            // get skuDetails from inventory
            final SkuDetails skuDetails = inventory.getSkuDetails(productId);

            // get duration
            final Duration duration = PremiumHelper.getDuration(productId);

            // Product ids that PremiumHelper maps to no duration are skipped, so no row appears
            // for them. If two ids map to the same duration, the later one overwrites that row's
            // price and listener.
            if (duration != null) {
                switch (duration) {
                    case ONE_MONTH:
                        binding.container1month.setVisibility(View.VISIBLE);
                        binding.radioButton1month.setVisibility(View.VISIBLE);
                        // A tap anywhere in the row's container toggles its radio button, which
                        // fires the checked-change listener set two lines below.
                        binding.container1month.setOnClickListener(view -> binding.radioButton1month.toggle());
                        binding.price1month.setText(getContext().getString(R.string.premium_price_text, skuDetails.getPrice()));
                        // The lambda captures this product's SkuDetails, so each radio button
                        // reports its own SKU. For example, checking three months and then one
                        // year leaves selectedSku at the one-year SKU.
                        binding.radioButton1month.setOnCheckedChangeListener((button, checked) -> onCheckedChange(skuDetails.getSku(), checked));
                        break;
                    case THREE_MONTHS:
                        binding.container3months.setVisibility(View.VISIBLE);
                        binding.radioButton3months.setVisibility(View.VISIBLE);
                        binding.container3months.setOnClickListener(view -> binding.radioButton3months.toggle());
                        binding.price3months.setText(getContext().getString(R.string.premium_price_text, skuDetails.getPrice()));
                        binding.radioButton3months.setOnCheckedChangeListener((button, checked) -> onCheckedChange(skuDetails.getSku(), checked));
                        break;
                    case SIX_MONTHS:
                        binding.container6months.setVisibility(View.VISIBLE);
                        binding.radioButton6months.setVisibility(View.VISIBLE);
                        binding.container6months.setOnClickListener(view -> binding.radioButton6months.toggle());
                        binding.price6months.setText(getContext().getString(R.string.premium_price_text, skuDetails.getPrice()));
                        binding.radioButton6months.setOnCheckedChangeListener((button, checked) -> onCheckedChange(skuDetails.getSku(), checked));
                        break;
                    case ONE_YEAR:
                        binding.container1year.setVisibility(View.VISIBLE);
                        binding.radioButton1year.setVisibility(View.VISIBLE);
                        binding.container1year.setOnClickListener(view -> binding.radioButton1year.toggle());
                        binding.price1year.setText(getContext().getString(R.string.premium_price_text, skuDetails.getPrice()));
                        binding.radioButton1year.setOnCheckedChangeListener((button, checked) -> onCheckedChange(skuDetails.getSku(), checked));
                        break;
                }
            }
        }

        // set buy button click listener
        binding.button.setOnClickListener(view -> listener.onPurchaseButtonClicked(inventory.getSkuDetails(selectedSku)));
    }

    /**
     * Only a change to checked updates selectedSku; an uncheck event is ignored, so the field
     * keeps the SKU that was checked last.
     */
    private void onCheckedChange(final String sku, final boolean checked) {
        if (checked) {
            selectedSku = sku;
        }
    }

    /**
     * Carries one position's data. bind casts the holder's view to this class, so it throws
     * ClassCastException if the view type for PREMIUM_PAYBOX_MULTI_DURATION builds a different
     * view.
     */
    public static class PremiumMultiDurationPayboxListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PayBoxAndroid paybox;
        private final Inventory inventory;
        private final OnPurchaseButtonClickedListener listener;

        /**
         * The position goes to the base cocoon; the other three values are kept unchanged until
         * bind hands them to the view.
         */
        public PremiumMultiDurationPayboxListItemCocoon(final int position, final PayBoxAndroid paybox, final Inventory inventory,
                                                        final OnPurchaseButtonClickedListener listener) {
            super(position);
            this.paybox = paybox;
            this.inventory = inventory;
            this.listener = listener;
        }

        /**
         * The enclosing class's bind is private, but Java lets this nested class call it.
         */
        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumMultiDurationPayboxListItem) vh.itemView).bind(paybox, inventory, listener);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            // This type is how the list tells this cocoon apart from the other premium
            // landing-page entries.
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_PAYBOX_MULTI_DURATION;
        }
    }
}
