/*
 * Displays one knock-out mini certificate search result: name, maturity date, combined bid/ask,
 * gearing, knock-out threshold and the call/put, quanto and stop-loss indicators, and makes the
 * row open the quote on tap. Binding is gated by setHashIfDataNotNullAndNew, so an item is written
 * into the row only when that check passes. The nested cocoon carries the result item and binds it
 * into a new or recycled row.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.enums.DerivativeType;
import de.pelreza.model.Quote;
import de.pelreza.model.derivative.KeyFigures;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;

import java.util.Set;

public class CertiKnockoutMiniResultListItem extends AbstractDerivResultListItem {

    public CertiKnockoutMiniResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.list_item_search_result_certi_knockout_mini, this, false));
    }

    public boolean handleDerivativeSearchResultItem(DerivativeSearchResult.DerivativeSearchResultItem item) {
        // Everything below runs only when setHashIfDataNotNullAndNew(item) returns true. Otherwise
        // the row keeps its current texts, indicators and click listener.
        if (setHashIfDataNotNullAndNew(item)) {

            // Quote and key figures are used without their own null checks, so both must exist on
            // any item that passes the check above.
            final Quote quote = item.getQuote();
            KeyFigures keyFigures = item.getKeyFigures();

            TextViewUtils.setText(this, R.id.result_item_title, quote.getName(), R.style.list_item_title_attributes);

            TextViewUtils.setText(this, R.id.det_date_valid, keyFigures.getDateMaturity(), R.style.list_item_title_attributes);

            String bidAsk = StringUtils.concat(" / ", "-", quote.getBid(), quote.getAsk());
            TextViewUtils.setText(this, R.id.result_item_value, bidAsk, R.style.list_item_title_value);

            // Gearing and knock-out threshold take the place of the factor field shown in the
            // factor row.
            TextViewUtils.setText(this, R.id.det_gearing, keyFigures.getGearing(), R.style.list_item_title_value);
            TextViewUtils.setText(this, R.id.det_xwt, keyFigures.getKnockOutThreshold(), R.style.list_item_title_value);


            // The same set feeds the call/put indicator and the quanto and stop-loss flags.
            Set<DerivativeType> derivativeTypesSet = keyFigures.getDerivativeTypes();
            handleCallPut(derivativeTypesSet, R.id.result_item_call_put_indicator);
            handleDerivativeType(DerivativeType.QUANTO, derivativeTypesSet, R.id.certi_quanto);
            handleDerivativeType(DerivativeType.STOP_LOSS, derivativeTypesSet, R.id.certi_stop_loss);

            // The listener is set on the row itself and calls openIntent on the captured quote
            // with the tapped view's context.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    quote.openIntent(v.getContext());
                }
            });
        }

        // Always false, whether or not binding ran.
        return false;
    }

    public static class CertiKnockoutMiniResultListItemCocoon extends ListItemCocoon {

        private DerivativeSearchResult.DerivativeSearchResultItem item;

        public CertiKnockoutMiniResultListItemCocoon(int weight, DerivativeSearchResult.DerivativeSearchResultItem item) {
            super(weight);
            this.item = item;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_CERTI_KNOCKOUT_MINI_ITEM;
        }

        @Override
        public View createListItem(Context context, View recycledView, int position) {
            // lazy create
            if (recycledView == null) {
                // A recycled row is reused as given and must be a CertiKnockoutMiniResultListItem
                // for the cast to succeed.
                recycledView = new CertiKnockoutMiniResultListItem(context);
            }
            ((CertiKnockoutMiniResultListItem) recycledView).handleDerivativeSearchResultItem(this.item);

            return recycledView;
        }
    }
}
