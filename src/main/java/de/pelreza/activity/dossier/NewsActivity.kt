/*
 * Shows one news article: on first creation it puts ArticleFragment into the pane placeholder and,
 * unless the intent carries a CTF identifier extra, also adds a share loader fragment under the
 * tag "share". The isCtfArticle flag set in onCreate is read again in onCreateOptionsMenu to hide
 * the favourites item. The layout depends on the identifier type and the IS_PORTRAIT resource, and
 * the up behaviour depends on the trends extra. Each onResume counts the view, reports the
 * referrer, marks either the push message or the article as opened in the inbox on the io
 * scheduler, and saves a review action.
 */
package de.pelreza.activity.dossier

import android.os.Bundle
import android.view.Menu
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.dossier.article.ArticleFragment
import de.pelreza.fragment.share.NewShareLoaderFragment
import de.pelreza.model.Identifier
import de.pelreza.resources.Constants
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.tracking.ga.Counter
import de.pelreza.utils.InboxUtils
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.saveReviewAction
import io.reactivex.schedulers.Schedulers

/**
* Erbt von [AbstractRootActivity] und wird für Artikel verwendet.
*/
class NewsActivity : AbstractRootActivity(), Constants {

    /**
     * True when the intent has a CTF identifier extra; it turns off the share loader fragment and
     * hides the favourites menu item.
     */
    private var isCtfArticle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCtfArticle = intent?.getStringExtra("de.pelreza.key.extra.CTF_IDENTIFIER_VALUE") != null
        // Only on first creation: after a recreation the fragment manager restores the fragments
        // itself, so adding them again would create duplicates.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
                .add(R.id.pane_placeholder, ArticleFragment())
            if (!isCtfArticle) {
                // Added with a tag but no container, so this fragment gets no place in the layout.
                transaction.add(NewShareLoaderFragment(), "share")
            }
            transaction.commit()
        }
    }

    override fun getContentViewResId(): Int {
        // A null identifier gives a null type, which is not F_VIDEONEWS. So when IS_PORTRAIT is
        // true, non-video or missing identifiers get activity_article_nd. Video news, or
        // IS_PORTRAIT false, falls back to activity_nd.
        return if (Identifier.Type.F_VIDEONEWS != identifier?.type && resources.getBoolean(R.bool.IS_PORTRAIT)) {
            R.layout.activity_article_nd
        } else R.layout.activity_nd
    }

    protected override fun getActivityConfig(): Int {

        // Kommen wir aus den Trends (KEY_EXTRA_FROM_TRENDS), schließt UP die Activity,
        // sonst navigiert UP zum PARENT.
        val fromNewsList = intent.hasExtra("de.pelreza.key.extra.KEY_EXTRA_FROM_TRENDS") && intent.extras!!.getBoolean("de.pelreza.key.extra.KEY_EXTRA_FROM_TRENDS")
        // The two flag sets differ only in UP_TO_FINISH versus UP_TO_PARENT. A missing trends
        // extra, or one set to false, takes the parent branch.
        return if (fromNewsList) {
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.THEME_BY_RES_ID or ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER or ActivityConfig.MENU_IDENTIFIER or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR
        } else ActivityConfig.ACTIONBAR_UP_TO_PARENT or ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.THEME_BY_RES_ID or ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER or ActivityConfig.MENU_IDENTIFIER or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR
    }


    override fun getNavigationItem(): NavigationItem? {
        // Returning null gives this screen no navigation item.
        return null
    }

    override fun onResume() {
        super.onResume()
        track()
        trackReferrer(intent)
        // The push message id wins over the article. The extra is removed after reporting, so a
        // later resume of the same intent reports articleOpened instead of the message again.
        if (intent.hasExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID")) {
            InboxUtils.getInstance().messageOpened(intent.getLongExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID", 0))
                .subscribeOn(Schedulers.io()).subscribe()
            intent.removeExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID")
        } else {
            // Needs a non-null identifier at resume time; otherwise the !! throws.
            InboxUtils.getInstance().articleOpened(identifier!!).subscribeOn(Schedulers.io())
                .subscribe()
        }

        saveReviewAction(this)
    }

    /**
     * Counts the view only when an identifier is present; a null identifier counts nothing.
     */
    fun track() {
        val identifier = identifier
        if (identifier != null) {
            Counter.count(identifier)
        }
    }

    /**
     * Looks the product up by identifier first and falls back to the intent extras only when that
     * gives null. One of the two lookups must return a product, or the !! throws.
     */
    public override fun getPremiumConfiguration(): LocalPremiumConfiguration
        {
            // 1. Fall: wir haben über den identifier etwas ermittelt
            var product = PremiumHelper.getPremiumProductByIdentifier(identifier)

            // 2. Fall: wir haben über identifier etwas NICHT ermittelt, dann schauen wir in Extras
            if (product == null) {
                product = PremiumHelper.getPremiumProductByIntent(intent)
            }

            return product!!
        }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Super runs first so the menu is inflated before the favourites item is looked up; a
        // missing menu or item is skipped.
        val valueToReturn = super.onCreateOptionsMenu(menu)
        menu?.apply {
            findItem(R.id.menu_favs)?.apply { isVisible = !isCtfArticle }
        }
        return valueToReturn
    }

}
