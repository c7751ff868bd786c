// Stand-in for the Android Browser Helper's splash screen strategy of a Trusted Web Activity (see TwaLauncher).
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
