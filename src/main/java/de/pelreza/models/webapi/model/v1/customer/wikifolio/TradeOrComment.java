/*
 * Empty shared base class of WikifolioTradeModel and WikifolioCommentModel.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import de.pelreza.models.webapi.model.WebapiModel;

public class TradeOrComment extends WebapiModel {
   
}
