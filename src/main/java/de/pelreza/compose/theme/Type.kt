/*
 * Defines the app's text styles as top-level values: one Material Typography with three overridden
 * slots, and a set of standalone TextStyle values. Every standalone style is a copy of a private
 * base style, so a change to that base reaches all of them at once. Each copy then sets its own
 * size, line height, weight and sometimes letter spacing. Callers pick these values directly
 * rather than through the Typography object.
 */
package de.pelreza.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Slots not named here keep Material's defaults. These three styles are built from scratch instead
 * of from BaseTextStyle, so they set no font family of their own.
 */
val Finanzen100Typography = Typography(
    h6 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 20.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.W300,
        fontSize = 16.sp
    ),
    button = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 16.sp
    )
)

/**
 * This is the root of every style below. copy returns a new TextStyle with only the named fields
 * replaced, so BaseTextStyle itself never changes, and each derived style keeps
 * FontFamily.Default.
 */
private val BaseTextStyle: TextStyle = TextStyle(
    fontFamily = FontFamily.Default,
)

/**
 * Line height here is 1.5 times the font size, 8sp to 12sp.
 */
private val TextXXS: TextStyle = BaseTextStyle.copy(
    fontSize = 8.sp,
    lineHeight = 12.sp
)

/**
 * This has the same size and weight as TextXSFrontCardTitle. They differ only in line height, 17sp
 * against 14sp.
 */
val TextXSBold: TextStyle = BaseTextStyle.copy(
    fontSize = 12.sp,
    lineHeight = 17.sp,
    fontWeight = FontWeight.Bold
)

/**
 * Sizes do not follow the name order. This style is 14sp, larger than TextXSBold at 12sp.
 */
val TextXS: TextStyle = BaseTextStyle.copy(
    fontSize = 14.sp,
    lineHeight = 17.sp,
    fontWeight = FontWeight.Medium
)

val TextEtoro: TextStyle = BaseTextStyle.copy(
    fontSize = 15.sp,
    lineHeight = 17.sp,
    fontWeight = FontWeight.Normal
)

val TextXSFrontCardTitle: TextStyle = BaseTextStyle.copy(
    fontSize = 12.sp,
    lineHeight = 14.sp,
    fontWeight = FontWeight.Bold
)

val TextXSFrontCardSubTitle: TextStyle = BaseTextStyle.copy(
    fontSize = 12.sp,
    lineHeight = 14.sp,
    fontWeight = FontWeight.Normal
)

val TextXXLFrontCardLabel: TextStyle = BaseTextStyle.copy(
    fontSize = 18.sp,
    lineHeight = 20.sp,
    fontWeight = FontWeight.SemiBold
)

val TextSM: TextStyle = BaseTextStyle.copy(
    fontSize = 15.sp,
    lineHeight = 20.sp,
    fontWeight = FontWeight.Normal
)

val TextSMBold: TextStyle = BaseTextStyle.copy(
    fontSize = 15.sp,
    lineHeight = 20.sp,
    fontWeight = FontWeight.Bold
)

/**
 * Letter spacing is given in sp, so it scales with the user's font scale just like the size.
 * HeadlineSummaryText repeats these exact values, so an edit to one does not carry over to the
 * other.
 */
val TextS: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    lineHeight = 17.sp,
    letterSpacing = 0.6.sp,
)

val HeadlineS: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    lineHeight = 19.sp,
)

val TextM: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.6.sp,
)

private val HeadlineM: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.SemiBold,
    fontSize = 18.sp,
    lineHeight = 22.sp,
)

val TextMDBold: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 18.sp,
    lineHeight = 28.sp,
)

/**
 * TextLG has identical values to this style, and HeadlineNoLimits differs from it only in weight
 * (Bold instead of Medium).
 */
val HeadlineXS: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Medium,
    fontSize = 20.sp,
    lineHeight = 34.sp,
)

private val TextXL: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.SemiBold,
    fontSize = 19.sp,
    lineHeight = 27.sp,
    letterSpacing = 0.6.sp
)

val TextLG: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Medium,
    fontSize = 20.sp,
    lineHeight = 34.sp,
)

val TextBase: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 23.sp,
)

val HeadlineXXS: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    lineHeight = 23.sp,
)

val HeadlineNoLimits: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    lineHeight = 34.sp,
)

val HeadlineCards: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 22.sp,
    lineHeight = 34.sp,
)

/**
 * The 34sp line height is twice the 17sp size, which leaves generous vertical space around a
 * single line.
 */
val HeadlineXsMedium: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 34.sp,
)

private val HeadlineSmMedium: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Medium,
    fontSize = 28.sp,
    lineHeight = 40.sp,
)

private val HeadlineSM: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 26.sp,
    lineHeight = 40.sp,
)

private val HeadlineMdMedium: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 30.sp,
    lineHeight = 40.sp,
)

/**
 * The line height of 47sp is almost double the 24sp size. The other 24sp styles use 29sp.
 */
private val HeadlineMD: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 24.sp,
    lineHeight = 47.sp,
)

private val HeadlineLG: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 40.sp,
    lineHeight = 56.sp,
)

private val HeadlineXL: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 48.sp,
    lineHeight = 68.sp,
)

val HeadlineSummaryXL: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Bold,
    fontSize = 24.sp,
    lineHeight = 29.sp,
)

val HeadlineExpertCarouselXL: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Medium,
    fontSize = 24.sp,
    lineHeight = 29.sp,
)

val HeadlineSummaryText: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    letterSpacing = 0.6.sp,
    lineHeight = 17.sp,
)

val HeadlineSummaryTextL: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    letterSpacing = 0.6.sp,
    lineHeight = 22.sp
)

/**
 * This matches HeadlineSummaryTextL except that letterSpacing is left unset.
 */
val HeadlineSummarySentimentLabel: TextStyle = BaseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 22.sp
)
