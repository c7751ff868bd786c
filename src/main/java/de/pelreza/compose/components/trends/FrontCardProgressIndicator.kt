/*
 * Shows a loading spinner centred within all the space its parent offers; it takes no parameters.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FrontCardProgressIndicator() {
    // Filling the parent and aligning to Center puts the spinner in the middle instead of the
    // top-left corner.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentHeight()
        )
    }
}
