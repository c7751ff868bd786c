/*
 * Decides from stored flags, a launch counter and a timestamp whether the grid and notification
 * feature-discovery hints should be shown. All values come from Configuration preferences and a
 * remote-config interval. setFirstInstallationFlag sets its flag only while the launch counter is
 * still 0.
 */
package de.pelreza.utils

import de.pelreza.R
import de.pelreza.resources.Configuration

import java.util.Date

object FeatureDiscoveryUtils {

  fun showGridFeatureDiscovery(): Boolean {

    val gridCustomized = Configuration.getBoolean(R.string.prefs_key_grid_customized)
    val launchCounter = Configuration.getAppLaunchCounterFeatureDicovery()
    val lastShowGrid = lastShowGridFeatureDicovery()
    val gridFeatureDiscovery =
      Configuration.getBoolean(R.string.prefs_key_grid_fetature_dicovery)
    val consentLayerAccept = Configuration.getBoolean(R.string.prefs_key_consent_layer_accept)
    val gridReset = Configuration.getBoolean(R.string.prefs_key_grid_reset)

    // The first branch allows the initial showing after at least one launch once consent is
    // accepted, and the second allows a repeat once the remote interval has passed. Both branches
    // need the grid to be neither customized nor reset.
    return ((!gridCustomized) && (launchCounter >= 1) && (!gridFeatureDiscovery) && (consentLayerAccept) && (!gridReset))
            || ((!gridCustomized) && (gridFeatureDiscovery) && lastShowGrid && (!gridReset))
  }

  fun setFirstInstallationFlag() {
    val launchCounter = Configuration.getAppLaunchCounterFeatureDicovery()
    if (launchCounter == 0L)
      Configuration.setBoolean(R.string.prefs_key_first_install, true)
  }

  fun showNotificationFeatureDiscovery(): Boolean {

    val installationFirst = Configuration.getBoolean(R.string.prefs_key_first_install)
    val notificationFeatureDiscovery =
      Configuration.getBoolean(R.string.prefs_key_notification_feature_dicovery)
    val consentLayerAccept = Configuration.getBoolean(R.string.prefs_key_consent_layer_accept)

    return ((!installationFirst) && (!notificationFeatureDiscovery) && (consentLayerAccept))
  }

  private fun lastShowGridFeatureDicovery(): Boolean {
    val timeStamp = Configuration.getGridFeatureDiscoveryUserHistoryTimestamp()
    return if (timeStamp != null)
      // Example: a timestamp 3,600,000 ms old with an interval of 3,600,000 returns true; with no
      // stored timestamp the result is false.
      Date().time - timeStamp >= RemoteConfig.getLong(R.string.remote_config_feature_discovery_grid_interval_ms)
    else false
  }
}
