/*
 * Callback that receives the current recommendations screen when the screen list collapses.
 */
package de.pelreza.view.overlay;

import de.pelreza.model.recommendations.RecommendationsScreen;

public interface OnScreenListCollapsedListener {

    void screenListCollapsed(RecommendationsScreen currentScreen);
}
