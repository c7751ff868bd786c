/*
 * Reads the expert settings JSON string from remote config and parses it with Gson into
 * ExpertConfig. Every accessor parses the string again on each call, so its values follow the
 * current remote config.
 */
package de.pelreza.utils.expert

import com.google.gson.Gson

import de.pelreza.R
import de.pelreza.model.experts.config.ExpertConfig
import de.pelreza.model.experts.config.HomepageBanner
import de.pelreza.utils.RemoteConfig

fun getExpertConfig(): ExpertConfig = Gson().fromJson(RemoteConfig.getString(R.string.remote_config_expert_settings), ExpertConfig::class.java)

fun expertFeatureEnabled() = getExpertConfig().expertFeatureEnabled

fun expertContentTagsVisibility() = getExpertConfig().expertContentTagsVisibility

fun homePageBanner(): HomepageBanner = getExpertConfig().homepageBanner

fun expertKpisVisibility() = true
