/*
 * Holds the update rules that Gson reads from the remote config JSON.
 */
package de.pelreza.utils.inappupdates

data class AppUpdateConfig(val configs: List<F100AppUpdateInfo> = emptyList())
