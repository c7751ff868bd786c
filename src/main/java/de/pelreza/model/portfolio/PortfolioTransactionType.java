/*
 * Defines the transaction kinds buy, sell, cash and payout, each tied to an integer code, and lets
 * a transaction report its kind. Codes are turned back into constants through a reverse map,
 * either from a JSON transaction or from a raw string.
 */
package de.pelreza.model.portfolio;

import android.util.Log;

import de.pelreza.net.Parameter;
import de.pelreza.utils.EnumConverter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.ReverseEnumMap;

import org.json.JSONObject;

public interface PortfolioTransactionType {

    enum TransactionType implements EnumConverter {

        TRANSACTION_TYPE_BUY(1),

        TRANSACTION_TYPE_SELL(2),

        TRANSACTION_TYPE_CASH(3),

        TRANSACTION_TYPE_PAYOUT(4);

        /**
         * Built once over this enum's constants; both getByValue methods look their parsed codes
         * up here.
         */
        private static final ReverseEnumMap<TransactionType> map = new ReverseEnumMap<>(TransactionType.class);

        private final Integer value;

        TransactionType(Integer value) {
            this.value = value;
        }

        /**
         * Returns null for a null object. A null or non-numeric type string makes Integer.valueOf
         * throw; the exception is logged and the method also yields null.
         */
        public static TransactionType getByValue(JSONObject transaction) {
            if (transaction != null) {
                try {
                    return map.get(Integer.valueOf(JsonUtils.getString(transaction, Parameter.ID_TYPE_TRANSACTION, null)));
                } catch (Exception e) {
                    Log.e("F100", "Error converting transaction type to enum", e);
                }
            }

            return null;
        }

        /**
         * Parses a raw code such as "2" the same way; null input or a parse failure yields null.
         */
        public static TransactionType getByValue(String transactionType) {
            if (transactionType != null) {
                try {
                    return map.get(Integer.valueOf(transactionType));
                } catch (Exception e) {
                    Log.e("F100", "Error converting transaction type to enum", e);
                }
            }

            return null;
        }

        /**
         * Exposes the integer code, e.g. 2 for TRANSACTION_TYPE_SELL.
         */
        @Override
        public Integer convert() {
            return value;
        }

    }

    TransactionType getTransactionType();

}
