/*
 * Holds three optional carousel data sets, sentiment top/flop, most traded stocks and index
 * top/flop, each defaulting to null.
 */
package de.pelreza.fragment.main

import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel

data class CarouselData(
    val sentimentTopFlop: SentimentTopFlopDTO? = null,
    val mostTradedStock: List<MostTradedStockDTO>? = null,
    val indexTopFlop: IndexTopFlopWrapperModel? = null
)
