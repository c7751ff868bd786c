/*
 * Filters analytics events by age and by TCF vendor consent, and merges an ID5 response into an
 * event's user extension.
 */
package de.bravirel.agmasdk.android

import com.iabtcf.decoder.TCString
import de.bravirel.agmasdk.android.id5.Id5Response
import de.bravirel.agmasdk.android.ortb2.User
import de.bravirel.agmasdk.android.ortb2.extByMergingId5Response
import de.bravirel.agmasdk.android.utils.DateUtils
import java.util.Date

/**
 * Returns a subset of the receiver with all the events whose creationDate is younger than [youngerThanHours].
 */
fun List<AnalyticsEvent>.filteredEventsByCreationDate(youngerThanHours: Int = 24): List<AnalyticsEvent> {
    return this.filterNotNull().filter {
        // Integer division truncates, so an event 24 hours 59 minutes old counts as 24 and passes
        // the default limit.
        val hours = ((Date().time - DateUtils.dateFromIsoString(it.createdAt).time) / (1000 * 60 * 60)).toInt()
        hours <= youngerThanHours
    }.toMutableList()
}

suspend fun AnalyticsEventQueue.filteredEventyByAgmaConsent(config: AgmaSdk.Config): Pair<List<AnalyticsEvent>, Int> {
    if (!config.enforceAgmaVendor) {
        return Pair(this.getContents(), 0)
    }
    val resultList = this.filter {
        // Events without a consent string are dropped, and so are ones whose string fails to
        // decode below.
        val consent = it.consent ?: return@filter false
        try {
            // 1122 is the agma vendor id in the TCF vendor list
            TCString.decode(consent).vendorConsent.contains(AGMA_VENDOR_ID)
        } catch (e: Exception) {
            false
        }

    }
    // The second value is how many events were dropped, e.g. 10 queued and 7 kept gives 3.
    return Pair(resultList, this.size() - resultList.size)
}

fun AnalyticsEvent.copyWithId5Response(response: Id5Response): AnalyticsEvent {
    return this.copy(user = (user ?: User.empty).let { user -> user.copy(ext = user.extByMergingId5Response(response)) })
}
