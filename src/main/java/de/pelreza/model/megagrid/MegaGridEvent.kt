package de.pelreza.model.megagrid

/**
 * Events of the mega grid.
 */
enum class MegaGridEvent {

    /**
     * Click on a grid cell.
     */
    CLICK_ITEM,

    /**
     * Click "Save" button.
     */
    CLICK_SAVE,

    /**
     * Click "Discard" button.
     */
    CLICK_DISCARD,

    /**
     * Click "Settings" button.
     */
    CLICK_SETTINGS,

    /**
     * Start editing cell mode.
     */
    START_EDIT,

    /**
     * Stop editing cell mode.
     */
    STOP_EDIT,

    /**
     * User is not logged in when performing an authentication required operation.
     */
    LOGIN_REQUIRED,

    /**
     * The grid needs to be refreshed.
     */
    REFRESH_REQUIRED,

    /**
     * Click "Reset" button.
     */
    CLICK_RESET,

    /**
     * Show grid cell feature discovery.
     */
    SHOW_FEATURE_DISCOVERY_EDIT,

    /**
     * Show feature discoveries that are not grid-cell-specific.
     */
    SHOW_OTHER_FEATURES_DISCOVERY
}
