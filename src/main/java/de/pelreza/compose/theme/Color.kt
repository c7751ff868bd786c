/*
 * Defines the app's fixed palette as top-level Compose colors, each a 32-bit ARGB literal whose
 * top byte is the opacity; private values can be used only inside this file.
 */
package de.pelreza.compose.theme

import androidx.compose.ui.graphics.Color

val Black = Color(0xFF000000)

val Grey90 = Color(0xFF17181A)
val Grey80 = Color(0xFF333333)
val Grey50 = Color(0xFF999999)
val Grey40 = Color(0xFFB3B3B3)
val Grey10 = Color(0xFFE5E5E5)
val Grey05 = Color(0xFFF2F2F2)
val White = Color(0xFFFFFFFF)
/**
 * Alpha 0x80 is 128 of 255, so this is white at about 50% opacity.
 */
val White50 = Color(0x80FFFFFF)

val Cream = Color(0xFFFFF9E8)
val CreamDm = Color(0xFF666666)

val BlueDark = Color(0xFF0377BE)
val BlueRegular = Color(0xFF0288D1)
val BlueRegular80 = Color(0xFF35A0DA)
private val BlueRegular40 = Color(0xFF9ACFED)
val BlueRegular15 = Color(0xFFD9EDF8)

val GreenDark = Color(0xFF32691C)
val GreenRegular = Color(0xFF50872B)
private val GreenMedium = Color(0xFF6DA43B)
private val GreenLight = Color(0xFF8BC24A)
val GreenLight15 = Color(0xFFEDFAC9)
val GreenRegular15 = Color(0xFFE5EDDF)

private val GreenDarkDm = Color(0xFF388E3C)
val GreenRegularDm = Color(0xFF4CAF50)
private val GreenMediumDm = Color(0xFF79B87C)
private val GreenLightDm = Color(0xFF93BD96)
private val GreenRegular15Dm = Color(0xFFE4F3E5)
/**
 * Alpha 0x2B is 43 of 255, about 17%, over the same RGB as GreenRegular.
 */
val GreenRegularTransparent17 = Color(0x2B50872B)

val RedDark = Color(0xFFAE0F00)
val RedRegular = Color(0xFFC53702)
private val RedMedium = Color(0xFFDB5F03)
val RedLight = Color(0xFFF28705)
val RedRegular15 = Color(0xFFF6E0D8)

private val LightBlue400 = Color(0xFF29B6F6)
val LightBlue600 = Color(0xFF039BE5)

private val Gray400 = Color(0xFFBDBDBD)
private val Gray600 = Color(0xFF757575)

val RedRegularDm = Color(0xFFFA3924)
private val RedMediumDm = Color(0xFFFF5C4D)
val RedLightDm = Color(0xFFFF7E73)
private val RedRegular15Dm = Color(0xFFFFE2DE)
/**
 * Same 0x2B alpha, about 17%, over the RGB of RedRegular.
 */
val RedRegularTransparent17 = Color(0x2BC53702)

val DarkModeBg = Color(0xFF17181A)
/**
 * Alias of DarkModeBg, so both names give the same color, which also equals Grey90.
 */
val DarkModeBackground = DarkModeBg
val DarkModeCard = Color(0xFF2F3032)

val WikifolioGreen = Color(0xFF95C11F)

private val BuzzAlarms = Color(0xFFECB118)
/**
 * Alpha 0x32 is 50 of 255, about 20%, over the RGB of BuzzAlarms.
 */
val BuzzAlarms20 = Color(0x32ECB118)

/**
 * Alpha 0x30 is 48 of 255, so this is white at roughly 19% opacity.
 */
val ShadowRadiance = Color(0x30FFFFFF)

val AIFeature = Color(0xFF57198C)

val EToro = Color(0xFF12BF2F)
