/*
 * Loads snippets for a view and reports interactions with them. Both calls send a TRANSIENT_KEY,
 * and the track call names a snippet and a campaign by their Long ids.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.snippets.SnippetListWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In getSnippetList, a null testMode, identifierType or identifierValue leaves that parameter out,
 * while clientInfo, transientKey, view and value are always sent.
 */
interface SnippetService {

    // REQUEST RXJAVA

    @Authenticated
    @GET("/v1/snippet/snippet_list")
    fun getSnippetList(@Query("_CI")                    clientInfo: String,
                       @Query("TEST_MODE")              testMode: Int?,
                       @Query("TRANSIENT_KEY")          transientKey: String,
                       @Query("VIEW")                   view: String,
                       @Query("VALUE")                  value: String,
                       @Query("IDENTIFIER_TYPE")        identifierType: String?,
                       @Query("IDENTIFIER_VALUE")       identifierValue: String?)
            : Single<Response<SnippetListWrapperModel>>

    /**
     * SNIPPET_TRACK_ACTION is a free String, so the interface does not limit which actions are
     * sent.
     */
    @Authenticated
    @GET("/v1/snippet/track")
    fun trackSnippet(@Query("ID_SNIPPET")           snippetId: Long,
                     @Query("ID_CAMPAIGN")          campaignId: Long,
                     @Query("SNIPPET_TRACK_ACTION") snippetTrackAction: String,
                     @Query("TRANSIENT_KEY")        transientKey: String)
            : Single<Response<AbstractWebapiWrapperModel>>
}
