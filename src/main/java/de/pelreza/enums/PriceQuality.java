/*
 * Describes the quality of a price quote with three variants, each carrying a display name, a
 * short name and an icon drawable. A code-to-constant table is built once when the class loads,
 * and getByCode reads from it.
 */
package de.pelreza.enums;

import de.pelreza.R;

import java.util.HashMap;
import java.util.Map;

public enum PriceQuality {
    RLT(
        R.string.price_quality_rlt_display_name,
        R.string.price_quality_rlt_short_name,
        R.drawable.ic_quality_rlt
    ),
    DLY(
        R.string.price_quality_dly_display_name,
        R.string.price_quality_dly_short_name,
        R.drawable.ic_quality_dly
    ),
    EOD(
        R.string.price_quality_eod_display_name,
        R.string.price_quality_eod_short_name,
        R.drawable.ic_quality_eod
    );

    private final int displayName;
    private final int shortName;
    private final int icon;
    
    private PriceQuality(final int displayName,
        final int shortName,
        final int icons)
    {
        this.displayName = displayName;
        this.shortName = shortName;
        this.icon = icons;
    }
    
    public int getIconResId() {
        return icon;
    }

    /**
     * The table is keyed by name(), so getByCode("DLY") returns DLY, while "dly" or an unknown
     * code returns null without the exception that valueOf would throw.
     */
    private static final Map<String, PriceQuality> code2ValueMap = new HashMap<String, PriceQuality>();
    
    static {
        for (PriceQuality item : values()) {
            code2ValueMap.put(item.name(), item);
        }
    }
    
    public static PriceQuality getByCode(final String codeQualityPrice) {
        if (codeQualityPrice != null) {
            return code2ValueMap.get(codeQualityPrice);
        }
        
        return null;
    }
}
