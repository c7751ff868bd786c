/*
 * The ad kinds a config can request: banner, native, or both.
 */
package de.pelreza.ads

import java.io.Serializable

enum class AdType : Serializable {
    BANNER, NATIVE, BOTH
}
