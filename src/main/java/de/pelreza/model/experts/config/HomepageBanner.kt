/*
 * Pairs a homepage banner's enabled flag with its Style, which carries the carousel settings.
 */
package de.pelreza.model.experts.config

data class HomepageBanner(val isEnabled: Boolean, val style: Style)
