/*
 * Describes one portfolio transaction with base data and a transaction type: instrument name, WKN
 * and notation id, shares, price, charges and value, the date as both a string and a Date, and
 * payout ids.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.BaseData;

import java.util.Date;

public interface PortfolioTransaction extends BaseData, PortfolioTransactionType {

    String getCharges();

    String getDateTransaction();

    Date getDatetimeTransactionValue();

    String getExtributor();

    String getIdNotation();

    String getIdPayout();

    Integer getIdPayoutType();

    String getIdTransaction();

    String getNameInstrument();

    String getNumberSharesUnit();

    String getPortfolioCurrencyIso();

    String getPrice();

    String getShares();

    String getTransactionTypeName();

    String getUnitShort();

    String getValue();

    Double getValueValue();

    String getWkn();

}
