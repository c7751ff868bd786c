/*
 * Shows an instrument's logo as a loaded image, or else the name's first letter, in three styles.
 * The shadowed variant stacks a Canvas of concentric circles under a logo half its size. The plain
 * circular variant puts a white circle behind the logo. Every variant calls InstrumentLogo, which
 * places a small spacer after the logo box.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.shadowRadiance
import de.pelreza.compose.theme.textSM
import de.pelreza.compose.theme.white
import de.pelreza.resources.Configuration

@Composable
fun InstrumentLogo(logoUrl: String?, fallbackUrl: String?, name: String?, modifier: Modifier) {
    // Uses fallbackUrl when logoUrl is null or empty, or when company logos are turned off in
    // Configuration. For example, "a.png" with logos off still gives fallbackUrl.
    val url = if(logoUrl.isNullOrEmpty() || !Configuration.getUseCompanyLogos()){
        fallbackUrl
    }else logoUrl
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (!url.isNullOrEmpty()) {
            AsyncImage(
                model = url,
                contentDescription = "Instrument Logo",
                modifier = Modifier.matchParentSize().padding(5.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // With no usable URL, shows the name's first character. A null name shows an empty
            // text.
            Text(
                text = name?.run { take(1) } ?: "",
                color = black,
                style = textSM
            )
        }
    }
    // The spacer is emitted after the Box, in the caller's layout, not inside the logo box.
    SpacerSM()
}


@Composable
fun WhiteCircularShadowedInstrumentLogo(
    logoUrl: String?,
    fallbackUrl: String?,
    name: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    logoSize: Dp = 125.dp,
    highlightColor: Color = white,
    borderWidth: Dp = 1.dp,
){
    Box(
        modifier = Modifier
            .size(logoSize)
            .padding(2.dp)
            .shadow(elevation = 5.dp, shape = CircleShape, spotColor = backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The draw lambda is remembered with the colours and border width as keys, so it is only
        // rebuilt when one of them changes.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center), onDraw = remember<DrawScope.() -> Unit>(backgroundColor, highlightColor, borderWidth) {
                { onDraw(this, backgroundColor, highlightColor, borderWidth) }
            })
        Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.TopStart){
            // The caller's modifier goes to the inner logo, not the outer Box. The logo is half
            // the circle's size, so 125dp gives 62.5dp.
            InstrumentLogo(logoUrl, fallbackUrl, name, modifier = modifier.size(logoSize / 2))
        }
    }
}

@Composable
fun WhiteCircularInstrumentLogo(
    logoUrl: String?,
    fallbackUrl: String?,
    name: String?,
    modifier: Modifier = Modifier,
    size: Dp = 35.dp
){
    InstrumentLogo(logoUrl, fallbackUrl, name, modifier = modifier
        .size(size)
        .background(Color.White, CircleShape))
}

/**
 * The dial radius is (minDimension - 50) / 2, centred at radius + 25 on both axes. For a minimum
 * side of 300px this gives radius 125 and centre (150,150). The code draws a gradient halo, then a
 * background disc, then a highlight disc smaller by borderSize, which leaves a background-coloured
 * ring as the border.
 */
private val onDraw: DrawScope.(Color, Color, Dp) -> Unit = { backgroundColor: Color, highlightColor: Color, borderSize: Dp ->
    val dialRadius = (size.minDimension - 50f) / 2
    drawCircle(
        brush = Brush.radialGradient(
            listOf(
                backgroundColor,
                backgroundColor,
                backgroundColor,
                shadowRadiance
            )
        ),
        radius = dialRadius + 50f,
        center = Offset(dialRadius + 25f, dialRadius + 25f)
    )
    drawCircle(
        color = backgroundColor,
        radius = dialRadius,
        center = Offset(dialRadius + 25f, dialRadius + 25f)
    )
    drawCircle(
        color = highlightColor,
        radius = dialRadius - borderSize.toPx(),
        center = Offset(dialRadius + 25f, dialRadius + 25f)
    )
}
