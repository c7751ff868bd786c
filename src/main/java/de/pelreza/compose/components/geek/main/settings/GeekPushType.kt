/*
 * Declares five push type constants, whose ordinals follow declaration order.
 */
package de.pelreza.compose.components.geek.main.settings

enum class GeekPushType {
    NEWS,
    LIMIT,
    BUZZ_ALARM,
    BERNECKER_BOERSENKOMPASS,
    BBK
}
