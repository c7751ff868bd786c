/*
 * Posts converted request bodies through suspend calls, placing gameType in the path of each call.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.model.game.PlayLotteryRequest
import de.pelreza.model.game.PlayLotteryResponse
import de.pelreza.model.game.ValidateCouponRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GamesService {
    /**
     * Retrofit URL-encodes gameType into the path. A non-2xx reply comes back as a Response whose
     * Boolean body is null, rather than as an exception.
     */
    @POST("/explore/api/v1/games/validate/{gameType}")
    suspend fun validateCoupon(
        @Path("gameType") gameType: String,
        @Body validateCouponRequest: ValidateCouponRequest
    ): Response<Boolean>

    @POST("/explore/api/v1/games/lottery/{gameType}")
    suspend fun playLotteryGame(
        @Path("gameType") gameType: String,
        @Body playLotteryRequest: PlayLotteryRequest
    ): Response<PlayLotteryResponse>
}
