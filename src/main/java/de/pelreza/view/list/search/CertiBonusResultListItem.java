/*
 * Displays one bonus-certificate search result, with extra handling for advertised items. Binding
 * switches between an advertising look and the normal look, fills WKN, maturity and key figures,
 * and styles the cap, period-protected and quanto badges through the base class. A tap on an
 * advertised row first sends a Tealium advertising event and, when a CLICK_CARD activity code
 * exists, a partner tracking call, then opens the quote. A prospect icon appears only for a
 * non-empty prospect URL and opens it through an ACTION_VIEW intent.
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

public class CertiBonusResultListItem extends AbstractDerivResultListItem {

    public CertiBonusResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View baseLayout = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_certi_bonus, this, false);
        addView(baseLayout);
    }

    /**
     * Expects non-null key figures and quote, as the base class isValid checks before the factory
     * creates this row's cocoon.
     */
    public boolean handleDerivativeSearchResultItem(final DerivativeSearchResult.DerivativeSearchResultItem item) {
        if (item != null) {
            // Both branches set the background and all four section visibilities, so a recycled
            // row never keeps the previous item's advertised or normal look.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
                findViewById(R.id.layout_bid_ask).setVisibility(View.GONE);
                findViewById(R.id.layout_issuer).setVisibility(View.GONE);
                findViewById(R.id.layout_barrier).setVisibility(View.GONE);
                findViewById(R.id.layout_bonus_level).setVisibility(View.GONE);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
                findViewById(R.id.layout_bid_ask).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_issuer).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_barrier).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_bonus_level).setVisibility(View.VISIBLE);
            }
            final Quote quote = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();
            // The WKN, not the quote name, is shown in the name field.
            TextViewUtils.setText(this, R.id.name, quote.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.bid_ask, StringUtils.concat(" / ", "-", new String[]{quote.getBid(), quote.getAsk()}), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.bonus_level, keyFigures.getStrike(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.barrier, keyFigures.getBarrier(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.bonus_yield, keyFigures.getBonusYieldPctPerAnnum(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.difference_barrier, keyFigures.getDifferenceBarrierPct(), R.string.string_hyphen);
            // Each badge's style depends only on membership in this set; a null set leaves all
            // three unselected.
            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            handleDerivativeType(DerivativeType.CAP, derivativeTypes, R.id.type_cap);
            handleDerivativeType(DerivativeType.PERIOD_PROTECTED, derivativeTypes, R.id.type_period_protected);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);
            super.setOnClickListener(view -> {
                // isAdv is read again at click time from the captured item, which is the item of
                // the latest bind since each bind replaces the listener.
                if (item.isAdv()) {
                    TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ADVERTISING)
                            .eventPageElementName(TealiumEventAction.CLICK_HIGHLIGHTED_SEARCH_RESULT)
                            .eventProperty(item.getIssuerName(), false).track();
                    // The activity code is looked up twice, once as the guard and once as the
                    // tracking argument; the quote's WKN and ISIN go along with the customer
                    // tracking id.
                    if (item.getActivityCodeByKey("CLICK_CARD") != null) {
                        PartnerTracking.Companion.track(
                                item.getActivityCodeByKey("CLICK_CARD"),
                                item.getCustomerTrackingID(),
                                quote.getWkn(),
                                quote.getIsin()
                        );
                    }
                }
                quote.openIntent(view.getContext());
            });
            // A null or empty URL hides the icon. Otherwise the icon is shown and its listener is
            // replaced, so it opens this item's URL.
            if (item.getProspectUrl() != null && !item.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener((View view) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getProspectUrl()));
                    view.getContext().startActivity(intent);
                });
            } else {
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
            }
        }
        return false;
    }

    public static class CertiBonusResultListItemCocoon extends ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiBonusResultListItemCocoon(int position, DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View convertView, int position) {
            CertiBonusResultListItem listItem;
            // A non-null convertView must be a CertiBonusResultListItem, or the cast throws.
            if (convertView == null) {
                listItem = new CertiBonusResultListItem(context);
            } else {
                listItem = (CertiBonusResultListItem) convertView;
            }
            listItem.handleDerivativeSearchResultItem(this.item);
            return listItem;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_CERTI_BONUS_ITEM;
        }
    }
}
