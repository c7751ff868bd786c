/*
 * Builds a GDPR consent library setup from a property and an environment chosen in shared
 * preferences. getSpConsentLib reads those choices through getSpConfig, which also fills
 * preferenceManager, consentPropertyEntity and environment. The change methods write new choices
 * back through preferenceManager. If they run before any getSpConfig call in the process, the
 * lateinit access throws.
 */
package de.pelreza.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.makeConsentLib
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

import de.pelreza.R

object ConsentFactory {

  lateinit var preferenceManager: SharedPreferences
  lateinit var consentPropertyEntity: ConsentPropertyEntity
  lateinit var environment: ConsentEnvironmentEntity
    private set

  private var spConsentLib: SpConsentLib? = null

  // Builds the config from the property and environment stored in the preferences
  private fun getSpConfig(context: Context): SpConfig {
    preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
    val consentProperty = preferenceManager.getString(
      context.getString(R.string.prefs_key_geek_sourcepoint_property_name),
      context.getString(R.string.prefs_geek_value_sourcepoint_property_name_live)
    )
    // valueOf throws IllegalArgumentException if the stored string is not a constant name; a
    // missing key falls back to the live default resource string.
    consentPropertyEntity = ConsentPropertyEntity.valueOf(consentProperty!!)
    val environmentProrperty = preferenceManager.getString(
      context.getString(R.string.prefs_key_geek_sourcepoint_environment),
      context.getString(R.string.prefs_geek_value_sourcepoint_environment_live)
    )
    environment = ConsentEnvironmentEntity.valueOf(environmentProrperty!!)
    return SpConfigDataBuilder()
      .addAccountId(consentPropertyEntity.accountId)
      .addPropertyName(consentPropertyEntity.property)
      .addMessageLanguage(MessageLanguage.GERMAN)
      .addCampaign(CampaignType.GDPR)
      .addCampaignsEnv(environment.campaignEnv)
      .build()
  }

  fun getSpConsentLib(spClient: SpClient, activity: Activity): SpConsentLib {
    // A new library is built whenever spConsentLib is null, and each build reads the config fresh
    // from preferences.
    return spConsentLib ?: makeConsentLib(getSpConfig(activity), activity, spClient)
  }

  fun changeEnvironment(context: Context, env: ConsentEnvironmentEntity) {
    preferenceManager.edit()
      .putString(context.getString(R.string.prefs_key_geek_sourcepoint_environment), env.name)
      .apply()
    // Only the preference and this field change; a library that is already built keeps the config
    // it was made with.
    environment = env
  }

  fun changeProperty(context: Context, property: ConsentPropertyEntity) {
    preferenceManager.edit()
      .putString(
        context.getString(R.string.prefs_key_geek_sourcepoint_property_name),
        property.name
      )
      .apply()
    // As with the environment, an already built library is not rebuilt here.
    consentPropertyEntity = property
  }

  /**
   * The preference stores the constant name, written via name and read back via valueOf, so
   * renaming a constant makes stored choices fail to load.
   */
  enum class ConsentPropertyEntity(
    val accountId: Int,
    val property: String,
    private val propertyId: Int,
    val privacyManagerId: String
  ) {
    TEST(0, "TEST_PROPERTY_NAME", 0, "TEST_PRIVACY_MANAGER_ID"),
    LIVE(0, "LIVE_PROPERTY_NAME", 0, "LIVE_PRIVACY_MANAGER_ID");
  }


  /**
   * TEST selects the staging campaigns environment and LIVE the public one.
   */
  enum class ConsentEnvironmentEntity(val campaignEnv: CampaignsEnv) {
    TEST(CampaignsEnv.STAGE),
    LIVE(CampaignsEnv.PUBLIC);
  }

}
