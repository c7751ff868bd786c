/*
 * Fixed ad slot sizes kept as shared companion instances, so code can compare them by reference.
 */
package de.pelreza.ads

/**
 * Size of an ad slot in dp; the native format is 1x1.
 */
class AdSize(val width: Int, val height: Int) {

    companion object {
        @JvmField val S_320X50 = AdSize(320, 50)
        @JvmField val S_320X75 = AdSize(320, 75)
        @JvmField val S_320X150 = AdSize(320, 150)
        @JvmField val S_300X250 = AdSize(300, 250)
        @JvmField val S_400X300 = AdSize(400, 300)
        @JvmField val S_NATIVE = AdSize(1, 1)

        /**
         * Each lower-case field is the same object as its upper-case twin, so either name matches
         * the other under ==.
         */
        @JvmField val s_320X50 = S_320X50
        @JvmField val s_320X75 = S_320X75
        @JvmField val s_320X150 = S_320X150
        @JvmField val s_300X250 = S_300X250
        @JvmField val s_400X300 = S_400X300
        @JvmField val s_NATIVE = S_NATIVE
    }
}
