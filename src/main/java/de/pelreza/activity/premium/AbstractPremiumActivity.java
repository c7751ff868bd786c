/*
 * Base for the premium screens. It supplies a default config, the premium navigation item and the
 * premium product resolved from the launching intent, and lets subclasses pin the screen to its
 * current orientation.
 */
package de.pelreza.activity.premium;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.premium.PremiumHelper;

/**
 * Baseclass for all premium activities.
 */
public abstract class AbstractPremiumActivity extends AbstractRootActivity {

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.PREMIUM;
    }

    @Override
    public LocalPremiumConfiguration getPremiumConfiguration() {
        // Resolved from the intent again on every call rather than cached.
        return PremiumHelper.getPremiumProductByIntent(getIntent());
    }

    /**
     * Passing true fixes the screen to the sensor variant of its current orientation, so it can
     * turn 180 degrees but not switch between portrait and landscape. Any orientation other than
     * landscape, including undefined, is locked as portrait. Passing false hands the choice back
     * to the system. Any exception is logged and swallowed, so callers get no sign of failure.
     */
    public void lockOrientation(boolean lock) {
        try {
            if (lock) {
                // Save orientation
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                LogUtils.logD("F100Pre", "Orientation locked");
            } else {
                // Restore orientation
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                LogUtils.logD("F100Pre", "Orientation unlocked");
            }
        } catch (Exception ex) {
            LogUtils.logE("F100Pre", "Could not lock orientation");
        }
    }
}
