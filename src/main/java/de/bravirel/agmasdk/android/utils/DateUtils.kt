package de.bravirel.agmasdk.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO 8601 dates in UTC with milliseconds, e.g. 2024-05-01T12:30:00.000Z.
 */
object DateUtils {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmStatic
    fun isoStringFromDate(date: Date): String = format().format(date)

    /** Throws ParseException for text in another format. */
    @JvmStatic
    fun dateFromIsoString(text: String): Date = format().parse(text)!!
}
