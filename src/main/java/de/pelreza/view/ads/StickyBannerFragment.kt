/*
 * Shows a Compose sticky banner for an ad configuration taken from the fragment arguments, so
 * instances should come from newInstance. When the banner invokes its trailing callback, this
 * fragment is removed through the activity's fragment manager.
 */
package de.pelreza.view.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.pelreza.ads.AdConfig

class StickyBannerFragment: Fragment() {

    private val adConfig : AdConfig? by lazy {
        // Read lazily; it is null when arguments are missing or hold no AdConfig, and then nothing
        // is composed.
        arguments?.getSerializable(ARG_AD_CONFIG) as? AdConfig
    }

    companion object {

        private const val ARG_AD_CONFIG = "arg_ad_config"

        fun newInstance(adConfig: AdConfig): StickyBannerFragment {
            return StickyBannerFragment().apply {
                arguments = bundleOf(ARG_AD_CONFIG to adConfig)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, tying it to the
            // fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                adConfig?.let { adConfig ->
                    StickyBanner(
                        adConfig = adConfig
                    ) {
                        requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .remove(this@StickyBannerFragment)
                            .commit()
                    }
                }
            }
        }
    }
}
