package de.pelreza.tracking.ga.pl

/**
 * Values of page level 3; toString gives the value sent.
 */
enum class PL3(val value: String) {
    ARPLUS("arplus"),
    LANDINGPAGE("landingpage");

    override fun toString(): String = value
}
