/*
 * Displays a search result for certificate types without a dedicated row; the base class factory
 * routes guarantee, express, sprint, outperformance, ETC and common certificates here. Binding
 * tints the background for advertised items, fills WKN, maturity, issuer, bid/ask and two spread
 * figures, and styles four type badges. It also makes the row open the quote and shows a prospect
 * link only for a non-empty URL. The cocoon keeps the item and binds it to a new or recycled row.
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
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.Set;

public class CertiCommonResultListItem extends AbstractDerivResultListItem {

    public CertiCommonResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View baseLayout = LayoutInflater.from(context).inflate(R.layout.view_list_item_search_result_certi_common, this, false);
        addView(baseLayout);
    }

    public boolean handleDerivativeSearchResultItem(final DerivativeSearchResult.DerivativeSearchResultItem item) {
        if (item != null) {
            // Unlike the bonus row, an advertised item changes only the background here; no
            // sections are hidden and a tap sends no tracking.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
            }
            final Quote quote = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();
            TextViewUtils.setText(this, R.id.name, quote.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.bid_ask, StringUtils.concat(" / ", "-", new String[]{quote.getBid(), quote.getAsk()}), R.string.string_hyphen);
            // Shows two spread values, the harmonised spread and the spread in percent, each
            // falling back to a hyphen.
            TextViewUtils.setText(this, R.id.spread_harmonized, keyFigures.getSpreadHarmonised(), R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.spread_pct, keyFigures.getSpreadPct(), R.string.string_hyphen);
            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            // Four badges, including protected, are restyled on every bind from the item's type
            // set.
            handleDerivativeType(DerivativeType.CAP, derivativeTypes, R.id.type_cap);
            handleDerivativeType(DerivativeType.PERIOD_PROTECTED, derivativeTypes, R.id.type_period_protected);
            handleDerivativeType(DerivativeType.PROTECTED, derivativeTypes, R.id.type_protected);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);
            // Captures this bind's quote; rebinding a recycled row replaces the listener.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    quote.openIntent(v.getContext());
                }
            });
            // A null or empty URL hides the icon. Otherwise the icon is shown and its listener is
            // replaced, so it opens this item's URL through an ACTION_VIEW intent.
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

    public static class CertiCommonResultListItemCocoon extends ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiCommonResultListItemCocoon(int position, DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View convertView, int position) {
            CertiCommonResultListItem listItem;
            // A non-null convertView must be a CertiCommonResultListItem, or the cast throws.
            if (convertView == null) {
                listItem = new CertiCommonResultListItem(context);
            } else {
                listItem = (CertiCommonResultListItem) convertView;
            }
            listItem.handleDerivativeSearchResultItem(this.item);
            return listItem;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_CERTI_COMMON_ITEM;
        }
    }
}
