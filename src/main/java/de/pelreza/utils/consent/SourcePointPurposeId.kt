/*
 * Holds the Sourcepoint purpose id string for each named consent purpose.
 */
package de.pelreza.utils.consent

enum class SourcePointPurposeId(val purposeId: String) {
    TCF_CPC("60813a7d9a96de2747793d4f"),
}
