/*
 * Derives everything the app shows about a free stock-report period from one remotely configured
 * value. getFreePeriod parses that value into an inclusive date range, and every other method
 * except the badge text starts from it, returning null or false when nothing is configured.
 * getFreePeriodTextPart sorts the range by its length in whole days into a wording resource. The
 * cake text and the archive header embed that wording next to the formatted start and end. All
 * strings come from the application's resources, and the object keeps no state of its own.
 */
package de.pelreza.utils.stockreport

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.resources.Configuration

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object StockreportFreePeriodUtils
{
    // Both ends count, so now is free when start <= now <= end; with no configured period the
    // answer is false.
    fun isInFreePeriod(): Boolean =
            getFreePeriod()
                ?.contains(Date())
                ?: false

    fun getFreeBadgeText(): String =
            F100Application.getInstance().getString(R.string.freeperiod_badge_text)

    // Returns null when no period is configured. Otherwise the period wording gets green bold
    // styling and the duration gets bold, each span placed at the first occurrence of its
    // substring in the fully formatted text.
    fun getFreeCakeText(): Spannable?
    {
        val freePeriodTextPart = getFreePeriodTextPart() ?: return null
        val freePeriod = getFreePeriod() ?: return null

        val app = F100Application.getInstance()

        val duration =
                app.getString(
                        R.string.freeperiod_cake_part_duration,
                        getStartFormat().format(freePeriod.start),
                        getEndFormat().format(freePeriod.endInclusive)
                )

        return SpannableString(
                app.getString(
                        R.string.freeperiod_cake_all,
                        freePeriodTextPart,
                        duration
                )
        ).apply{
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(app, R.color.wise_green)),
                    indexOf(freePeriodTextPart),
                    indexOf(freePeriodTextPart) + freePeriodTextPart.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(freePeriodTextPart),
                    indexOf(freePeriodTextPart) + freePeriodTextPart.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(duration),
                    indexOf(duration) + duration.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @Suppress("FunctionName", "PrivatePropertyName")
    fun getFreeBenefitsText(stockreportPrice: String?) : String?
    {
        val freePeriod = getFreePeriod() ?: return null

        // Formats in the device locale but always as euros with no fraction digits, so the amount
        // shows as a whole number without cents.
        val currencyFormat =
                NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                    currency = Currency.getInstance("EUR")
                    maximumFractionDigits = 0
                }

        // The abo amount placed in the text is always zero, while the report price string from the
        // caller is inserted as given.
        val REPORT_NO_ABOS = 0L

        return F100Application.getInstance().getString(
                R.string.freeperiod_benefits_description,
                getStartFormat().format(freePeriod.start),
                getEndFormat().format(freePeriod.endInclusive),
                currencyFormat.format(REPORT_NO_ABOS),
                stockreportPrice
        )
    }

    fun getFreeArchiveHeaderText() : String?
    {
        val freePeriodTextPart = getFreePeriodTextPart() ?: return null
        val freePeriod = getFreePeriod() ?: return null

        return F100Application.getInstance().getString(
                R.string.freeperiod_archive_banner_text,
                freePeriodTextPart,
                getStartFormat().format(freePeriod.start),
                getEndFormat().format(freePeriod.endInclusive)
        )
    }

    // toDays truncates, so an end 2.5 days after the start counts as 2 and selects the few-days
    // text, and anything under one full day selects the today text.
    private fun getFreePeriodTextPart() : String?
    {
        val freePeriod = getFreePeriod() ?: return null
        
        val app = F100Application.getInstance()
        
        val periodLength = freePeriod.endInclusive.time - freePeriod.start.time
        val periodLengthDays = TimeUnit.MILLISECONDS.toDays(periodLength)

        return when (periodLengthDays)
        {
            // Lengths of 28 days or more fall to the month wording, as do negative lengths when
            // the end precedes the start.
            0L            -> app.getString(R.string.freeperiod_cake_part_periodtype_today)
            in 1L..3L     -> app.getString(R.string.freeperiod_cake_part_periodtype_few_days)
            in 4L..7L     -> app.getString(R.string.freeperiod_cake_part_periodtype_days)
            in 8L..27L     -> app.getString(R.string.freeperiod_cake_part_periodtype_weeks)
            else          -> app.getString(R.string.freeperiod_cake_part_periodtype_month)
        }
    }

    // The configured value has the form "<startMillis>:<endMillis>"
    fun getFreePeriod() : ClosedRange<Date>?
    {
        // A missing value means no free period, which every caller turns into null or false.
        val dateRangeString = Configuration.getString(R.string.rc_key_stockreport_free_period) ?: return null
        val split = TextUtils.split(dateRangeString, ":")

        if (split == null)
        {
            return null
        }

        // Both parts are epoch milliseconds. An end before the start gives an empty range, for
        // which contains is false.
        val start = Date(split[0].toLong())
        val end = Date(split[1].toLong())

        return start..end
    }

    // Each call builds a fresh formatter, so no instance is shared between callers. The start
    // shows day and month only, while the end adds a two-digit year.
    private fun getStartFormat() = SimpleDateFormat("dd.MM.", Locale.getDefault())
    private fun getEndFormat() = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
}
