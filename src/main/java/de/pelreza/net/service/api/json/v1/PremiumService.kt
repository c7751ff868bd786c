/*
 * Retrofit endpoints for premium content: product configuration and teasers, landing-page info,
 * paged article teasers, and recommendation lists, details and watch actions. Most calls send a
 * DEVICE_TYPE. The three recommendation calls also send Google purchase receipt data without
 * Retrofit's encoding, so callers must encode it first. Each call yields a Single of the raw
 * Response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.premium.PremiumArticleOverviewWrapperModel
import de.pelreza.models.webapi.model.v1.premium.PremiumProductConfigurationListWrapperModel
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.premium.RecommendationDetailWrapperModel
import de.pelreza.models.webapi.model.v1.premium.RecommendationListWrapperModel
import de.pelreza.models.webapi.model.v1.premium.RecommendationWrapperModel
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLandingPageInfoWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The receipt-based calls and the landing page carry the Authenticated marker; the configuration,
 * product-teaser and article-teaser calls do not. OFFSET and BLOCKSIZE are passed through as given
 * integers, with no paging arithmetic here.
 */
interface PremiumService {

    // REQUEST RXJAVA

    @GET("v1/premium/article_teaser_list")
    fun articleTeaserList(@Query("PRODUCT_CODE")           productCode: String,
                          @Query("OFFSET")                 offset: Int,
                          @Query("BLOCKSIZE")              blocksize: Int,
                          @Query("DEVICE_TYPE")            deviceType: String)
            : Single<Response<PremiumArticleOverviewWrapperModel>>

    /**
     * Only a device type is sent; the result lists product configurations.
     */
    @GET("v1/premium/configuration_list")
    fun configuration(@Query("DEVICE_TYPE")                deviceType: String)
            : Single<Response<PremiumProductConfigurationListWrapperModel>>

    /**
     * Landing-page info for one product on one device type.
     */
    @Authenticated
    @GET("v1/premium/landingpage")
    fun landingPage(@Query("DEVICE_TYPE")                   deviceType: String,
                    @Query("PRODUCT_CODE")                  productCode: String)
            : Single<Response<PremiumLandingPageInfoWrapperModel>>

    /**
     * showAll is a Boolean query value, which Retrofit writes as the text true or false.
     */
    @GET("v1/premium/device_product_teaser_list")
    fun productTeaserList(@Query("DEVICE_TYPE")             deviceType: String,
                          @Query("SHOW_ALL")                showAll: Boolean)
            : Single<Response<PremiumProductTeaserListWrapperModel>>

    /**
     * encoded = true sends receiptData verbatim, so it must already be percent-encoded; raw
     * characters such as & or + would otherwise split or alter the query.
     */
    @Authenticated
    @GET("v1/premium/recommendation_detail")
    fun recommendationDetail(@Query(value   = "PURCHASE_GOOGLE_RECEIPT_DATA",
                                    encoded = true)         receiptData: String,
                             @Query("ID_RECOMMENDATION")    idRecommendation: Int,
                             @Query("DEVICE_TYPE")          deviceType: String)
            : Single<Response<RecommendationDetailWrapperModel>>

    /**
     * Sends an ACTION string for one recommendation together with the receipt and returns the
     * resulting recommendation model.
     */
    @Authenticated
    @GET("v1/premium/watch_recommendation")
    fun recommendationWatch(@Query(value    = "PURCHASE_GOOGLE_RECEIPT_DATA",
                                   encoded  = true)         receiptData: String,
                            @Query("ID_RECOMMENDATION")     idRecommendation: Int,
                            @Query("ACTION")                action: String)
            : Single<Response<RecommendationWrapperModel>>

    /**
     * idRecommendationList is the only nullable parameter here. When it is null,
     * ID_RECOMMENDATION_LIST is left out, while PRODUCT_CODE, GROUP_KEY and SORT are always sent.
     */
    @Authenticated
    @GET("v1/premium/recommendation_list")
    fun recommendations(@Query(value    = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true)   receiptData: String,
                        @Query("ID_RECOMMENDATION_LIST")    idRecommendationList: Int?,
                        @Query("PRODUCT_CODE")              productCode: String,
                        @Query("GROUP_KEY")                 group: String,
                        @Query("SORT")                      sort: String)
            : Single<Response<RecommendationListWrapperModel>>
}
