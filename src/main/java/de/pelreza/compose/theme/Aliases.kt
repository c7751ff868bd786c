/*
 * Re-exports theme colours, distances and text styles under lower-case names, adds one grey and a
 * spacer alias, and nests design-system names in F100. Every alias is initialised from its
 * capitalised value in this package when the top-level file class loads, so a new alias needs that
 * capitalised source to exist.
 */
package de.pelreza.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Lower-case names of the theme values, as most screens import them; each is the capitalised
 * value of the same name.
 */
val black = Black
val grey90 = Grey90
val grey80 = Grey80
val grey50 = Grey50
val grey40 = Grey40
val grey10 = Grey10
val grey05 = Grey05
val white = White
val white50 = White50
val cream = Cream
val creamDm = CreamDm
val blueDark = BlueDark
val blueRegular = BlueRegular
val blueRegular80 = BlueRegular80
val blueRegular15 = BlueRegular15
val greenRegular = GreenRegular
val greenLight15 = GreenLight15
val greenRegular15 = GreenRegular15
val greenRegularDm = GreenRegularDm
val greenRegularTransparent17 = GreenRegularTransparent17
val redDark = RedDark
val redRegular = RedRegular
val redLight = RedLight
val redRegular15 = RedRegular15
val lightBlue600 = LightBlue600
val redRegularDm = RedRegularDm
val redLightDm = RedLightDm
val redRegularTransparent17 = RedRegularTransparent17
val darkModeBg = DarkModeBg
val darkModeBackground = DarkModeBackground
val darkModeCard = DarkModeCard
val wikifolioGreen = WikifolioGreen
val buzzAlarms20 = BuzzAlarms20
val shadowRadiance = ShadowRadiance
val eToro = EToro
/**
 * Types are inferred from each source, so a distance alias is usable wherever its capitalised
 * value is.
 */
val dist025x = Dist025x
val dist05x = Dist05x
val dist1x = Dist1x
val dist15x = Dist15x
val dist2x = Dist2x
val dist25x = Dist25x
val dist3x = Dist3x
val distXS = DistXS
val distSM = DistSM
val distMD = DistMD
val finanzen100Typography = Finanzen100Typography
/**
 * The text-style aliases from here on mirror their capitalised names one to one.
 */
val textXSBold = TextXSBold
val textXS = TextXS
val textEtoro = TextEtoro
val textXSFrontCardTitle = TextXSFrontCardTitle
val textXSFrontCardSubTitle = TextXSFrontCardSubTitle
val textXXLFrontCardLabel = TextXXLFrontCardLabel
val textSM = TextSM
val textSMBold = TextSMBold
val textS = TextS
val headlineS = HeadlineS
val textM = TextM
val textMDBold = TextMDBold
val headlineXS = HeadlineXS
val textLG = TextLG
val textBase = TextBase
val headlineXXS = HeadlineXXS
val headlineNoLimits = HeadlineNoLimits
val headlineCards = HeadlineCards
val headlineXsMedium = HeadlineXsMedium
val headlineSummaryXL = HeadlineSummaryXL
val headlineExpertCarouselXL = HeadlineExpertCarouselXL
val headlineSummaryText = HeadlineSummaryText

/**
 * The light grey between grey40 and grey10.
 */
val grey30 = Color(0xFFCCCCCC)

/**
 * The spacer one step below SpacerXS.
 */
@Composable
fun SpacerXXSM() = SpacerXXS()

/**
 * The theme's text styles and colours under the names of the design system.
 */
object F100 {
    // f100Typo.t01 refers to TextXS, the same style as the top-level textXS.
    object f100Typo {
        val t01 = TextXS
    }

    // f100Colors.grey80 and the top-level grey80 both come from Grey80.
    object f100Colors {
        val grey80 = Grey80
    }
}
