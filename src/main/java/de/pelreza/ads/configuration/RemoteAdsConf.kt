/*
 * Singleton that reads the ads configuration JSON from remote config, parses it once with Gson
 * into AdsConfig, and looks up dynamic list and banner entries by ids built from an ad unit's
 * ressort and layout.
 */
package de.pelreza.ads.configuration

import com.google.gson.GsonBuilder
import de.pelreza.R
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.utils.RemoteConfig

object RemoteAdsConf {

    private val gson = GsonBuilder().create()

    /**
     * Parsed on the first lookup and cached for the life of this object, so later remote config
     * changes are not seen here.
     */
    private val remoteConfig by lazy {
        val adsConfigConfigurationString = RemoteConfig.getString(R.string.remote_config_ads_configurations)
        gson.fromJson(adsConfigConfigurationString, AdsConfig::class.java)
    }

    fun getDynamicListConfigBy(adUnit: AdUnit): AdsConfig.DynamicListConfiguration? {
        val id = "${adUnit.ressort}_${adUnit.layout}"
        // Needs an exact id match. With duplicate ids the first entry wins, and with no match the
        // result is null.
        return remoteConfig.dynamicListConfigurations.firstOrNull { it.id == id }
    }

    fun getBannerConfigBy(adUnit: AdUnit, position: AdPosition): AdsConfig.BannerConfiguration? {
        // Builds ids such as "<ressort>_<layout>_hor_<position>", which must equal the configured
        // id exactly.
        val id = "${adUnit.ressort}_${adUnit.layout}_hor_${position.position}"
        return remoteConfig.bannerBannerConfigurations.firstOrNull { it.id == id }
    }
}
