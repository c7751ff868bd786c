package de.bravirel.agmasdk.android.utils

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import android.webkit.WebSettings

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import de.bravirel.agmasdk.android.ortb2.Device

import java.util.Locale

class DeviceUtils(private val context: Context) {

    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * getRealSize includes system bar areas. Returns 0 if the display query throws.
     */
    fun getScreenWidth(): Int {
        return try {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            size.x
        } catch (_: Exception) {
            0
        }
    }

    fun getScreenHeight(): Int {
        return try {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            size.y
        } catch (_: Exception) {
            0
        }
    }

    /**
     * 1.0 (no scaling) is the fallback when metrics are missing or throw.
     */
    fun getScreenDensity(): Double {
        return try {
            context.resources?.displayMetrics?.density?.toDouble() ?: 1.0
        } catch (_: Exception) {
            1.0
        }
    }

    @Suppress("MissingPermission")
    private fun fetchAdvertisingIdInfo(): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Collects all available device signals into an OpenRTB 2.x [Device] object.
     *
     * Field mapping:
     *   - os           : "Android" (constant)
     *   - osv          : Android OS version string, e.g. "14"
     *   - ua           : real user-agent string via WebSettings
     *   - make         : Build.MANUFACTURER, e.g. "Samsung"
     *   - model        : Build.MODEL via safeBuildField()
     *   - name         : device marketing name, e.g. "Samsung Galaxy S24"
     *   - h / w        : physical screen dimensions in pixels
     *   - pxratio      : screen density (dp → px multiplier)
     *   - lmt          : 1 if user opted out of ad tracking, else 0
     *   - ifa          : Google Advertising ID (null if unavailable)
     *   - lang         : device system language (ISO 639-1)
     */
    fun asOrtb2Device(): Device {
        // Run off the main thread, or ifa is null and lmt is 0.
        val adInfo = fetchAdvertisingIdInfo()
        val currentUserAgent = getWebSettingsUserAgent()
        val systemLanguage = try {
            Locale.getDefault().language
        } catch (_: Exception) {
            "en"
        }

        return Device(
            ua = currentUserAgent,
            lmt = if (adInfo?.isLimitAdTrackingEnabled == true) 1 else 0,
            ifa = adInfo?.id,
            lang = systemLanguage,
            make = safeBuildField(Build.MANUFACTURER, "unknown"),
            model = safeBuildField(Build.MODEL, "unknown"),
            os = "Android",
            osv = safeBuildField(Build.VERSION.RELEASE, "unknown"),
            name = getDeviceName(),
            h = getScreenHeight(),
            w = getScreenWidth(),
            pxratio = getScreenDensity()
        )
    }

    private fun safeBuildField(field: String?, default: String): String {
        if (field.isNullOrEmpty()) return default
        // Build.UNKNOWN is treated like an empty value.
        if (field.equals(Build.UNKNOWN, ignoreCase = true)) return default
        return field
    }

    /** Returns the real system user-agent via WebSettings (best-effort). */
    fun getWebSettingsUserAgent(): String {
        // Locally built fallback for when WebSettings yields no usable user agent
        val safeUA = "Mozilla/5.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${getDeviceName()})"
        return try {
            val sysUA = WebSettings.getDefaultUserAgent(context)
            // Any agent containing "UNAVAILABLE" falls back to the local string.
            if (!sysUA.isNullOrEmpty() && !sysUA.contains("UNAVAILABLE")) sysUA else safeUA
        } catch (_: Exception) {
            safeUA
        }
    }

    /** Returns a dynamically anonymized User-Agent string. */
    fun getPrivacySandboxedUserAgent(): String {
        val systemUA = getWebSettingsUserAgent()
        
        // Taking the first group gives the whole match, e.g. "AppleWebKit/537.36".
        val webkitVersion = Regex("AppleWebKit/(\\d+)\\.(\\d+)").find(systemUA)?.groups?.first()?.value ?: "AppleWebKit/537.36"
        val chromeVersion = Regex("Chrome/(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)").find(systemUA)?.groups?.get(1)?.value ?: "131"
        val mobileSafari = Regex("Mobile Safari/(\\d+)\\.(\\d+)").find(systemUA)?.groups?.first()?.value ?: "Mobile Safari/537.36"
        
        // The fixed "Android 10; K" hides the real OS version and model.
        return "Mozilla/5.0 (Linux; Android 10; K) $webkitVersion (KHTML, like Gecko) Chrome/$chromeVersion.0.0.0 $mobileSafari"
    }

    companion object {
        /** Returns a human-readable marketing name for the device. */
        fun getDeviceName(): String {
            val locale = Locale.getDefault()
            val mfr = Build.MANUFACTURER
            val model = Build.MODEL

            @Suppress("DEPRECATION")
            return if (model.startsWith(mfr)) {
                model.capitalize(locale)
            } else {
                mfr.capitalize(locale) + " " + model
            }
        }
    }
}
