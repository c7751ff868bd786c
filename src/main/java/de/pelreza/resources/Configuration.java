/*
 * Keeps the app's settings and flags in the default SharedPreferences of the application context,
 * with a single Configuration instance obtained from F100Application. Public static methods fetch
 * that instance through get() and delegate to private Impl methods. Most Impl getters cache a
 * value in a nullable field: the first read loads it from preferences and often writes a default
 * back, and the matching setter updates the field and the preference together. resetImpl drops
 * many of these fields so the next read reloads them. Other accessors bypass any cache and read
 * preferences on every call, and a few values live only in memory.
 */
package de.pelreza.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.model.recommendations.RecommendationsConfig;
import de.pelreza.model.recommendations.RecommendationsFilterOption;
import de.pelreza.model.recommendations.RecommendationsScreen;
import de.pelreza.models.webapi.model.v1.application.CryptoCurrency;
import de.pelreza.models.webapi.model.v1.application.Language;
import de.pelreza.models.webapi.model.v1.lamda_configurations.PartnerConfigurations;
import de.pelreza.net.Environment;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.NetUtils;
import de.pelreza.utils.RemoteConfig;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.cleverpush.CleverpushEnv;
import de.pelreza.utils.premium.GeekState;

import java.time.temporal.ChronoUnit;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Every cached getter here keeps one contract: a null field means not yet loaded, and once loaded
 * the field is not refreshed from preferences until its own setter or reset changes it. A write
 * made elsewhere to the same key, for example through the public setBoolean(int, boolean), is not
 * seen by that getter.
 */
public class Configuration implements Constants {

    /**
     * Each nullable field below caches one preference, and null means it has not been loaded yet.
     * The Impl getters fill a field on first use, and where a context is missing they return a
     * hard-coded fallback without caching.
     */
    private String clientInfo = null;
    private String locale = null;
    private Integer imageResolution = null;
    private Integer firstLaunchDistanceInDays = null;
    private Long lastActivityLaunchTimestamp = null;
    private Long appLaunchCounter = null;
    private Long appLaunchCounterFeatureDicovery = null;
    private Long gridFeatureDiscoveryUserHistoryTimestamp;
    private Integer idUser = null;
    private Boolean httpCache = null;
    private Boolean errorHttp = null;
    private Boolean trendCardPreview = null;
    private Boolean includeDisabledExperts = null;
    private Boolean dfp = null;
    private Boolean dfpBanner = null;
    private Boolean dfpInterstitial = null;
    private Boolean dfpTestAds = null;
    private Boolean adsDebugMode = null;
    private Boolean playableCard = null;
    private Boolean dfpForcedTestAds = null;
    private Boolean dfpClosingTestAds = null;
    private final String dfpAdvertisingId = null;
    private String uuId = null;
    private Boolean adjust = null;
    private Boolean szm = null;
    private Boolean ga = null;
    private Boolean gaLogging = null;
    private Boolean fcm = null;
    private Boolean fcmSound = null;
    private Boolean fcmVibration = null;
    private Map<String, Boolean> fcmRessortPremiumProductInitSet = null;
    private Map<String, Boolean> fcmRessortPremiumProductEnabled = null;
    private Map<Object, Object> portfolioOptionSort;
    private Map<Object, Object> watchlistOptionSort;
    private String lastUsedBroker = null;
    private String secondLastUsedBroker = null;
    private Boolean realtimeInidication = null;
    private Boolean geekSnippetTestmodeEnabled = null;

    /**
     * allowedNewsLanguages, cryptoCurrencies and partnerConfigurations are held only in memory
     * through their static setters and getters. Nothing writes them to preferences and resetImpl
     * leaves them in place, so they stay null in each process until something sets them.
     */
    private List<String> mainGridKeys = null;
    private List<Language> allowedNewsLanguages = null;
    private List<CryptoCurrency> cryptoCurrencies = null;
    private PartnerConfigurations partnerConfigurations = null;


    /**
     * Construction reads preferences at once through init, so F100Application.getInstance() must
     * already return a usable context when the instance is created.
     */
    public Configuration() {
        init();
    }

    private void init() {
        final Context context = F100Application.getInstance();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // -1 marks a missing first-launch time. The current time is stored only once, so that
        // getFirstLaunchDistanceInDaysImpl, called a few lines below, has a start point; later
        // constructions find the key and leave it alone.
        if (prefs.getLong(context.getString(R.string.prefs_key_app_first_launch), -1) == -1) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(context.getString(R.string.prefs_key_app_first_launch), System.currentTimeMillis());
            editor.apply();
        }

        // These reads warm the cached fields that have them, and their return values are
        // discarded. Only one step depends on order: the first-launch stamp written above must
        // exist before the day distance is computed.
        getIdUserImpl();
        getAppVersionImpl();
        getClientInfoImpl();

        getFirstLaunchDistanceInDaysImpl();
        getLocaleImpl();
        isDfpEnabledImpl();
        isDfpBannerEnabledImpl();
        isDfpInterstitialEnabledImpl();
        isDfpTestAdsEnabledImpl();
        isGeekEnabledImpl();
        isHttpCacheEnabledImpl();
        isFcmEnabledImpl();
        isSnippetTestmodeEnabledImpl();
    }

    /**
     * Every static accessor routes through this one instance, so a value cached or set through one
     * static call is seen by all the others in the process.
     */
    private static Configuration get() {
        return F100Application.getConfiguration();
    }

    public static void reset() {
        get().resetImpl();
    }

    /**
     * Fields not listed here keep their cached values across a reset, among them clientInfo,
     * imageResolution, errorHttp, adsDebugMode, playableCard, trendCardPreview,
     * includeDisabledExperts, the launch counters and the last activity timestamp. The preferences
     * themselves are not touched, so a nulled field reloads the same stored value on its next
     * read.
     */
    private void resetImpl() {
        idUser = null;
        locale = null;
        dfp = null;
        dfpBanner = null;
        dfpInterstitial = null;
        dfpTestAds = null;
        dfpForcedTestAds = null;
        dfpClosingTestAds = null;
        uuId = null;
        firstLaunchDistanceInDays = null;
        httpCache = null;
        szm = null;
        adjust = null;
        ga = null;
        gaLogging = null;
        fcm = null;
        fcmVibration = null;
        fcmSound = null;
        fcmRessortPremiumProductInitSet = null;
        fcmRessortPremiumProductEnabled = null;
        lastUsedBroker = null;
        secondLastUsedBroker = null;
        realtimeInidication = null;
        geekSnippetTestmodeEnabled = null;
        portfolioOptionSort = null;
        watchlistOptionSort = null;
        gridFeatureDiscoveryUserHistoryTimestamp = null;
    }

    public static void clear() {
        get().clearImpl();
    }

    /**
     * Removes every key in the default preferences with apply, which is asynchronous, but leaves
     * all cached fields as they are. Getters therefore keep returning their old values after a
     * clear until reset or their setters replace them.
     */
    private void clearImpl() {
        final Context context = F100Application.getInstance();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear().apply();
    }

    public static String getAppVersion() {
        return get().getAppVersionImpl();
    }

    /**
     * Reads the versionName of the installed package on each call, with no cache. It returns
     * "0.0.0" when there is no context or the package lookup fails.
     */
    private String getAppVersionImpl() {
        final Context context = F100Application.getInstance();
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (final PackageManager.NameNotFoundException e) {
                return "0.0.0";
            }
        }
        return "0.0.0";
    }

    public static int getAppVersionCode() {
        return get().getAppVersionCodeImpl();
    }

    /**
     * Same lookup for the integer versionCode, with -1 as the result when there is no context or
     * the lookup fails.
     */
    private int getAppVersionCodeImpl() {
        final Context context = F100Application.getInstance();
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (final PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
        return -1;
    }

    public static String getClientInfo() {
        return get().getClientInfoImpl();
    }

    private String getClientInfoImpl() {
        if (clientInfo == null) {
            String version = "";
            final Context context = F100Application.getInstance();
            if (context != null) {
                try {
                    // Only the part before the first underscore is kept, so versionName
                    // "4.2.1_beta" gives "4.2.1". A failed lookup leaves version empty, which
                    // yields a string such as "B__A_30".
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.split("_")[0];
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // With version 4.2.1 on API level 30 this builds "B_4.2.1_A_30". The string is
                // cached for the rest of the process, and reset does not clear it.
                clientInfo = "B_" + version + "_A_" + Build.VERSION.SDK_INT;
            }
        }
        // Without a context nothing is cached and the fixed fallback is returned, so a later call
        // that has a context still builds the real string.
        return clientInfo != null ? clientInfo : "B_3_A_x";
    }

    public static String getLocale() {
        return get().getLocaleImpl();
    }

    /**
     * The first locale resolved is persisted, so a later change of the device default does not
     * change the result as long as the key exists. Locale.toString gives forms such as de_DE or
     * en_US, and reset only forces a reload of that same stored string.
     */
    private String getLocaleImpl() {
        if (locale == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                locale = getString(context, context.getString(R.string.prefs_key_locale));
                if (locale == null) {
                    final Locale loc = Locale.getDefault();
                    locale = loc != null ? loc.toString() : "de_DE";
                    setString(context, context.getString(R.string.prefs_key_locale), locale);
                }
            }
        }
        return locale != null ? locale : "de_DE";
    }

    public static int getImageResolution() {
        return get().getImageResolutionImpl();
    }

    /**
     * The resolution is stored as a string rather than an int, so parseInteger reads it. A missing
     * or non-numeric value is replaced by 640, and "640" is written back over it.
     */
    private int getImageResolutionImpl() {
        if (imageResolution == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                imageResolution = parseInteger(context, context.getString(R.string.prefs_key_image_resolution));
                if (imageResolution == null) {
                    imageResolution = 640;
                    setString(context, context.getString(R.string.prefs_key_image_resolution), Integer.toString(imageResolution));
                }
            }
        }
        return imageResolution != null ? imageResolution : 640;
    }

    /**
     * A missing key is seeded with LIVE through commit, so that write finishes before the read
     * below. A stored name that is not an Environment constant, or a value of another type, makes
     * this return LIVE without overwriting what is stored.
     */
    public static Environment getEnvironment() {
        final Context context = F100Application.getInstance();
        SharedPreferences prefs = getSharedPreferences(context);
        if (!prefs.contains(context.getString(R.string.prefs_key_env))) {
            prefs.edit().putString(context.getString(R.string.prefs_key_env), Environment.LIVE.name().toUpperCase())
                    .commit();
        }
        try {
            String envName = prefs.getString(context.getString(R.string.prefs_key_env),
                    Environment.LIVE.name());
            return Environment.valueOf(envName);
        } catch (Exception e) {
            return Environment.LIVE;
        }
    }

    /**
     * Stores the constant's name, which getEnvironment maps back with valueOf. apply writes to
     * disk later, but the in-memory preferences hold the new value at once.
     */
    public static void setEnvironment(Environment selectedOption) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putString(
                context.getString(R.string.prefs_key_env), selectedOption.name()).apply();
    }

    /**
     * Seeds true on the first read. A non-boolean value stored under the key makes getBoolean
     * throw, and the catch turns that into true.
     */
    public static boolean getUseCompanyLogos() {
        final Context context = F100Application.getInstance();
        SharedPreferences prefs = getSharedPreferences(context);
        if (!prefs.contains(context.getString(R.string.prefs_key_use_company_logos))) {
            prefs.edit().putBoolean(context.getString(R.string.prefs_key_use_company_logos), true)
                    .commit();
        }
        try {
            return prefs.getBoolean(context.getString(R.string.prefs_key_use_company_logos), true);
        } catch (Exception e) {
            return true;
        }
    }

    public static void setUseCompanyLogos(boolean selectedOption) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.prefs_key_use_company_logos), selectedOption).apply();
    }

    /**
     * Follows the same pattern as getEnvironment, with two differences: the seed is written with
     * apply, and only IllegalArgumentException from valueOf is caught. A non-string value under
     * the key therefore throws out of this method.
     */
    public static CleverpushEnv getCleverpushEnv() {
        final Context context = F100Application.getInstance();
        SharedPreferences prefs = getSharedPreferences(context);
        if (!prefs.contains(context.getString(R.string.prefs_key_geek_cleverpush_env))) {
            prefs.edit().putString(context.getString(R.string.prefs_key_geek_cleverpush_env),
                    CleverpushEnv.LIVE.name().toUpperCase()).apply();
        }
        try {
            String envName = prefs.getString(context.getString(R.string.prefs_key_geek_cleverpush_env),
                    CleverpushEnv.LIVE.name());
            return CleverpushEnv.valueOf(envName);
        } catch (IllegalArgumentException e) {
            return CleverpushEnv.LIVE;
        }
    }

    public static void setCleverPushEnv(CleverpushEnv env) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putString(
                context.getString(R.string.prefs_key_geek_cleverpush_env), env.name()).apply();
    }

    /**
     * Returns an empty string when no custom host was stored; nothing here checks the form of the
     * value.
     */
    public static String getCustomHost() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getString(
                context.getString(R.string.prefs_key_env_custom), "");
    }


    public static boolean isHttpCacheEnabled() {
        return get().isHttpCacheEnabledImpl();
    }

    /**
     * parseBoolean returns null for a missing key, and that null is what triggers writing the
     * default true back. A stored value of another type also yields null and is then overwritten
     * with true.
     */
    private boolean isHttpCacheEnabledImpl() {
        if (httpCache == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                httpCache = parseBoolean(context, context.getString(R.string.prefs_key_http_cache),
                        true);
                if (httpCache == null) {
                    httpCache = true;
                    setBoolean(context, context.getString(R.string.prefs_key_http_cache), httpCache);
                }
            }
        }
        return httpCache != null ? httpCache : true;
    }

    public static boolean setHttpCacheEnabled(boolean value) {
        return get().setHttpCacheEnabledImpl(value);
    }

    /**
     * The cached field changes even without a context. NetUtils.checkHttpResponseCache runs after
     * both the field and the preference are updated, whether or not the write succeeded. The
     * result is the commit outcome, or false when there is no context.
     */
    private boolean setHttpCacheEnabledImpl(boolean value) {
        httpCache = value;
        final Context context = F100Application.getInstance();
        boolean result = false;
        if (context != null) {
            result = setBoolean(context, context.getString(R.string.prefs_key_http_cache), value);
        }
        NetUtils.checkHttpResponseCache();
        return result;
    }

    public static boolean isErrorHttpEnabled() {
        return get().isErrorHttpEnabledImpl();
    }

    /**
     * Same lazy pattern as the HTTP cache flag, but the default written back is false.
     */
    private boolean isErrorHttpEnabledImpl() {
        if (errorHttp == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                errorHttp = parseBoolean(context, context.getString(R.string.prefs_key_http_error),
                        false);
                if (errorHttp == null) {
                    errorHttp = false;
                    setBoolean(context, context.getString(R.string.prefs_key_http_error), errorHttp);
                }
            }
        }
        return errorHttp != null ? errorHttp : false;
    }

    public static boolean setErrorHttpEnabled(boolean value) {
        return get().setErrorHttpEnabledImpl(value);
    }

    /**
     * Returns whether the commit succeeded. The field keeps the new value even when the result is
     * false.
     */
    private boolean setErrorHttpEnabledImpl(boolean value) {
        errorHttp = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context.getString(R.string.prefs_key_http_error), value);
        }
        return false;
    }

    public static boolean isGeekEnabled() {
        return get().isGeekEnabledImpl();
    }

    /**
     * Not cached: each call reads the allowed number of days from RemoteConfig, then the stored
     * flag and activation time. It returns true only when the flag is true, an activation time is
     * stored and at most that many whole days have passed. With a limit of 7, an activation 7 days
     * and 20 hours ago gives 7 and true, while 8 days ago gives false.
     */
    private boolean isGeekEnabledImpl() {
        final Context context = F100Application.getInstance();
        long freeLlimit = RemoteConfig.INSTANCE.getLong(R.string.remote_config_geek_tools_availability_days);
        if (context != null) {
            Boolean geek = parseBoolean(context, context.getString(R.string.prefs_key_geek),
                    false);
            Long activation = parseLong(context,
                    context.getString(R.string.prefs_key_geek_activation_timemillis), -1);
            if (activation != null && geek != null && activation != -1) {
                // ChronoUnit.DAYS.between counts complete 24-hour periods between the two instants
                // and drops any remainder.
                long distance = ChronoUnit.DAYS.between(new Date(activation).toInstant(),
                        new Date().toInstant());
                if (geek && distance <= freeLlimit) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isFcmEnabled() {
        return get().isFcmEnabledImpl();
    }

    /**
     * The push flag defaults to true, and on the first read the default is stored so the key
     * exists from then on.
     */
    private boolean isFcmEnabledImpl() {
        if (fcm == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                fcm = parseBoolean(context, context.getString(R.string.prefs_key_fcm), true);
                if (fcm == null) {
                    fcm = true;
                    setBoolean(context, context.getString(R.string.prefs_key_fcm), fcm);
                }
            }
        }
        return fcm != null ? fcm : true;
    }

    public static boolean isDfpEnabled() {
        return get().isDfpEnabledImpl();
    }

    /**
     * The dfp, dfpBanner and dfpInterstitial flags default to true and are written back on first
     * read. The test-ad flags further down default to false.
     */
    private boolean isDfpEnabledImpl() {
        if (dfp == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfp = parseBoolean(context, context.getString(R.string.prefs_key_dfp), true);
                if (dfp == null) {
                    dfp = true;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp), dfp);
                }
            }
        }
        return dfp != null ? dfp : true;
    }

    public static boolean setDfpEnabled(boolean value) {
        return get().setDfpEnabledImpl(value);
    }

    /**
     * The field is updated even when no context is present. The boolean result reports only
     * whether the preference commit succeeded.
     */
    private boolean setDfpEnabledImpl(boolean value) {
        dfp = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context.getString(R.string.prefs_key_dfp), value);
        }
        return false;
    }

    public static boolean isDfpBannerEnabled() {
        return get().isDfpBannerEnabledImpl();
    }

    private boolean isDfpBannerEnabledImpl() {
        if (dfpBanner == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfpBanner = parseBoolean(context, context.getString(R.string.prefs_key_dfp_banner),
                        true);
                if (dfpBanner == null) {
                    dfpBanner = true;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp_banner), dfpBanner);
                }
            }
        }
        return dfpBanner != null ? dfpBanner : true;
    }

    public static boolean setDfpBannerEnabled(boolean value) {
        return get().setDfpBannerEnabledImpl(value);
    }

    private boolean setDfpBannerEnabledImpl(boolean value) {
        dfpBanner = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context.getString(R.string.prefs_key_dfp_banner), value);
        }
        return false;
    }

    /**
     * Same pattern as the banner flag, with its own key and a true default.
     */
    private boolean isDfpInterstitialEnabledImpl() {
        if (dfpInterstitial == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfpInterstitial = parseBoolean(context,
                        context.getString(R.string.prefs_key_dfp_interstitial), true);
                if (dfpInterstitial == null) {
                    dfpInterstitial = true;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp_interstitial),
                            dfpInterstitial);
                }
            }
        }
        return dfpInterstitial != null ? dfpInterstitial : true;
    }

    public static boolean setDfpInterstitialEnabled(boolean value) {
        return get().setDfpInterstitialEnabledImpl(value);
    }

    private boolean setDfpInterstitialEnabledImpl(boolean value) {
        dfpInterstitial = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context.getString(R.string.prefs_key_dfp_interstitial), value);
        }
        return false;
    }

    public static boolean isAdsDebugModeEnabled() {
        return get().isAdsDebugModeImpl();
    }

    public static void setAdsDebugModeEnabled(boolean value) {
        get().setAdsDebugModeEnabledImpl(value);
    }

    public static boolean isPlayableCardEnabled() {
        return get().isPlayableCardEnabledImpl();
    }

    public static void setPlayableCardEnabled(boolean value) {
        get().setPlayableCardEnabledImpl(value);
    }

    public static boolean isDfpTestAdsEnabled() {
        return get().isDfpTestAdsEnabledImpl();
    }

    public static void setDfpTestAdsEnabled(boolean value) {
        get().setDfpTestAdsEnabledImpl(value);
    }

    /**
     * Test ads default to false, and that default is stored on the first read.
     */
    private boolean isDfpTestAdsEnabledImpl() {
        if (dfpTestAds == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfpTestAds = parseBoolean(context, context.getString(R.string.prefs_key_dfp_test_ads),
                        false);
                if (dfpTestAds == null) {
                    dfpTestAds = false;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp_test_ads), dfpTestAds);
                }
            }
        }
        return dfpTestAds != null ? dfpTestAds : false;
    }


    /**
     * resetImpl does not clear this field, so once loaded the value survives a reset until its
     * setter changes it.
     */
    private boolean isAdsDebugModeImpl() {
        if (adsDebugMode == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                adsDebugMode = parseBoolean(context,
                        context.getString(R.string.prefs_key_ads_debug_mode), false);
                if (adsDebugMode == null) {
                    adsDebugMode = false;
                    setBoolean(context, context.getString(R.string.prefs_key_ads_debug_mode), adsDebugMode);
                }
            }
        }
        return adsDebugMode != null ? adsDebugMode : false;
    }

    private void setAdsDebugModeEnabledImpl(boolean value) {
        adsDebugMode = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setBoolean(context, context.getString(R.string.prefs_key_ads_debug_mode), value);
        }
    }

    private boolean isPlayableCardEnabledImpl() {
        if (playableCard == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                playableCard = parseBoolean(context, context.getString(R.string.prefs_key_lottery_playable_card), false);
                if (playableCard == null) {
                    playableCard = false;
                    setBoolean(context, context.getString(R.string.prefs_key_lottery_playable_card), playableCard);
                }
            }
        }

        // The remote highlight flag forces true no matter what the user chose, so the stored flag
        // matters only while the remote flag is false. The lazy load above still runs first, so a
        // missing key gets false written back.
        return RemoteConfig.INSTANCE.getBoolean(R.string.remote_config_playable_card_highlighted)
                || (playableCard != null && playableCard);
    }

    /**
     * Persists the user's choice. isPlayableCardEnabled can still return true after false is
     * stored here, because of the remote flag.
     */
    private void setPlayableCardEnabledImpl(boolean value) {
        playableCard = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setBoolean(context, context.getString(R.string.prefs_key_lottery_playable_card), value);
        }
    }

    private void setDfpTestAdsEnabledImpl(boolean value) {
        dfpTestAds = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setBoolean(context, context.getString(R.string.prefs_key_dfp_test_ads), value);
        }
    }

    public static boolean isDfpForcedTestAdsEnabled() {
        return get().isDfpForcedTestAdsEnabledImpl();
    }

    public static void setDfpForcedTestAdsEnabled(boolean value) {
        get().setDfpForcedTestAdsEnabledImpl(value);
    }

    /**
     * Defaults to false, stored on the first read. The setter below updates the field and the
     * preference with no return value.
     */
    private boolean isDfpForcedTestAdsEnabledImpl() {
        if (dfpForcedTestAds == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfpForcedTestAds = parseBoolean(context,
                        context.getString(R.string.prefs_key_dfp_forced_test_ads), false);
                if (dfpForcedTestAds == null) {
                    dfpForcedTestAds = false;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp_forced_test_ads),
                            dfpForcedTestAds);
                }
            }
        }
        return dfpForcedTestAds != null ? dfpForcedTestAds : false;
    }

    private void setDfpForcedTestAdsEnabledImpl(boolean value) {
        dfpForcedTestAds = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setBoolean(context, context.getString(R.string.prefs_key_dfp_forced_test_ads), value);
        }
    }

    public static boolean isDfpClosingTestAdsEnabled() {
        return get().isDfpClosingTestAdsEnabledImpl();
    }

    public static void setDfpClosingTestAdsEnabled(boolean value) {
        get().setDfpClosingTestAdsEnabledImpl(value);
    }

    /**
     * Same lazy load with a false default as the forced test-ad flag, under its own key.
     */
    private boolean isDfpClosingTestAdsEnabledImpl() {
        if (dfpClosingTestAds == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                dfpClosingTestAds = parseBoolean(context,
                        context.getString(R.string.prefs_key_dfp_closing_test_ads), false);
                if (dfpClosingTestAds == null) {
                    dfpClosingTestAds = false;
                    setBoolean(context, context.getString(R.string.prefs_key_dfp_closing_test_ads),
                            dfpClosingTestAds);
                }
            }
        }
        return dfpClosingTestAds != null ? dfpClosingTestAds : false;
    }

    private void setDfpClosingTestAdsEnabledImpl(boolean value) {
        dfpClosingTestAds = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setBoolean(context, context.getString(R.string.prefs_key_dfp_closing_test_ads), value);
        }
    }

    /**
     * Uncached read; returns null until setAdId stores an id.
     */
    public static String getAdId() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getString(
                context.getString(R.string.prefs_key_adid), null);
    }

    public static void setAdId(String adId) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putString(context.getString(R.string.prefs_key_adid), adId).apply();
    }

    public static String getProfileUrl() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getString(
                context.getString(R.string.prefs_key_profileUrl), null);
    }

    public static void setProfileUrl(String profileUrl) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putString(context.getString(R.string.prefs_key_profileUrl), profileUrl).apply();
    }

    /**
     * Returns 0 when no timestamp was stored.
     */
    public static long getAdIdTimestamp() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getLong(
                context.getString(R.string.prefs_key_adid_ts), 0);
    }

    public static void setAdIdTimestamp(long timestamp) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putLong(context.getString(R.string.prefs_key_adid_ts), timestamp).apply();
    }

    public static boolean setIdUser(final Integer idUser) {
        return get().setIdUserImpl(idUser);
    }

    private boolean setIdUserImpl(final Integer idUser) {
        final Context context = F100Application.getInstance();
        if (context != null) {
            // The old id is read first, possibly loading it from preferences, so the comparison
            // below sees the stored id even when the cache was empty.
            final Integer oldIdUser = getIdUserImpl();
            // String.valueOf turns a null id into the text "null". If that text is stored,
            // parseInteger cannot parse it as a number and later reads yield null.
            setString(context, context.getString(R.string.prefs_key_iduser), String.valueOf(idUser));
            this.idUser = idUser;
            // Returns whether the id changed. Old 5 and new 5 gives false, old 5 and new 7 gives
            // true, no old id and new 7 gives true, and no old id with a null new id gives false.
            if (oldIdUser != null)
                return !oldIdUser.equals(idUser);
            else
                return (idUser != null);
        }
        return false;
    }

    public static Integer getIdUser() {
        return get().getIdUserImpl();
    }

    /**
     * Has no default: it returns null while no numeric id is stored, and it re-reads preferences
     * on every call until one is found.
     */
    private Integer getIdUserImpl() {
        if (idUser == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                idUser = parseInteger(context, context.getString(R.string.prefs_key_iduser));
            }
        }
        return idUser;
    }

    public static boolean generateUUId() {
        return get().generateUUIdImpl();
    }

    /**
     * Always replaces the current UUID, first in the field and then in preferences. The field
     * holds the new value even when there is no context or the commit fails.
     */
    private boolean generateUUIdImpl() {
        final UUID uuid = UUID.randomUUID();
        uuId = uuid.toString();
        boolean result;
        final Context context = F100Application.getInstance();
        if (context != null) {
            result = setString(context, context.getString(R.string.prefs_key_uuid), uuid.toString());
            LogUtils.logD("UUID", "New UUID was generated and stored in the Config: " + uuid.toString());
            return result;
        }
        return false;
    }

    public static String getUUId() {
        return get().getUUIdImpl();
    }

    /**
     * A missing stored UUID is generated and persisted on the first read, so the same value comes
     * back across launches until generateUUId is called again.
     */
    private String getUUIdImpl() {
        if (uuId == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                uuId = getString(context, context.getString(R.string.prefs_key_uuid));
                if (uuId == null) {
                    generateUUIdImpl();
                }
            }
        }
        return uuId;
    }

    public static String getLastUsedBroker() {
        return get().getLastUsedBrokerImpl();
    }

    private String getLastUsedBrokerImpl() {
        if (lastUsedBroker == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                lastUsedBroker = getString(context, context.getString(R.string.prefs_key_broking_last_used_broker));
            }
        }
        return lastUsedBroker;
    }

    public static boolean setLastUsedBroker(String brokerCode) {
        return get().setLastUsedBrokerImpl(brokerCode);
    }

    /**
     * Moves the previous last broker into the second-last slot before replacing it, so calling
     * with B after A leaves B last and A second-last. Passing the same code twice makes both slots
     * hold it. The field changes even if setString declines to store the value.
     */
    private boolean setLastUsedBrokerImpl(String brokerCode) {
        String lastBroker = getLastUsedBrokerImpl();
        if (lastBroker != null) {
            setSecondLastUsedBrokerImpl(lastBroker);
        }
        lastUsedBroker = brokerCode;

        final Context context = F100Application.getInstance();
        if (context != null) {
            return setString(context, context.getString(R.string.prefs_key_broking_last_used_broker),
                    brokerCode);
        }
        return false;
    }

    public static String getSecondLastUsedBroker() {
        return get().getSecondLastUsedBrokerImpl();
    }

    /**
     * Returns null until a broker has been shifted into this slot. It re-reads preferences on each
     * call while the field is null.
     */
    private String getSecondLastUsedBrokerImpl() {
        if (secondLastUsedBroker == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                secondLastUsedBroker = getString(context, context
                        .getString(R.string.prefs_key_broking_second_last_used_broker));
            }
        }
        return secondLastUsedBroker;
    }

    private boolean setSecondLastUsedBrokerImpl(String brokerCode) {
        secondLastUsedBroker = brokerCode;

        final Context context = F100Application.getInstance();
        if (context != null) {
            return setString(context,
                    context.getString(R.string.prefs_key_broking_second_last_used_broker), brokerCode);
        }
        return false;
    }

    public static boolean setRealtimeIndicationEnabled(boolean value) {
        return get().setRealtimeIndicationEnabledImpl(value);
    }

    /**
     * Writes both the cached field and the preference, and returns the commit result, or false
     * without a context.
     */
    private boolean setRealtimeIndicationEnabledImpl(boolean value) {
        realtimeInidication = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context.getString(R.string.prefs_key_realtime_indication),
                    value);
        }
        return false;
    }

    public static boolean isSnippetTestmodeEnabled() {
        return get().isSnippetTestmodeEnabledImpl();
    }

    /**
     * Unlike most flags here, a missing key is not written back. The field stays null, and
     * preferences are read again on every call until something stores the key.
     */
    private boolean isSnippetTestmodeEnabledImpl() {
        if (geekSnippetTestmodeEnabled == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                geekSnippetTestmodeEnabled = parseBoolean(context,
                        context.getString(R.string.prefs_key_snippet_geek_testmode_enabled), false);
            }
        }
        return geekSnippetTestmodeEnabled != null ? geekSnippetTestmodeEnabled : false;
    }

    public static boolean isTrendCardPreviewEnabled() {
        return get().isTrendCardPreviewEnabledImpl();
    }

    /**
     * Defaults to false, stored on the first read. The setter below changes the field and the
     * preference together.
     */
    private boolean isTrendCardPreviewEnabledImpl() {
        if (trendCardPreview == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                trendCardPreview = parseBoolean(context,
                        context.getString(R.string.prefs_key_trends_geek_card_preview_enabled), false);
                if (trendCardPreview == null) {
                    trendCardPreview = false;
                    setBoolean(context,
                            context.getString(R.string.prefs_key_trends_geek_card_preview_enabled),
                            trendCardPreview);
                }
            }
        }
        return trendCardPreview != null ? trendCardPreview : false;
    }

    /**
     * Change card preview mode of trends grid.
     *
     * @param value use fonts card for preview.
     * @return on preferences set
     */
    public static boolean setTrendCardPreviewEnabled(boolean value) {
        return get().setTrendCardPreviewEnabledImpl(value);
    }

    private boolean setTrendCardPreviewEnabledImpl(boolean value) {
        trendCardPreview = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context,
                    context.getString(R.string.prefs_key_trends_geek_card_preview_enabled), value);
        }
        return false;
    }

    public static boolean isIncludeDisabledExpertsEnabled() {
        return get().isIncludeDisabledExpertsEnabledImpl();
    }

    /**
     * Same lazy false default as the trend card preview flag, under its own key.
     */
    private boolean isIncludeDisabledExpertsEnabledImpl() {
        if (includeDisabledExperts == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                includeDisabledExperts = parseBoolean(context, context
                        .getString(R.string.prefs_key_experts_geek_include_disabled_enabled), false);
                if (includeDisabledExperts == null) {
                    includeDisabledExperts = false;
                    setBoolean(context, context
                                    .getString(R.string.prefs_key_experts_geek_include_disabled_enabled),
                            includeDisabledExperts);
                }
            }
        }
        return includeDisabledExperts != null ? includeDisabledExperts : false;
    }

    /**
     * Change mode of including disabled experts in experts grid.
     *
     * @param value include disabled experts.
     * @return on preferences set
     */
    public static boolean setIncludeDisabledExpertEnabled(boolean value) {
        return get().setIncludeDisabledExpertEnabledImpl(value);
    }

    private boolean setIncludeDisabledExpertEnabledImpl(boolean value) {
        includeDisabledExperts = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setBoolean(context, context
                    .getString(R.string.prefs_key_experts_geek_include_disabled_enabled), value);
        }
        return false;
    }

    public static boolean setGridFeatueDicoveryUserHistoryTimestamp(Long value) {
        return get().setGridFeatueDicoveryUserHistoryTimestampImpl(value);
    }

    /**
     * value is unboxed for setLong, so it must not be null when a context is present. Storing 0
     * makes the getter report no timestamp.
     */
    private boolean setGridFeatueDicoveryUserHistoryTimestampImpl(Long value) {
        gridFeatureDiscoveryUserHistoryTimestamp = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            return setLong(context,
                    context.getString(R.string.prefs_key_grid_fetature_dicovery_user_history_timestamp),
                    value);
        }
        return false;
    }

    public static Long getGridFeatureDiscoveryUserHistoryTimestamp() {
        return get().getGridFeatureDiscoveryUserHistoryTimestampImpl();
    }

    private Long getGridFeatureDiscoveryUserHistoryTimestampImpl() {
        if (gridFeatureDiscoveryUserHistoryTimestamp == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                gridFeatureDiscoveryUserHistoryTimestamp = parseLong(context, context
                        .getString(R.string.prefs_key_grid_fetature_dicovery_user_history_timestamp), 0);
            }
        }
        // 0, which is also what a missing key reads as, is reported as null. Callers therefore see
        // null both when the timestamp was never set and when 0 was set explicitly.
        if (gridFeatureDiscoveryUserHistoryTimestamp == null
                || gridFeatureDiscoveryUserHistoryTimestamp == 0) {
            return null;
        }
        return gridFeatureDiscoveryUserHistoryTimestamp;
    }

    /**
     * True only while the stored launch counter is 0. The counter changes only through
     * setAppLaunchCounter, which this class does not call itself.
     */
    public static boolean isAppFirstLaunch() {
        return getAppLaunchCounter() == 0;
    }

    public static long getAppLaunchCounter() {
        return get().getAppLaunchCounterImpl();
    }

    /**
     * A missing key reads as 0 through parseLong. Once loaded, the count stays cached and reset
     * does not clear it.
     */
    private long getAppLaunchCounterImpl() {
        if (appLaunchCounter == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                appLaunchCounter = parseLong(context,
                        context.getString(R.string.prefs_key_app_launch_counter), 0);
            }
        }
        return appLaunchCounter != null ? appLaunchCounter : 0;
    }

    public static void setAppLaunchCounter(long value) {
        get().setAppLaunchCounterImpl(value);
    }

    /**
     * Updates the cache before the preference, so readers in this process see the new count even
     * if there is no context to persist it.
     */
    private void setAppLaunchCounterImpl(long value) {
        appLaunchCounter = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setLong(context, context.getString(R.string.prefs_key_app_launch_counter), value);
        }
    }

    public static long getAppLaunchCounterFeatureDicovery() {
        return get().getAppLaunchCounterFeatureDicoveryImpl();
    }

    /**
     * Separate counter with the same lazy load, 0 default and cache-first setter as the launch
     * counter above.
     */
    private long getAppLaunchCounterFeatureDicoveryImpl() {
        if (appLaunchCounterFeatureDicovery == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                appLaunchCounterFeatureDicovery = parseLong(context,
                        context.getString(R.string.prefs_key_app_launch_counter_feature_dicovery), 0);
            }
        }
        return appLaunchCounterFeatureDicovery != null ? appLaunchCounterFeatureDicovery : 0;
    }

    public static void setAppLaunchCounterFeatureDicovery(long value) {
        get().setAppLaunchCounterFeatureDicoveryImpl(value);
    }

    private void setAppLaunchCounterFeatureDicoveryImpl(long value) {
        appLaunchCounterFeatureDicovery = value;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setLong(context, context
                    .getString(R.string.prefs_key_app_launch_counter_feature_dicovery), value);
        }
    }

    public static long getLastActivityLaunchTimestamp() {
        return get().getLastActivityLaunchTimestampImpl();
    }

    /**
     * Returns 0 when no timestamp was stored. The value stays cached and reset does not clear it.
     */
    private long getLastActivityLaunchTimestampImpl() {
        if (lastActivityLaunchTimestamp == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                lastActivityLaunchTimestamp = parseLong(context,
                        context.getString(R.string.prefs_key_app_last_activity_launch_timestamp), 0);
            }
        }
        return lastActivityLaunchTimestamp != null ? lastActivityLaunchTimestamp : 0;
    }

    public static void setLastActivityLaunchTimestamp(long timestamp) {
        get().setLastActivityLaunchTimestampImpl(timestamp);
    }

    private void setLastActivityLaunchTimestampImpl(long timestamp) {
        lastActivityLaunchTimestamp = timestamp;
        final Context context = F100Application.getInstance();
        if (context != null) {
            setLong(context,
                    context.getString(R.string.prefs_key_app_last_activity_launch_timestamp), timestamp);
        }
    }

    public static int getFirstLaunchDistanceInDays() {
        return get().getFirstLaunchDistanceInDaysImpl();
    }

    /**
     * Counts whole days since the stored first launch, so a launch 3 days and 10 hours ago gives
     * 3. A missing stamp (-1), zero or a time not before now leaves the field null and returns 0,
     * and the next call tries again.
     */
    private int getFirstLaunchDistanceInDaysImpl() {
        if (firstLaunchDistanceInDays == null) {
            final Context context = F100Application.getInstance();
            if (context != null) {
                final Long firstLaunch = parseLong(context,
                        context.getString(R.string.prefs_key_app_first_launch), -1);
                long now = System.currentTimeMillis();
                if (firstLaunch != null && firstLaunch > 0 && firstLaunch < now) {
                    // 86400000 is the number of milliseconds in a day. Integer division drops the
                    // partial day before the result is cast to int.
                    firstLaunchDistanceInDays = (int) ((now - firstLaunch) / 86400000);
                }
            }
        }
        return firstLaunchDistanceInDays != null ? firstLaunchDistanceInDays : 0;
    }

    public static void setFirstLaunchDistanceInDays(int days) {
        get().setFirstLaunchdistanceInDaysImpl(days);
    }

    /**
     * Back-dates the stored first-launch time so that later distance reads after a reload match
     * the given days. With 5, the stamp becomes now minus 432000000 ms.
     */
    private void setFirstLaunchdistanceInDaysImpl(int days) {
        firstLaunchDistanceInDays = days;
        final Context context = F100Application.getInstance();
        if (context != null) {
            // The L suffix makes the product long. In int arithmetic any value above 24 days would
            // overflow, since 25 × 86400000 exceeds Integer.MAX_VALUE.
            long firstLaunch = System.currentTimeMillis() - (days * 86400000L);
            setLong(context, context.getString(R.string.prefs_key_app_first_launch), firstLaunch);
        }
    }

    /**
     * Returns null for a null context. The private helpers check for that null, but most public
     * static accessors here use the result directly and so need a live application context.
     */
    public static SharedPreferences getSharedPreferences(final Context context) {
        SharedPreferences prefs = null;
        if (context != null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    /**
     * Reading a key that holds another type throws ClassCastException, which becomes null, the
     * same result as a missing key.
     */
    private static String getString(final Context context, final String key) {
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            try {
                return prefs.getString(key, null);
            } catch (ClassCastException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Writes only when StringUtils.isFilled accepts both the key and the value. It uses commit, so
     * the returned boolean tells whether the write reached storage.
     */
    private static boolean setString(final Context context, final String key, final String value) {
        if (StringUtils.isFilled(key, value)) {
            SharedPreferences prefs = getSharedPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                return editor.commit();
            }
        }
        return false;
    }

    /**
     * Integer settings are kept as strings and parsed here. A missing key, a non-numeric string or
     * an entry of another type all give null.
     */
    private static Integer parseInteger(final Context context, final String key) {
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            try {
                final String value = prefs.getString(key, null);
                if (value != null) {
                    return Integer.parseInt(value);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * A missing key yields defValue, not null. Null comes only from a missing context or a stored
     * value of another type, so the callers' null checks cover just those cases.
     */
    private static Long parseLong(final Context context, final String key, long defValue) {
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            try {
                return prefs.getLong(key, defValue);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Rejects an unfilled key. Otherwise the write goes through commit, so the result is known
     * synchronously.
     */
    private static boolean setLong(final Context context, final String key, final long value) {
        if (!StringUtils.isFilled(key)) {
            return false;
        }
        SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Returns null both for a missing key and for one of another type. defValue only matters after
     * contains confirmed the key exists, so the null result is what lets callers detect a first
     * read and store their default.
     */
    private static Boolean parseBoolean(final Context context, final String key, boolean defValue) {
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            try {
                if (prefs.contains(key)) {
                    return prefs.getBoolean(key, defValue);
                }
            } catch (ClassCastException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Both a null value and an unfilled key are refused with false. Otherwise the write uses
     * commit, like the other private writers.
     */
    private static boolean setBoolean(final Context context, final String key, final Boolean value) {
        if (!StringUtils.isFilled(key) || value == null) {
            return false;
        }
        SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Stores the given set as it is. The caller passes a freshly built set rather than one
     * returned by getStringSet.
     */
    private static boolean setStringSet(final Context context, final String key,
                                        final Set<String> value) {
        if (!StringUtils.isFilled(key) || value == null) {
            return false;
        }
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Uncached read that defaults to false when the key is unset.
     */
    public static boolean isPersonalizedOverviewOverridden() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context)
                .getBoolean(context.getString(R.string.prefs_key_geek_personalization_overview_override),
                        false);
    }

    /**
     * Also an uncached read with a false default, stored under a key separate from the override
     * flag above.
     */
    public static boolean isPersonalizedOverviewForcedActive() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context)
                .getBoolean(context
                        .getString(R.string.prefs_key_geek_personalization_overview_override_value), false);
    }

    public static boolean isPersonalizationHintEnabled() {
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getBoolean(
                context.getString(R.string.prefs_key_geek_personalization_hint), false);
    }

    /**
     * Stores screen, group and sort under three keys formatted with the product code, so each
     * premium product keeps its own configuration. All three are written in one apply.
     */
    public static void setRecommendationsConfig(LocalPremiumConfiguration premiumProduct,
                                                RecommendationsConfig config) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putString(
                        context.getString(R.string.prefs_key_recommendations_config_screen,
                                premiumProduct.getProductCode()), config.getScreen().name())
                .putString(
                        context.getString(R.string.prefs_key_recommendations_config_group,
                                premiumProduct.getProductCode()), config.getGroup().name())
                .putString(
                        context.getString(R.string.prefs_key_recommendations_config_sort,
                                premiumProduct.getProductCode()), config.getSort().name()).apply();
    }

    public static RecommendationsConfig getRecommendationsConfig(LocalPremiumConfiguration premiumProduct) {
        final Context context = F100Application.getInstance();
        SharedPreferences pref = getSharedPreferences(context);
        // All three keys must exist; if any is missing, a partly written configuration is treated
        // as absent and null is returned.
        if (!pref.contains(context.getString(R.string.prefs_key_recommendations_config_screen,
                premiumProduct.getProductCode()))
                || !pref.contains(context.getString(R.string.prefs_key_recommendations_config_group,
                premiumProduct.getProductCode()))
                || !pref.contains(context.getString(R.string.prefs_key_recommendations_config_sort,
                premiumProduct.getProductCode()))) {
            return null;
        }
        // valueOf throws for a name that is no longer a constant, and also for a null string. Any
        // such corrupt entry is logged and reported as null, but it stays in preferences.
        try {
            RecommendationsScreen screen = RecommendationsScreen.valueOf(pref.getString(context
                    .getString(R.string.prefs_key_recommendations_config_screen,
                            premiumProduct.getProductCode()), null));
            RecommendationsFilterOption group = RecommendationsFilterOption.valueOf(pref
                    .getString(context.getString(R.string.prefs_key_recommendations_config_group,
                            premiumProduct.getProductCode()), null));
            RecommendationsFilterOption sort = RecommendationsFilterOption.valueOf(pref.getString(
                    context.getString(R.string.prefs_key_recommendations_config_sort,
                            premiumProduct.getProductCode()), null));

            return new RecommendationsConfig(screen, group, sort);
        } catch (Exception ex) {
            Log.e("F100", "Recommendations config is corrupted, ignoring");
            return null;
        }
    }

    /**
     * The per-product state is read only while the global premium flag is on. When the flag is
     * off, or the stored name is unknown, DEFAULT is returned.
     */
    public static GeekState getGeekState(String productCode) {
        final Context context = F100Application.getInstance();
        if (getSharedPreferences(context).getBoolean(
                context.getString(R.string.prefs_key_premium_geek_enabled), false)) {
            try {
                GeekState geekState = GeekState.valueOf(getSharedPreferences(context).getString(
                        context.getString(R.string.prefs_key_premium_geek_state, productCode),
                        GeekState.DEFAULT.name()));
                return geekState;
            } catch (IllegalArgumentException e) {
                return GeekState.DEFAULT;
            }
        }
        return GeekState.DEFAULT;
    }

    /**
     * Write-once: the first stored value stays, and later calls are ignored even when they pass a
     * different string.
     */
    public static void setPreinstall(String preInstall) {
        final Context context = F100Application.getInstance();
        if (!getSharedPreferences(context).contains(
                context.getString(R.string.prefs_key_preinstall_string))) {
            getSharedPreferences(context).edit()
                    .putString(context.getString(R.string.prefs_key_preinstall_string), preInstall)
                    .apply();
        }
    }

    /**
     * Overwrites the previous time with apply; the getter below returns 0 while nothing has been
     * stored.
     */
    public static void setLastSplashAdsShown(long value) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putLong(context.getString(R.string.prefs_key_last_splash_ads_shown), value)
                .apply();
    }

    public static long getLastSplashAdsShown() {
        return getSharedPreferences(F100Application.getInstance()).getLong(
                F100Application.getInstance().getString(R.string.prefs_key_last_splash_ads_shown), 0);
    }

    /**
     * Writes with apply and does not touch any cached field. A key that a cached getter already
     * loaded keeps its old result in that getter until reset.
     */
    public static void setBoolean(int keyResId, boolean value) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putBoolean(context.getString(keyResId), value).apply();
    }

    /**
     * Stores the counter as a long with apply; the getter below reads 0 when the key is missing.
     */
    public static void setFeedbackDialogCounter(long value) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit()
                .putLong(context.getString(R.string.prefs_key_feedback_dialog_native_chart_counter),
                        value).apply();
    }

    public static long getFeedbackDialogCounter() {
        return getSharedPreferences(F100Application.getInstance()).getLong(
                F100Application
                        .getInstance()
                        .getString(R.string.prefs_key_feedback_dialog_native_chart_counter), 0);
    }

    /**
     * Resolves the resource id to its key string and reports whether any value of any type is
     * stored under it.
     */
    public static boolean contains(int keyResId) {
        return getSharedPreferences(F100Application.getInstance()).contains(
                F100Application.getInstance().getString(keyResId));
    }

    /**
     * The sort of a depot screen's option, kept per option under the screen's key prefix; the
     * option's default sort until one is chosen.
     */
    public static de.pelreza.enums.Depot.Sort getDepotOptionSort(String prefix, de.pelreza.enums.Depot.Option option) {
        // The key joins the prefix, ".sort." and the option name, so prefix p with option X uses
        // "p.sort.X". A missing entry passes null to Sort.getBy together with the option's default
        // sort.
        return de.pelreza.enums.Depot.Sort.getBy(getSharedPreferences(F100Application.getInstance())
                .getString(prefix + ".sort." + option.name(), null), option.getDefaultSort());
    }

    public static void setDepotOptionSort(String prefix, de.pelreza.enums.Depot.Option option, de.pelreza.enums.Depot.Sort sort) {
        // Stores the constant's name under the same key form that getDepotOptionSort reads.
        getSharedPreferences(F100Application.getInstance()).edit()
                .putString(prefix + ".sort." + option.name(), sort.name()).apply();
    }

    /**
     * Push of a premium product, on unless switched off in its push settings.
     */
    public static boolean isPushEnabled(String productCode) {
        // The product code is formatted into the key, so each product has its own switch with true
        // as the default.
        final Context context = F100Application.getInstance();
        return getSharedPreferences(context).getBoolean(
                context.getString(R.string.prefs_key_push_product, productCode), true);
    }

    /**
     * getBoolean(int) defaults to false when the key is missing, so this flag is off until
     * something stores true.
     */
    public static boolean isFcmRessortNewsEnabled() {
        return getBoolean(R.string.prefs_key_fcm_ressort_news);
    }

    public static boolean hasUnregisteredFromPushserver() {
        return getBoolean(R.string.prefs_key_unregistered_from_pushserver);
    }

    /**
     * Only ever stores true. Nothing in this class sets the flag back to false; only clear removes
     * it.
     */
    public static void setUnregisteredFromPushserver() {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.prefs_key_unregistered_from_pushserver), true).apply();
    }

    /**
     * Returns null while the user history was never sent.
     */
    public static Long getAppboyUserHistoryTimestamp() {
        final Context context = F100Application.getInstance();
        final String key = context.getString(R.string.prefs_key_appboy_user_history_timestamp);
        // contains separates a stored 0 from a missing key, which a getLong default alone could
        // not do.
        return getSharedPreferences(context).contains(key)
                ? getSharedPreferences(context).getLong(key, 0L) : null;
    }

    public static void setAppboyUserHistoryTimestamp(long timestamp) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putLong(
                context.getString(R.string.prefs_key_appboy_user_history_timestamp), timestamp).apply();
    }

    /**
     * Both this flag and the tracking flag below default to false through getBoolean(int).
     */
    public static boolean isAppboyEnabled() {
        return getBoolean(R.string.prefs_key_appboy_enabled);
    }

    public static boolean isAppboyTrackingEnabled() {
        return getBoolean(R.string.prefs_key_appboy_tracking_enabled);
    }

    public static void setAppboyEnabled(boolean enabled) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.prefs_key_appboy_enabled), enabled).apply();
    }

    public static void setAppboyTrackingEnabled(boolean enabled) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.prefs_key_appboy_tracking_enabled), enabled).apply();
    }

    public static boolean getForceSeasonTeaser() {
        return getBoolean(R.string.prefs_key_geek_force_season_teaser);
    }

    /**
     * The one-argument form always defaults to false; the two-argument form lets the caller pick
     * the default for a missing key.
     */
    public static boolean getBoolean(int keyResId) {
        return getSharedPreferences(F100Application.getInstance()).getBoolean(
                F100Application.getInstance().getString(keyResId), false);
    }

    public static boolean getBoolean(int keyResId, boolean init) {
        return getSharedPreferences(F100Application.getInstance()).getBoolean(
                F100Application.getInstance().getString(keyResId), init);
    }

    /**
     * Unlike the private setString, this accepts any value and writes with apply. Passing null to
     * putString removes the key.
     */
    public static void setString(int keyResId, String value) {
        final Context context = F100Application.getInstance();
        getSharedPreferences(context).edit().putString(context.getString(keyResId), value).apply();
    }

    public static String getString(int keyResId) {
        return getSharedPreferences(F100Application.getInstance()).getString(
                F100Application.getInstance().getString(keyResId), null);
    }

    /**
     * Returns an empty set when the key is missing. The returned set must not be changed in place,
     * so callers copy it before adding to it.
     */
    public static Set<String> getStringSet(int keyResId) {
        return getSharedPreferences(F100Application.getInstance()).getStringSet(
                F100Application.getInstance().getString(keyResId), Collections.emptySet());
    }


    /**
     * Dismissed ids are kept as decimal strings in a single string set, so id 12 is found as "12".
     */
    public static boolean isInfoCardDismissed(int id) {
        final Context context = F100Application.getInstance();
        Set<String> ids = getSharedPreferences(context).getStringSet(
                context.getString(R.string.prefs_key_info_card_shown), Collections.<String>emptySet());
        return (ids != null ? ids : Collections.<String>emptySet()).contains(String.valueOf(id));
    }

    public static void setInfoCardDismissed(int id) {
        // An id that is already dismissed returns early and causes no write.
        if (isInfoCardDismissed(id)) {
            return;
        }
        final Context context = F100Application.getInstance();
        Set<String> ids = getSharedPreferences(context).getStringSet(
                context.getString(R.string.prefs_key_info_card_shown), Collections.<String>emptySet());
        // The stored set is copied into a new HashSet before the id is added, because the set
        // returned by getStringSet must not be modified. A fresh instance is what putStringSet
        // then saves.
        Set<String> newSet = new HashSet<>();
        if (ids != null) {
            newSet.addAll(ids);
        }
        newSet.add(String.valueOf(id));
        getSharedPreferences(context)
                .edit()
                .putStringSet(context.getString(R.string.prefs_key_info_card_shown),
                        newSet).apply();
    }

    /**
     * Replaces the in-memory list by reference. getDefaultNewsLanguage depends on it being set in
     * the current process.
     */
    public static void setAllowedNewsLanguages(List<Language> allowedLanguages) {
        get().allowedNewsLanguages = allowedLanguages;
    }

    public static List<Language> getAllowedNewsLanguages() {
        return get().allowedNewsLanguages;
    }

    public static void setCryptoCurrencies(List<CryptoCurrency> cryptoCurrecies) {
        get().cryptoCurrencies = cryptoCurrecies;
    }

    public static List<CryptoCurrency> getCryptoCurrencies() {
        return get().cryptoCurrencies;
    }

    public static void setPartnerConfigurations(PartnerConfigurations partnerConfigurations) {
        get().partnerConfigurations = partnerConfigurations;
    }

    public static PartnerConfigurations getPartnerConfigurations() {
        return get().partnerConfigurations;
    }

    /**
     * Returns null when there are no allowed languages, no stored choice or the stored value
     * "ALL". Otherwise it returns the first allowed language whose label equals the stored string,
     * or null if none matches.
     */
    public static Language getDefaultNewsLanguage() {
        List<Language> allowedNewsLanguages = getAllowedNewsLanguages();
        if (allowedNewsLanguages == null || allowedNewsLanguages.isEmpty()) {
            return null;
        }
        String language = getString(R.string.prefs_key_default_news_language);
        if (language == null || language.equals("ALL")) {
            return null;
        }

        for (Language lang : allowedNewsLanguages) {
            if (lang.getLabel().equals(language)) {
                return lang;
            }
        }

        return null;
    }


    /**
     * Stores the label that getDefaultNewsLanguage compares against. Passing "ALL", or null (which
     * removes the key), makes that getter return null.
     */
    public static void setDefaultNewsLanguage(String lang) {
        setString(R.string.prefs_key_default_news_language, lang);
    }

    /**
     * Gives an empty string instead of null when nothing is stored.
     */
    public static String getNewsSummaryIsin() {
        String isin = getString(R.string.prefs_key_default_news_summary_isin);

        return isin == null ? "" : isin;
    }

    public static void setNewsSummaryIsin(String isin) {
        setString(R.string.prefs_key_default_news_summary_isin, isin);
    }

    /**
     * Each save appends a new entry of the form id_millis, so saving id 42 twice keeps two entries
     * with different times, and entries are never removed here. The set is read through the
     * application instance but written through the given context.
     */
    public static void saveNewsSummaryIdWithDate(Context context, String id) {
        Set<String> prefs = getStringSet(R.string.prefs_key_default_news_summary_ids);

        // Copied into a new set because the set from getStringSet must not be changed in place.
        Set<String> newIds = new HashSet<>(prefs);
        newIds.add(id + "_" + new Date().getTime());

        setStringSet(context, context.getString(R.string.prefs_key_default_news_summary_ids), newIds);

    }

    /**
     * Matches on the id followed by an underscore, so id 4 does not match an entry saved for 42.
     */
    public static boolean isNewsSummaryIdSaved(String id) {
        Set<String> prefs = getStringSet(R.string.prefs_key_default_news_summary_ids);
        for (String pref : prefs) {
            if (pref.startsWith(id + "_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to false when the flag was never stored.
     */
    public static boolean areAllFavoritesDeleted() {
        return getBoolean(R.string.prefs_key_all_favorites_removed);
    }

    /**
     * value is unboxed for setBoolean(int, boolean), so a null argument throws
     * NullPointerException.
     */
    public static void setAllFavoritesDeleted(Boolean value) {
        setBoolean(R.string.prefs_key_all_favorites_removed, value);
    }
}
