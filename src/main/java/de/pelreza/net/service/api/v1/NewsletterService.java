/*
 * Single Retrofit call that subscribes an email address to the newsletter.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsletterService {

    /**
     * The fixed registration source and ad flag are written into the path, so Retrofit appends
     * only EMAIL to them.
     */
    @GET("v1/newsletter/subscribe?NEWSLETTER_REGSOURCE=UserCreateAndroid&ACCEPTADS=1")
    Single<Response<AbstractWebapiWrapperModel>> subscribeNewsletter(
            @Query("EMAIL") String email
    );

}
