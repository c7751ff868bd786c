/*
 * Draws a horizontal bar whose filled share is a clamped fraction, over a full-size rounded
 * background. The fraction sits in remembered state that starts at 0 and is set by the
 * LaunchedEffect, so animateFloatAsState eases the bar from empty to the target on first show and
 * between targets afterwards.
 */
package de.pelreza.compose.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

@Composable
fun TwoValuesHorizontalBarChart(
    modifier: Modifier = Modifier,
    percentage: Float = 0f,
    barColor: Color = Color.Green,
    backgroundColor: Color = Color.Red,
    cornerRadius: Float = 20f,
    animated: Boolean = true,
    animationSpec: AnimationSpec<Float> = tween(1000, 0, FastOutSlowInEasing)
) {
    // Out-of-range input is clamped: 1.5 draws a full bar and -0.2 an empty one.
    val constrainedPercentage = percentage.coerceIn(0f, 1f)
    
    // Starts at 0 rather than the target, so the first animation grows the bar from empty.
    val percentageState = remember {
        mutableStateOf(0f)
    }
    val animatedPercentage = animateFloatAsState(targetValue = percentageState.value,
        animationSpec = animationSpec)
    
    Canvas(modifier = modifier.fillMaxSize()) {
        val cornerRadiusValue = CornerRadius(cornerRadius)
        
        // When not animated, the clamped value is drawn at once and the animated state is ignored.
        val percent = if (animated) animatedPercentage.value else constrainedPercentage
        // Equals width times the fraction: a 300 px canvas at 0.4 gives 3 × 40 = 120 px.
        val barWidth = (size.width / 100f) * (percent * 100)

        drawRoundRect(
            color = backgroundColor,
            cornerRadius = cornerRadiusValue
        )
        
        drawRoundRect(
            color = barColor,
            size = Size(barWidth, size.height),
            cornerRadius = cornerRadiusValue
        )
    }
    
    // Runs on first composition and whenever the target changes to animate towards it
    LaunchedEffect(constrainedPercentage) {
        percentageState.value = constrainedPercentage
    }
}
