package de.pelreza.compose.components.experts.find

import androidx.annotation.StringRes

import de.pelreza.R

/**
 * Defines the different tabs of the experts list
 */
enum class ExpertListTab(@StringRes val title: Int) {
    /**
     * title holds a string resource ID; resolve it before showing it.
     */
    ALL_EXPERTS(R.string.experts_list_all_experts_tab_title),
    FOLLOWED_EXPERTS(R.string.experts_list_followed_experts_tab_title)
}
