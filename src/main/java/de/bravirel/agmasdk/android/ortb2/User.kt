package de.bravirel.agmasdk.android.ortb2

import androidx.annotation.Keep

/**
 * The OpenRTB 2 user object of the events; ext carries the extended ids (eids).
 */
@Keep
data class User(
    val id: String? = null,
    val buyeruid: String? = null,
    val yob: Int? = null,
    val gender: String? = null,
    val keywords: String? = null,
    val ext: Map<String, Any?>? = null,
) {
    companion object {
        @JvmStatic
        val empty = User()
    }
}
