/*
 * Defines a spacing scale in Dp and composable spacers that each draw an empty square Spacer of
 * one scale size. The public aliases XS, SM and MD point at scale values, and each Spacer function
 * hands one alias or scale value to SpacerDist.
 */
package de.pelreza.compose.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Dist025x: Dp = 2.dp
val Dist05x: Dp = 4.dp
val Dist1x: Dp = 8.dp
val Dist15x: Dp = 12.dp
val Dist2x: Dp = 16.dp
val Dist25x: Dp = 24.dp
val Dist3x: Dp = 32.dp
private val Dist4x: Dp = 64.dp
private val Dist45x: Dp = 96.dp
private val Dist6x: Dp = 128.dp
private val Dist625x: Dp = 185.dp
private val Dist65x: Dp = 192.dp
private val Dist675x: Dp = 200.dp
private val Dist7x: Dp = 256.dp

private val DistXXS = Dist025x
val DistXS = Dist05x
val DistSM = Dist1x
val DistMD = Dist2x
private val DistLG = Dist25x
private val DistXL = Dist3x
private val DistXXL = Dist4x

@Composable
fun SpacerDist(size: Dp) {
  // Modifier.size sets both width and height, so one spacer gives the gap in a Row or a Column
  // alike.
  Spacer(Modifier.size(size))
}

@Composable
fun SpacerXXS() = SpacerDist(DistXXS)

@Composable
fun SpacerXS() = SpacerDist(DistXS)

@Composable
fun SpacerSM() = SpacerDist(DistSM)

/**
 * SpacerSD passes Dist15x (12.dp) directly, because no alias lies between SM (8.dp) and MD
 * (16.dp).
 */
@Composable
fun SpacerSD() = SpacerDist(Dist15x)

@Composable
fun SpacerMD() = SpacerDist(DistMD)

@Composable
fun SpacerLG() = SpacerDist(DistLG)

@Composable
fun SpacerXL() = SpacerDist(DistXL)
