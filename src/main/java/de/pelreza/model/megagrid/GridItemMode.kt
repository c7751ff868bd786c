package de.pelreza.model.megagrid

/**
 * Modes of a grid cell.
 */
enum class GridItemMode {

    /**
     * View in normal display mode.
     */
    DISPLAY,

    /**
     * View in editing mode.
     */
    EDIT
}
