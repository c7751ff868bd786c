/*
 * Shows an in-app message web page in a fragment, titled from the words of the incoming
 * "originalUrl" path. onCreate builds both the toolbar title and a hyphen-joined key from that
 * path and adds the fragment with the intent extras as its arguments. onResume then tracks a page
 * view tagged with that key.
 */
package de.pelreza.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import de.pelreza.R
import de.pelreza.fragment.InAppMessageWebViewFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import java.util.Locale

class InAppMessageWebviewActivity : AbstractRootActivity() {
    /**
     * Filled in onCreate, which runs before onResume reads it for tracking.
     */
    private var urlLastPartString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The universal link hands the "originalUrl" extra on as a string.
        val originalUrl = Uri.parse(intent.getStringExtra("originalUrl"))
        // the path parts after the first two dash-separated ones form the title
        val urlParts = originalUrl.path?.split("-".toRegex()).orEmpty().toMutableList()
        // Drops the first two parts, e.g. "/a-b-gold-price" becomes ["gold", "price"]. Fewer than
        // two parts leave nothing.
        urlParts.subList(0, minOf(2, urlParts.size)).clear()

        var headLineString = ""
        urlParts.forEach {
            // Each word is capitalized with the root locale and followed by a space, so ["gold",
            // "price"] gives "Gold Price " with a trailing space.
            headLineString = "$headLineString${it.capitalize(Locale.ROOT)} "
        }
        // With the same parts this gives "gold-price", used as the second page level in tracking.
        urlLastPartString = TextUtils.join("-", urlParts)

        val toolbarHelper = ToolBarHelper(this)
        toolbarHelper.setTitle(this, headLineString)

        val inAppMessageWebViewFragment: Fragment = InAppMessageWebViewFragment()
        inAppMessageWebViewFragment.arguments = intent.extras

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.pane_placeholder, inAppMessageWebViewFragment, InAppMessageWebViewFragment::class.java.name)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(intent)
            .pageLevel1(TealiumPL.WEBCONTAINER)
            .pageLevel2(urlLastPartString)
            .track()
    }

    override fun getActivityConfig(): Int {
        // The two config flags are combined bitwise into one value.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity
    }

    override fun getNavigationItem(): NavigationItem? {
        return null
    }
}
