/*
 * Enumerates two card events, CARD_VIEW and LIST_VIEW, as plain constants without data.
 */
package de.pelreza.model.card

enum class CardEvent {
    CARD_VIEW, LIST_VIEW,
}
