/*
 * Numbered ad slot positions with a lookup by number.
 */
package de.pelreza.ads

import java.io.Serializable

enum class AdPosition(val position: Int) : Serializable {
    POS_0(0),
    POS_1(1),
    POS_2(2),
    POS_2_BOTTOM(2),
    POS_3(3),
    POS_3_BOTTOM(3),
    POS_4(4),
    POS_5(5),
    POS_6(6),
    POS_7(7),
    POS_8(8),
    POS_9(9);

    companion object {
        /**
         * Scans in declaration order and returns the first match, so 2 gives POS_2 and never
         * POS_2_BOTTOM; numbers outside 0 to 9 give null.
         */
        fun getValue(value: Int): AdPosition? {
            for (adPosition in entries) {
                if (adPosition.position == value) {
                    return adPosition
                }
            }
            return null
        }
    }
}
