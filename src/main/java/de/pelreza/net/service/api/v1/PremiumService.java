/*
 * Retrofit calls for premium content: a landing page, recommendation lists and details, watching a
 * recommendation, paged article teasers, product teasers and product configuration. Recommendation
 * calls send the auth token together with Google receipt data. DEVICE_TYPE is passed to most calls
 * to pick the device-specific variant.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.premium.PremiumArticleOverviewWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumProductConfigurationListWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserListWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationDetailWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationListWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.RecommendationWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumLandingPageInfoWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PremiumService {
    @GET("v1/premium/landingpage")
    Single<Response<PremiumLandingPageInfoWrapperModel>> landingPage(
            @Query("AUTH_TOKEN") String authToken,
            @Query("DEVICE_TYPE") String deviceType,
            @Query("PRODUCT_CODE") String productCode
    );

    /**
     * encoded = true stops Retrofit from URL-encoding the receipt, so the caller must pass it
     * already percent-encoded. Raw characters such as & or = would otherwise split the query. The
     * int recommendation id is always sent.
     */
    @GET("v1/premium/recommendation_detail")
    Single<Response<RecommendationDetailWrapperModel>> recommendationDetail(
            @Query("AUTH_TOKEN") String authToken,
            @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) String receiptData,
            @Query("ID_RECOMMENDATION") int idRecommendation,
            @Query("DEVICE_TYPE") String deviceType
    );

    /**
     * ID_RECOMMENDATION_LIST is a boxed Integer, unlike the int ids elsewhere, so passing null
     * omits it from the query. Each String parameter here, such as GROUP_KEY or SORT, is omitted
     * the same way when null.
     */
    @GET("v1/premium/recommendation_list")
    Single<Response<RecommendationListWrapperModel>> recommendations(
            @Query("AUTH_TOKEN") String authToken,
            @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) String receiptData,
            @Query("ID_RECOMMENDATION_LIST") Integer listId,
            @Query("PRODUCT_CODE") String productCode,
            @Query("GROUP_KEY") String group,
            @Query("SORT") String sort
            );

    /**
     * ACTION names the watch operation as a free-form string. The receipt follows the same
     * pre-encoded rule as the other recommendation calls.
     */
    @GET("v1/premium/watch_recommendation")
    Single<Response<RecommendationWrapperModel>> recommendationWatch(
            @Query("AUTH_TOKEN") String authToken,
            @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) String receiptData,
            @Query("ID_RECOMMENDATION") int idRecommendation,
            @Query("ACTION") String action
    );

    /**
     * OFFSET and BLOCKSIZE are primitives, so they are always sent, even as 0. Only PRODUCT_CODE
     * and DEVICE_TYPE can be dropped by passing null.
     */
    @GET("v1/premium/article_teaser_list")
    Single<Response<PremiumArticleOverviewWrapperModel>> articleTeaserList(
            @Query("PRODUCT_CODE") String productCode,
            @Query("OFFSET") int offset,
            @Query("BLOCKSIZE") int blockSize,
            @Query("DEVICE_TYPE") String deviceType
    );

    /**
     * SHOW_ALL goes out as the text true or false.
     */
    @GET("v1/premium/device_product_teaser_list")
    Single<Response<PremiumProductTeaserListWrapperModel>> productTeaserList(
            @Query("DEVICE_TYPE") String deviceType,
            @Query("SHOW_ALL") boolean showAll);

    /**
     * Only the device type selects which configuration list comes back.
     */
    @GET("v1/premium/configuration_list")
    Single<Response<PremiumProductConfigurationListWrapperModel>> configuration(
            @Query("DEVICE_TYPE") String deviceType
    );
}
