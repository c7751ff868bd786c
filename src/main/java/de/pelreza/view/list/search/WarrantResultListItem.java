/*
 * Renders a warrant search result, with a highlighted variant for items flagged as advertising.
 * handleDerivativeSearchResultItem first sets the background and four detail blocks by the isAdv
 * flag. It then fills WKN, maturity, issuer, bid/ask and key figures, and marks call/put, cap and
 * quanto through helpers inherited from AbstractDerivResultListItem. A card click on an
 * advertising item records a Tealium event and, when a CLICK_CARD activity code exists, a partner
 * tracking call before opening the quote. An optional prospectus icon opens its URL, and the
 * cocoon reuses or creates the row and rebinds it on each createListItem.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.enums.DerivativeType;
import de.pelreza.model.Quote;
import de.pelreza.model.derivative.KeyFigures;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.tracking.partner.PartnerTracking;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.Set;

public class WarrantResultListItem extends AbstractDerivResultListItem {

    public WarrantResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching and then added, so the findViewById calls below search inside
        // this item.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_warrant, this, false);
        addView(inflatedView);
    }


    /**
     * Returns false in every case; a null item leaves the row unchanged. Background, block
     * visibility and both click targets are set on every path, so a recycled row carries nothing
     * over from its previous item.
     */
    public boolean handleDerivativeSearchResultItem(final DerivativeSearchResult.DerivativeSearchResultItem derivativeSearchResultItem) {
        if (derivativeSearchResultItem != null) {

            // Advertising rows get a light blue background and hide bid/ask, issuer, implied
            // volatility and premium. The else branch restores those blocks and the theme's
            // colorBackground, which a reused row needs after showing an advertisement.
            if (derivativeSearchResultItem.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
                findViewById(R.id.layout_bid_ask).setVisibility(View.GONE);
                findViewById(R.id.layout_issuer).setVisibility(View.GONE);
                findViewById(R.id.layout_implied_volatility).setVisibility(View.GONE);
                findViewById(R.id.layout_premium_per_annum).setVisibility(View.GONE);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
                findViewById(R.id.layout_bid_ask).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_issuer).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_implied_volatility).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_premium_per_annum).setVisibility(View.VISIBLE);
            }

            final Quote quote = derivativeSearchResultItem.getQuote();
            KeyFigures keyFigures = derivativeSearchResultItem.getKeyFigures();

            // The name field shows the WKN, not an instrument name.
            TextViewUtils.setText(this, R.id.name, quote.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            // Bid and ask are combined into one text by StringUtils.concat with " / " and "-" as
            // its first two arguments.
            TextViewUtils.setText(this, R.id.bid_ask, StringUtils.concat(" / ", "-", quote.getBid(), quote.getAsk()), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.strike, keyFigures.getStrike(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.omega, keyFigures.getOmega(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.vola, keyFigures.getImpliedVolatility(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.premium, keyFigures.getPremiumPerAnnum(), R.string.string_hyphen);


            // handleDerivativeType types
            Set<DerivativeType> types = keyFigures.getDerivativeTypes();
            // One derivative-type set feeds all three markers, each mapped to its own view id.
            handleCallPut(types, R.id.call_put);
            handleDerivativeType(DerivativeType.CAP, types, R.id.type_cap);
            handleDerivativeType(DerivativeType.QUANTO, types, R.id.type_quanto);


            // set intent
            super.setOnClickListener(view -> {
                // The advertising flag is read again at click time from the captured item.
                if (derivativeSearchResultItem.isAdv()) {
                    TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ADVERTISING)
                            .eventPageElementName(TealiumEventAction.CLICK_HIGHLIGHTED_SEARCH_RESULT)
                            .eventProperty(derivativeSearchResultItem.getIssuerName(), false)
                            .track();
                    // The activity code is looked up twice: once to test for null, then again to
                    // hand it to PartnerTracking with the customer tracking id, WKN and ISIN.
                    if (derivativeSearchResultItem.getActivityCodeByKey("CLICK_CARD") != null) {
                        PartnerTracking.Companion.track(derivativeSearchResultItem.getActivityCodeByKey("CLICK_CARD"), derivativeSearchResultItem.getCustomerTrackingID(), quote.getWkn(), quote.getIsin());
                    }
                }
                // Runs after any tracking, for advertising and regular rows alike.
                quote.openIntent(view.getContext());
            });

            // The icon shows only for a non-null, non-empty URL. A click parses it with Uri.parse
            // and starts an ACTION_VIEW intent, so the system chooses the app that opens it.
            if (derivativeSearchResultItem.getProspectUrl() != null && !derivativeSearchResultItem.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(derivativeSearchResultItem.getProspectUrl()));
                    view.getContext().startActivity(browserIntent);
                });
            } else {
                // recycled views must not keep the link of a previous item
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(null);
            }
        }
        return false;
    }


    public static class WarrantResultListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public WarrantResultListItemCocoon(int position, DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_WARRANT_ITEM;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // A supplied view is cast to WarrantResultListItem, so it must come from a row of this
            // same type, or the cast throws.
            if (view == null) {
                // => create new instance
                view = new WarrantResultListItem(context);
            }
            ((WarrantResultListItem) view).handleDerivativeSearchResultItem(item);
            return view;
        }


    }
}
