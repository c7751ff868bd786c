/*
 * Renders a sentiment list row, a compact logo-and-text row, and a canvas chart that places two
 * animated cursors on a red-to-green bar. BuzzItem passes a model's current and previous-day
 * sentiment to BuzzChart. A missing value becomes 0 and that value's cursor is hidden. BuzzChart
 * clamps each value to -100..100 and maps it to 0..100 inside a LaunchedEffect.
 * animateFloatAsState then eases each cursor from the left edge to that fraction of the width. The
 * label over each cursor is shifted left of it and clamped to stay inside the chart width.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.pelreza.R
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.trending.buzz.BuzzModelItem

/**
 * The whole column is the click target. For a null sentiment the chart gets 0, which would map to
 * 50 (the middle of the bar), but it also gets a hide flag, so no cursor is drawn for it.
 */
@Composable
fun BuzzItem(buzzModelItem: BuzzModelItem, onClickListener: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickListener),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerSM()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f with one line and ellipsis keeps a long title inside the row width instead
            // of wrapping or pushing past the edge.
            Text(
                text = buzzModelItem.stockpulseTitleName,
                modifier = Modifier.weight(1f),
                color = blueRegular,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        }

        SpacerXXS()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The hide flags test the raw model fields, not the converted floats, so a real
            // sentiment of exactly 0 is still drawn at the middle of the bar.
            BuzzChart(
                currentSentiment = buzzModelItem.sentiment?.toFloat() ?: 0f,
                previousSentiment = buzzModelItem.sentimentYesterday?.toFloat() ?: 0f,
                hideFirstValue = buzzModelItem.sentiment == null,
                hideSecondValue = buzzModelItem.sentimentYesterday == null
            )
        }

        SpacerMD()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buzzModelItem.buzzLabel,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2,
            )
        }

        SpacerSM()

        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}


/**
 * The two SpacerSM calls outside the Row are emitted into whatever layout calls this function, so
 * they add space above and below the row there.
 */
@Composable
fun BuzzFrontItem(buzzModelItem: BuzzModelItem) {

    SpacerSM()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A missing product gives an empty large-logo URL and a null type-logo URL, and both are
        // passed to WhiteCircularInstrumentLogo as they are.
        val urlInstrument = buzzModelItem.product?.urlLogoLarge ?: ""
        val urlInstrumentType = buzzModelItem.product?.urlInstrumentTypeLogo
        val description = buzzModelItem.stockpulseTitleName

        WhiteCircularInstrumentLogo(urlInstrument, urlInstrumentType, description)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val isDarkTheme = isSystemInDarkTheme()
            // The label colour comes from redOrGreenColor applied to the sentiment, with null
            // treated as 0.0 and the system dark-theme setting passed along.
            val buzzColorValue = redOrGreenColor(buzzModelItem.sentiment?.toDouble() ?: 0.0, isDarkTheme)

            val buzzLabel = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = buzzColorValue
                    )
                ) {
                    append(buzzModelItem.buzzLabel)
                }
            }

            Text(
                text = buzzLabel,
                style = textXSFrontCardTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                style = textXSFrontCardSubTitle,
                text = buzzModelItem.stockpulseTitleName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        SpacerSM()
    }
    SpacerSM()
}

/**
 * Linearly maps -100..100 onto 0..100: -100 gives 0, 0 gives 50, 60 gives 80. Nothing is clamped
 * here; BuzzChart clamps its inputs before calling this.
 */
fun convertToZeroOneHundred(oldValue: Float): Float {
    return (oldValue + 100) / 2
}

/**
 * Takes sentiments on a -100..100 scale and the flags that suppress either cursor and its label;
 * spec controls how cursors move to new positions, by default a 1000 ms ease.
 */
@Composable
fun BuzzChart(
    currentSentiment: Float = 0f,
    previousSentiment: Float = 0f,
    hideFirstValue: Boolean = false,
    hideSecondValue: Boolean = false,
    spec: AnimationSpec<Float> = tween(1000, easing = FastOutSlowInEasing)
) {
    // Clamping keeps the cursor fraction within 0..1 so cursors stay on the bar: 150 becomes 100
    // and lands on the right edge, -130 becomes -100 and lands on the left edge.
    val currentSentiment = currentSentiment.coerceIn(-100f,100f)
    val previousSentiment = previousSentiment.coerceIn(-100f,100f)


    // Both cursor targets start at convertToZeroOneHundred(-100), which is 0, so the first frame
    // shows them at the left edge before the LaunchedEffect sets the real targets and the
    // animation runs from there.
    val cursor1Value = remember {
        mutableFloatStateOf(convertToZeroOneHundred(-100f))
    }

    val cursor2Value = remember {
        mutableFloatStateOf(convertToZeroOneHundred(-100f))
    }

    val cursor1Vector: ImageVector = ImageVector.vectorResource(R.drawable.cursor_buzz_1)

    val cursor2Vector: ImageVector = ImageVector.vectorResource(R.drawable.cursor_buzz_2)
    val cursor1Painter = rememberVectorPainter(cursor1Vector)
    val cursor2Painter = rememberVectorPainter(cursor2Vector)

    val textMeasurer = rememberTextMeasurer()

    val isDarkModeEnabled = isSystemInDarkTheme()

    val loadedStartX = remember {
        mutableStateOf(0.dp)
    }
    val currentFeelingString = stringResource(id = R.string.buzz_item_current_feeling)
    val previousFeelingString = stringResource(id = R.string.buzz_item_previous_feeling)
    
    // Each animated value follows its target state, restarting the spec animation from its current
    // position whenever the LaunchedEffect writes a new target.
    val cursor1Float = animateFloatAsState(targetValue = cursor1Value.floatValue, animationSpec = spec)
    val cursor2Float = animateFloatAsState(targetValue = cursor2Value.floatValue, animationSpec = spec)
    // The previous-day label is drawn with its top at 79dp (51 + 28), so the extra 20dp of height
    // is only needed when that label is shown.
    val canvasHeight = if(hideSecondValue) 80.dp else 100.dp
    
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(canvasHeight),
    ) {

        // Horizontal start of the slider
        val startX = loadedStartX.value
        // The canvas fills the same width as this box, so 0..totalWidth in pixels is the span the
        // cursor positions are scaled to.
        val totalWidth = maxWidth

        // Define gradient colors
        val gradientColors = listOf(Color.Red, Color.Gray, Color.Green)

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(canvasHeight)
        ) {
            // Draw the slider
            // Y-coordinate of the top edge of the gradient bar
            val centerY = 51.dp.toPx()
            // The bar is 8dp tall, running from 51dp to 59dp down the canvas.
            val rectSize = 8.dp

            // Draw the gradient rectangle
            val gradientBrush = Brush.horizontalGradient(colors = gradientColors)
            val gradientRectHeight = rectSize.toPx()
            val gradientRectWidth = totalWidth.toPx()
            val gradientRectX = startX.toPx()
            val gradientRectY = centerY

            drawRect(
                brush = gradientBrush,
                topLeft = Offset(gradientRectX, gradientRectY),
                size = Size(gradientRectWidth, gradientRectHeight)
            )

            // Draw vertical lines at both ends of the slider
            val verticalRectWidth = 6f
            // The end lines run from 3dp above the bar's top to 11dp below it, which is 3dp past
            // the bar's bottom. Their stroke width of 6f is in raw pixels, not dp.
            val verticalRectTopOffset = 3.dp
            val verticalRectBottomOffset = 11.dp
            val verticalRectColor = if (isDarkModeEnabled) Color.White else Color.Black
            val leftVerticalRectX = 0.dp.toPx()
            val leftVerticalRectY = centerY - verticalRectTopOffset.toPx()
            val leftVerticalRectWidth = verticalRectWidth

            drawLine(
                color = verticalRectColor,
                start = Offset(leftVerticalRectX, leftVerticalRectY),
                end = Offset(leftVerticalRectX, centerY + verticalRectBottomOffset.toPx()),
                strokeWidth = leftVerticalRectWidth
            )

            val rightVerticalRectX = totalWidth.toPx()
            val rightVerticalRectY = centerY - verticalRectTopOffset.toPx()
            val rightVerticalRectWidth = verticalRectWidth
            drawLine(
                color = verticalRectColor,
                start = Offset(rightVerticalRectX, rightVerticalRectY),
                end = Offset(rightVerticalRectX, centerY + verticalRectBottomOffset.toPx()),
                strokeWidth = rightVerticalRectWidth
            )

            // Despite the name, this is in pixels: the animated 0..100 value as a fraction of the
            // width. Sentiment 20 maps to 60, so on a 300px wide chart the cursor sits at 180px.
            val cursor1xDp = (cursor1Float.value / 100f) * totalWidth.toPx()
            val currentFeelingColor = if (isDarkModeEnabled) Color.White else Color.Black
            val iconXOffset = 6.dp
            val iconYOffset = 21.dp


            // Text for first cursor
            val currentFeelingValue = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = currentFeelingColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily.Default
                    )
                ) {
                    append(currentFeelingString)
                }
            }
            // Calculate the position of the text
            val currentFeelingWidthOffset = 56.sp.toPx()
            // The label starts 56sp left of the cursor. The right clamp reserves 112sp, twice that
            // shift. Taking 1sp as 1px on a 300px chart: a cursor at 30 gives -26, clamped to 0; a
            // cursor at 280 gives 224, clamped to 188.
            var currentFeelingXPos = cursor1xDp - currentFeelingWidthOffset

            if (currentFeelingXPos < 0.sp.toPx()) {
                // If the text goes beyond the left edge, adjust to fit
                currentFeelingXPos = 0.sp.toPx()
            } else if (currentFeelingXPos >= maxWidth.toPx() - 112.sp.toPx()) {
                // If the text goes beyond the right edge, adjust to fit
                currentFeelingXPos = maxWidth.toPx() - 112.sp.toPx()
            }
            // The hide flag only skips drawing; the position maths above still runs for a hidden
            // value.
            if(!hideFirstValue) {
                // The label's top is at 10dp (51 - 41), above the cursor icon.
                drawText(
                    textMeasurer = textMeasurer,
                    text = currentFeelingValue,
                    topLeft = Offset(
                        x = currentFeelingXPos,
                        y = centerY - 41.dp.toPx()
                    )
                )

                // The icon is placed 6dp left of the cursor x with its top at 30dp (51 - 21), so
                // it sits above the bar. In dark mode it is tinted white; otherwise it keeps the
                // vector's own colours.
                translate(
                    left = cursor1xDp.minus(iconXOffset.toPx()),
                    top = centerY.minus(iconYOffset.toPx())
                ) {
                    with(cursor1Painter) {
                        draw(
                            size = intrinsicSize,
                            colorFilter = if (isDarkModeEnabled) ColorFilter.tint(Color.White) else null
                        )
                    }
                }
            }

            // The previous value uses the same scaling as the current one, so equal sentiments put
            // both cursors at the same x.
            val cursor2xDp = (cursor2Float.value / 100f) * totalWidth.toPx()
            val previousFeelingColor = if (isDarkModeEnabled) Color.White else Color.Gray
            val previousFeelingOffset = 5.sp

            // Text for second cursor
            val previousFeelingValue = buildAnnotatedString {
                // The font size works out to 14sp (5 + 9), the same size as the current-feeling
                // label.
                withStyle(
                    style = SpanStyle(
                        color = previousFeelingColor,
                        fontSize = (previousFeelingOffset.value + 9).sp,
                        fontFamily = FontFamily.Default
                    )
                ) {
                    append(previousFeelingString)
                }
            }

            // The label starts 25sp (5 × 5) left of the cursor. It is kept within 0 and the width
            // minus 50sp (5 × 10), a narrower reserve than the upper label's 112sp.
            var previousFeelingXPos = cursor2xDp - previousFeelingOffset.times(5).toPx()

            if (previousFeelingXPos < 0.sp.toPx()) {
                // If the text goes beyond the left edge, adjust to fit
                previousFeelingXPos = 0.sp.toPx()
            } else if (previousFeelingXPos > maxWidth.toPx() - (previousFeelingOffset * 10).toPx()) {
                // If the text goes beyond the right edge, adjust to fit
                previousFeelingXPos = maxWidth.toPx() - (previousFeelingOffset * 10).toPx()
            }
            if(!hideSecondValue){
                // The label's top is at 79dp (51 + 28), below the lower cursor icon.
                drawText(
                    textMeasurer = textMeasurer,
                    text = previousFeelingValue,
                    topLeft = Offset(
                        x = previousFeelingXPos,
                        y = centerY + 28.dp.toPx()
                    )
                )

                // The icon's top is at 62dp (51 + 11), where the end lines stop below the bar, and
                // its left is 6dp before the cursor x.
                translate(
                    left = cursor2xDp.minus(6.dp.toPx()),
                    top = centerY + verticalRectBottomOffset.toPx()
                ) {
                    with(cursor2Painter) {
                        draw(
                            size = intrinsicSize,
                            colorFilter = if (isDarkModeEnabled) ColorFilter.tint(Color.White) else null
                        )
                    }
                }
            }
        }

        // Keyed on both sentiments, this runs when the chart enters composition and again whenever
        // new sentiment values arrive, so the cursors move to the new positions.
        LaunchedEffect(currentSentiment, previousSentiment) {
            // The keys are the clamped values, so writing these converted percentages gives the
            // animations their new targets. A previous-day sentiment of -40 becomes 30, and its
            // cursor glides to 30 percent of the width.
            cursor1Value.floatValue = convertToZeroOneHundred(currentSentiment)
            cursor2Value.floatValue = convertToZeroOneHundred(previousSentiment)
        }
    }
}
