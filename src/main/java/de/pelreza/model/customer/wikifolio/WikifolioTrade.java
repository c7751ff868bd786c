/*
 * Wikifolio item describing a trade: order type, share count, unit and price, with share count and
 * price kept as strings.
 */
package de.pelreza.model.customer.wikifolio;

public interface WikifolioTrade extends WikifolioItem {

    enum WikifolioOrderType {
        ORDER_BUY_QUOTE,
        ORDER_BUY_LIMIT;

        /**
         * Maps an order code to a constant by exact, case-sensitive name. Null or unknown codes
         * return null instead of throwing; for example, "ORDER_BUY_LIMIT" matches, while
         * "order_buy_limit" returns null.
         */
        public static WikifolioOrderType getBy(final String orderCode)
        {
            if (orderCode != null)
            {
                try
                {
                    return valueOf(orderCode);
                }
                catch (final Exception ignore)
                {
                }
            }

            return null;
        }
    }

    WikifolioOrderType getOrderType();
    String getNumberShares();
    String getUnitShort();
    String getPrice();
}
