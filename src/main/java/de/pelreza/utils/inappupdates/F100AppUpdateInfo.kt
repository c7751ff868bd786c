/*
 * One update rule: the app version it targets, the update flow type, and the waiting periods that
 * InAppUpdates checks.
 */
package de.pelreza.utils.inappupdates

data class F100AppUpdateInfo(
    val versionName: String = "",
    val appUpdateType: InternalAppUpdateType = InternalAppUpdateType.FLEXIBLE,
    val includePreviousVersions: Boolean = false,
    val daysToWaitAfterUpdateAvailability: Int = 7,
    val daysToWaitBetweenUpdateRequests: Int? = null
)
