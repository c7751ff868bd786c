/*
 * Hosts the main screen: onCreate binds the nav host's NavController to the bottom navigation bar
 * and starts the one-off launch work (topic unsubscription, config refresh, tracking init, update
 * check). The stored NavController is reused by onNewIntent, so later deep-link intents are routed
 * into the same navigation graph. onResume, onPreInit and onStop drive in-app messaging, the
 * rating dialog, the snow effect and the grid feature-discovery flags. The activity also listens
 * to the delete-transaction dialog: on confirmation it builds a delete URL that depends on the
 * transaction type, sends it with Http.get and reports the result in a toast.
 */
package de.pelreza.activity.main

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.R
import de.pelreza.activity.ActivityConfig
import de.pelreza.fragment.dialog.DeleteTransactionDialogFragment
import de.pelreza.model.Identifier
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.net.Http
import de.pelreza.net.HttpJsonReceiver
import de.pelreza.net.Parameter
import de.pelreza.net.Source
import de.pelreza.net.Url
import de.pelreza.repository.game.LotteryGameRepository
import de.pelreza.resources.Configuration
import de.pelreza.tracking.firebase.UserProperty
import de.pelreza.tracking.ga.Tracking
import de.pelreza.utils.BackendConfiguration
import de.pelreza.utils.FeatureDiscoveryUtils
import de.pelreza.utils.TrackingControl
import de.pelreza.utils.inAppRatingDialog
import de.pelreza.utils.saveTimeAppInstallationIfNotAlreadySaved
import de.pelreza.utils.firebase.FirebaseMessaging
import de.pelreza.utils.inappupdates.InAppUpdates
import de.pelreza.view.easteregg.EasterEggConfig
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DeleteTransactionDialogFragment.DeleteTransactionListener {

    /**
     * Holds the InAppUpdates instance created in onCreate so it lives as long as the activity.
     */
    private var inAppUpdates: InAppUpdates? = null
    /**
     * Null until setupNavController runs in onCreate; onNewIntent uses a safe call, so a null
     * controller just means the intent is not routed.
     */
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in lifecycleScope so onCreate does not wait for it, and the work is cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch {
            FirebaseMessaging.unsubscribeFromFirebaseTopics(this@MainActivity)
        }

        BackendConfiguration.refreshConfiguration()
        TrackingControl.initSzm(this@MainActivity)

        // One-time flag that defaults to true: the first launch sets the news-list-style user
        // property to "card" and clears the flag, so later launches skip this block.
        if (Configuration.getBoolean(R.string.prefs_key_fb_user_property_news_list_style, true)) {
            Tracking.setFirebaseUserProperty(UserProperty.NEWS_LIST_STYLE, "card")
            Configuration.setBoolean(R.string.prefs_key_fb_user_property_news_list_style, false)
        }

        // Looks up nav_host_fragment and bottom_navigation by id, so the layout from
        // getContentViewResId must contain both.
        setupNavController()

        saveTimeAppInstallationIfNotAlreadySaved(this)

        inAppUpdates = InAppUpdates(this@MainActivity).apply { checkForUpdate() }
    }

    private fun setupNavController() {
        // The hard cast throws if no fragment with this id exists or if it is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setupWithNavController(navController!!)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_main_navigation
    }

    /**
     * The ActivityConfig flags are combined with bitwise or into a single Int; to enable another
     * behaviour, or in its constant.
     */
    override fun getActivityConfig(): Int =
        ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID or ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER or ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_REFRESH or ActivityConfig.MENU_NETWORK_INDICATOR or ActivityConfig.MENU_NOTIFICATION_CENTER

    @Inject
    lateinit var lotteryGameRepository: LotteryGameRepository

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only on a cold start, so in-app messages tied to "app_launch"
        // can appear each time the activity returns to the foreground.
        FirebaseInAppMessaging.getInstance().triggerEvent("app_launch")
        EasterEggConfig.letItSnowIfEnabled(this)
        inAppRatingDialog(this)
    }

    override fun onPreInit(intent: Intent?) {
        // Returns early if the intent, its data or its path is null, so the forced dialog call
        // below only runs for an intent with a full data path.
        if (intent == null || intent.data == null || intent.data!!.path == null) return
        // Only an exact match of the data path with the intent_uri_in_app_rating string opens the
        // rating dialog, with the extra true argument.
        if (intent.data!!.path!!.contentEquals(getString(R.string.intent_uri_in_app_rating))) {
            inAppRatingDialog(this, true)
        }
    }

    override fun onStop() {
        super.onStop()
        EasterEggConfig.letItSnowIfEnabled(this)
        // Once the grid item has been clicked, the flag is true and the feature-discovery state is
        // no longer refreshed.
        val isGridClicked = Configuration.getBoolean(R.string.prefs_key_grid_fetature_dicovery_click_item)
        if (FeatureDiscoveryUtils.showGridFeatureDiscovery() && !isGridClicked) {
            // Records the current time in epoch milliseconds as the user's discovery history
            // timestamp, then sets the discovery flag.
            Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
            Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The Boolean result of handleDeepLink is ignored; an intent that matches no deep link
        // simply causes no navigation.
        navController?.handleDeepLink(intent)
    }

    /**
     * Nothing was changed before confirmation, so cancelling needs no action.
     */
    override fun deleteTransactionCancelled() { }

    override fun deleteTransactionConfirmed(identifier: Identifier?, portfolioTransaction: PortfolioTransactionModel) {
        // Stays null for any transaction type not handled below, and the request at the end is
        // then skipped.
        var deleteTransactionUrl: Url? = null
        // Every handled branch adds the depot name from identifier (a null value if identifier is
        // null); cash and buy/sell send idTransaction, payout sends idPayout, and only buy/sell
        // also send the type and the notation.
        when (TransactionType.getByValue(portfolioTransaction.idTypeTransaction)) {
            TransactionType.TRANSACTION_TYPE_CASH -> {
                deleteTransactionUrl = Source.DEPOT_PORTFOLIO_CASH_DELETE.map()
                deleteTransactionUrl.setQueryParameter(Parameter.NAME_DEPOT.map(identifier?.value))
                deleteTransactionUrl.setQueryParameter(Parameter.ID_TRANSACTION.map(portfolioTransaction.idTransaction))
            }
            TransactionType.TRANSACTION_TYPE_PAYOUT -> {
                deleteTransactionUrl = Source.DEPOT_PORTFOLIO_POSITION_PAYOUT_DELETE.map()
                deleteTransactionUrl.setQueryParameter(Parameter.NAME_DEPOT.map(identifier?.value))
                deleteTransactionUrl.setQueryParameter(Parameter.ID_PAYOUT.map(portfolioTransaction.idPayout))
            }
            TransactionType.TRANSACTION_TYPE_BUY, TransactionType.TRANSACTION_TYPE_SELL -> {
                deleteTransactionUrl = Source.DEPOT_PORTFOLIO_TRANSACTION_DELETE.map()
                deleteTransactionUrl.setQueryParameter(Parameter.NAME_DEPOT.map(identifier?.value))
                deleteTransactionUrl.setQueryParameter(Parameter.ID_TRANSACTION.map(portfolioTransaction.idTransaction))
                // This branch is reached only when getByValue returned BUY or SELL for the same
                // value, so the non-null assertion holds; convert() supplies the value sent for
                // the type parameter.
                deleteTransactionUrl.setQueryParameter(Parameter.ID_TYPE_TRANSACTION.map(TransactionType.getByValue(portfolioTransaction.idTypeTransaction)!!.convert()))
                deleteTransactionUrl.setQueryParameter(Parameter.ID_NOTATION.map(portfolioTransaction.idNotation))
            }
            else -> { }
        }
        deleteTransactionUrl?.run {
            Http.get(this, object : HttpJsonReceiver() {
                override fun onSuccess(json: JSONObject) {
                    Toast.makeText(this@MainActivity, R.string.depot_txt_transaction_delete_success, Toast.LENGTH_LONG).show()
                }

                override fun onError(code: Int, response: ByteArray) {
                    // The base onError runs before the error toast is shown.
                    super.onError(code, response)
                    Toast.makeText(this@MainActivity, R.string.depot_txt_transaction_delete_error, Toast.LENGTH_LONG).show()
                }
            })
        }
    }
}
