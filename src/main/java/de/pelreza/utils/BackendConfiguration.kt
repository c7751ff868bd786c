/*
 * Fetches the app configuration and the partner configuration from the backend and copies them
 * into local stores. refreshConfiguration starts two independent requests on the IO scheduler, and
 * no order between their results is enforced. Each result goes to a handler that writes into
 * Configuration, PartnerServicePreferences or the in-memory infoCards list, and failures are only
 * logged. getInfoCardsFor returns an empty list until a successful configuration response has set
 * infoCards.
 */
package de.pelreza.utils

import android.util.Log

import de.pelreza.F100Application
import de.pelreza.models.webapi.model.configuration.InfoCardModel
import de.pelreza.models.webapi.model.configuration.InfoCardType
import de.pelreza.models.webapi.model.v1.application.ConfigurationWrapperModel
import de.pelreza.models.webapi.model.v1.application.CryptoCurrency
import de.pelreza.models.webapi.model.v1.application.Language
import de.pelreza.models.webapi.model.v1.lamda_configurations.PartnerConfigurations
import de.pelreza.net.service.api.json.v1.ApplicationService
import de.pelreza.resources.Configuration
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.schedulers.Schedulers

import retrofit2.Response

object BackendConfiguration {

  /**
   * Held only in memory, so it is null after process start until handleConfigurationResponse
   * succeeds.
   */
  private var infoCards: List<InfoCardModel>? = null

  fun refreshConfiguration() {
    // The returned Disposables are not kept, so a started request is not cancelled, and calling
    // this twice issues both requests twice.
    ApiServiceBuilder.service(ApplicationService::class.java)
      .configuration(Configuration.getClientInfo())
      .subscribeOn(Schedulers.io())
      .subscribe(
        { response -> handleConfigurationResponse(response) },
        { throwable -> handleConfigurationError(throwable) }
      )
    ApiServiceBuilder.service(ApplicationService::class.java)
      .partnerConfiguration()
      .subscribeOn(Schedulers.io())
      .subscribe(
        { response -> handlePartnerConfigurationsResponse(response) },
        { throwable -> handlePartnerConfigurationError(throwable) }
      )
  }

  private fun handlePartnerConfigurationsResponse(response: Response<PartnerConfigurations>?) {
    // A null response passes null on to setPartnerConfigurations.
    Configuration.setPartnerConfigurations(response?.body())
  }

  private fun handleConfigurationResponse(response: Response<ConfigurationWrapperModel>) {
    val model = response.body()
    // An HTTP error or an empty body goes to the no-argument error handler, which logs without a
    // throwable and leaves every stored value unchanged.
    if (response.isSuccessful && model != null) {
      Configuration.setDfpEnabled(model.configuration.isDfpEnabled)
      Configuration.setDfpBannerEnabled(model.configuration.isDfpBannerEnabled)
      Configuration.setDfpInterstitialEnabled(model.configuration.isDfpInterstitialEnabled)

      Configuration.setAllowedNewsLanguages(Language.build(model.configuration.allowedLanguages))
      Configuration.setCryptoCurrencies(CryptoCurrency.build(model.configuration.cryptoCurrencies))

      PartnerServicePreferences.setCommerzbankLink(model.configuration.custCobaPartnerLink)
      PartnerServicePreferences.setComstageLink(model.configuration.custComstagePartnerLink)
      PartnerServicePreferences.setHvbLink(model.configuration.custHvbPartnerLink)
      PartnerServicePreferences.setSocieteGeneraleLink(model.configuration.custSocieteGeneralePartnerLink)
      PartnerServicePreferences.setCryptoCurrencyProviderLink(model.configuration.custCryptoProviderPartnerLink)
      PartnerServicePreferences.setScalableLink(model.configuration.custScalablePartnerLink)

      // A token the backend reports as invalid logs the user out, using the application instance
      // as context.
      if (!model.configuration.isAuthTokenValid) {
        Auth0Utils.logoutActivities(F100Application.getInstance(), null)
      }

      // The list is replaced as a whole, so a type missing from the new list is no longer returned
      // by getInfoCardsFor.
      infoCards = model.configuration.infoCards

      Log.i("F100Net", "[ConfigurationService.handleConfiguration] updated config")
    } else {
      handleConfigurationError()
    }
  }

  /**
   * The null default lets the unsuccessful-response path reuse the same log call.
   */
  private fun handleConfigurationError(throwable: Throwable? = null) {
    Log.i("F100Net", "[ConfigurationService.handleConfiguration] request failed", throwable)
  }

  private fun handlePartnerConfigurationError(throwable: Throwable?) {
    Log.i("F100Net", "[ConfigurationService.handleConfiguration] request failed", throwable)
  }

  fun getInfoCardsFor(type: InfoCardType): List<InfoCardModel> {
    // Example: with stored cards of types A, B, A, asking for A returns the two A cards in their
    // original order.
    return infoCards?.filter { it.type == type } ?: listOf()
  }

}
