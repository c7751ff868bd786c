/*
 * Renders the status card for an active subscription: a headline with the product name, a text
 * that depends on where the purchase was made, and a footer with clickable links. GOOGLE purchases
 * show the expiration date plus an extension phrase chosen by the SKU's duration; WEBSHOP and
 * APPLE purchases show only the date, each with its own string. The nested cocoon stores the
 * purchase and binds it into whichever recycled view it receives.
 */
package de.pelreza.view.list.premium.status;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemPremiumSubscriptionStatusOwnedBinding;
import de.pelreza.models.webapi.model.v1.auth.PurchasedProductModelSource;
import de.pelreza.sqlite.model.ILocalPremiumPurchase;
import de.pelreza.utils.premium.Duration;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PremiumSubscriptionStatusOwnedListItem extends AbstractListItem {

    private ViewListItemPremiumSubscriptionStatusOwnedBinding binding;

    public PremiumSubscriptionStatusOwnedListItem(Context context) {
        super(context);

        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = ViewListItemPremiumSubscriptionStatusOwnedBinding.inflate(layoutInflater, this, false);
        addView(binding.getRoot());
    }

    public void bind(ILocalPremiumPurchase localPurchase) {
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String text;
        binding.headline.setText(getContext().getString(R.string.premium_headline_paybox, localPurchase.getConfiguration().getProductName()));

        // getPurchaseSource must not be null, since equals is called on it. For a source other
        // than the three checked here the text view is not set, so a recycled view keeps its
        // previous text.
        if (localPurchase.getPurchaseSource().equals(PurchasedProductModelSource.GOOGLE)) {

            Duration duration = PremiumHelper.getDuration(localPurchase.getSku());
            String paybox_text = "";
            // Without a known duration the extension phrase is empty; any duration besides three
            // months and one year uses the one-month phrase.
            if (duration != null) {
                switch (duration) {
                    case THREE_MONTHS:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_extend_3months);
                        break;
                    case ONE_YEAR:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_extend_1year);
                        break;
                    default:
                        paybox_text = getResources().getString(R.string.premium_content_paybox_extend_1month);
                        break;
                }
            }

            // Format arguments are the formatted expiration date followed by the extension phrase.
            text = getContext().getString(R.string.premium_subscription_status_owned_text_store, dateFormat.format(localPurchase.getExpirationDate()), paybox_text);

            // The mode-flag fromHtml needs API 24 (N); older devices fall back to the deprecated
            // form with the same legacy parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.text.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.text.setText(Html.fromHtml(text));
            }
        } else if (localPurchase.getPurchaseSource().equals(PurchasedProductModelSource.WEBSHOP)) {

            // Only the expiration date is passed for web-shop purchases.
            text = getContext().getString(R.string.premium_subscription_status_owned_text_web, dateFormat.format(localPurchase.getExpirationDate()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.text.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.text.setText(Html.fromHtml(text));
            }
        } else if (localPurchase.getPurchaseSource().equals(PurchasedProductModelSource.APPLE)) {

            // APPLE purchases use a separate date-only string, the remote web text.
            text = getContext().getString(R.string.premium_subscription_status_owned_text_remote_web, dateFormat.format(localPurchase.getExpirationDate()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.text.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.text.setText(Html.fromHtml(text));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.footer.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.footer.setText(Html.fromHtml(getContext().getString(R.string.premium_content_paybox_footer_html)));
        }
        // Without LinkMovementMethod, links in the footer HTML would render but not respond to
        // taps.
        binding.footer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class PremiumSubscriptionStatusOwnedListItemCocoon extends RecyclerViewCocoon {

        private final ILocalPremiumPurchase localPurchase;

        public PremiumSubscriptionStatusOwnedListItemCocoon(int position, ILocalPremiumPurchase localPurchase) {
            super(position);

            this.localPurchase = localPurchase;
        }

        /**
         * Casts the holder's item view, so it must have been created as a
         * PremiumSubscriptionStatusOwnedListItem.
         */
        @Override
        public void bind(AbstractListItem.ListViewHolder viewHolder) {
            ((PremiumSubscriptionStatusOwnedListItem) viewHolder.itemView).bind(this.localPurchase);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_SUBSCRIPTION_STATUS_OWNED;
        }
    }
}
