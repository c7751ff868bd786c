/*
 * Names eight mailing attribute constants, and renaming any one breaks valueOf lookups by name.
 */
package de.pelreza.models.commons.enums

enum class UserAttributeType {
    BBK_MAILING,
    COT_MAILING,
    DEVISEN100_MAILING,
    AKTIENSENSOR_MAILING,
    SSE_MAILING,
    SCC_MAILING,
    LIMIT_PUSH_MAILING,
    AMW_MAILING
}
