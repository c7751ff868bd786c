/*
 * Binds one index-certificate search result into a list row. The nested cocoon creates or reuses
 * the row and calls handleDerivativeSearchResultItem. That method sets the texts, the quanto
 * badge, the background and both click handlers on every bind, so recycled rows carry nothing
 * over. Unlike the discount, knockout and reverse rows, an advertised item here only changes the
 * background: every section stays visible, and a tap opens the quote without sending tracking
 * events.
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

public class CertiIndexResultListItem extends AbstractDerivResultListItem {

    public CertiIndexResultListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated against this row without attaching it, then added as the row's single
     * child.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_search_result_certi_index, this, false);

        addView(view);
    }

    /**
     * Always returns false. A null item leaves the row untouched, while a non-null item must carry
     * a quote and key figures, since both are dereferenced without checks.
     */
    public boolean handleDerivativeSearchResultItem(final DerivativeSearchResult
            .DerivativeSearchResultItem item) {
        if (item != null) {
            // Both branches set the background, so a reused row loses the tint from an earlier
            // advertised item.
            if (item.isAdv()) {
                super.setBackgroundResource(R.color.blue_regular_15);
            } else {
                super.setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground));
            }

            Quote q = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();

            // Name and maturity pass a non-breaking-space resource as the last argument; the other
            // fields pass a hyphen resource.
            TextViewUtils.setText(this, R.id.name, q.getWkn(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.maturity, keyFigures.getDateMaturity(),
                    R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.issuer, keyFigures.getIssuer(), R.string.string_hyphen);
            // The bid/ask text comes from both quote prices, with " / " and "-" passed to
            // StringUtils.concat.
            TextViewUtils.setText(this, R.id.bid_ask,
                    StringUtils.concat(" / ", "-", new String[]{q.getBid(), q.getAsk()}),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.ratio, keyFigures.getCoverRatio(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.spread_harmonized, keyFigures.getSpreadHarmonised(),
                    R.string.string_hyphen);
            TextViewUtils.setText(this, R.id.spread_pct, keyFigures.getSpreadPct(),
                    R.string.string_hyphen);

            Set<DerivativeType> derivativeTypes = keyFigures.getDerivativeTypes();
            // Only the quanto badge is handled for this kind of certificate.
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypes, R.id.type_quanto);

            // The anonymous listener captures this bind's quote. Setting it on every bind replaces
            // the listener of the row's previous item.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    q.openIntent(view.getContext());
                }
            });

            // The prospectus icon appears only for a non-null, non-empty URL, which a tap opens
            // through an ACTION_VIEW intent.
            if(item.getProspectUrl() != null && !item.getProspectUrl().isEmpty()) {
                findViewById(R.id.prospect_link_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getProspectUrl()));
                    view.getContext().startActivity(browserIntent);
                });
            } else {
                // The listener is cleared along with hiding the icon, so a recycled row cannot
                // open an earlier item's prospectus.
                findViewById(R.id.prospect_link_icon).setVisibility(View.GONE);
                findViewById(R.id.prospect_link_icon).setOnClickListener(null);
            }
        }
        return false;
    }

    /**
     * Holds a position and one result item, and builds or refills that item's row when asked.
     */
    public static class CertiIndexResultListItemCocoon extends AbstractListItem.ListItemCocoon {

        private final DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiIndexResultListItemCocoon(int position,
                                              DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(position);
            this.item = item;
        }

        @Override
        public View createListItem(Context context, View recycledView, int offset) {
            // The cast below requires that a recycled view passed in is a
            // CertiIndexResultListItem.
            if (recycledView == null) {
                recycledView = new CertiIndexResultListItem(context);
            }
            CertiIndexResultListItem l = (CertiIndexResultListItem) recycledView;
            l.handleDerivativeSearchResultItem(item);
            return l;
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.SEARCH_RESULT_CERTI_INDEX_ITEM;
        }
    }
}
