package de.pelreza.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.R
import de.pelreza.utils.agma.AgmaManager
import de.pelreza.utils.setStatusBarInsetsAndColor

/**
 * Abstract class for main activities.
 *
 * Use this class for creating AbstractActivity class that use Compose components.
 */
@AndroidEntryPoint
abstract class AbstractComposeActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarInsetsAndColor(resources.getColor(R.color.blue_dark))
    }

    override fun onPause() {
        super.onPause()
        AgmaManager.onPause()
    }

    /**
     * AgmaManager.onDestroy runs when the window detaches, not from the activity's onDestroy
     * callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AgmaManager.onDestroy()
    }
}
