/*
 * Binds one knockout-certificate search result into a list row, and offers isValid to check an
 * item before binding. The nested cocoon creates or reuses the row and then calls
 * handleDerivativeSearchResultItem. That method resets the background and section visibility,
 * writes the key figures, marks call/put and two type badges, and replaces both click listeners,
 * so a recycled row shows only the current item. Advertised items get a tint, hide four sections
 * and send tracking events before the quote opens.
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

public class CertiKnockoutResultListItem extends AbstractDerivResultListItem {

    public CertiKnockoutResultListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated with the row as parent but not attached, so its layout params fit the
     * row; it is then added as the only child.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_search_result_certi_knockout, this,
                false);

        addView(view);
    }

    /**
     * True only when the item, its key figures and its quote are non-null and the quote's WKN is
     * filled. The first three are exactly what handleDerivativeSearchResultItem dereferences
     * without checks.
     */
    public static boolean isValid(DerivativeSearchResult.DerivativeSearchResultItem item) {
        return (item != null && item.getKeyFigures() != null && item.getQuote() != null
                && StringUtils.isFilled(item.getQuote().getWkn()));
    }

    /**
     * Always returns false. A null item changes nothing, so the row keeps its previous content.
     */
    public boolean handleDerivativeSearchResultItem(DerivativeSearchResult
            .DerivativeSearchResultItem item) {
        if (item != null) {
            // Every bind sets both the tint and the four sections' visibility. A reused row would
            // otherwise keep the hidden bid/ask, issuer, strike and knock-out-distance sections of
            // an earlier advertised item.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
                findViewById(R.id.layout_bid_ask).setVisibility(View.GONE);
                findViewById(R.id.layout_issuer).setVisibility(View.GONE);
                findViewById(R.id.layout_strike_price).setVisibility(View.GONE);
                findViewById(R.id.layout_difference_knock_out).setVisibility(View.GONE);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
                findViewById(R.id.layout_bid_ask).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_issuer).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_strike_price).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_difference_knock_out).setVisibility(View.VISIBLE);
            }

            Quote q = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();

            // Name and maturity fall back on a non-breaking-space resource argument; the rest use
            // a hyphen resource.
            TextViewUtils.setText(this, R.id.name, q.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(),
                    R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            // Bid and ask are combined through StringUtils.concat with " / " and "-" as its first
            // two arguments.
            TextViewUtils.setText(this, R.id.bid_ask,
                    StringUtils.concat(" / ", "-", new String[]{q.getBid(), q.getAsk()}),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.gear, keyFigures.getGearing(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.threshold, keyFigures.getKnockOutThreshold(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.knockout, keyFigures.getDifferenceKnockOutPct(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.strike, keyFigures.getStrike(), R.string.string_hyphen);

            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            // handleCallPut receives the whole type set and the call_put view id. The quanto and
            // stop-loss badges are then each checked against the same set.
            handleCallPut(derivativeTypes, R.id.call_put);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);
            handleDerivativeType(DerivativeType.STOP_LOSS, derivativeTypes, R.id.type_stop_loss);


            // This listener captures the current item and quote, and replaces the one set for the
            // row's previous item.
            super.setOnClickListener(view -> {
                // For advertised items, an advertising click event carrying the issuer name is
                // tracked. A partner call follows only if a "CLICK_CARD" activity code exists. The
                // quote intent opens whether or not the item is advertised.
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

            // The prospectus icon is visible only when the URL is non-null and non-empty; tapping
            // it starts an ACTION_VIEW intent for the parsed URL.
            if(item.getProspectUrl() != null && !item.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getProspectUrl()));
                    view.getContext().startActivity(browserIntent);
                });
            } else {
                // The listener is removed as well as the icon hidden, so a recycled row cannot
                // still open an earlier item's prospectus.
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(null);
            }
        }
        return false;
    }

    /**
     * Couples a list position with one result item, and creates or refills that item's row on
     * request.
     */
    public static class CertiKnockoutResultListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiKnockoutResultListItemCocoon(int position,
                                                 DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View recycledView, int offset) {
            // The cast below requires that a recycled view passed in was built as a
            // CertiKnockoutResultListItem.
            if (recycledView == null) {
                recycledView = new CertiKnockoutResultListItem(context);
            }
            CertiKnockoutResultListItem l = (CertiKnockoutResultListItem) recycledView;
            l.handleDerivativeSearchResultItem(item);
            return l;
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.SEARCH_RESULT_CERTI_KNOCKOUT_ITEM;
        }
    }
}
