/*
 * Shows recommendation lists by building a RecommendationsFragment on first creation and handing
 * it an optional list id from the launch intent. The id comes from an int extra or from a
 * recommendationListId query parameter in the intent's data URI. After recreation the activity
 * reattaches to the restored fragment through its class-name tag. Back presses go to that fragment
 * first.
 */
package de.pelreza.activity.recommendations

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.recommendations.RecommendationsFragment

/**
 * Displays a list of recommendation lists.
 */
class RecommendationsActivity : AbstractRootActivity() {

    private var recommendationsFragment: RecommendationsFragment? = null

    override fun getActivityConfig(): Int =
        (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                or ActivityConfig.ACTIONBAR_UP_TO_PARENT
                or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                or ActivityConfig.MENU_NETWORK_INDICATOR)

    override fun getContentViewResId(): Int =
        R.layout.activity_nd

    override fun getActionBarTitleResId(): Int =
        R.string.activity_label_recommendations

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {

            recommendationsFragment = RecommendationsFragment()
            val args = Bundle()

            // The extra is copied only when it is present and greater than zero, so 0 or a
            // negative id leaves the bundle without the key. Example: extra 5 gives 5 in args, and
            // a later query "12" replaces it with 12.
            if (intent.hasExtra("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST") &&
                    intent.getIntExtra("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST", 0) > 0) {
                args.putInt("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST",
                        intent.getIntExtra("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST", 0))
            }

            // This runs after the extra, so a recommendationListId query parameter overrides the
            // extra. A value that does not parse as an Int is ignored.
            intent?.data?.let { intentData ->
                intentData.getQueryParameter("recommendationListId")?.toIntOrNull()?.let {
                    args.putInt("de.pelreza.key.extra.KEY_EXTRA_ID_RECOMMENDATION_LIST", it)
                }
            }

            // The arguments are attached before the add transaction. An empty bundle means no list
            // id was supplied.
            recommendationsFragment!!.arguments = args

            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.pane_placeholder, recommendationsFragment!!, RecommendationsFragment::class.java.name)
                    .commit()

        } else {
            recommendationsFragment = supportFragmentManager.findFragmentByTag(RecommendationsFragment::class.java.name) as RecommendationsFragment?
        }

    }

    /**
     * If the reference is null, for example because the tag lookup after recreation found nothing,
     * back goes straight to the default handling.
     */
    override fun onBackPressed() {

        // delegate onBackPressed to Fragment
        if (recommendationsFragment != null) {
            if (recommendationsFragment!!.onBackPressed()) return
        }

        super.onBackPressed() // catch default behaviour if no back pressed was delegated
    }
}
