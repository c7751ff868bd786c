/*
 * Describes a link through five read-only string properties that implementers supply.
 */
package de.pelreza.sqlite.model

interface ILocalPremiumLink {
    val title: String
    val photoUrl: String
    val targetDeepLinkUrl: String
    val targetUrl: String
    val linkType: String
}
