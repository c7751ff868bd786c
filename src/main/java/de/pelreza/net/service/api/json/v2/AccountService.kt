/*
 * Declares two authenticated calls: one requesting account deletion whose reply body is read as
 * Unit, and one fetching an AuthModel.
 */
package de.pelreza.net.service.api.json.v2

import de.pelreza.models.webapi.model.v1.auth.AuthModel
import de.pelreza.utils.retrofit.Authenticated
import io.reactivex.Single
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET

interface AccountService {

    @Authenticated
    @GET("v3/account/deletion/request")
    fun requestAccountDeletion() : Single<Response<Unit>>

    @Authenticated
    @GET("user/bf/auth0/authenticate")
    fun authenticate(): Single<Response<AuthModel>>
}
