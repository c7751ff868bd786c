/*
 * Lists the kinds of market segment, each with a string resource for its display name, and getBy
 * parses a constant name into a segment. Several constants pair an _INDICATION name with a
 * resource that has no such suffix, such as METAL_INDICATION with segment_metal.
 */
package de.pelreza.enums;

import de.pelreza.R;
import de.pelreza.resources.Constants;
import de.pelreza.utils.StringUtils;

public enum SegmentType implements Constants {
    COMMODITY_INDEX(R.string.segment_commodity_index),
    DAX_SECTOR(R.string.segment_dax_sector),
    ENERGY(R.string.segment_energy),
    ENERGY_INDICATION(R.string.segment_energy_indication),
    EXCHANGE_RATE(R.string.segment_exchange_rate),
    EXCHANGE_RATE_SWITZERLAND(R.string.segment_exchange_rate_switzerland),
    INDEX(R.string.segment_index),
    INDEX_INDICATION(R.string.segment_index_indication),
    METAL_INDICATION(R.string.segment_metal),
    PRECIOUS_METAL(R.string.segment_precious_metal),
    SOFT_COMMODITY_INDICATION(R.string.segment_soft_commodity);

    private int resId;

    private SegmentType(int resId) {
        this.resId = resId;
    }

    public int getNameResId() {
        return resId;
    }

    /**
     * Any exception from valueOf, such as an unknown or differently cased name, is swallowed and
     * gives null, the same as an unfilled string.
     */
    public static SegmentType getBy(String type) {
        if (StringUtils.isFilled(type)) {
            try {
                return SegmentType.valueOf(type);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
