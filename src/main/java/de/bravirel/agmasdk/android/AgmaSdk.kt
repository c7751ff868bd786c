/*
 * Collects analytics events, enriches them with an ID5 identity when consent allows, and uploads
 * them to a collector in batches. Events enter through triggerEvent, pass scheduleEvent and
 * doSchedule into the in-memory requestQueue, and are mirrored to SharedPreferences after every
 * change. flushQueue sends the queue as JSON and removes the sent events only once the server
 * accepts them. Two timers drive the flow: one rotates the batch id every second and one forces a
 * flush every ten seconds. Setup runs once per instance from setContextRef and is undone by
 * onDestroy.
 */
package de.bravirel.agmasdk.android

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import de.bravirel.agmasdk.android.id5.Id5Client
import de.bravirel.agmasdk.android.id5.Id5Response
import de.bravirel.agmasdk.android.id5.Id5ResponseListener
import de.bravirel.agmasdk.android.network.HttpRequest
import de.bravirel.agmasdk.android.ortb2.App
import de.bravirel.agmasdk.android.ortb2.Device
import de.bravirel.agmasdk.android.ortb2.User
import de.bravirel.agmasdk.android.utils.DateUtils
import de.bravirel.agmasdk.android.utils.DeviceUtils
import de.bravirel.agmasdk.android.utils.isPotentiallySha256

import java.lang.ref.WeakReference
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Has two ways to be built: the private no-argument constructor, used only for the lazy
 * sharedInstance, and the public constructor taking a context and Config, which also starts setup.
 */
class AgmaSdk private constructor() : AgmaSdkEventReceiving {

    companion object {
        /**
         * Built without a context or Config, so its config stays null; it serves only as the
         * fallback in Id5Config.isLoggingEnabled, where it yields false.
         */
        private val sharedInstance: AgmaSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AgmaSdk() }
        /**
         * Volatile so other threads see the newest instance; each call to the public constructor
         * overwrites it, so the last one built wins.
         */
        @Volatile
        private var configuredInstance: AgmaSdk? = null
    }

    private val TAG = "agma-sdk"
    private var contextRef: WeakReference<Context>? = null
    internal val coroutineManager = CoroutineManager()
    /**
     * Upload guard shared by all flushes. It is raised before a send and cleared on every early
     * return and in both HTTP callback branches.
     */
    internal val dispatchQueueIsFlushing = MutexProperty(false)
    /**
     * Rotated by batchIdTimer every second, so events created within the same one-second window
     * carry the same batch id.
     */
    internal val batchId = MutexProperty(UUID.randomUUID().toString())
    internal val requestQueue = AnalyticsEventQueue()
    private var dispatchTimer: Timer? = null
    private var batchIdTimer: Timer? = null
    private var config: Config? = null
    private var id5Config: Id5Config? = null
    internal val id5Client = MutexProperty<Id5Client?>(null)
    private val isSetup = AtomicBoolean(false)
    private val cachedDevice = AtomicReference<Device?>(null)
    /**
     * Stays empty until setupDevice's coroutine finishes, so a flush started earlier builds its
     * HttpRequest with the initial value.
     */
    private val cachedUserAgent = AtomicReference("")
    private var httpRequest: HttpRequest? = null
    private var lastId5Response: Id5Response? = null
    private var id5ResponseListener: WeakReference<Id5ResponseListener>? = null
    /**
     * Counts consecutive failed ID5 fetches. It is reset by a successful response or once it
     * reaches 3.
     */
    private var id5RetryCount = 0

    /**
     * The context is kept weakly. Once it is collected, scheduleEvent, getAgmaDeviceId and
     * conditionallyTriggerId5Fetch stop early and the preference reads return defaults.
     */
    constructor(context: Context, config: Config) : this() {
        setContextRef(WeakReference(context))
        this.config = config
        configuredInstance = this
    }

    /**
     * The Id5Client is created on an IO coroutine, so id5Client can still be null right after this
     * returns. A fetch attempted in that window is skipped through the null-safe call in
     * conditionallyTriggerId5Fetch.
     */
    private fun setContextRef(value: WeakReference<Context>?) {
        contextRef = value
        coroutineManager.launchIO {
            value?.apply { id5Client.set(Id5Client(this, coroutineManager)) }
        }
        doSetupIfRequired()
    }

    /**
     * Falls back to epoch 0 when nothing is stored or the context is gone, so
     * isId5ResponseOlderThanThreshold then returns true and a fetch is allowed.
     */
    private fun getLastId5ResponseDate(): Date {
        val timeMs =
            getSharedPreferences()?.getLong("id5_last_response_date", 0)
        return Date(timeMs ?: 0)
    }

    private fun setLastId5ResponseDate(value: Date) {
        getSharedPreferences()?.edit()?.putLong("id5_last_response_date", value.time)
            ?.apply()
    }

    /**
     * Locking on this together with the isSetup flag makes concurrent callers perform setup once;
     * onDestroy clears the flag under the same lock.
     */
    private fun doSetupIfRequired() = synchronized(this) {
        if (!isSetup.get()) {
            setupDevice()
            restoreStoredRequestQueue()
            restoreLastId5Response()
            startTimers()
            isSetup.set(true)
        }
    }

    /**
     * A hem or phone value that fails the SHA-256 check only produces a log warning. The config is
     * still stored and a fetch is attempted.
     */
    fun setId5Config(config: Id5Config) {
        if (config.hem?.isPotentiallySha256() == false) {
            if (this.config?.loggingEnabled == true) Log.e(
                TAG,
                "WARNING: Invalid ID5 configuration: hem is potentially not a SHA256 hash"
            )
        }
        if (config.phone?.isPotentiallySha256() == false) {
            if (this.config?.loggingEnabled == true) Log.e(
                TAG,
                "WARNING: Invalid ID5 configuration: phone is potentially not a SHA256 hash"
            )
        }
        id5Config = config
        conditionallyTriggerId5Fetch()
    }

    /**
     * Changes the shared Config in place, so later events, flushes and ID5 checks read the new
     * string. It has no effect while config is null.
     */
    fun setConsentString(consentString: String) {
        config?.consentString = consentString
    }

    /**
     * Both timers fire first after their period: the batch id rotates every 1000 ms, and the flush
     * runs every 10000 ms with ignoreFlushThreshold set, so a small queue is still sent.
     */
    private fun startTimers() {
        batchIdTimer = Timer("batch_id_timer").apply {
            schedule(object : TimerTask() {
                override fun run() {
                    coroutineManager.launchIOSafe {
                        batchId.set(UUID.randomUUID().toString())
                    }
                }
            }, 1000, 1000)
        }
        dispatchTimer = Timer("dispatch_timer").apply {
            schedule(object : TimerTask() {
                override fun run() {
                    coroutineManager.launchIOSafe {
                        flushQueue(true)
                    }
                }
            }, 10000, 10000)
        }
    }

    private fun getSharedPreferences(): SharedPreferences? {
        return contextRef?.get()?.getSharedPreferences(
            "agma-sdk-prefs",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns the stored id when there is one. Otherwise it generates a UUID and saves it, so
     * every later call returns that same id.
     */
    private fun getAgmaDeviceId(): String? {
        val config = config
        val context = contextRef?.get()

        if (config == null || context == null) {
            Log.e(TAG, "SDK is not configured")
            return null
        }

        val storedAgmaDeviceId = getSharedPreferences()
            ?.getString("agma_device_id", null)
        if (storedAgmaDeviceId != null) {
            return storedAgmaDeviceId
        }

        val newAgmaDeviceId = UUID.randomUUID().toString()
        getSharedPreferences()?.edit()
            ?.putString("agma_device_id", newAgmaDeviceId)?.apply()

        return newAgmaDeviceId
    }

    private fun getCurrentIsoDateString(): String {
        return DateUtils.isoStringFromDate(Date())
    }

    /**
     * Device data is read only once per instance. Until the coroutine sets cachedDevice,
     * triggerEvent passes a null device.
     */
    private fun setupDevice() {
        if (cachedDevice.get() != null) {
            return
        }

        coroutineManager.launchIOSafe {
            contextRef?.get()?.also {
                DeviceUtils(it).apply {
                    cachedDevice.set(asOrtb2Device())
                    cachedUserAgent.set(getPrivacySandboxedUserAgent())
                }
            }
        }
    }

    /**
     * Runs in the background, so events triggered before it finishes can be replaced by
     * setContents. A payload that fails to parse is removed so it is not parsed again on the next
     * start.
     */
    private fun restoreStoredRequestQueue() {
        coroutineManager.launchIOSafe {
            val sharedPrefs = getSharedPreferences() ?: return@launchIOSafe
            val storedEventQueuePayload =
                sharedPrefs.getString("analytics_event_request_queue", null)
                    ?: return@launchIOSafe

            try {
                val storedEventQueue: List<AnalyticsEvent> = Gson().fromJson(
                    storedEventQueuePayload,
                    object : TypeToken<List<AnalyticsEvent>>() {}.type
                )
                requestQueue.setContents(storedEventQueue.filteredEventsByCreationDate())
            } catch (exception: JsonSyntaxException) {
                sharedPrefs.edit().remove("analytics_event_request_queue")
                    .apply()
                if (config?.loggingEnabled == true) {
                    Log.e(
                        TAG, "Caught JsonSyntaxException when trying to restore stored events"
                    )
                }
            }
        }
    }

    /**
     * Restores the ID5 response persisted by persistId5Response, so enrichment can resume before
     * any new fetch.
     */
    private fun restoreLastId5Response() {
        coroutineManager.launchIOSafe {
            val sharedPrefs = getSharedPreferences() ?: return@launchIOSafe
            val storedLastId5Response =
                sharedPrefs.getString("id5_last_response_payload", null)
                    ?: return@launchIOSafe

            lastId5Response =
                Gson().fromJson(storedLastId5Response, object : TypeToken<Id5Response>() {}.type)
        }
    }

    /**
     * Each event gets a fresh UUID, and the consent string and cached device are read now, when
     * the event is triggered.
     */
    override fun triggerEvent(app: App?, user: User?) {
        coroutineManager.launchIOSafe {
            scheduleEvent(
                config?.consentString,
                UUID.randomUUID().toString(),
                app,
                user,
                cachedDevice.get()
            )
        }
    }

    private suspend fun scheduleEvent(
        consentString: String?,
        id: String,
        app: App?,
        user: User?,
        device: Device?
    ) {
        // Events are dropped silently when the context has been collected, without logging.
        if (contextRef == null || contextRef?.get() == null) {
            return
        }

        val config = config
        if (config == null) {
            Log.e(TAG, "SDK is not configured")
            return
        }

        // Only launches the fetch; the current event is enriched with whatever response is already
        // stored.
        conditionallyTriggerId5Fetch()

        try {
            val hasAgmaConsent =
                consentString != null && isAllowedAgmaConsentString(
                    consentString
                )
            // When the caller passes no app or user, the defaults from Config are used.
            doSchedule(
                id, config.contentType, config.enforceAgmaVendor, hasAgmaConsent, consentString,
                app ?: config.ortb2App, device, user ?: config.user
            )
        } catch (e: Exception) {
            if (config.loggingEnabled) Log.e(TAG, "Caught exception:", e)
            // A failed schedule skips the flush; a flush failure is logged but leaves the
            // scheduled event queued.
            return
        }

        try {
            flushQueue()
        } catch (e: Exception) {
            if (config.loggingEnabled) Log.e(TAG, "Caught exception:", e)
        }
    }

    /**
     * Returns false without a consent string; otherwise the decision is made by
     * hasRequiredConsentsForId5.
     */
    private fun hasId5Consent(): Boolean {
        val consentString = config?.consentString ?: return false
        return hasRequiredConsentsForId5(consentString)
    }

    /**
     * Returns a new AnalyticsEvent, enriched by the last Id5Response,
     * if present and ID5 consent was given. Otherwise the original AnalyticsEvent is returned.
     */
    private fun AnalyticsEvent.conditionallyEnrichedUsingLastId5Response(): AnalyticsEvent {
        val lastId5Response = lastId5Response ?: return this
        if (!hasId5Consent()) {
            return this
        }
        return copyWithId5Response(lastId5Response)
    }

    /**
     * With enforceAgmaVendor true and no Agma consent, the event is dropped. With enforcement off,
     * it is still queued, but the device id, device and user become null while the app and consent
     * string are kept.
     */
    private suspend fun doSchedule(
        id: String,
        code: String,
        enforceAgmaVendor: Boolean,
        hasAgmaConsent: Boolean,
        consentString: String?,
        app: App?,
        device: Device?,
        user: User?
    ) {
        if (enforceAgmaVendor && !hasAgmaConsent) {
            return
        }
        val agmaDeviceId = if (hasAgmaConsent) getAgmaDeviceId() else null
        val event = AnalyticsEvent(
            consentString,
            id,
            agmaDeviceId,
            code,
            batchId.get(),
            app,
            if (hasAgmaConsent) device else null,
            if (hasAgmaConsent) user else null,
            getCurrentIsoDateString()
        ).conditionallyEnrichedUsingLastId5Response()

        // Persisting right after adding means a queued event survives a process restart even if it
        // is never flushed.
        requestQueue.add(event)
        persistQueue()
    }

    internal fun flushQueue(ignoreFlushThreshold: Boolean = false) {
        coroutineManager.launchIOSafe {
            val config = config
            if (config == null) {
                Log.e(TAG, "SDK is not configured")
                return@launchIOSafe
            }

            // Only one upload runs at a time: the flag is checked and raised in one step, so flushes
            // launched together cannot all send the queue. It is cleared in the HTTP callback rather
            // than at the end of this block, because the post finishes after this block returns.
            if (dispatchQueueIsFlushing.getAndSet(true)) {
                return@launchIOSafe
            }

            if (requestQueue.isEmpty()) {
                dispatchQueueIsFlushing.set(false)
                return@launchIOSafe
            }

            // Example: with flushThreshold 15 and 14 queued events, an event-driven flush stops
            // here, while the timer or onPause flush sends all 14.
            if (!ignoreFlushThreshold && requestQueue.size() < config.flushThreshold) {
                if (config.loggingEnabled) {
                    Log.d(
                        TAG,
                        String.format(
                            "RequestQueue contents (%d) below flushThreshold (%d)",
                            requestQueue.size(), config.flushThreshold
                        )
                    )
                }
                dispatchQueueIsFlushing.set(false)
                return@launchIOSafe
            }

            // The snapshot is taken before the consent filter, so on success removeAll drops every
            // snapshot event, including those left out of the request body. Events added after
            // this point stay queued.
            val sentEvents = requestQueue.getContents()
            val (events, removedCount) = requestQueue.filteredEventyByAgmaConsent(config)
            if (config.loggingEnabled && removedCount > 0) {
                Log.d(
                    TAG,
                    String.format(
                        "Removed %d AnalyticsEvents because of missing Agma Consent", removedCount
                    )
                )
            }

            val requestBody = Gson().toJson(events)
            // A new request is built on each flush with the user agent cached at that moment.
            httpRequest =
                HttpRequest(config.collectorUrl().toString(), coroutineManager, cachedUserAgent.get())
            httpRequest?.post(requestBody, true) { result ->
                if (!result.succeeded) {
                    if (config.loggingEnabled) {
                        Log.e(TAG, "Request completed with error: ${result.error}")
                    }
                    coroutineManager.launchIOSafe {
                        dispatchQueueIsFlushing.set(false)
                    }
                } else {
                    if (config.loggingEnabled) {
                        Log.d(TAG, "Request completed successfully")
                    }
                    coroutineManager.launchIOSafe {
                        // The sent events are removed only after the server accepted the post. On failure
                        // the events stay queued and persisted, and the 10-second dispatch timer
                        // tries them again.
                        requestQueue.removeAll(sentEvents)
                        dispatchQueueIsFlushing.set(false)
                        // The remaining queue is written back so that a restart does not restore and
                        // resend the batch that was just delivered.
                        persistQueue()
                    }
                }
            }
        }
    }

    /**
     * Overwrites the stored payload with the whole current queue, so the stored copy follows every
     * add and removal.
     */
    internal fun persistQueue() = coroutineManager.launchIOSafe {
        Gson().toJson(requestQueue.getContents())?.let {
            getSharedPreferences()?.edit()
                ?.putString("analytics_event_request_queue", it)?.apply()
        }
    }

    /**
     * Forces a send of whatever is queued, regardless of flushThreshold.
     */
    fun onPause() {
        flushQueue(true)
    }

    /**
     * Cancels both timers and the coroutine manager and clears isSetup. configuredInstance still
     * points to this instance afterwards.
     */
    fun onDestroy() = synchronized(this) {
        coroutineManager.cleanup()
        batchIdTimer?.cancel()
        dispatchTimer?.cancel()
        isSetup.set(false)
    }

    /**
     * Each guard returns without fetching: no ID5 config, no SDK config, no context, no consent
     * string, no ID5 consent, a response within 8 hours, or the retry limit reached.
     */
    private fun conditionallyTriggerId5Fetch() = coroutineManager.launchIOSafe {
        val id5Config = id5Config ?: return@launchIOSafe
        val config = config ?: return@launchIOSafe
        contextRef?.get() ?: return@launchIOSafe

        val consentString = config.consentString ?: return@launchIOSafe

        if (!hasRequiredConsentsForId5(consentString)) {
            if (config.loggingEnabled) {
                Log.d(TAG, "Skipping ID5 fetch because consent string does not allow ID5 usage")
            }
            return@launchIOSafe
        }

        // A fetch is skipped when the stored date is within the last 8 hours.
        if (!isId5ResponseOlderThanThreshold()) {
            if (config.loggingEnabled) {
                Log.d(
                    TAG,
                    "Skipping ID5 fetch because last response is not older than threshold of 8 hours"
                )
            }
            return@launchIOSafe
        }

        // Writing the current date here makes the threshold check block fetches for the next 8
        // hours. Example: three failures in a row, then the fourth trigger sets the date and
        // resets the count instead of fetching.
        if (id5RetryCount >= 3) {
            setLastId5ResponseDate(Date()) // Stop trying for another 8 hours.
            id5RetryCount = 0
            return@launchIOSafe
        }

        // The previous response is passed along with the consent string, so the client has both
        // the earlier result and the current consent.
        id5Client.get()?.fetchUsing(
            id5Config,
            this@AgmaSdk.lastId5Response,
            true,
            config.consentString
        ) { id5Response, error ->
            if (error != null) {
                // No date is stored on failure, so the next event triggers another attempt right
                // away until the count reaches 3.
                id5RetryCount++
                return@fetchUsing
            }

            // A successful response resets the retry count, replaces the in-memory response,
            // persists it (which also records the date) and notifies the listener if one is still
            // referenced.
            id5Response?.also {
                id5RetryCount = 0
                this@AgmaSdk.lastId5Response = it
                persistId5Response(it)
                id5ResponseListener?.get()?.onId5ResponseReceived(it)
            }
        }
    }

    private fun persistId5Response(id5Response: Id5Response) {
        try {
            Gson().toJson(id5Response)?.also {
                getSharedPreferences()?.edit()
                    ?.putString("id5_last_response_payload", it)?.apply()
            }

            setLastId5ResponseDate(Date())
            if (config?.loggingEnabled == true) Log.d(TAG, "Id5Response persisted")
        } catch (e: Exception) {
            if (config?.loggingEnabled == true) Log.e(TAG, "Could not encode Id5Response")
        }
    }

    /**
     * Example: last response at 10:00 gives a limit of 18:00. At exactly 18:00 compareTo returns
     * 0, so this is false, and it turns true only after that moment.
     */
    private fun isId5ResponseOlderThanThreshold(): Boolean {
        val now = Date()
        val future = Calendar.getInstance().apply {
            time = getLastId5ResponseDate()
            add(Calendar.HOUR, 8)
        }.time
        return now.compareTo(future) > 0
    }

    /**
     * hem and phone are checked against isPotentiallySha256 in setId5Config, but values that fail
     * the check are still used.
     */
    data class Id5Config(
        val appConfig: AppConfig,
        val partner: Int,
        val domain: String?,
        val hem: String? = null,
        val phone: String? = null,
        val partnerSpecificUserId: String? = null
    ) {
        /**
         * Reads the configured instance when one exists. Otherwise it reads sharedInstance, whose
         * null config gives false.
         */
        internal fun isLoggingEnabled(): Boolean {
            return (configuredInstance ?: sharedInstance).config?.loggingEnabled ?: false
        }
        data class AppConfig(
            val appId: String,
            val appVersion: String,
            val appName: String
        )
    }

    /**
     * consentString is the only mutable field, so setConsentString can update it after
     * construction. flushThreshold sets how many queued events an event-driven flush needs before
     * it sends.
     */
    data class Config(
        val contentType: String,
        val serverUrl: URI? = null,
        var consentString: String? = null,
        val ortb2App: App? = null,
        val user: User? = null,
        val flushThreshold: Int = 15,
        val enforceAgmaVendor: Boolean = true,
        val loggingEnabled: Boolean = false
    )
}
