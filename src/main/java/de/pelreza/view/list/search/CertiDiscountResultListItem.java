/*
 * Binds one discount-certificate search result into a list row and opens the instrument or its
 * prospectus on tap. The nested cocoon holds a list position and a result item. Its createListItem
 * either builds a new row, which inflates its layout once in the constructor, or reuses a recycled
 * row, and then calls handleDerivativeSearchResultItem to fill it. Each bind sets every text
 * field, type badge, background, section visibility and click listener again, so a reused row
 * keeps nothing from its previous item. Advertised items get a tinted background, show fewer
 * sections and send tracking events when clicked.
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

public class CertiDiscountResultListItem extends AbstractDerivResultListItem {

    public CertiDiscountResultListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates with this row as parent but attachToRoot false, so the layout params are resolved
     * against the row. The inflated view is then added explicitly as the row's only child.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_search_result_certi_discount, this,
                false);

        addView(view);
    }

    /**
     * Fills the row from item and always returns false. A null item leaves the row as it was last
     * bound. A non-null item must carry a quote and key figures, because both are dereferenced
     * without checks.
     */
    public boolean handleDerivativeSearchResultItem(DerivativeSearchResult
            .DerivativeSearchResultItem item) {
        if (item != null) {
            // Both branches set the background and the visibility of the same four sections,
            // because rows are recycled. Without the else branch, an ordinary result would keep
            // the ad tint and the hidden bid/ask, issuer, discount and sideways-yield sections
            // left by an earlier advertised item.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
                findViewById(R.id.layout_bid_ask).setVisibility(View.GONE);
                findViewById(R.id.layout_issuer).setVisibility(View.GONE);
                findViewById(R.id.layout_discount).setVisibility(View.GONE);
                findViewById(R.id.layouyt_sideways_yield_pa).setVisibility(View.GONE);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
                findViewById(R.id.layout_bid_ask).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_issuer).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_discount).setVisibility(View.VISIBLE);
                findViewById(R.id.layouyt_sideways_yield_pa).setVisibility(View.VISIBLE);
            }

            Quote q = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();

            // The name and maturity fields pass a non-breaking-space string resource as the last
            // argument; every other field passes a hyphen resource.
            TextViewUtils.setText(this, R.id.name, q.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(),
                    R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            // The bid/ask text is built from both quote prices, with " / " and "-" handed to
            // StringUtils.concat, before it reaches the view.
            TextViewUtils.setText(this, R.id.bid_ask,
                    StringUtils.concat(" / ", "-", new String[]{q.getBid(), q.getAsk()}),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.discount, keyFigures.getDiscount(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.cap, keyFigures.getCap(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.max_earning, keyFigures.getMaximumEarningAnnumPct(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.sideways_yield, keyFigures.getSidewaysYieldPerAnnum(),
                    R.string.string_hyphen);

            // One call per badge: each of the four types is checked against the item's type set
            // and applied to its own view id.
            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            handleDerivativeType(DerivativeType.CAP, derivativeTypes, R.id.type_cap);
            handleDerivativeType(DerivativeType.PERIOD_PROTECTED, derivativeTypes,
                    R.id.type_period_protected);
            handleDerivativeType(DerivativeType.PROTECTED, derivativeTypes, R.id.type_protected);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);

            // The lambda captures this item and its quote. Calling setOnClickListener on every
            // bind replaces the listener left by the previous item.
            super.setOnClickListener(view -> {
                // An advertised item first sends an advertising click event tagged with its issuer
                // name. A partner tracking call follows only when the item has an activity code
                // under "CLICK_CARD". The quote's intent opens afterwards in every case.
                if (item.isAdv()) {

                    TealiumDataLayer.Companion
                            .buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ADVERTISING)
                            .eventPageElementName(TealiumEventAction.CLICK_HIGHLIGHTED_SEARCH_RESULT)
                            .eventProperty(item.getIssuerName(), false).track();

                    if(item.getActivityCodeByKey("CLICK_CARD")!=null) {
                        PartnerTracking.Companion.track(item.getActivityCodeByKey("CLICK_CARD"), item.getCustomerTrackingID(), q.getWkn(), q.getIsin());
                    }
                }

                q.openIntent(view.getContext());

            });

            // The prospectus icon is shown only for a non-null, non-empty URL. A tap hands the
            // parsed URL to an ACTION_VIEW intent.
            if(item.getProspectUrl() != null && !item.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getProspectUrl()));
                    view.getContext().startActivity(browserIntent);
                });
            } else {
                // Clearing the listener as well as hiding the icon keeps a recycled row from
                // opening the prospectus of an item it showed earlier.
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(null);
            }
        }
        return false;
    }

    /**
     * Pairs a list position with one result item and produces that item's row on demand.
     */
    public static class CertiDiscountResultListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiDiscountResultListItemCocoon(int position,
                                                 DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View recycledView, int offset) {
            // The cast below requires that any recycled view passed in is a
            // CertiDiscountResultListItem; otherwise it throws ClassCastException.
            if (recycledView == null) {
                recycledView = new CertiDiscountResultListItem(context);
            }
            CertiDiscountResultListItem l = (CertiDiscountResultListItem) recycledView;
            l.handleDerivativeSearchResultItem(item);
            return l;
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.SEARCH_RESULT_CERTI_DISCOUNT_ITEM;
        }
    }
}
