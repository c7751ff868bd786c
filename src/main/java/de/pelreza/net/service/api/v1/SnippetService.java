/*
 * Retrofit calls that fetch snippets for a view and report snippet interactions. Both paths start
 * with a slash, so they resolve from the host root. Both calls carry a TRANSIENT_KEY and the auth
 * token.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.snippets.SnippetListWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SnippetService {

    /**
     * TEST_MODE is a boxed Integer, so null omits it, as it does for any of the String parameters.
     * VIEW and VALUE, plus the identifier type and value pair, narrow which snippets are
     * requested.
     */
    @GET("/v1/snippet/snippet_list")
    Single<Response<SnippetListWrapperModel>> getSnippetList(
            @Query("_CI") String clientInfo,
            @Query("AUTH_TOKEN") String authToken,
            @Query("TEST_MODE") Integer testMode,
            @Query("TRANSIENT_KEY") String transientKey,
            @Query("VIEW") String view,
            @Query("VALUE") String value,
            @Query("IDENTIFIER_TYPE") String identifierType,
            @Query("IDENTIFIER_VALUE") String identifierValue
    );

    /**
     * Snippet and campaign ids are long primitives and are always sent. SNIPPET_TRACK_ACTION is a
     * free-form string.
     */
    @GET("/v1/snippet/track")
    Single<Response<AbstractWebapiWrapperModel>> trackSnippet(
            @Query("AUTH_TOKEN") String authToken,
            @Query("ID_SNIPPET") long idSnippet,
            @Query("ID_CAMPAIGN") long idCampaign,
            @Query("SNIPPET_TRACK_ACTION") String action,
            @Query("TRANSIENT_KEY") String transientKey
    );
}
