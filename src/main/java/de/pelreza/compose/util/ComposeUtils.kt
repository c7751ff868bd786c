package de.pelreza.compose.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.icu.text.CompactDecimalFormat
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import de.pelreza.R
import de.pelreza.compose.theme.GreenRegular
import de.pelreza.compose.theme.GreenRegularDm
import de.pelreza.compose.theme.Grey40
import de.pelreza.compose.theme.RedRegular
import de.pelreza.compose.theme.RedRegularDm
import de.pelreza.compose.theme.White
import java.util.Locale

/**
 * Traverses the current context hierarchy until it finds an Activity
 *
 * Throws: [IllegalStateException] if the current context is not inside an activity.
 */
fun Context.findActivity(): Activity {
    var context = this
    // Stops at the first context that is not a ContextWrapper, since only wrappers have a
    // baseContext to follow.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }

    throw IllegalStateException("no activity")
}

fun Context.findAppCompatActivity(): AppCompatActivity {
    var context = this
    // A plain Activity in the chain is skipped rather than returned, so this throws unless an
    // AppCompatActivity wraps the context.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }

    throw IllegalStateException("no activity")
}

/**
 * Converts [Dp] to pixels as [Float] using the current density.
 */
@Composable
fun Dp.dpToPx() = LocalDensity.current.run { this@dpToPx.toPx() }

/**
 * Returns a color related to data's value.
 *
 * @return Positive values are [GreenRegular], negative are [RedRegular]
 * and 0 values are [Grey40] color.
 *
 * On dark mode, [GreenRegularDm], [RedRegularDm] and [White] are returned for the same cases.
 */
fun redOrGreenColor(value: Double, darkTheme: Boolean) = when {
    // NaN fails both comparisons and gets the neutral color, as does -0.0.
    value > 0 -> if (darkTheme) GreenRegularDm else GreenRegular
    value < 0 -> if (darkTheme) RedRegularDm else RedRegular
    else -> if (darkTheme) White else Grey40
}

/**
 * Returns the corresponding color for the given boolean result.
 * @return [GreenRegular] or [GreenRegularDm] color in case of `true`, and
 * [RedRegular] or [RedRegularDm] color in case of `false`.
 */
fun redOrGreenColor(isPositive: Boolean, darkTheme: Boolean) =
    redOrGreenColor(if (isPositive) 1.0 else -1.0, darkTheme)

/**
 * Returns the corresponding color for a buy or sell action.
 * @return [GreenRegular] or [GreenRegularDm] color for buy,
 * [RedRegular] or [RedRegularDm] for sell.
 */
fun buyOrSellColor(buy: Boolean, darkTheme: Boolean): Color {
    return if (buy) {
        when (darkTheme) {
            true -> GreenRegularDm
            else -> GreenRegular
        }
    } else {
        when (darkTheme) {
            true -> RedRegularDm
            else -> RedRegular
        }
    }
}

/**
 * Used to compact large numbers to shortened forms.
 * E.g: 5K, 100M, 1B
 *
 * @param locale where it is needed.
 */
fun Int.toCompactString(locale: Locale = Locale.US): String {
    // CompactDecimalFormat needs API 24; older devices use the manual K/M/B branch below.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val numberFormat = CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT).apply {
            // Two fraction digits apply only from 1000 up, so 1500 gives "1.50K" in Locale.US
            // while 999 stays "999".
            if (this@toCompactString >= 1000) {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
            }
        }

        numberFormat.format(this)
    } else {
        // Negative values match no branch here and print in full, e.g. -5000 gives "-5000". Int
        // tops out near 2.1 billion, so B is the highest suffix.
        when {
            this >= 1_000_000_000 -> String.format(locale, "%.1fB", this / 1_000_000_000.0)
            this >= 1_000_000 -> String.format(locale, "%.1fM", this / 1_000_000.0)
            // 1500 / 1000.0 = 1.5, giving "1.5K". The locale sets the decimal separator, so
            // Locale.GERMANY gives "1,5K".
            this >= 1_000 -> String.format(locale, "%.1fK", this / 1_000.0)
            else -> toString()
        }
    }
}

@DrawableRes
fun stockpulseKITrendIconColor(value: Boolean): Int = if (value) R.drawable.trend_ok else R.drawable.trend_ko
