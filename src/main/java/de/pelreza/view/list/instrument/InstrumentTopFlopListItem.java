/*
 * Renders a top/flop price row as one segment of a card, with a menu button and a clickable body,
 * filled from either a Price or a PriceModel. Both handlePrice overloads choose padding and
 * background from the row's position and the isLast flag, then set the five texts. They color the
 * change texts by the three-step performance value, attach the instrument menu through attachMenu,
 * and open the instrument on tap. Two cocoons feed the row: one builds it for adapter views via
 * createListItem, and the other binds it in a RecyclerView via bind, passing the adapter position.
 */
package de.pelreza.view.list.instrument;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemInstrPerfMenuBinding;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.utils.comparables.ValComparable;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.Locale;

public class InstrumentTopFlopListItem extends AbstractListItem {

    /**
     * Created once in init and reused on every handlePrice call, so the child views are reached
     * through it rather than looked up by id.
     */
    private ViewListItemInstrPerfMenuBinding binding;

    public InstrumentTopFlopListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false, so the binding's root is attached by the explicit addView below.
        binding = ViewListItemInstrPerfMenuBinding.inflate(inflater, this, false);

        addView(binding.getRoot());
    }

    /**
     * disableListItemStyle runs before the null check, so it runs for a null price too. isLast is
     * unboxed in the branch tests for any non-null price, so a null isLast throws
     * NullPointerException.
     */
    public void handlePrice(final Price price, Boolean isLast, int position) {
        disableListItemStyle();
        if (price != null) {

            // Every branch uses 16dp start padding and 0 end padding. A lone row (position 0 and
            // last) gets full rounded corners with 16dp top and 8dp bottom. The first row gets
            // card_normal_rounded_corners with 16/8, the last row gets rounded bottom corners with
            // 8/16, and any other row gets a plain card with 8/8.
            if (position == 0 && isLast) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 16), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal_rounded_full_corners);
            } else if (position == 0) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 16), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal_rounded_corners);

            } else if (isLast) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 8), 0, DisplayUtils.convertDip2Px(getContext(), 16));
                setBackgroundResource(R.drawable.card_normal_rounded_bottom_corners);
            } else {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 8), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal);
            }

            TextViewUtils.setText(binding.name, price.getName(), R.string.string_nbsp);
            TextViewUtils.setText(binding.price, price.getPrice(), R.string.string_nbsp);
            TextViewUtils.setText(binding.unit, price.getUnitShort(), R.string.string_nbsp);
            TextViewUtils.setText(binding.pct, price.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(binding.abs, price.getPerformanceAbs(), R.string.string_nbsp);
            final Performance performance = price.getPerformance();
            // Uses the three-step value here, unlike the nine-step coloring of the other price
            // rows.
            if (performance != null) {
                final Performance.ThreeStarValue performanceValue = performance.getThreeStarValue();
                ColorUtils.setTextColor(binding.pct, performanceValue.getBackgroundColorResId());
                ColorUtils.setTextColor(binding.abs, performanceValue.getBackgroundColorResId());
            } else {
                // no performance: unchanged grey, so a recycled row keeps no earlier trend
                ColorUtils.setTextColor(binding.pct, Performance.ThreeStarValue.EQ.getBackgroundColorResId());
                ColorUtils.setTextColor(binding.abs, Performance.ThreeStarValue.EQ.getBackgroundColorResId());
            }

            // Routed through attachMenu so that a subclass can replace the menu for both
            // overloads.
            attachMenu(getContext(), binding.btnMenu, price.getIdentifier());

            // The click goes on the inner container, not on this view, and opens the intent with
            // the tapped view's context.
            ViewUtils.makeClickable(binding.containerItem, (view) -> price.openIntent(view.getContext()));
        }
    }

    /**
     * Follows the same segment and color rules as the Price overload, but reads from a PriceModel.
     * The unit comes from getPriceUnitShort, and the performance is derived through ApiModelUtils.
     * The tap opens the model through ApiModelUtils with this row's own context.
     */
    public void handlePrice(final PriceModel price, Boolean isLast, int position) {
        disableListItemStyle();
        if (price != null) {

            if (position == 0 && isLast) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 16), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal_rounded_full_corners);
            } else if (position == 0) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 16), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal_rounded_corners);

            } else if (isLast) {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 8), 0, DisplayUtils.convertDip2Px(getContext(), 16));
                setBackgroundResource(R.drawable.card_normal_rounded_bottom_corners);
            } else {
                binding.getRoot().setPadding(DisplayUtils.convertDip2Px(getContext(), 16), DisplayUtils.convertDip2Px(getContext(), 8), 0, DisplayUtils.convertDip2Px(getContext(), 8));
                setBackgroundResource(R.drawable.card_normal);
            }

            TextViewUtils.setText(binding.name, price.getName(), R.string.string_nbsp);
            TextViewUtils.setText(binding.price, price.getPrice(), R.string.string_nbsp);
            TextViewUtils.setText(binding.unit, price.getPriceUnitShort(), R.string.string_nbsp);
            TextViewUtils.setText(binding.pct, price.getPerformancePct(), R.string.string_nbsp);
            TextViewUtils.setText(binding.abs, price.getPerformanceAbs(), R.string.string_nbsp);

            // A null result from the derivation takes the grey branch below.
            final Performance performance = ApiModelUtils.getPerformanceFor(price);
            if (performance != null) {
                final Performance.ThreeStarValue performanceValue = performance.getThreeStarValue();
                ColorUtils.setTextColor(binding.pct, performanceValue.getBackgroundColorResId());
                ColorUtils.setTextColor(binding.abs, performanceValue.getBackgroundColorResId());
            } else {
                // no performance: unchanged grey, so a recycled row keeps no earlier trend
                ColorUtils.setTextColor(binding.pct, Performance.ThreeStarValue.EQ.getBackgroundColorResId());
                ColorUtils.setTextColor(binding.abs, Performance.ThreeStarValue.EQ.getBackgroundColorResId());
            }

            // The menu needs an Identifier, so one is built from the model's identifier and market
            // code.
            attachMenu(getContext(), binding.btnMenu, Identifier.create(price.getIdentifier(), price.getCodeMarket()));

            ViewUtils.makeClickable(binding.containerItem, (view) -> ApiModelUtils.openIntent(getContext(), price));
        }
    }

    /**
     * The single hook both overloads use; by default it delegates to
     * MenuUtils.attachInstrumentMenu.
     */
    protected void attachMenu(Context context, View menu, Identifier identifier) {
        MenuUtils.attachInstrumentMenu(context, menu, identifier);
    }

    public static class InstrumentTopFlopListItemCocoon extends ListItemCocoon implements AbcComparable, ValComparable {

        private final Price price;

        public Price getPrice() {
            return price;
        }

        public InstrumentTopFlopListItemCocoon(int position, Price price) {
            super(position);
            this.price = price;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.TOP_FLOP_ITEM;
        }

        @Override
        public View createListItem(Context context, View uncastedView, int position) {
            if (uncastedView == null) {
                uncastedView = new InstrumentTopFlopListItem(context);
            }

            InstrumentTopFlopListItem castedConvertView = (InstrumentTopFlopListItem) uncastedView;

            // Passes false and -1, so a row built this way always takes the plain-card branch with
            // 8dp top and bottom padding.
            castedConvertView.handlePrice(price, false, -1);

            return castedConvertView;
        }

        @Override
        public String getCompAbc() {
            if (price != null) {
                return price.getName().toLowerCase(Locale.GERMAN);
            }
            return null;
        }

        @Override
        public Double getCompVal() {
            final Performance performance = price != null ? price.getPerformance() : null;
            return (performance != null) ? performance.getValue() : null;
        }
    }

    public static class InstrumentTopFlopRecyclerListItemCocoon extends RecyclerViewCocoon implements AbcComparable, ValComparable {

        /**
         * Exactly one of price and priceModel is set, by whichever constructor ran, and the other
         * stays null.
         */
        private Price price;
        private PriceModel priceModel;
        private final Boolean isLast;

        public InstrumentTopFlopRecyclerListItemCocoon(int position, PriceModel priceModel, Boolean isLast) {
            super(position);
            this.isLast = isLast;
            this.priceModel = priceModel;
        }

        public InstrumentTopFlopRecyclerListItemCocoon(int position, Price price, Boolean isLast) {
            super(position);
            this.isLast = isLast;
            this.price = price;
        }

        @Override
        public void bind(ListViewHolder holder) {
            // Prefers priceModel, and binds nothing if both are null. The holder's itemView must
            // be an InstrumentTopFlopListItem. If getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), the row is styled as a middle or last row.
            if (priceModel != null)
                ((InstrumentTopFlopListItem) holder.itemView).handlePrice(priceModel, isLast, holder.getAdapterPosition());
            else if (price != null)
                ((InstrumentTopFlopListItem) holder.itemView).handlePrice(price, isLast, holder.getAdapterPosition());
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.TOP_FLOP_ITEM;
        }

        @Override
        public String getCompAbc() {
            // Only price is consulted, so a cocoon built from a PriceModel always returns null
            // here.
            if (price != null) {
                return price.getName().toLowerCase(Locale.GERMAN);
            }
            return null;
        }

        @Override
        public Double getCompVal() {
            // Falls back to 0.0 rather than null, unlike the other cocoons, so a row without
            // performance compares as zero change. A PriceModel's percent value takes precedence
            // over any Price.
            if (priceModel != null)
                return priceModel.getPerformancePctValue();
            else if (price != null && price.getPerformance() != null)
                return price.getPerformance().getValue();
            else
                return 0.0d;
        }
    }
}
