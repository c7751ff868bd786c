/*
 * Binds one reverse-convertible certificate search result into a list row, and offers isValid to
 * check an item before binding. The nested cocoon creates the row, which inflates its layout once,
 * or reuses a recycled row, and then calls handleDerivativeSearchResultItem. That method sets the
 * background, section visibility, key-figure texts, three type badges and both click listeners on
 * every call, so nothing from a previous item survives. Advertised items are tinted, hide four
 * sections and send tracking events on a tap before the quote opens.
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

public class CertiReverseResultListItem extends AbstractDerivResultListItem {

    public CertiReverseResultListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated against this row without attaching it, so its layout params match the
     * row, and is then added as the row's single child.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_search_result_certi_reverse, this, false);

        addView(view);
    }

    /**
     * True only for a non-null item with non-null key figures, a non-null quote and a filled WKN.
     * The first three are dereferenced unchecked during binding.
     */
    public static boolean isValid(DerivativeSearchResult.DerivativeSearchResultItem item) {
        return (item != null && item.getKeyFigures() != null && item.getQuote() != null
                && StringUtils.isFilled(item.getQuote().getWkn()));
    }

    /**
     * Always returns false. A null item is ignored and leaves the previous binding in place.
     * Otherwise the item must carry a quote and key figures.
     */
    public boolean handleDerivativeSearchResultItem(DerivativeSearchResult
            .DerivativeSearchResultItem item) {
        if (item != null) {
            // The else branch restores the default background and the four sections. Without it, a
            // recycled row would keep the tint and the hidden bid/ask, issuer, coupon and
            // sideways-yield sections of an earlier advertised item.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
                findViewById(R.id.layout_bid_ask).setVisibility(View.GONE);
                findViewById(R.id.layout_issuer).setVisibility(View.GONE);
                findViewById(R.id.layout_coupon_per_annum).setVisibility(View.GONE);
                findViewById(R.id.layout_sideways_yeld_pa).setVisibility(View.GONE);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
                findViewById(R.id.layout_bid_ask).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_issuer).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_coupon_per_annum).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_sideways_yeld_pa).setVisibility(View.VISIBLE);
            }

            Quote q = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();

            // Name and maturity pass a non-breaking-space resource as the last argument; every
            // other field passes a hyphen resource.
            TextViewUtils.setText(this, R.id.name, q.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(),
                    R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            // The bid/ask text is produced by StringUtils.concat from the two quote prices, with "
            // / " and "-" as arguments.
            TextViewUtils.setText(this, R.id.bid_ask,
                    StringUtils.concat(" / ", "-", new String[]{q.getBid(), q.getAsk()}),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.coupon, keyFigures.getCouponPerAnnum(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.strike, keyFigures.getStrike(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.max_earning, keyFigures.getMaximumEarningAnnumPct(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.sideways_yield, keyFigures.getSidewaysYieldPerAnnum(),
                    R.string.string_hyphen);

            // Three badges are handled here: period-protected, protected and quanto. Each is
            // checked against the same type set and bound to its own view id.
            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            handleDerivativeType(DerivativeType.PERIOD_PROTECTED, derivativeTypes,
                    R.id.type_period_protected);
            handleDerivativeType(DerivativeType.PROTECTED, derivativeTypes, R.id.type_protected);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);

            // The lambda captures this bind's item and quote. Re-setting it on every bind drops
            // the listener of the row's former item.
            super.setOnClickListener(view -> {
                // An advertised item tracks an advertising click with its issuer name, then a
                // partner event only if the item has a "CLICK_CARD" activity code. The quote's
                // intent opens afterwards for every item.
                if (item.isAdv()) {
                    TealiumDataLayer.Companion
                            .buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ADVERTISING)
                            .eventPageElementName(TealiumEventAction.CLICK_HIGHLIGHTED_SEARCH_RESULT)
                            .eventProperty(item.getIssuerName(), false).track();

                    if(item.getActivityCodeByKey("CLICK_CARD")!=null){
                        PartnerTracking.Companion.track(item.getActivityCodeByKey("CLICK_CARD"), item.getCustomerTrackingID(), q.getWkn(), q.getIsin());
                    }
                }

                q.openIntent(view.getContext());
            });

            // The icon is shown only for a non-null, non-empty prospectus URL, which a tap opens
            // through an ACTION_VIEW intent.
            if(item.getProspectUrl() != null && !item.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getProspectUrl()));
                    view.getContext().startActivity(browserIntent);
                });
            } else {
                // Removing the listener along with hiding the icon stops a recycled row from
                // opening a former item's prospectus.
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(null);
            }
        }
        return false;
    }

    /**
     * Keeps a list position and one result item, and builds or refills the matching row on
     * request.
     */
    public static class CertiReverseResultListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiReverseResultListItemCocoon(int position,
                                                DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View recycledView, int offset) {
            // The cast below requires that a recycled view passed in is a
            // CertiReverseResultListItem.
            if (recycledView == null) {
                recycledView = new CertiReverseResultListItem(context);
            }
            CertiReverseResultListItem l = (CertiReverseResultListItem) recycledView;
            l.handleDerivativeSearchResultItem(item);
            return l;
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.SEARCH_RESULT_CERTI_REVERSE_ITEM;
        }
    }
}
