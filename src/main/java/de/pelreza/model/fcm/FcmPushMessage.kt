/*
 * Copies a push payload map into string fields. Missing keys become empty strings, except
 * imageFilename and productCode, which stay null. isWellFormed is worked out anew on each read: it
 * needs a non-empty identifier type and value, and Identifier.create must build a non-null
 * identifier from them. It then also needs either both kicker and headline, or a message.
 */
package de.pelreza.model.fcm

import android.text.TextUtils
import de.pelreza.model.Identifier
import de.pelreza.utils.models.IdentifierUtils

class FcmPushMessage(data: Map<String, Any>) {

    val identifierType: String = data["IDENTIFIER_TYPE"]?.toString().orEmpty()
    val identifierValue: String = data["IDENTIFIER_VALUE"]?.toString().orEmpty()
    val kicker: String = data["KICKER"]?.toString().orEmpty()
    val headline: String = data["HEADLINE"]?.toString().orEmpty()
    val message: String = data["MESSAGE"]?.toString().orEmpty()
    val imageFilename: String? = data["IMAGE_FILENAME"]?.toString()
    val pushType: String = data["PUSH_TYPE"]?.toString().orEmpty()
    val productCode: String? = data["PRODUCT_CODE"]?.toString()

    /**
     * Stays an empty list unless IDENTIFIER_PROPERTIES is present. In that case the init block
     * replaces it with the comma-separated parts, so "a,b" gives ["a", "b"].
     */
    var identifierProperties: List<String> = ArrayList()

    init {
        if (data["IDENTIFIER_PROPERTIES"] != null) {
            identifierProperties = TextUtils.split(data["IDENTIFIER_PROPERTIES"].toString(), ",").toList()
        }
    }

    val isWellFormed: Boolean
        get() = when {
            TextUtils.isEmpty(identifierType) || TextUtils.isEmpty(identifierValue) -> false
            // A payload whose identifier cannot be built is rejected even when all its text fields
            // are filled.
            Identifier.create(
                identifierType,
                identifierValue,
                null,
                null,
                IdentifierUtils.propertiesBy(identifierProperties),
                productCode
            ) == null -> false

            !TextUtils.isEmpty(kicker) && !TextUtils.isEmpty(headline) -> true
            !TextUtils.isEmpty(message) -> true
            else -> false
        }
}
