/*
 * Application configuration read by Gson from the CONFIGURATION key of ConfigurationWrapperModel.
 * It carries feature switches for ads, tracking and promotion, partner and external links, contact
 * targets, report pricing, info cards and language options. Every Boolean defaults to false and
 * every String to an empty string, and the map and list fields start empty, so a missing key reads
 * as disabled or blank. Only idUser and aktienReportPrice are nullable.
 */
package de.pelreza.models.webapi.model.v1.application

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.configuration.InfoCardModel

class ConfigurationModel : WebapiModel() {
    /**
     * Defaults to false, so a response without this key counts as an invalid token.
     */
    @SerializedName("AUTH_TOKEN_VALID")
    var isAuthTokenValid: Boolean = false

    @SerializedName("AMAZON_ADS_ENABLED")
    var isAmazonAdsEnabled: Boolean = false

    @SerializedName("APPBOY_ENABLED")
    var isAppboyEnabled: Boolean = false

    @SerializedName("APPBOY_TRACKING_ENABLED")
    var isAppboyTrackingEnabled: Boolean = false

    @SerializedName("AMAZON_MATCHBUY_ENABLED")
    var isAmazonMatchbuyEnabled: Boolean = false

    @SerializedName("POLAR_ENABLED")
    var isPolarEnabled: Boolean = false

    @SerializedName("OUTBRAIN_ENABLED")
    var isOutbrainEnabled: Boolean = false

    @SerializedName("GPT_BANNER_ENABLED")
    var isGptBannerEnabled: Boolean = false

    @SerializedName("DFP_BANNER_ENABLED")
    var isDfpBannerEnabled: Boolean = false

    @SerializedName("GPT_INTERSTITIAL_ENABLED")
    var isGptInterstitialEnabled: Boolean = false

    @SerializedName("DFP_INTERSTITIAL_ENABLED")
    var isDfpInterstitialEnabled: Boolean = false

    /**
     * Kept separately from the DFP banner and interstitial switches above, and each one is read
     * from its own key.
     */
    @SerializedName("DFP_ENABLED")
    var isDfpEnabled: Boolean = false

    @SerializedName("AAL_SCRIPT_ENABLED")
    var isAalScriptEnabled: Boolean = false

    @SerializedName("AKTIEN_SENSOR_PROMO_BADGE_ENABLED")
    var isPremiumAktienSensorPromoBadgeEnabled: Boolean = false

    @SerializedName("OPTIMIZELY_PREFIX")
    var optimizelyPrefix = ""

    @SerializedName("AMAZON_ADS_PREFIX")
    var amazonAdsPrefix = ""

    @SerializedName("PARTNER_LINK_COMMERZBANK")
    var custCobaPartnerLink = ""

    @SerializedName("PARTNER_LINK_COMSTAGE")
    var custComstagePartnerLink = ""

    @SerializedName("PARTNER_LINK_HVB")
    var custHvbPartnerLink = ""

    @SerializedName("PARTNER_LINK_SCALABLE")
    var custScalablePartnerLink = ""

    @SerializedName("PARTNER_LINK_SOCIETE_GENERALE")
    var custSocieteGeneralePartnerLink = ""

    @SerializedName("PARTNER_LINK_CRYPTO")
    var custCryptoProviderPartnerLink = ""

    /**
     * CryptoCurrency.build turns each entry into a CryptoCurrency, with the key as isoCode and the
     * value as url.
     */
    @SerializedName("EXTERNAL_LINKS_CRYPTO")
    var cryptoCurrencies: Map<String, String> = emptyMap()

    @SerializedName("SUPPORT_EMAIL")
    var supportEmail = ""

    /**
     * Nullable, so a missing id stays distinct from an id of 0.
     */
    @SerializedName("ID_USER")
    var idUser: Int? = null

    /**
     * This key is camelCase, unlike the upper-case keys above, and Gson matches names exactly.
     */
    @SerializedName("aktienReportPrice")
    var aktienReportPrice: Double? = null

    @SerializedName("NEWSLETTER_SUBSCRIBE_URL")
    var newsletterSubscribeUrl = ""

    @SerializedName("aktienReportFreeForAllTimeRange")
    var aktienReportFreeForAllTimeRange = ""

    @SerializedName("infoCards")
    var infoCards: List<InfoCardModel> =
        emptyList()

    @SerializedName("allowedLanguages")
    var allowedLanguages: Map<String, String> = emptyMap()
}
