/*
 * Defines two tabs, each carrying the string resource ID used as its title.
 */
package de.pelreza.compose.components.experts.detail

import androidx.annotation.StringRes
import de.pelreza.R

enum class ExpertDetailTab(@StringRes val title: Int) {
    WATCHLISTS(R.string.experts_profile_tab_watchlists),
    COMMENTS(R.string.experts_profile_tab_comments),
}
