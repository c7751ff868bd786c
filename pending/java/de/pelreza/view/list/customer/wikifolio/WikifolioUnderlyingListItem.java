/*
 * Renders one underlying of a Wikifolio model as a clickable list row. The cocoon keeps the
 * underlying, and createListItem reuses or builds the row and calls handle. handle fills share
 * count, value, unit, gains and percentages, colours the two gain fields and wires a tap to the
 * underlying's openIntent.
 */
package de.pelreza.view.list.customer.wikifolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.customer.wikifolio.WikifolioUnderlying;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class WikifolioUnderlyingListItem extends AbstractListItem {

    public WikifolioUnderlyingListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.list_item_customer_wikifolio_underlying, this, false));
    }

    public boolean handle(WikifolioUnderlying underlying) {
        // On null nothing changes: texts, colours and the earlier click listener all stay from the
        // previous binding. The return value is always false.
        if (underlying != null) {
            TextViewUtils.setText(this, R.id.tv_name, underlying.getName(), R.string.default_text);
            TextViewUtils.setText(this, R.id.tv_menge_wert, underlying.getNumberShares(), R.string.default_value);
            TextViewUtils.setText(this, R.id.tv_menge_wert_data, underlying.getValueAbs(), R.string.default_value);
            TextViewUtils.setText(this, R.id.tv_unit, underlying.getUnitShort(), R.string.default_value);
            TextViewUtils.setText(this, R.id.tv_profit_loss_potential_abs, underlying.getGainAbs(), R.string.default_value );
            TextViewUtils.setText(this, R.id.tv_profit_loss_potential_pct, underlying.getGainPct(), R.string.default_value );
            TextViewUtils.setText(this, R.id.tv_menge_wert_pct, underlying.getValuePct(), R.string.default_value );


            // Both gain fields take their colour from getGain, so the absolute and percentage
            // figures are always coloured the same.
            ColorUtils.setTextColor(this, R.id.tv_profit_loss_potential_abs, underlying.getGain());
            ColorUtils.setTextColor(this, R.id.tv_profit_loss_potential_pct,underlying.getGain());

            // Makes the whole row tappable. The listener captures the underlying passed to this
            // call and opens it with the tapped view's context.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    underlying.openIntent( v.getContext());
                }
            });
        }
        return false;
    }

    public static class WikifolioUnderlyingListItemCocoon extends ListItemCocoon {

        private WikifolioUnderlying underlying;

        public WikifolioUnderlyingListItemCocoon(int positionId, WikifolioUnderlying underlying) {
            super(positionId);
            this.underlying = underlying;
        }

        @Override
        public View createListItem(Context context, View view, int position) {
            // Reuses the recycled view when given. The cast below throws ClassCastException if a
            // view of another class is passed in.
            if (view == null) {
                view = new WikifolioUnderlyingListItem(context);
            }
            ((WikifolioUnderlyingListItem) view).handle(underlying);
            return view;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.WIKIFOLIO_UNDERLYING_ITEM;
        }
    }
}
