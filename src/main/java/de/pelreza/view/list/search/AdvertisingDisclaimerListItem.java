/*
 * Renders the advertising disclaimer row in derivative search results. The cocoon holds the logo,
 * disclaimer text, issuer name and advertising notice, and on each bind it creates or reuses a row
 * and pushes those values into it. Tapping the notice view opens a dialog showing the notice text.
 */
package de.pelreza.view.list.search;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.pelreza.R;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class AdvertisingDisclaimerListItem extends AbstractListItem {

    public AdvertisingDisclaimerListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View baseLayout = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_adv_disclaimer, this, false);
        addView(baseLayout);
    }

    private void handleDisclaimer(String logoIcon, String disclaimerText, String issuerName, String advertisingNotice) {
        TextViewUtils.setText(this, R.id.disclaimer_text, disclaimerText);
        ((TextView) findViewById(R.id.issuer_name)).setText(Html.fromHtml(getContext().getString(R.string.adv_issuer, issuerName)));
        ImageViewUtils.load((ImageView) findViewById(R.id.issuer_logo), logoIcon);
        // The listener is replaced on every bind, so a recycled row's dialog shows the current
        // notice. setCancelable(false) keeps back presses and outside taps from closing it; only
        // OK dismisses it.
        findViewById(R.id.advertising_notice).setOnClickListener((v) -> new AlertDialog.Builder(v.getContext())
                .setMessage(advertisingNotice)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show());
    }

    public static class AdvertisingDisclaimerListItemCocoon extends ListItemCocoon {

        private final String logoIcon;
        private final String disclaimerText;
        private final String issuerName;
        private final String advertisingNotice;

        public AdvertisingDisclaimerListItemCocoon(int position, String logoIcon, String disclaimerText, String issuerName, String advertisingNotice) {
            super(position);
            this.logoIcon = logoIcon;
            this.disclaimerText = disclaimerText;
            this.issuerName = issuerName;
            this.advertisingNotice = advertisingNotice;
        }

        @Override
        public View createListItem(Context context, View convertView, int position) {
            AdvertisingDisclaimerListItem listItem;
            // A non-null convertView must be a row of this class, or the cast throws.
            if (convertView == null) {
                listItem = new AdvertisingDisclaimerListItem(context);
            } else {
                listItem = (AdvertisingDisclaimerListItem) convertView;
            }
            listItem.handleDisclaimer(this.logoIcon, this.disclaimerText, this.issuerName, this.advertisingNotice);
            return listItem;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ADVERTISING_DISCLAIMER_DERIVATIVE_SEARCH;
        }
    }
}
