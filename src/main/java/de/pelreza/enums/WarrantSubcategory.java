/*
 * Splits warrants into subcategories with short, singular and plural name resources. A subcategory
 * can be resolved from a code string or from an instrument's Identifier.Type.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.utils.StringUtils;

public enum WarrantSubcategory {
    PLAIN_VANILLA(
        R.string.asset_plain_vanilla,
        R.string.asset_plain_vanilla_warrant,
        R.string.asset_plain_vanilla_warrants
    ),
    /**
     * Uses the same short-name resource as DerivativeCategory.DISCOUNT_CERTIFICATES, so only the
     * singular and plural names tell the two apart.
     */
    DISCOUNT(
        R.string.asset_discount,
        R.string.asset_discount_warrant,
        R.string.asset_discount_warrants
    ),
    POWER_DISCOUNT(
        R.string.asset_power_discount,
        R.string.asset_power_discount_warrant,
        R.string.asset_power_discount_warrants
    );
    
    private final int shortName;
    private final int singular;
    private final int plural;
    
    private WarrantSubcategory(final int shortName, final int singular, final int plural) {
        this.shortName = shortName;
        this.singular = singular;
        this.plural = plural;
    }
    
    public static WarrantSubcategory getBy(final String code) {
        if(StringUtils.isFilled(code)) {
            try {
                return valueOf(code);
            } catch (Exception e) {}
        }
        
        return null;
    }
    
    /**
     * Only the two warrant instrument types map here, and every other type yields null.
     * POWER_DISCOUNT has no matching type, so it can be reached only by name through
     * getBy(String).
     */
    public static WarrantSubcategory getBy(final Identifier.Type type) {
        if(type != null) {
            switch(type) {
            case PLAIN_VANILLA_WARRANT: return PLAIN_VANILLA;
            case DISCOUNT_WARRANT: return DISCOUNT;
            default: break;
            }
        }
        
        return null;
    }
    
    public int getSingularNameResId() {
        return this.singular;
    }
}
