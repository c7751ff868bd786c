/*
 * Callback that receives the recommendations screen the user has selected.
 */
package de.pelreza.view.overlay;

import de.pelreza.model.recommendations.RecommendationsScreen;

public interface OnScreenSelectedListener {

    void onScreenSelected(RecommendationsScreen screen);
}
