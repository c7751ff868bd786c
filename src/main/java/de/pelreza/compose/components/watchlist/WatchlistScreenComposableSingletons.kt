/*
 * Holds two top-level composable lambdas: a back navigation icon drawn by
 * BackButtonNavigationIcon, and a share icon from a drawable with no content description.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.pelreza.R
import de.pelreza.compose.components.BackButtonNavigationIcon

val backNavigationIcon : @Composable() (() -> Unit) = @Composable  {
                BackButtonNavigationIcon()
            }

val shareIcon : @Composable() (() -> Unit) = @Composable  {
                Icon(painterResource(R.drawable.baseline_ios_share_24), contentDescription = null)
            }
