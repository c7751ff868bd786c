/*
 * Defines stateless composable text elements for trend cards, news and instrument items, error
 * screens and disclaimers, each wrapping Material Text with fixed typography and colours. Most
 * pick their colour from isSystemInDarkTheme, so they recompose and switch palette when the system
 * theme changes. The card-overlay labels put the text in a Box whose background is a fixed
 * translucent fill in light theme and transparent in dark theme, with 4 dp padding left and right.
 * ResponsiveText is the only element with state: it shrinks its font over several layout passes
 * until the text fits, and TrendsLotterySubTitle relies on it.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.grey80
import de.pelreza.compose.theme.headlineXS
import de.pelreza.compose.theme.headlineXXS
import de.pelreza.compose.theme.textMDBold
import de.pelreza.compose.theme.textSMBold
import de.pelreza.compose.theme.textXXLFrontCardLabel
import de.pelreza.compose.theme.white

/**
 * Explicit Text parameters such as this Bold weight and the theme colour override the matching
 * values inside subtitle1.
 */
@Composable
fun TrendsSectionStreamTitle(text: String, modifier: Modifier) {
    Text(
        text = text,
        color = if (isSystemInDarkTheme()) white else grey80,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.subtitle1,
        modifier = modifier
    )
}

@Composable
fun TrendsSectionStreamSubtitle(text: String, modifier: Modifier) {
    Text(
        text = text,
        color = if (isSystemInDarkTheme()) white else grey80,
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.subtitle2,
        modifier = modifier,
    )
}

/**
 * Unlike the other stream labels this one fills the width, so TextAlign.Center centres it across
 * the whole row; it always adds 16 dp below.
 */
@Composable
fun TrendsSectionStreamVersion(text: String) {
    Text(
        text = text,
        color = if (isSystemInDarkTheme()) Color.White else Color.Gray,
        fontWeight = FontWeight.Light,
        style = MaterialTheme.typography.caption,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
    )
}

/**
 * The Box only wraps its content, so the translucent background covers just the text and its 4 dp
 * side padding, not the parent.
 */
@Composable
fun TrendsLotterySubTitle(text: String) {
    Box(
        Modifier
            .wrapContentSize()
            .background(Color(0x7DFFFFFF)), contentAlignment = Alignment.TopStart
    ) {
        // With maxLines 2, ResponsiveText keeps shrinking the font until the text ends within two
        // lines; black is set on the style copy because ResponsiveText takes its colour from
        // textStyle.color.
        ResponsiveText(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            maxLines = 2,
            textStyle = textSMBold.copy(color = black),
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun TrendsLotteryTitle(text: String) {
    Box(
        Modifier
            .wrapContentSize()
            .background(Color(0x7DFFFFFF)), contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = Color.Black,
            style = textMDBold
        )
    }
}

/**
 * color is a packed ARGB Int turned into a Compose Color; the caller's modifier goes on the Box,
 * so the background fills whatever size the caller gives it.
 */
@Composable
fun TrendsStreamDescription(modifier: Modifier = Modifier, text: String, color: Int) {
    Box(
        modifier
            .background(Color(color)), contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = Color.White,
            style = headlineXS
        )
    }
}

/**
 * Unlike the sibling labels, the caller's modifier goes on the inner Text before its padding while
 * the Box always wraps its content, so sizing passed in changes the text and the background
 * follows it.
 */
@Composable
fun TrendsStreamFooter(text: String, modifier: Modifier = Modifier) {
    val isDarkTheme = isSystemInDarkTheme()
    val textColor = if (isDarkTheme) Color.White else Color.Black
    val backgroundColor = if (isDarkTheme) Color.Transparent else Color(0x7DFFFFFF)
    Box(
        Modifier
            .wrapContentSize()
            .background(backgroundColor), contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = textColor,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body2,
            lineHeight = 16.sp
        )
    }
}

/**
 * There is no padding and only one line: text wider than the space given by modifier ends in an
 * ellipsis instead of wrapping.
 */
@Composable
fun TrendsStreamFrontLabel(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier
            .background(if (isSystemInDarkTheme()) Color.Transparent else Color(0x7DFFFFFF)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier,
            text = text,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            style = textXXLFrontCardLabel,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Same layout as TrendsStreamDescription but takes a ready Compose Color instead of a packed Int.
 */
@Composable
fun TrendsStreamRankedEntityLabel(modifier: Modifier = Modifier, text: String, color: Color) {
    Box(
        modifier
            .background(color), contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = Color.White,
            style = headlineXS
        )
    }
}

/**
 * TrendsStreamSubTitle and TrendsStreamTitle render identically (headlineXXS, same background and
 * padding); changing one does not change the other.
 */
@Composable
fun TrendsStreamSubTitle(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier
            .background(if (isSystemInDarkTheme()) Color.Transparent else Color(0x7DFFFFFF)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            style = headlineXXS
        )
    }
}

@Composable
fun TrendsStreamTitle(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier
            .background(if (isSystemInDarkTheme()) Color.Transparent else Color(0x7DFFFFFF)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(4.dp, 0.dp, 4.dp, 0.dp),
            text = text,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            style = headlineXXS
        )
    }
}

/**
 * Only color, fontStyle, fontFamily and lineHeight are read from textStyle; its weight is replaced
 * by fontWeight and its other attributes fall back to the ambient text style. lineHeight stays
 * fixed while the font shrinks.
 */
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle,
    fontSize: TextUnit = textStyle.fontSize,
    maxLines: Int = 1,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    // The starting size is remembered without keys, so it is set once per composition position;
    // later changes to fontSize or text keep the already shrunk size instead of starting over.
    val textState = remember { mutableStateOf(fontSize) }
    Text(
        modifier = modifier,
        text = text,
        color = textStyle.color,
        textAlign = textAlign,
        fontSize = textState.value,
        fontWeight = fontWeight,
        fontStyle = textStyle.fontStyle,
        fontFamily = textStyle.fontFamily,
        lineHeight = textStyle.lineHeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = {
            // Shrink the font while the last line is still cut off
            if (it.isLineEllipsized(it.lineCount - 1)) {
                // Writing the state triggers recomposition and a new layout, whose callback checks
                // again; e.g. 14 sp becomes 12.6, then 11.34, stopping at the first layout whose
                // last line is not ellipsized.
                textState.value *= 0.9
            }
        }
    )
}

/**
 * Pads 22 dp on every side and centres the text in Light subtitle1.
 */
@Composable
fun ErrorSubTitle(text: String) {
    Text(
        text = text,
        color = if (isSystemInDarkTheme()) Color.White else Color.Gray,
        fontWeight = FontWeight.Light,
        style = MaterialTheme.typography.subtitle1,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(22.dp)
    )
}

/**
 * No colour is passed, so it comes from the style or the ambient content colour;
 * TrendingInstrumentItemKicker and TrendingNewsItemFooter behave the same way.
 */
@Composable
fun TrendingNewsItemKicker(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.caption,
        modifier = modifier
    )
}

@Composable
fun TrendingNewsItemTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = blueRegular,
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.body1,
        modifier = modifier
    )
}

/**
 * The explicit 13 sp overrides body2's size and keeps its other attributes.
 */
@Composable
fun TrendingNewsItemFooter(text: String, modifier: Modifier) {
    Text(
        text = text,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        style = MaterialTheme.typography.body2,
        modifier = modifier
    )
}

@Composable
fun TrendingInstrumentItemKicker(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.caption,
        modifier = modifier
    )
}

/**
 * 16 sp overrides body1's size, and Medium weight sets it apart from news titles, which use
 * Normal.
 */
@Composable
fun TrendingInstrumentItemTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = blueRegular,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.body1,
        fontSize = 16.sp,
        modifier = modifier
    )
}

/**
 * Builds "text (performance)" where only performance uses color; e.g. text "Apple" and performance
 * "+2.3%" give "Apple (+2.3%)" with "+2.3%" in the given colour and the rest white or black by
 * theme.
 */
@Composable
fun TrendingInstrumentPerformanceFooter(
    text: String,
    performance: String,
    color: Color,
    modifier: Modifier
) {
    val result = AnnotatedString(
        text,
        SpanStyle(color = if (isSystemInDarkTheme()) Color.White else Color.Black)
    )
        .plus(AnnotatedString(" (", SpanStyle(color = if (isSystemInDarkTheme()) Color.White else Color.Black)))
        .plus(AnnotatedString(performance, SpanStyle(color = color)))
        .plus(AnnotatedString(")", SpanStyle(color = if (isSystemInDarkTheme()) Color.White else Color.Black)))

    // Span colours take precedence over this Text-level color, and every character is covered by a
    // span.
    Text(
        text = result,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        style = MaterialTheme.typography.body2,
        modifier = modifier,
        color = color
    )
}

/**
 * Renders the same as NewsSummaryDisclaimerText; TextAlign.Left is absolute, so the text stays
 * left even in right-to-left layouts.
 */
@Composable
fun TrendsStreamCardDisclaimerText(
    disclaimerText: String,
) {
    Text(
        text = disclaimerText,
        color = if (isSystemInDarkTheme()) Color.White else Color.Gray,
        fontWeight = FontWeight.Light,
        style = MaterialTheme.typography.caption,
        textAlign = TextAlign.Left
    )
}

@Composable
fun NewsSummaryDisclaimerText(
    disclaimerText: String,
) {
    Text(
        text = disclaimerText,
        color = if (isSystemInDarkTheme()) Color.White else Color.Gray,
        fontWeight = FontWeight.Light,
        style = MaterialTheme.typography.caption,
        textAlign = TextAlign.Left,
    )
}

/**
 * Bold centred h5 with no padding of its own, unlike ErrorSubTitle.
 */
@Composable
fun ErrorTitle(text: String) {
    Text(
        text = text,
        color = if (isSystemInDarkTheme()) Color.White else Color.Gray,
        style = MaterialTheme.typography.h5,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold
    )
}
