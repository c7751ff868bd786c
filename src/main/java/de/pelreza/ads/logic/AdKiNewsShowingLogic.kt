/*
 * Counts news reads in memory and reports an ad as due once the count exceeds a threshold read
 * from remote config at first use.
 */
package de.pelreza.ads.logic

import de.pelreza.R
import de.pelreza.utils.RemoteConfig

object AdKiNewsShowingLogic {

    private val showAfterNumberOfNews = RemoteConfig.getLong(R.string.remote_config_kinews_read_delay).toInt()
    private var newsReadCounter: Int = 0

    fun onNewsRead() {
        newsReadCounter++
    }

    fun shouldShowAd(): Boolean {
        return newsReadCounter > showAfterNumberOfNews
    }
}
