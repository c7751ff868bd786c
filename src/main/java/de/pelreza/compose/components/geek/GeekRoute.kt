/*
 * Defines the geek tools navigation destinations as a sealed hierarchy, where each object holds a
 * route string and an optional display title. Objects are nested under their parent page, and each
 * dest extends the parent's path. For example, Main.Firebase.RemoteConfig is
 * geek/main/firebase/remoteConfig. Main and the other top-level routes pass no title, so their
 * title is null.
 */
package de.pelreza.compose.components.geek

sealed class GeekRoute(val dest: String, val title: String? = null) {
    object Main : GeekRoute("geek/main") {

        object ArticleTools : GeekRoute("geek/main/articleTools", "Article Tools") {

            object ShowVideoByID: GeekRoute("geek/main/articleTools/showVideoByID", "Show Video by ID")
        }

        object Firebase : GeekRoute("geek/main/firebase", "Firebase") {

            object RemoteConfig : GeekRoute("geek/main/firebase/remoteConfig", "Remote Config")
        }

        object AdsSettings : GeekRoute("geek/main/adsSettings", "Ads Settings") {

            /**
             * This dest ends in the segment compose, not in the object's name.
             */
            object AdsComposeExamples : GeekRoute("geek/main/adsSettings/compose", "Ads Compose Examples")
        }

        object GameTools : GeekRoute("geek/main/gameTools", "Game Tools")

        object CleverPush : GeekRoute("geek/main/cleverpush", "Cleverpush")

        /**
         * This dest ends in loginImpersonate, not in the object's name.
         */
        object LoginSettings : GeekRoute("geek/main/loginImpersonate", "Login settings")

        object Tealium : GeekRoute("geek/main/tealium", "Tealium")

        object CompanyLogoSettings : GeekRoute("geek/main/companylogo", "Company Logo Settings")

        object Premium: GeekRoute("geek/main/premium", "Premium Settings")

        object Trends: GeekRoute("geek/main/trends", "Trends")

        object Experts: GeekRoute("geek/main/experts", "Experts")

        object SourcePoint: GeekRoute("geek/main/sourcePoint", "SourcePoint Settings")

        object Network: GeekRoute("geek/main/network", "Network")
    }

    object Analytics : GeekRoute("geek/analytics")

    /**
     * geek/network is a different route from Main.Network, which is geek/main/network. Both are
     * named Network, so refer to them in qualified form.
     */
    object Network : GeekRoute("geek/network")
}
