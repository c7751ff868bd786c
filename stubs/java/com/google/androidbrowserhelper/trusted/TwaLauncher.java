// Stand-in for the Android Browser Helper's TwaLauncher (androidbrowserhelper is not served), which the
// Auth0 SDK creates for its sign-in page: a device without a Trusted Web Activity provider, so a launch
// opens the page with the fallback strategy, as a Custom Tab in the browser.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** How a page opens where no Trusted Web Activity can be shown. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder builder, Runnable completionCallback);
    }

    /** Opens the page in the browser (a Custom Tab). */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, builder, completionCallback) -> {
        context.startActivity(new Intent(Intent.ACTION_VIEW, builder.getUri())
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        if (completionCallback != null) {
            completionCallback.run();
        }
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback,
            SplashScreenStrategy splashScreenStrategy, Runnable completionCallback, FallbackStrategy fallback) {
        (fallback != null ? fallback : CCT_FALLBACK_STRATEGY).launch(context, builder, completionCallback);
    }

    public void destroy() {
    }
}
