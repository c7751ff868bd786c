package de.pelreza.compose.components.trends.tranding.instrument

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.pelreza.compose.theme.dist1x

// Lazy list item that adds a vertical gap of dist1x.
private val lambda1: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.Companion.height(dist1x))
}

// Lazy list item that adds a vertical gap of dist1x.
private val lambda2: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.Companion.height(dist1x))
}
