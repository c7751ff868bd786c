/*
 * Groups expert switches for the feature, its KPIs and content tags, plus homepage banner
 * settings.
 */
package de.pelreza.model.experts.config

data class ExpertConfig(val expertFeatureEnabled: Boolean, val expertKpisVisibility: Boolean, val expertContentTagsVisibility: Boolean, val homepageBanner: HomepageBanner)
