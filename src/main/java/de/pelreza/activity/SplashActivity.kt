/*
 * Shows the system splash screen and, on first creation only, decides from remote config and the
 * last-shown timestamp whether to show a full-screen ad overlay before moving on. The decision
 * ends in a call to the view model's showAdsFor with a wait time, which is zero when no ad
 * applies. The activity observes the view model's state and starts MainActivity once the state
 * turns DONE. Because the view model outlives recreation, the timer and decision are not repeated
 * after rotation.
 */
package de.pelreza.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.activity.main.MainActivity
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.databinding.ActivitySplashBinding
import de.pelreza.resources.Configuration
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelState

class SplashActivity : AppCompatActivity() {
    private lateinit var viewModel: SplashViewModel
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // Lets the window extend beyond the screen decorations, so content draws behind the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // The value is null only before showAdsFor has posted a state, so a recreated activity
        // reuses the running timer instead of deciding again.
        if (viewModel.adsTimerLiveState.value == null) {
            showAdsSplashscreenIfNeeded()
        }

        // LiveData redelivers its latest value to a new observer, so a DONE reached during
        // recreation still triggers navigation.
        viewModel.adsTimerLiveState.observe(this) { handleState(it) }
    }

    private fun showAdsSplashscreenIfNeeded() {
        Log.w("REMOTECONFIG", "Enabled ${RemoteConfig.getBoolean(R.string.remote_config_splash_ads_enabled)}")
        Log.w("REMOTECONFIG", "Customer ${RemoteConfig.getString(R.string.remote_config_splash_ads_customer)}")
        Log.w("REMOTECONFIG", "Timestampcheck ${System.currentTimeMillis() > Configuration.getLastSplashAdsShown() + RemoteConfig.getLong(R.string.remote_config_splash_ads_frequency_ms)}")

        // The ad is considered only when either ordered or shuffled card-ad check passes.
        val isDfpExperiment = DfpUtils.checkDfpOrderedCardAd(this) || DfpUtils.checkDfpShuffledCardAd(this)
        // Any failing condition skips the ad; for example, with a frequency of 3600000 ms and the
        // last ad at time T, a start at T+1000 is not past T+3600000 and continues at once.
        if (!isDfpExperiment || RemoteConfig.getBoolean(R.string.remote_config_splash_ads_enabled).not()
                || RemoteConfig.getString(R.string.remote_config_splash_ads_customer) != "FIF"
                || System.currentTimeMillis() <= Configuration.getLastSplashAdsShown() + RemoteConfig.getLong(R.string.remote_config_splash_ads_frequency_ms)) {
            // splash ad not applicable or shown too recently, continue immediately
            viewModel.showAdsFor(0)
            return
        }

        // The timestamp is stored before the ad is shown, so the frequency window counts from this
        // display.
        Configuration.setLastSplashAdsShown(System.currentTimeMillis())

        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textView2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        binding.fifSplash.visibility = View.VISIBLE

        // The overlay stays up for the remote-configured duration, after which the view model
        // moves on.
        viewModel.showAdsFor(RemoteConfig.getLong(R.string.remote_config_splash_ads_duration_ms))
    }

    /**
     * Only DONE acts; LOADING and other states leave the splash in place.
     */
    private fun handleState(state: ViewModelState) {
        if (state == ViewModelState.DONE) {
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainActivityIntent)
        }
    }

}
