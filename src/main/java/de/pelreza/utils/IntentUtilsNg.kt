/*
 * Maps a web link on a small set of site hosts to an Android Intent for the matching in-app
 * screen, or to null when the link is recognized but cannot be resolved. getRedirectIntent checks
 * the host and then dispatches on the first path segment. Most branches pass a later segment to
 * getIntent, which takes the text after that segment's last underscore as the identifier value and
 * builds an Identifier intent from it. Finance news and premium links may also carry a query
 * parameter that addPremiumProperties turns into a premium product id extra. A first segment that
 * matches no branch, or an empty path, falls through to the main overview intent.
 */
package de.pelreza.utils

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.experts.ExpertDetailActivity
import de.pelreza.activity.experts.ExpertWatchlistActivity
import de.pelreza.activity.experts.ExpertsListActivity
import de.pelreza.activity.recommendations.RecommendationsActivity
import de.pelreza.activity.special.PushCategoryActivity
import de.pelreza.activity.stockreport.StockReportWebviewActivity
import de.pelreza.fragment.community.TrendsStreamFragment
import de.pelreza.fragment.portfolio.PortfolioDeepLink
import de.pelreza.model.Identifier
import de.pelreza.utils.expert.expertFeatureEnabled
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.premium.PremiumHelper
import java.util.Locale
import java.util.regex.Pattern

/**
 * All members live in the companion object, so callers use IntentUtilsNg.getRedirectIntent(uri)
 * without creating an instance.
 */
class IntentUtilsNg {
    companion object {

        /**
         * Liefert einen Deeplink Intent.
         *
         * @return - Intent zum Ziel des Deeplinks oder null
         */
        fun getRedirectIntent(uri: Uri): Intent? {
            val f100 = F100Application.getInstance()

            var pathSegments = uri.pathSegments
            // Only these four hosts are accepted. A null host or any other host returns null
            // before the path is read, and the scheme is not checked.
            if (uri.host != "pelreza.de" && uri.host != "www.pelreza.de" && uri.host != "www.pelreza.site" && uri.host != "stage-www.pelreza.de") {
                return null
            }

            // A new-feature link is recognized only when it is the sole segment.
            // "/feature-android-x" opens the feature webview, while "/feature-android-x/more" goes
            // on to the when below and, matching no branch, ends at the main overview.
            if (pathSegments.isNotEmpty()
                && pathSegments[0].contains("feature-android-")
                && pathSegments.size < 2
            ) {
                return IntentUtils.create(f100, R.string.intent_uri_webview_new_feature)

            }

            // Each branch returns its own result, which may be null. For an unknown first segment,
            // or an empty path where getOrNull gives null, the when ends without returning and
            // control reaches the main overview fallback at the end.
            when (pathSegments.getOrNull(0)) {
                "index" -> return getIntent(Identifier.Type.INDEX, pathSegments[1])
                "trends" -> {
                    // A card id is read only from a two-segment link. "/trends/card_77" gives
                    // "77", whereas "/trends" or "/trends/card_77/x" gives null and opens the
                    // plain trends screen.
                    val cardId =
                        if (pathSegments.size == 2) getIdentifierValueFromPath(pathSegments[1]) else null
                    return if (cardId == null) {
                        IntentUtils.create(f100, R.string.intent_uri_path_trends)
                    } else {
                        // The id is stored in the fragment's shared static field before getIntent
                        // runs, so the field is set even if getIntent then returns null.
                        TrendsStreamFragment.cardId = cardId.toString()
                        getIntent(
                            Identifier.Type.TRENDS,
                            pathSegments[1]
                        )?.apply { putExtra("de.pelreza.key.extra.CARD_ID", cardId) }
                    }
                }
                "finanznachrichten" -> {
                    // Finance news links with fewer than three segments return null here rather
                    // than the main overview.
                    if (pathSegments.size < 3) return null
                    // The second segment picks the news type. Any other value leaves intent null,
                    // and that null is returned after the query checks below.
                    val intent = when {
                        pathSegments[1] == "wirtschaft" -> getIntent(
                            Identifier.Type.NEWS,
                            pathSegments[2]
                        )
                        pathSegments[1] == "boerse" -> {
                            getIntent(
                                Identifier.Type.F_NEWS,
                                pathSegments[2]
                            )
                                ?.also {
                                    // The classifier comes from the last path segment, which may
                                    // lie beyond the third. "a_b_c_d" splits into four parts and
                                    // passes "d", while any other part count adds no extra.
                                    val classifiers = pathSegments.last().split("_")
                                    if (classifiers.size == 4) {
                                        it.putExtra("de.pelreza.key.extra.CTF_IDENTIFIER_VALUE", classifiers.last())
                                    }
                                }
                        }
                        else -> null
                    }

                    // Query names are looked up in lowercase, "identifier_props" and
                    // "identifier_properties". The first is preferred, and the second is used only
                    // when the first is missing or empty.
                    val properties = uri.getQueryParameter(
                        "IDENTIFIER_PROPS".lowercase(
                            Locale.ROOT
                        )
                    )
                    val propsAlternative = uri.getQueryParameter(
                        "IDENTIFIER_PROPERTIES".lowercase(
                            Locale.ROOT
                        )
                    )

                    // Properties are added only when a news intent exists, so a link with an
                    // unknown second segment still yields null.
                    if (!properties.isNullOrEmpty() && intent != null) {
                        addPremiumProperties(properties, intent)
                    } else if (!propsAlternative.isNullOrEmpty() && intent != null) {
                        addPremiumProperties(propsAlternative, intent)
                    }

                    return intent
                }
                "aktien" -> {
                    // "/aktien/aktienreport/..." opens the stock report webview directly instead
                    // of an Identifier intent. Every other second segment is handled as a stock
                    // identifier.
                    if (pathSegments[1] == "aktienreport") {
                        val intent = Intent(
                            F100Application.getInstance(),
                            StockReportWebviewActivity::class.java
                        )
                        var isin: String? = null
                        var hashedIsin: String? = null
                        var name: String? = null

                        //aktien/aktienreport/isin_US2917341071_coca-cola/news/
                        if (pathSegments[2].startsWith("isin_")) {
                            // substringAfter keeps everything after the first "isin_", so
                            // "isin_AB12_name" stores "AB12_name" as the ISIN.
                            isin = pathSegments[2].substringAfter("isin_")
                        } else {
                            // A segment such as "acme_isin_AB12" yields name "acme" and ISIN
                            // "AB12". A segment with no "isin_" at all is passed through whole as
                            // the hashed ISIN.
                            if (pathSegments[2].contains("isin_")) {
                                isin = pathSegments[2].substringAfter("isin_")
                                name = pathSegments[2].substringBefore("_isin")
                            } else {
                                //aktien/aktienreport/vMJdPzRXjlCd49aGV29hL0Fp2JVbU8UgVaLNoYAkhLA=/news/
                                hashedIsin = uri.pathSegments[2]
                            }
                        }
                        // At most one of isin and hashedIsin is set, and name is set only together
                        // with isin, so each extra is added only when its branch filled it.
                        if (isin != null) intent.putExtra(
                            "de.pelreza.key.extra.ISIN",
                            isin
                        )
                        if (hashedIsin != null) {
                            intent.putExtra(
                                "de.pelreza.key.extra.KEY_EXTRA_HASHED_ISIN",
                                hashedIsin
                            )
                        }
                        if (name != null) {
                            intent.putExtra(
                                "de.pelreza.key.extra.NAME",
                                name
                            )
                        }
                        return intent
                    }
                    return getIntent(Identifier.Type.STOCK, pathSegments[1])
                }
                "fonds" -> return getIntent(Identifier.Type.FUND, pathSegments[1])
                "zertifikate" -> {
                    // Certificate links need both a type segment and an identifier segment.
                    // Shorter links, and unknown type names, return null rather than the main
                    // overview.
                    if (pathSegments.size < 3) {
                        return null
                    }
                    when (pathSegments[1]) {
                        "garantie" -> return getIntent(
                            Identifier.Type.GUARANTEE_CERTIFICATE,
                            pathSegments[2]
                        )
                        "express" -> return getIntent(
                            Identifier.Type.EXPRESS_CERTIFICATE,
                            pathSegments[2]
                        )
                        "aktienanleihen" -> return getIntent(
                            Identifier.Type.REVERSE_CONVERTIBLE_CERTIFICATE,
                            pathSegments[2]
                        )
                        "sprint" -> return getIntent(
                            Identifier.Type.SPRINT_CERTIFICATE,
                            pathSegments[2]
                        )
                        "knockout" -> return getIntent(
                            Identifier.Type.KNOCKOUT_CERTIFICATE,
                            pathSegments[2]
                        )
                        "etc" -> return getIntent(
                            Identifier.Type.ETC_CERTIFICATE,
                            pathSegments[2]
                        )
                        "bonus" -> return getIntent(
                            Identifier.Type.BONUS_CERTIFICATE,
                            pathSegments[2]
                        )
                        "index" -> return getIntent(
                            Identifier.Type.INDEX_CERTIFICATE,
                            pathSegments[2]
                        )
                        "discount" -> return getIntent(
                            Identifier.Type.DISCOUNT_CERTIFICATE,
                            pathSegments[2]
                        )
                        "outperformance" -> return getIntent(
                            Identifier.Type.OUTPERFORMANCE_CERTIFICATE,
                            pathSegments[2]
                        )
                        "sonstige" -> return getIntent(
                            Identifier.Type.COMMON_CERTIFICATE,
                            pathSegments[2]
                        )
                        else -> return null
                    }
                }
                "optionsscheine" -> {
                    // Warrants follow the same rule: only "plain-vanilla" and "discount" are
                    // mapped, and anything else, or a short path, returns null.
                    if (pathSegments.size < 3) return null
                    when (pathSegments[1]) {
                        "plain-vanilla" -> return getIntent(
                            Identifier.Type.PLAIN_VANILLA_WARRANT,
                            pathSegments[2]
                        )
                        "discount" -> return getIntent(
                            Identifier.Type.DISCOUNT_WARRANT,
                            pathSegments[2]
                        )
                        else -> return null
                    }
                }
                "anleihen" -> return getIntent(Identifier.Type.BOND, pathSegments[1])
                "rohstoffe" -> return getIntent(Identifier.Type.COMMODITY, pathSegments[1])
                "edelmetalle" -> return getIntent(Identifier.Type.PRECIOUS_METAL, pathSegments[1])
                "waehrungen" -> return getIntent(Identifier.Type.EXCHANGE_RATE, pathSegments[1])
                "finvestors" -> {
                    // With the expert feature off, every expert link goes to the main overview,
                    // whatever its path.
                    if (!expertFeatureEnabled()) {
                        return IntentUtils.create(f100, R.string.intent_uri_path_main_overview)
                    }
                    //   /finvestors/<authorname>/profile
                    //   /finvestors/<authorname>/watchlist/<apikey>
                    val path = uri.path ?: ""

                    val matchProfile = Regex("/finvestors/([^/]+)/profile").matchEntire(path)
                    val matchWatchlist = Regex("/finvestors/([^/]+)/watchlist/([^/]+)").matchEntire(path)

                    return when {
                        matchProfile != null -> {
                            val username = matchProfile.groupValues[1]
                            ExpertDetailActivity.createIntent(f100, username)
                        }
                        matchWatchlist != null -> {
                            // destructured yields the two groups in order: the author name first,
                            // then the API key segment.
                            val (username, apiKey) = matchWatchlist.destructured
                            ExpertWatchlistActivity.createIntent(f100, username, apiKey)
                        }
                        else -> {
                            ExpertsListActivity.createIntent(f100)
                        }
                    }
                }
                "etf" -> return getIntent(Identifier.Type.ETF, pathSegments[1])
                "futures" -> return getIntent(Identifier.Type.FUTURE, pathSegments[1])
                // Sonder
                "special" -> return getIntent(Identifier.Type.SPECIAL, pathSegments[1])
                // Portfolio Reiter
                "portfolio" -> return IntentUtils.create(
                    IntentUtils.createIntentUrl(
                        f100,
                        R.string.intent_uri_path_portfolio,
                        "PORTFOLIO",
                        PortfolioDeepLink(uri).depotId
                    )
                )
                "watchlist" -> return IntentUtils.create(
                    f100,
                    R.string.intent_uri_path_watchlist
                )
                "push" -> {
                    // Wird für die Einstellungen beim Push benötigt
                    if (pathSegments.getOrNull(1) == "preferences")
                        // Only "/push/preferences" opens the push category settings. Any other
                        // push link, including "/push" alone, opens the main overview.
                        return Intent(
                            f100,
                            PushCategoryActivity::class.java
                        )
                    else
                        return IntentUtils.create(f100, R.string.intent_uri_path_main_overview)
                }
                "wikifolio" -> return getIntent(Identifier.Type.INDEX_CERTIFICATE, pathSegments[1])
                "recommendation" -> return getIntent(
                    Identifier.Type.RECOMMENDATION,
                    pathSegments[1]
                )
                "news" -> {
                    // News links need at least three segments, and only "summary" as the second
                    // segment is handled; all others return null.
                    if (pathSegments.size < 3) return null
                    return when {
                        pathSegments[1] == "summary" -> {
                            getIntent(Identifier.Type.NEWS_SUMMARY, pathSegments[2])
                                ?.apply {
                                    // getIntent returned non-null only if the third segment had a
                                    // non-empty tail after its last underscore. So this is that
                                    // same tail in upper case, e.g. "summary_ab12" gives "AB12".
                                    val isin = getIdentifierValueFromPath(pathSegments[2])?.uppercase()
                                    putExtra("de.pelreza.key.extra.NEWS_SUMMARY_ISIN", isin)
                                }
                        }
                        else -> null
                    }
                }
                // Premium
                "premium" -> {
                    // Suche nach Namespace
                    for (c in PremiumConfiguration.getInstance().configurations) {
                        // Configurations are checked in list order and the first match wins. A
                        // universal link equal to the second segment opens that product's landing
                        // page; otherwise a non-empty namespace equal to the second segment is
                        // tried.
                        val universalLink = c.universalLink
                        if (universalLink != null && universalLink.isNotBlank() && c.universalLink == pathSegments[1]) {
                            return PremiumHelper.createLandingPageIntent(c)
                        } else if (!TextUtils.isEmpty(c.urlNamespace)) {
                            if (c.urlNamespace == pathSegments[1]) {
                                // A third segment with a usable identifier tail opens as news,
                                // with the same query property handling as finance news. Plain
                                // words such as "analysen" have no underscore, so they get null
                                // here and fall through to the overview checks.
                                val i = getIntent(Identifier.Type.NEWS, pathSegments[2])
                                i?.let {
                                    val properties = uri.getQueryParameter(
                                        "IDENTIFIER_PROPS".lowercase(
                                            Locale.ROOT
                                        )
                                    )
                                    val propsAlternative = uri.getQueryParameter(
                                        "IDENTIFIER_PROPERTIES".lowercase(
                                            Locale.ROOT
                                        )
                                    )

                                    if (!properties.isNullOrEmpty()) {
                                        addPremiumProperties(properties, i)
                                    } else if (!propsAlternative.isNullOrEmpty()) {
                                        addPremiumProperties(propsAlternative, i)
                                    }
                                    return i
                                }
                                // /premium/f100/analysen
                                // /premium/f100/empfehlungsliste
                                if (pathSegments[2] == "analysen") {
                                    return PremiumHelper.createOverviewIntent(c)
                                } else if (pathSegments[2] == "empfehlungsliste") {
                                    // "empfehlungsliste" opens the recommendations list for this
                                    // configuration's product id. A matching namespace with any
                                    // other third segment continues the loop over the remaining
                                    // configurations.
                                    val intent = Intent(
                                        F100Application.getInstance(),
                                        RecommendationsActivity::class.java
                                    )
                                    intent.putExtra(
                                        "de.pelreza.key.extra.KEY_EXTRA_ID_PREMIUM_PRODUCT_ID",
                                        c.productId
                                    )
                                    return intent
                                }
                            }
                        }
                    }
                    // If no configuration matched, premium links return null, not the main
                    // overview.
                    return null
                }

            } // end of when

            // Reached only when the when above did not return, i.e. for an empty path or an
            // unlisted first segment.
            return IntentUtils.create(f100, R.string.intent_uri_path_main_overview)
        } // end of getRedirectIntent()

        /**
         * Setzt anhand der identifier-properties die Premium-Produkt-ID am Intent.
         */
        private fun addPremiumProperties(identifierProps: String, i: Intent) {
            // One trailing slash is removed first, so "8/" is read as "8". A lone "/" becomes
            // empty, matches neither branch and adds no extra.
            var propsString = identifierProps.replace("/$".toRegex(), "")
            var props: Int
            var productId: String? = null

            // A string of digits is read as a flag set and tested with isSet in a fixed order.
            // When several product flags are set, only the first one found here is used.
            if (Pattern.compile("\\d+").matcher(propsString).matches()) {
                try {
                    props = Integer.parseInt(propsString)
                    if (Identifier.IdentifierProperty.BERNECKER_BOERSENKOMPASS_PRODUCT.isSet(props)) {
                        productId = "de.pelreza.boerse.bernecker.boersenkompass"
                    } else if (Identifier.IdentifierProperty.PELREZA_AKTIENSENSOR_PRODUCT.isSet(
                            props
                        )
                    ) {
                        productId = "de.pelreza.boerse.pelreza.aktiensensor"
                    } else if (Identifier.IdentifierProperty.PELREZA_DEVISEN100_PRODUCT.isSet(
                            props
                        )
                    ) {
                        productId = "de.pelreza.boerse.pelreza.devisen100"
                    } else if (Identifier.IdentifierProperty.PELREZA_COTREPORT_PRODUCT.isSet(
                            props
                        )
                    ) {
                        productId = "de.pelreza.boerse.pelreza.cotreport"
                    }
                } catch (e: NumberFormatException) {
                    // Only digit strings too large for an Int, such as "99999999999", reach this
                    // path. The method logs and returns without adding an extra.
                    LogUtils.logE(
                        "F100",
                        "Fehler beim parsen der Identifier Properties"
                    )
                    return
                }
            } else {
                // Non-numeric values are compared with the flag names ignoring case, e.g.
                // "pelreza_cotreport_product" matches the last name. An unknown name leaves
                // productId null.
                if ("BERNECKER_BOERSENKOMPASS_PRODUCT".equals(
                        propsString,
                        ignoreCase = true
                    )
                ) {
                    productId = "de.pelreza.boerse.bernecker.boersenkompass"
                } else if ("PELREZA_AKTIENSENSOR_PRODUCT".equals(
                        propsString,
                        ignoreCase = true
                    )
                ) {
                    productId = "de.pelreza.boerse.pelreza.aktiensensor"
                } else if ("PELREZA_DEVISEN100_PRODUCT".equals(
                        propsString,
                        ignoreCase = true
                    )
                ) {
                    productId = "de.pelreza.boerse.pelreza.devisen100"
                } else if ("PELREZA_COTREPORT_PRODUCT".equals(
                        propsString,
                        ignoreCase = true
                    )
                ) {
                    productId = "de.pelreza.boerse.pelreza.cotreport"
                }
            }
            // The extra is written only when a product id was found; otherwise the intent is left
            // unchanged.
            if (productId != null)
                i.putExtra("de.pelreza.key.extra.KEY_EXTRA_ID_PREMIUM_PRODUCT_ID", productId)
        }

        /**
         * Returns an intent for the given identifier type and the identifier value parsed from the path.
         *
         */
        private fun getIntent(identifierType: Identifier.Type, path: String): Intent? {
            // The value is the tail after the last underscore. An empty tail, such as from
            // "fund_", counts as missing, so null is returned instead of an intent.
            val identifierValue = getIdentifierValueFromPath(path)
            return if (identifierValue != null && identifierValue.isNotEmpty()) {
                return IntentUtils.create(
                    F100Application.getInstance(), Identifier(
                        identifierType,
                        identifierValue
                    )
                )
            } else null

        }

        /**
         * Parse identifier value from path segment. Identifier values contain the information delimited by underscores.
         *
         *
         * The identifier value is the part after the last underscore (e.g. news_1234567_125737185 will result to 125737185).
         *
         */
        private fun getIdentifierValueFromPath(path: String): String? {
            // Segments without an underscore give null. With one, split keeps empty parts, so
            // "a_b_" gives "" and "x_42" gives "42".
            return if (path.isNotEmpty() && path.contains("_")) {
                val p = path.split("_")
                p.lastOrNull()
            } else null
        }

    } // end of companion
} // end of class IntentUtilsNg
