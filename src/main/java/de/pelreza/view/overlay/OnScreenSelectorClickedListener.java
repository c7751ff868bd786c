/*
 * Callback for a screen selector click, with a flag telling whether to expand.
 */
package de.pelreza.view.overlay;

public interface OnScreenSelectorClickedListener {

    void onScreenSelectorClicked(boolean expand);
}
