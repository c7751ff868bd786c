/*
 * Builds a support email intent describing the device, the app, the push subscription and premium
 * purchases. The body is a formatted resource filled with build, network and push details. After
 * it comes one detail block for each purchase whose detail from PremiumHelper is non-empty. The
 * recipient address is read from remote config.
 */
package de.pelreza.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.cleverpush.CleverPush

import de.pelreza.R
import de.pelreza.resources.Configuration
import de.pelreza.sqlite.model.ILocalPremiumPurchase
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.premium.PremiumHelper

fun getEmailIntentForProblem(premiumConfiguration: LocalPremiumConfiguration?, context: Context): Intent {
  val selectorIntent = Intent(Intent.ACTION_SENDTO)
  // This selector is attached last, so the chooser lists only apps that handle mailto, while the
  // ACTION_SEND intent carries the extras.
  selectorIntent.data = Uri.parse("mailto:")

  val emailIntent = Intent(Intent.ACTION_SEND)
  emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(RemoteConfig.getString(R.string.remote_config_support_email_address)))
  emailIntent.putExtra(
    Intent.EXTRA_SUBJECT, context.getString(
      R.string.mail_problem_subject,
      Configuration.getAppVersion(),
      Configuration.getAppVersionCode()
    )
  )

  val emailBuilder = StringBuilder()

  val model = Build.MODEL
  val androidVersion = Build.VERSION.RELEASE
  val appVersion = Configuration.getAppVersion()
  val enviroment = Configuration.getClientInfo()
  val connectionType = NetUtils.getNetworkConnectionType(context)
  // An empty string stands in when there is no push subscription ID.
  val cleverPushToken = CleverPush.getInstance(context).getSubscriptionId(context) ?: ""
  // Each attribute becomes a line such as CP_lang = de, and the lines are joined with the platform
  // line separator.
  val cleverPushAttributes = CleverPushManager.getAttributes(context)
    .map { (key, value) -> "CP_$key = $value" }
    .joinToString(System.lineSeparator())

  emailBuilder.append(
    context.getString(
      R.string.mail_problem_message,
      appVersion,
      enviroment,
      model,
      androidVersion,
      connectionType,
      cleverPushToken,
      cleverPushAttributes
    )
  )

  val purchases: MutableList<ILocalPremiumPurchase> = mutableListOf()
  // A given configuration supplies only its own purchases; with null, purchases from every
  // configuration in the shared PremiumConfiguration are gathered.
  if (premiumConfiguration != null) {
    purchases.addAll(premiumConfiguration.getPurchases())
  } else {
    for (config in PremiumConfiguration.getInstance().configurations) {
      purchases.addAll(config.purchases)
    }
  }
  for (purchase in purchases) {
    val detailForProblem = PremiumHelper.getPurchaseDetailForProblemEmail(purchase, context)
    // A purchase with empty detail adds nothing to the body.
    if (StringUtils.isFilled(detailForProblem)) {
      emailBuilder.append(detailForProblem)
    }
  }

  emailIntent.putExtra(Intent.EXTRA_TEXT, emailBuilder.toString())
  // Limits the app chooser to mail clients
  emailIntent.selector = selectorIntent
  return emailIntent
}
