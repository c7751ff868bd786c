/*
 * Shows the user's push messages by placing the inbox fragment in the pane placeholder on first
 * creation. Each resume drops the referrer extra from the launching intent, and each pause marks
 * local pushes as viewed in the background.
 */
package de.pelreza.activity.inbox

import android.os.Bundle
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.inbox.InboxFragment
import de.pelreza.utils.InboxUtils
import io.reactivex.schedulers.Schedulers

/**
 * Displays a list of the user's push messages.
 */
class InboxActivity : AbstractRootActivity() {

    override fun getActivityConfig(): Int = ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or
            ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or
            ActivityConfig.ACTIONBAR_UP_TO_FINISH or
            ActivityConfig.MENU_NETWORK_INDICATOR

    override fun getActionBarTitleResId(): Int = R.string.activity_label_inbox

    override fun getContentViewResId(): Int = R.layout.activity_nd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment already exists after recreation, so replacing only on a fresh start
        // keeps its state.
        if (savedInstanceState == null) {
            val inboxFragment = InboxFragment()
            supportFragmentManager.beginTransaction().run {
                replace(R.id.pane_placeholder, inboxFragment)
                commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        intent.extras?.let {
            // The extra is removed once, so later resumes of the same intent no longer find it.
            if (it.containsKey("extra_referrer")) {
                intent.removeExtra("extra_referrer")
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Runs on the RxJava io scheduler, off the main thread; the outcome is not observed here.
        InboxUtils.getInstance().setLocalPushViewed()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    companion object
}
