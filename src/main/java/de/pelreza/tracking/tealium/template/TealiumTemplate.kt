/*
 * Page template values sent to Tealium, each as a lowercase string.
 */
package de.pelreza.tracking.tealium.template

enum class TealiumTemplate(val value: String) {

    HOMEPAGE("homepage"),
    DOSSIER("dossier")
}
