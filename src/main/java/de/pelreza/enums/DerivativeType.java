/*
 * Describes derivative type flags, giving each one a short label, a long label and a color
 * resource so the UI can show a colored tag for it. Callers resolve a type from a code with getBy
 * and then read the three resource ids through the getters.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.utils.StringUtils;

public enum DerivativeType {
    /**
     * CALL and PROTECTED share green_regular, so the color alone does not identify a type.
     */
    CALL(
        R.string.deriv_type_call_short,
        R.string.deriv_type_call_long,
        R.color.green_regular
    ),
    PUT(
        R.string.deriv_type_put_short,
        R.string.deriv_type_put_long,
        R.color.red_regular
    ),
    CAP(
        R.string.deriv_type_cap_short,
        R.string.deriv_type_cap_long,
        R.color.red_light
    ),
    PERIOD_PROTECTED(
        R.string.deriv_type_period_protected_short,
        R.string.deriv_type_period_protected_long,
        R.color.green_dark
    ),
    PROTECTED(
        R.string.deriv_type_protected_short,
        R.string.deriv_type_protected_long,
        R.color.green_regular
    ),
    QUANTO(
        R.string.deriv_type_quanto_short,
        R.string.deriv_type_quanto_long,
        R.color.blue_dark
    ),
    STOP_LOSS(
        R.string.deriv_type_stop_loss_short,
        R.string.deriv_type_stop_loss_long,
        R.color.blue_regular
    );

    private final int shortName;
    private final int longName;
    private final int color;
    
    private DerivativeType(final int shortName, final int longName, final int color) {
        this.shortName = shortName;
        this.longName = longName;
        this.color = color;
    }
    
    public int getShortNameResId() {
        return this.shortName;
    }

    public int getLongNameResId() {
        return this.longName;
    }
    
    public int getColorResId() {
        return this.color;
    }
    
    /**
     * Exact, case-sensitive constant-name lookup: "PUT" yields PUT, while "put" or an unknown code
     * throws inside valueOf and ends as null. Null or unfilled input also returns null.
     */
    public static DerivativeType getBy(final String code) {
        if(StringUtils.isFilled(code)) {
            try {
                return valueOf(code);
            } catch (Exception e) {}
        }
        
        return null;
    }
}
