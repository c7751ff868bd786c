/*
 * Groups certificate and warrant instruments into the categories the app shows. Each category
 * holds three string resources: a short label, a singular name and a plural name. A category can
 * be found from a stored code by constant name, or from an instrument's Identifier.Type, which
 * folds singular instrument types into plural categories. Callers then read the singular name
 * resource for display.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.utils.StringUtils;

public enum DerivativeCategory {
    REVERSE_CONVERTIBLE_CERTIFICATES(
        R.string.asset_reverse_convertible,
        R.string.asset_reverse_convertible_certificate,
        R.string.asset_reverse_convertible_certificates
    ),
    BONUS_CERTIFICATES(
        R.string.asset_bonus,
        R.string.asset_bonus_certificate,
        R.string.asset_bonus_certificates
    ),
    DISCOUNT_CERTIFICATES(
        R.string.asset_discount,
        R.string.asset_discount_certificate,
        R.string.asset_discount_certificates
    ),
    ETC_CERTIFICATES(
        R.string.asset_etc,
        R.string.asset_etc_certificate,
        R.string.asset_etc_certificates
    ),
    EXPRESS_CERTIFICATES(
        R.string.asset_express,
        R.string.asset_express_certificate,
        R.string.asset_express_certificates
    ),
    GUARANTEE_CERTIFICATES(
        R.string.asset_guarantee,
        R.string.asset_guarantee_certificate,
        R.string.asset_guarantee_certificates
    ),
    INDEX_CERTIFICATES(
        R.string.asset_index,
        R.string.asset_index_certificate,
        R.string.asset_index_certificates
    ),
    KNOCKOUT_CERTIFICATES(
        R.string.asset_knockout,
        R.string.asset_knockout_certificate,
        R.string.asset_knockout_certificates
    ),
    OUTPERFORMANCE_CERTIFICATES(
        R.string.asset_outperformance,
        R.string.asset_outperformance_certificate,
        R.string.asset_outperformance_certificates
    ),
    OTHER_CERTIFICATES(
        R.string.asset_other,
        R.string.asset_other_certificate,
        R.string.asset_other_certificates
    ),
    SPRINT_CERTIFICATES(
        R.string.asset_sprint,
        R.string.asset_sprint_certificate,
        R.string.asset_sprint_certificates
    ),
    /**
     * Unlike the certificate categories, WARRANTS uses one resource for both its short name and
     * its singular name, and two different instrument types collapse into this single category.
     */
    WARRANTS(
        R.string.asset_warrant,
        R.string.asset_warrant,
        R.string.asset_warrants
    );
    
    private final int shortName;
    private final int singular;
    private final int plural;
    
    private DerivativeCategory(final int shortName, final int singular, final int plural) {
        this.shortName = shortName;
        this.singular = singular;
        this.plural = plural;
    }
    
    /**
     * Matches the exact constant name, such as "BONUS_CERTIFICATES". The singular form
     * "BONUS_CERTIFICATE" is not a constant here, so valueOf throws and the method returns null.
     * It also returns null for null or unfilled input.
     */
    public static DerivativeCategory getBy(final String code) {
        if (StringUtils.isFilled(code)) {
            try {
                return valueOf(code);
            } catch (Exception e) {}
        }
        
        return null;
    }

    /**
     * Translates an instrument type into its category, and the mapping does not follow the names
     * one to one. For example, COMMON_CERTIFICATE becomes OTHER_CERTIFICATES, and both
     * PLAIN_VANILLA_WARRANT and DISCOUNT_WARRANT become WARRANTS.
     */
    public static DerivativeCategory getBy(final Identifier.Type type) {
        if (type != null) {
            switch (type) {
            case REVERSE_CONVERTIBLE_CERTIFICATE:
                return REVERSE_CONVERTIBLE_CERTIFICATES;
            case BONUS_CERTIFICATE:
                return BONUS_CERTIFICATES;
            case DISCOUNT_CERTIFICATE:
                return DISCOUNT_CERTIFICATES;
            case ETC_CERTIFICATE:
                return ETC_CERTIFICATES;
            case EXPRESS_CERTIFICATE:
                return EXPRESS_CERTIFICATES;
            case GUARANTEE_CERTIFICATE:
                return GUARANTEE_CERTIFICATES;
            case INDEX_CERTIFICATE:
                return INDEX_CERTIFICATES;
            case KNOCKOUT_CERTIFICATE:
                return KNOCKOUT_CERTIFICATES;
            case OUTPERFORMANCE_CERTIFICATE:
                return OUTPERFORMANCE_CERTIFICATES;
            case COMMON_CERTIFICATE:
                return OTHER_CERTIFICATES;
            case SPRINT_CERTIFICATE:
                return SPRINT_CERTIFICATES;
            case PLAIN_VANILLA_WARRANT:
            case DISCOUNT_WARRANT:
                return WARRANTS;
            // Every instrument type not listed above ends here and yields null, so callers must
            // handle a missing category.
            default:
                break;
            }
        }
        
        return null;
    }
    
    /**
     * For WARRANTS this returns the same resource as its short name.
     */
    public int getSingularNameResId() {
        return this.singular;
    }
}
