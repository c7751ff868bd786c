/*
 * Base for derivative search-result rows. It resolves two theme text colours when constructed,
 * offers a validity check and badge styling for subclasses to use when binding, and maps a result
 * item to the row cocoon for its identifier type. createListItemCocoon reads the item, quote,
 * identifier and type null-safely, then picks a cocoon per certificate or warrant type, each
 * guarded by a validity check. handleDerivativeType and handleCallPut look up a TextView by id
 * inside this row, so the subclass layout must already be inflated when they run.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import de.pelreza.R;
import de.pelreza.enums.DerivativeType;
import de.pelreza.model.BaseData;
import de.pelreza.model.Identifier;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.utils.DrawableUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

import java.util.Set;

public abstract class AbstractDerivResultListItem extends AbstractListItem {

    /**
     * Text colour for badges whose type is absent from the item's type set; used by the unselected
     * branch of handleDerivativeType.
     */
    private int colDisabled;
    /**
     * Text colour for badges whose type is present in the item's type set.
     */
    private int colEnabled;

    public AbstractDerivResultListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor, before any subclass inflates its layout. One TypedValue is
     * reused, so each data value is copied into its field right after its own resolveAttribute
     * call, before the next call overwrites it.
     */
    private void init(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.textColorPrimary80Inverse, typedValue, true);
        colDisabled = typedValue.data;
        theme.resolveAttribute(R.attr.textColorPrimary80Inverse, typedValue, true);
        colEnabled = typedValue.data;
    }


    /**
     * The minimum a derivative row needs: the item, its key figures, its quote and a filled WKN.
     * The certificate rows show the WKN as the name and read key figures and quote without null
     * checks.
     */
    public static boolean isValid(DerivativeSearchResult.DerivativeSearchResultItem item) {
        return item != null
                && item.getKeyFigures() != null
                && item.getQuote() != null
                && StringUtils.isFilled(item.getQuote().getWkn());
    }

    /**
     * Shows the call or put label, on a selected background in that type's colour, in the view
     * with the given id. Call wins when the set holds both. If the set is null or holds neither,
     * the view keeps whatever text and background it had.
     */
    protected void handleCallPut(Set<DerivativeType> derivativeTypes, int type) {
        if (derivativeTypes != null) {
            final Context context = getContext();
            // The view with this id must be a TextView, or the cast throws ClassCastException.
            TextView textView = (TextView) ViewUtils.findViewById(this, type);
            DerivativeType call = DerivativeType.CALL;
            if (derivativeTypes.contains(call)) {
                textView.setText(call.getShortNameResId());
                textView.setBackgroundDrawable(DrawableUtils.getSelectedDerivativeTypeDrawable(context, call.getColorResId()));
            } else {
                DerivativeType put = DerivativeType.PUT;
                if (derivativeTypes.contains(put)) {
                    textView.setText(put.getShortNameResId());
                    textView.setBackgroundDrawable(DrawableUtils.getSelectedDerivativeTypeDrawable(context, put.getColorResId()));
                }
            }
        }
    }

    /**
     * Selected means the set is non-null and contains thisDerivativeType: selected drawable,
     * colEnabled, full opacity. Otherwise the view gets the unselected drawable, colDisabled and
     * alpha 0.3. Both branches set all three properties, so a recycled row never keeps the
     * previous item's style. A null thisDerivativeType leaves the view untouched.
     */
    protected void handleDerivativeType(DerivativeType thisDerivativeType, Set<DerivativeType> derivativeTypes, int type) {
        if (thisDerivativeType != null) {
            final Context context = getContext();
            TextView textView = (TextView) ViewUtils.findViewById(this, type);
            if (derivativeTypes != null && derivativeTypes.contains(thisDerivativeType)) {
                textView.setBackgroundDrawable(DrawableUtils.getSelectedDerivativeTypeDrawable(context, thisDerivativeType.getColorResId()));
                textView.setTextColor(colEnabled);
                textView.setAlpha(1.0F);
            } else {
                textView.setBackgroundDrawable(DrawableUtils.getUnselectedDerivativeTypeDrawable(context, thisDerivativeType.getColorResId()));
                textView.setTextColor(colDisabled);
                textView.setAlpha(.3F);
            }
        }
    }

    /**
     * Returns null for a null item, quote, identifier or type, for a type without a case, and when
     * the case's check fails. Knockout and reverse-convertible items are checked with their own
     * class's isValid instead of this one.
     */
    public static ListItemCocoon createListItemCocoon(int position, DerivativeSearchResult.DerivativeSearchResultItem item) {
        BaseData quote = item != null ? item.getQuote() : null;
        Identifier identifier = quote != null ? quote.getIdentifier() : null;
        Identifier.Type type = identifier != null ? identifier.getType() : null;
        ListItemCocoon listItemCocoon = null;
        if (type != null) {
            switch (type) {
                // This case assigns and breaks instead of returning, reaching the final return
                // with the same cocoon.
                case BONUS_CERTIFICATE:
                    if (isValid(item)) {
                        listItemCocoon = new CertiBonusResultListItem.CertiBonusResultListItemCocoon(position, item);
                    }
                    break;

                case DISCOUNT_CERTIFICATE:
                    if (isValid(item)) {
                        return new CertiDiscountResultListItem.CertiDiscountResultListItemCocoon(position, item);
                    }
                    break;

                case INDEX_CERTIFICATE:
                    if (isValid(item)) {
                        return new CertiIndexResultListItem.CertiIndexResultListItemCocoon(position, item);
                    }
                    break;

                case KNOCKOUT_CERTIFICATE:
                    if (CertiKnockoutResultListItem.isValid(item)) {
                        return new CertiKnockoutResultListItem.CertiKnockoutResultListItemCocoon(position, item);
                    }
                    break;

                case REVERSE_CONVERTIBLE_CERTIFICATE:
                    if (CertiReverseResultListItem.isValid(item)) {
                        return new CertiReverseResultListItem.CertiReverseResultListItemCocoon(position, item);
                    }
                    break;

                // Six certificate types share the common row layout.
                case GUARANTEE_CERTIFICATE:
                case EXPRESS_CERTIFICATE:
                case SPRINT_CERTIFICATE:
                case OUTPERFORMANCE_CERTIFICATE:
                case ETC_CERTIFICATE:
                case COMMON_CERTIFICATE:
                    if (isValid(item)) {
                        return new CertiCommonResultListItem.CertiCommonResultListItemCocoon(position, item);
                    }
                    break;

                // Both warrant types map to the warrant row.
                case DISCOUNT_WARRANT:
                case PLAIN_VANILLA_WARRANT:
                    if (isValid(item)) {
                        return new WarrantResultListItem.WarrantResultListItemCocoon(position, item);
                    }
                    break;

                default:
                    break;
            }
        }
        return listItemCocoon;
    }
}
