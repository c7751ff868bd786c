/*
 * Inflates a layout holding an inner fragment container and places a StickyBannerFragment into it
 * on request. showStickyBanner adds the banner only while the container holds no fragment and the
 * DFP check on the activity passes, so repeated calls don't stack banners.
 */
package de.pelreza.view.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.ads.dfp.DfpUtils

class StickyBannerFragmentContainer(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val fragmentContainerView: FragmentContainerView

    init {
        LayoutInflater.from(context).inflate(
            R.layout.sticky_banner_fragment_container_layout,
            this,
            true
        )
        // Its id is the target of the fragment lookup and transaction, so the inflated layout must
        // provide this view.
        fragmentContainerView = findViewById(R.id.internal_fragment_container)
    }

    fun showStickyBanner(activity: FragmentActivity, adConfig: AdConfig) {
        if (activity.supportFragmentManager
                .findFragmentById(fragmentContainerView.id) == null
            && DfpUtils.checkDfpOrderedCardAd(activity)
        ) {
            activity
                .supportFragmentManager
                .beginTransaction()
                .replace(
                    fragmentContainerView.id,
                    StickyBannerFragment.newInstance(adConfig)
                )
                .commit()
        }
    }
}
