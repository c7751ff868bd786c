package de.bravirel.agmasdk.android.id5

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of the ID5 service: the user's universal id, and the signature to send with the next
 * request.
 */
@Keep
data class Id5Response(
    @SerializedName("universal_uid") val universalUid: String,
    val signature: String? = null,
)
