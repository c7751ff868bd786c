package de.pelreza.tracking

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.installations.FirebaseInstallations

import de.pelreza.tracking.tealium.util.TEALIUM_APP_ID
import de.pelreza.utils.consent.ConsentUtils
import de.pelreza.utils.consent.SourcePointVendorId

import java.security.MessageDigest
import java.util.Date

/**
 * Generiert und speichert eine eindeutige user id, welche für die pelreza Android App
 * an die Tracking Plattform übergeben werden kann.
 */
object TrackingUniqueUserIdManager {

    private var cachedTrackingUserId : TrackingUserIdModel? = null

    //Wird asynchron gesetzt und ggf. für die ID Generierung genutzt
    private var firebaseInstallationId = ""

    init {
        // This completes asynchronously. Until it does, or if it fails, the ID is hashed from an
        // empty first part, the timestamp and the app ID.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            firebaseInstallationId = if (task.isSuccessful) task.result as String else ""
        }
    }

    /**
     * Liefert eindeutige ID zurück. Generiert diese ggf neu
     * @param context Context der App
     */
    fun getUniqueId(context: Context): String {
        if (shouldRefresh(context))
            saveNewTrackingUserId(context)
        return getSavedTrackingUserId(context)?.userId ?: ""
    }

    /**
     * Liefert zurück, ob Nutzer personalisiertem Tracking bereits zugestimmt hat
     */
    fun userHasGivenConsent(context: Context): Boolean {
        return ConsentUtils.hasVendorGrantFor(SourcePointVendorId.BURDAFORWARD.vendorId, context)
    }

    /**
     * Prüft, ob die id neu generiert werden sollte.
     * Die ID soll immer neu generiert werden, wenn für das jeweilige Gerät noch keine ID
     * generiert wurde.
     * Wenn der Nutzer der personalisierten Auswertung zugestimmt hat, dann wird für diesen Nutzer
     * grundsätzlich nicht die ID neu generiert.
     * Wenn der Nutzer der personalisierten Auswertung nicht zugestimmt hat, soll die ID alle
     * 30 Minuten neu generiert werden
     * @param context Context der App
     */
    private fun shouldRefresh(context: Context): Boolean {
        // Without a saved ID or with a zero date, a new ID is always generated.
        val savedTrackingUserId = getSavedTrackingUserId(context) ?: return true

        // Integer division truncates, so 30 min 59 s counts as 30. Without consent, a refresh
        // needs at least 31 whole minutes.
        val minutesSinceLastRefresh = (Date().time - savedTrackingUserId.lastUserIdGenerationDate) / 60_000
        // With consent, a saved ID is never regenerated, however old it is.
        return !userHasGivenConsent(context) && minutesSinceLastRefresh > 30
    }

    /**
     * Generiert eine neue, eindeutige ID
     */
    private fun generateUniqueId(): String {
        //Erzeugt eine neue ID auf Basis von:
        //Firebase Installations ID -> ID der app auf diesem Gerät
        //Aktueller Zeitstempel
        //App ID
        val idInput = "${firebaseInstallationId}_${System.currentTimeMillis()}_$TEALIUM_APP_ID"
        // SHA-1 yields 20 bytes, formatted as 40 lowercase hex characters.
        return MessageDigest
            .getInstance("SHA-1")
            .digest(idInput.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * Liefert die SharedPreferences für die Tracking ID zurück
     * @param context Context der App
     */
    private fun getSharedPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("tracking_unique_userid", Context.MODE_PRIVATE)
    }

    /**
     * Liefert gespeicherte ID zurück
     * @param context Context der App
     */
    private fun getSavedTrackingUserId(context: Context): TrackingUserIdModel? {
        // Only saveNewTrackingUserId fills the cache, so until then every call rereads the
        // preferences.
        if(cachedTrackingUserId != null)
            return cachedTrackingUserId

        val sharedPreferences = getSharedPrefs(context)
        val trackingUserId = sharedPreferences.getString("userId", null)
        val lastUserIdGenerationDate = sharedPreferences.getLong("lastUserIdGenerationDate", 0)

        if(trackingUserId == null || lastUserIdGenerationDate == 0L) {
            return null
        }

        return TrackingUserIdModel(trackingUserId, lastUserIdGenerationDate)
    }

    /**
     * Liefert den Zeitpunkt der letzten ID Generierung zurück
     * @param context Context der App
     */
    fun getLastUserIdGenerationDate(context: Context) :Long {
        return getSavedTrackingUserId(context)?.lastUserIdGenerationDate ?: 0
    }

    /**
     * Speichert eine neu generierte ID ab
     * @param context Context der App
     */
    private fun saveNewTrackingUserId(context: Context) {

        // The cache is set first because apply() writes asynchronously. Later calls in this
        // process read the new ID from memory.
        cachedTrackingUserId = TrackingUserIdModel(
                userId = generateUniqueId(),
                lastUserIdGenerationDate = System.currentTimeMillis()
        )

        getSharedPrefs(context)
            .edit()
            .putString("userId",cachedTrackingUserId!!.userId)
            .putLong("lastUserIdGenerationDate", cachedTrackingUserId!!.lastUserIdGenerationDate)
            .apply()
    }
}
