package de.pelreza.utils

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.net.Uri

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

import de.pelreza.R
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

/**
 * All review state lives in this preferences file; a stored 0 or false is read as never set.
 */
private const val PREFERENCES = "preferences_rating_app"
private const val PREF_TIME_APP_INSTALLATION = "prefs_key_app_installation_time"
private const val PREF_TIME_APP_REVIEW_REQUEST = "prefs_key_app_review_request_time"
private const val PREF_KEY_APP_REVIEW_ACTION_PERFORMED = "prefs_key_app_review_action_performed"

/**
 * Keeps the first saved time, so repeated calls do not restart the offset.
 */
fun saveTimeAppInstallationIfNotAlreadySaved(activity: Activity) {
    val timeAppInstallation = getTimeAppInstallation(activity)
    if (timeAppInstallation == 0L) {
        saveTimeAppInstallation(activity)
    }
}

fun saveTimeAppInstallation(activity: Activity) {
    val time = System.currentTimeMillis()
    activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE)?.edit()?.putLong(PREF_TIME_APP_INSTALLATION, time)?.apply()
}

fun getTimeAppInstallation(activity: Activity): Long {
    return activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE).getLong(PREF_TIME_APP_INSTALLATION, 0)
}

fun saveTimeAppReviewRequest(activity: Activity) {
    val time = System.currentTimeMillis()
    activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE)?.edit()?.putLong(PREF_TIME_APP_REVIEW_REQUEST, time)?.apply()
}

fun getTimeAppReviewRequest(activity: Activity): Long {
    return activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE).getLong(PREF_TIME_APP_REVIEW_REQUEST, 0)
}

fun saveReviewAction(activity: Activity) {
    activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE)?.edit()?.putBoolean(PREF_KEY_APP_REVIEW_ACTION_PERFORMED, true)?.apply()
}

fun isReviewActionPerformed(activity: Activity): Boolean {
    // Value is false as default, if not set
    return activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE).getBoolean(PREF_KEY_APP_REVIEW_ACTION_PERFORMED, false)
}

/**
 * Both paths also require a recorded review action; without one this is always false.
 */
fun isTimeForAppReviewRequest(activity: Activity): Boolean {
    val timeAppReviewRequest = getTimeAppReviewRequest(activity)
    val timeAppInstallation = getTimeAppInstallation(activity)
    val currentTimeInMillis = System.currentTimeMillis()

    // -1 marks that there was no earlier request, so the interval branch fails for any interval of
    // zero or more.
    val sinceReviewRequestTimeInMillis = when {
        timeAppReviewRequest != 0L -> currentTimeInMillis - timeAppReviewRequest
        else -> -1L
    }

    // review request interval in days -> convert to ms
    val timeOfReviewRequestIntervalInMillis = daysToMillis(Integer.parseInt(RemoteConfig.getString(R.string.remote_config_review_request_interval)))

    // review request offset in days -> convert to ms
    val timeOfReviewRequestOffsetInMillis = daysToMillis(Integer.parseInt(RemoteConfig.getString(R.string.remote_config_review_request_offset)))
    // Integer.parseInt throws NumberFormatException if either remote value is not a plain integer.
    // An installation time of 0 makes the elapsed time very large, so the offset check passes.
    return (
        // time since last request in ms is higher than set interval => show the dialog
        sinceReviewRequestTimeInMillis > timeOfReviewRequestIntervalInMillis && isReviewActionPerformed(activity)
        ) ||
        (
            // no time saved so far for review request and the time since installation is higher than set offset  => show the dialog
            timeAppReviewRequest == 0L && currentTimeInMillis - timeAppInstallation > timeOfReviewRequestOffsetInMillis && isReviewActionPerformed(activity)
            )
}

/**
 * 7 days gives 7 × 86,400 × 1,000 = 604,800,000 ms.
 */
fun daysToMillis(days: Int): Long {
    val secondsPerDay = 60 /*sec*/ * 60 /*minutes*/ * 24 /*hours*/
    val millisPerSeconds = 1_000 /*milli seconds*/
    val secondsPerDays = secondsPerDay * days
    return secondsPerDays * millisPerSeconds.toLong()
}

/**
 * Checks if it is suitable for the app to show the in app rating dialog or
 * that it is forced to show it.
 *
 * If fromDeepLink is true, the flow forcefully opens the in app rating dialog without doing additional checks.
 * If the review flow cannot be requested, it goes to the play store instead.
 *
 * There are 2 cases if we want to show the rating dialog:
 *
 * 1. A check is done for the interval
 * between displaying the rating dialog again and the last displayed date.
 * 2. We want to display the in app rating dialog, even though the last date is 0
 * This is the case where there was no previous review request and the time since installation is greater than set offset.
 *
 * In both cases a review action must have been performed before, otherwise the rating dialog is not opened.
 */

fun inAppRatingDialog(activity: Activity, fromDeepLink: Boolean = false) {
    // A deep link skips all timing and review-action checks.
    if (!fromDeepLink && !isTimeForAppReviewRequest(activity)) return // additional checks

    var reviewInfo: ReviewInfo? = null

    val manager = ReviewManagerFactory.create(activity)

    // save time when the app review was requested the last time
    saveTimeAppReviewRequest(activity)

    // track that the app rating dialog is seen
    TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
        .eventCategory(TealiumEventCategory.APP_RATING)
        .eventPageElementName(TealiumEventAction.SEEN)
        .eventPropertyRating()
        .track()

    // Completes asynchronously. The request time and the seen event are already recorded, so a
    // failed request still restarts the interval.
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { request ->
        if (request.isSuccessful) {
            // The review flow does not report whether a dialog was shown or a rating given.
            manager.launchReviewFlow(activity, request.result.also { reviewInfo = it })
        } else {
            // The review flow could not be requested, open the play store instead
            goToPlayStore(activity)
        }
    }
}

/**
 * Opens the rating URL with ACTION_VIEW; startActivity throws ActivityNotFoundException if no app
 * can handle it.
 */
private fun goToPlayStore(activity: Activity) {
    val appLink = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_STORE.ratingUrl))
    activity.startActivity(appLink)
}
