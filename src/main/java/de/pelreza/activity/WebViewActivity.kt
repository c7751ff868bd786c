/*
 * Shows a WebViewFragment for a URL passed in the intent extras, with a headless share loader
 * added beside it. The action bar title comes from the label extra, falling back to the default
 * title.
 */
package de.pelreza.activity

import android.content.Intent
import android.os.Bundle
import de.pelreza.R
import de.pelreza.fragment.WebViewFragment
import de.pelreza.fragment.share.NewShareLoaderFragment

/**
 * A Activity that displays a WebViewFragment
 */
class WebViewActivity : AbstractRootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An Intent parcelled under the share-URL extra becomes the share intent; without it,
        // nothing is set.
        this.intent.getExtras()?.getParcelable<Intent>("de.pelreza.key.extra.SHARE_URL")?.let { setShareIntent(it) }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.pane_placeholder, WebViewFragment())
        transaction.add(NewShareLoaderFragment(), "share")
        transaction.commit()
    }

    override fun getNavigationItem(): NavigationItem? = null

    override fun getActionBarTitleResId(): Int {
        var al = 0
        val extras = this.intent.getExtras()
        if (extras != null)
            al = extras.getInt("de.pelreza.key.extra.ACTIVITY_LABEL", 0)
        // A value of 0 means the label is missing or unset. For example,
        // UniversalLinkNavigatorActivity passes activity_label_article, which is returned here;
        // otherwise ab_title_pelreza is used.
        if (al != 0) return al
        return R.string.ab_title_pelreza
    }

    override fun getActivityConfig() = (
            ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                    or ActivityConfig.ACTIONBAR_UP_TO_FINISH
                    or ActivityConfig.MENU_SHARE
                    or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
            )

    override fun getContentViewResId() = R.layout.activity
}
