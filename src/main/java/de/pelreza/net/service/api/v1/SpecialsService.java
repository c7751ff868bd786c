/*
 * Retrofit calls for the specials overview, which takes no parameters, and for a single special.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.special.SpecialSegmentListWrapperModel;
import de.pelreza.models.webapi.model.v1.special.SpecialWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpecialsService {

    @GET("v1/specials/overview")
    Single<Response<SpecialSegmentListWrapperModel>> overview();


    /**
     * The special is picked by an identifier type and value pair plus a market code. Any null
     * argument is dropped from the query rather than sent empty.
     */
    @GET("v1/specials/special")
    Single<Response<SpecialWrapperModel>> special(
            @Query("IDENTIFIER_TYPE") String identifierType,
            @Query("IDENTIFIER_VALUE") String identifierValue,
            @Query("CODE_MARKET") String codeMarket
    );
}
