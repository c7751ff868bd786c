/*
 * Builds a deduplicated list of (type key, localized name) pairs from depot positions, sorted by
 * name, and exposes a fixed list of certificate type names. Watchlist positions contribute their
 * identifier's entity type. Comment positions contribute their model type only when addComments is
 * set. Every other branch yields Unit, which the later Pair filter drops.
 */
package de.pelreza.utils.models

import android.content.Context
import de.pelreza.R
import de.pelreza.enums.DepotPositionType
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

val certificateTypes = listOf(
    "BONUS_CERTIFICATE",
    "COMMON_CERTIFICATE",
    "DISCOUNT_CERTIFICATE",
    "ETC_CERTIFICATE",
    "EXPRESS_CERTIFICATE",
    "GUARANTEE_CERTIFICATE",
    "INDEX_CERTIFICATE",
    "KNOCKOUT_CERTIFICATE",
    "OUTPERFORMANCE_CERTIFICATE",
    "REVERSE_CONVERTIBLE_CERTIFICATE",
    "SPRINT_CERTIFICATE"
)

fun extractIdentifierTypeToLocalizedNameFromPositionList(
    context: Context?,
    positions: List<WebapiModel>?,
    addComments: Boolean
): List<Pair<String, String>>? {
    // A null list yields null, while an empty list yields an empty list.
    return if (positions != null) {
        // With a null context every second element is null, so the filter below removes all pairs
        // and the result is empty; equal pairs from several positions collapse into one through
        // toSet.
        positions.map {
            when {
                DepotPositionType.getBy(it.modelType) == DepotPositionType.WATCHLIST -> {
                    (it as WatchlistPositionModel).identifier?.let { identifier ->
                        when {
                            // An identifier that Identifier.create resolves maps to its type's
                            // plural name; an entity type it rejects falls through to the
                            // expired-securities label.
                            Identifier.create(identifier.entityType, identifier.entityValue) != null -> {
                                Pair(
                                    identifier.entityType,
                                    context?.getString(Identifier.create(identifier.entityType, identifier.entityValue).type.pluralNameResId)
                                )
                            }
                            identifier.entityType != null -> {
                                Pair(
                                    identifier.entityType,
                                    context?.getString(R.string.expired_securities)
                                )
                            }
                            else -> { // skip if entity type not set
                            }
                        }
                    }
                }
                DepotPositionType.getBy(it.modelType) == DepotPositionType.COMMENT && addComments -> {
                    Pair(
                        it.modelType,
                        context?.getString(R.string.comments)
                    )
                }
                else -> {
                    // skip models other than WATCHLIST or COMMENT
                }
            }
        }.toSet()
            .filter { it is Pair<*, *> && it.first != null && it.second != null }
            .filterIsInstance<Pair<String, String>>()
            .sortedWith(compareBy { it.second })
    } else {
        null
    }
}

/**
 * JvmName avoids a JVM signature clash with the getCertificateTypes getter already generated for
 * the certificateTypes property.
 */
@JvmName("certificateTypesList")
fun getCertificateTypes() = certificateTypes
