/*
 * Maps each banner placement to three ad-targeting strings: a slot path, an underscore-joined
 * placement key and a fixed revision code. Getters split the placement key into its parts. The
 * companion's lookup picks the banner for an identifier's type, folding every certificate variant
 * into one entry and both warrant types into another. An IdentifierModel is first converted to an
 * Identifier and then takes the same path. Null input and any type not listed in the lookup yield
 * null, so callers must handle a missing banner.
 */
package de.pelreza.ads

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import java.io.Serializable

/**
 * Enum constants serialize by name, so an AdUnit can go wherever a Serializable is accepted.
 * Several entries share the same slot path, for example the news path, and differ only in
 * placement key and revision code.
 */
@Suppress("unused")
enum class AdUnit(val dfpValue: String, val nexusValue: String, val bfRev: String) : Serializable {

    /**
     * for phone resolution!
     */

    BANNER_BOND(
        "/3673/m_app_droid_phone_f100/anleihen",
        "f100_androidphone_anleihe_dossier_hor",
        "S0506R0111L1300K0000"
    ),
    BANNER_CERTIFICATE(
        "/3673/m_app_droid_phone_f100/zertifikate",
        "f100_androidphone_zertifikate_dossier_hor",
        "S0506R0112L1300K0000"
    ),
    BANNER_COMMODITY(
        "/3673/m_app_droid_phone_f100/rohstoffe",
        "f100_androidphone_rohstoffe_dossier_hor",
        "S0506R0109L1300K0000"
    ),
    BANNER_ETF(
        "/3673/m_app_droid_phone_f100/etfs",
        "f100_androidphone_etfs_dossier_hor",
        "S0506R0133L1300K0000"
    ),
    BANNER_EXCHANGE("/3673/m_app_droid_phone_f100/waehrungen", "f100_androidphone_waehrungen_dossier_hor", "S0506R0108L1300K0000"),
    BANNER_FUND(
        "/3673/m_app_droid_phone_f100/fonds",
        "f100_androidphone_fonds_dossier_hor",
        "S0506R0106L1300K0000"
    ),
    BANNER_INDEX(
        "/3673/m_app_droid_phone_f100/indizes",
        "f100_androidphone_index_dossier_hor",
        "S0506R0117L1300K0000"
    ),
    BANNER_MAIN(
        "/3673/m_app_droid_phone_f100/startseite",
        "f100_androidphone_home_homepage_hor",
        "S0506R0100L0100K0000"
    ),
    BANNER_NEWS(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_article_hor",
        "S0506R0037L0400K0000"
    ),
    BANNER_NEWS_LISTING(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_listing_hor",
        "S0506R0037L0600K0000"
    ),
    BANNER_VIDEO_LISTING(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_video_listing_hor",
        "S0506R0066L0600K0000"
    ),
    BANNER_VIDEO_NEWS(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_videoarticle_hor",
        "S0506R0037L0500K0000"
    ),
    /**
     * Shares slot path and revision code with BANNER_VIDEO_NEWS. Only the last part of the
     * placement key differs: in for this entry, hor for that one.
     */
    BANNER_VIDEO_NEWS_PLAYER(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_videoarticle_in",
        "S0506R0037L0500K0000"
    ),
    BANNER_STOCKPULSE_NEWS(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_adarticle_hor",
        "S0506R0037L1100K0000"
    ),
    BANNER_PRECIOUS_METAL(
        "/3673/m_app_droid_phone_f100/edelmetalle",
        "f100_androidphone_edelmetalle_dossier_hor",
        "S0506R0110L1300K0000"
    ),
    BANNER_SPECIAL(
        "/3673/m_app_droid_phone_f100/special",
        "f100_androidphone_special_dossier_hor",
        "S0506R0053L1300K0000"
    ),
    BANNER_STOCK(
        "/3673/m_app_droid_phone_f100/aktien",
        "f100_androidphone_aktien_dossier_hor",
        "S0506R0002L1300K0000"
    ),
    BANNER_SECURITY(
        "/3673/m_app_droid_phone_f100/wertpapier",
        "f100_androidphone_wertpapier_dossier_hor",
        "S0506R0118L1300K0000"
    ),
    BANNER_WATCHLIST_NEWS(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_watchlist_news_hor",
        "S0506R0115L5800K0000"
    ),
    BANNER_DOSSIER_LISTING(
        "/3673/m_app_droid_phone_f100/news",
        "f100_androidphone_news_dossier_hor",
        "S0506R0037L1300K0000"
    ),
    BANNER_WARRANT(
        "/3673/m_app_droid_phone_f100/optionsscheine",
        "f100_androidphone_optionsscheine_dossier_hor",
        "S0506R0113L1300K0000"
    ),
    BANNER_KI_NEWS("/3673/m_app_droid_phone_f100/news", "f100_androidphone_nachrichten_news_hor", "S0506R0102L5800K0000"),
    BANNER_PORTFOLIO_LIST("/3673/m_app_droid_phone_f100/news", "f100_androidphone_portfolio_listing_hor", "S0506R0116L0600K0000"),
    BANNER_PORTFOLIO_DETAIL("/3673/m_app_droid_phone_f100/portfolio", "f100_androidphone_portfolio_detail_hor", "S0506R0116L1000K0000"),
    BANNER_WATCHLIST_LIST("/3673/m_app_droid_phone_f100/news", "f100_androidphone_watchlist_listing_hor", "S0506R0115L0600K0000"),
    BANNER_WATCHLIST_DETAIL("/3673/m_app_droid_phone_f100/watchlist", "f100_androidphone_watchlist_detail_hor", "S0506R0115L1000K0000")
    ;

    /**
     * Recomputed on every read by splitting the placement key at each underscore, and the result
     * is not cached. For f100_androidphone_aktien_dossier_hor this gives five parts.
     */
    @Suppress("unused")
    val components: List<String> get() = nexusValue.split("_")

    @Suppress("unused")
    val ressort: String
        get() {
            // Local copy so the split runs once per call rather than twice.
            val components = components
            // Third part of the placement key: aktien for BANNER_STOCK, watchlist for
            // BANNER_WATCHLIST_NEWS. A key with fewer than three parts yields an empty string
            // instead of throwing.
            return if (2 < components.size) components[2] else ""
        }

    @Suppress("unused")
    val layout: String
        get() {
            val components = components
            // Fourth part: dossier for BANNER_STOCK, news for BANNER_WATCHLIST_NEWS, so a part
            // need not match the entry's name. A key with fewer than four parts yields an empty
            // string.
            return if (3 < components.size) components[3] else ""
        }

    companion object {
        @Suppress("unused")
        fun getBannerAdUnit(identifier: IdentifierModel?): AdUnit? {
            // Converts the model with a null second argument and delegates to the Identifier
            // overload, so both overloads share one mapping.
            identifier?.let { return getBannerAdUnit(Identifier.create(it, null)) }
            return null
        }

        /**
         * The lookup uses only the identifier's type and reads no other field.
         */
        fun getBannerAdUnit(identifier: Identifier?) : AdUnit? {
            identifier?.let { id ->
                return when (id.type) {
                    Identifier.Type.BOND -> BANNER_BOND
                    // Every certificate variant, including CERTIFICATE_ALL, resolves to the single
                    // certificate banner.
                    Identifier.Type.BONUS_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.COMMODITY -> BANNER_COMMODITY
                    Identifier.Type.COMMON_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.DISCOUNT_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.ETC_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.ETF -> BANNER_ETF
                    Identifier.Type.EXCHANGE_RATE -> BANNER_EXCHANGE
                    Identifier.Type.FUND -> BANNER_FUND
                    Identifier.Type.GUARANTEE_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.INDEX -> BANNER_INDEX
                    Identifier.Type.NEWS -> BANNER_NEWS
                    Identifier.Type.OUTPERFORMANCE_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.PRECIOUS_METAL -> BANNER_PRECIOUS_METAL
                    Identifier.Type.REVERSE_CONVERTIBLE_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.SPRINT_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.STOCK -> BANNER_STOCK
                    Identifier.Type.KNOCKOUT_CERTIFICATE -> BANNER_CERTIFICATE
                    // FUTURE has no banner of its own and uses the generic security banner.
                    Identifier.Type.FUTURE -> BANNER_SECURITY
                    Identifier.Type.CERTIFICATE_ALL -> BANNER_CERTIFICATE
                    // Discount and plain vanilla warrants both map to the warrant banner.
                    Identifier.Type.DISCOUNT_WARRANT -> BANNER_WARRANT
                    Identifier.Type.EXPRESS_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.INDEX_CERTIFICATE -> BANNER_CERTIFICATE
                    Identifier.Type.PLAIN_VANILLA_WARRANT -> BANNER_WARRANT
                    else -> null
                }
            }
            // Reached only for a null identifier. Unlisted types return null from the else branch
            // above.
            return null
        }
    }
}
