/*
 * Overlays a dismissible ad banner on screen content. StickyBannerLayout draws the content, then
 * places the banner at the bottom centre of the same Box, so the banner sits over the content
 * instead of pushing it up. StickyBanner gets its ad from rememberNexusAdState and shows nothing
 * until the state reports a type. Once it does, it stacks a close tab above the ad, and tapping
 * the tab calls onClose, which the layout uses to drop the banner.
 */
package de.pelreza.view.ads

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist3x
import de.pelreza.compose.util.findActivity

@Composable
fun StickyBannerLayout(
    adConfig: AdConfig, sticky: Boolean = true, content: @Composable () -> Unit
) {
    // Starts true and only the close callback sets it to false, so once closed the banner stays
    // gone for as long as this state is remembered.
    var showBanner by remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(), contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the banner, so the banner paints on top of it.
        content()
        if (showBanner) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                StickyBanner(adConfig, sticky = sticky) { showBanner = false }
            }
        }
    }
}

@Composable
fun StickyBanner(
    adConfig: AdConfig, modifier: Modifier = Modifier, sticky: Boolean = true, onClose: () -> Unit = {}
) {
    val context = LocalContext.current
    // The ad state is keyed by the host activity found from the current context, the ad config and
    // the sticky flag.
    val state =
        rememberNexusAdState(context.findActivity(), adConfig, sticky)
    // The close tab and the ad container share this background, so they read as one strip.
    val closeBackground = Color(0xE6666666)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While type is null, neither the tab nor the ad is laid out, so the Column has no height.
        state.type?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .clip(RoundedCornerShape(dist1x, dist1x))
                    .background(closeBackground)
                    .clickable(onClick = onClose), contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                    contentDescription = "Close button",
                    modifier = Modifier
                        .size(dist3x)
                        .align(Alignment.Center)
                        .padding(dist05x), tint = Color.White
                )
            }
            Box(
                modifier = Modifier
                    .background(closeBackground), contentAlignment = Alignment.TopStart
            ) {
                NexusAdComposable(
                    it, modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                )
            }
        }
    }
}
