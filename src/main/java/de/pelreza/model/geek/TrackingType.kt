package de.pelreza.model.geek

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import de.pelreza.R

/**
 * The tracking service that a tracking journal entry was sent to, with the label and colour the
 * journal shows it in.
 */
enum class TrackingType(@StringRes val labelResId: Int, @ColorRes val colorResId: Int) {
    BRAZE(R.string.tracking_type_braze, R.color.index_color),
    TEALIUM_VIEW(R.string.tracking_type_tealium_view, R.color.blue_regular),
    TEALIUM_EVENT(R.string.tracking_type_tealium_event, R.color.blue_dark),
    ADJUST(R.string.tracking_type_adjust, R.color.fund_color),
    FIREBASE(R.string.tracking_type_firebase, R.color.rbm_orange_portfolio_sell),
    CLEVERPUSH(R.string.tracking_type_cleverpush, R.color.green_regular),
    DEV_DEBUG(R.string.tracking_type_dev_debug, R.color.grey_80)
}
