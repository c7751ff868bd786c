/*
 * Wraps one portfolio transaction JSON object with ids, type, timing, amounts, payout data and
 * instrument details. Nearly all getters return the string or number stored under one Parameter
 * key, with null as fallback. The transaction type is resolved by handing the whole JSON to
 * PortfolioTransactionType.TransactionType.getByValue. The raw timestamp is converted to a Date.
 */
package de.pelreza.model.impl_json.portfolio;

import android.util.Log;

import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.portfolio.PortfolioTransaction;
import de.pelreza.model.portfolio.PortfolioTransactionType;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.Date;

import org.json.JSONObject;

public class JsonPortfolioTransaction extends AbstractJsonBaseData implements PortfolioTransaction {

	public JsonPortfolioTransaction(JSONObject json) {
		super(json);
	}

	@Override
	public String getIdTransaction() {
		return JsonUtils.getString(json, Parameter.ID_TRANSACTION, null);
	}

	@Override
	public String getIdNotation() {
		return JsonUtils.getString(json, Parameter.ID_NOTATION, null);
	}

	@Override
	public PortfolioTransactionType.TransactionType getTransactionType() {
		// The whole JSON object goes to getByValue, so which field decides the type is settled
		// there, not here.
		return PortfolioTransactionType.TransactionType.getByValue(json);
	}

	@Override
	public Date getDatetimeTransactionValue() {
		// The raw value is read as a Long with null fallback. When it is missing, unboxing it for
		// the Date constructor throws, and the catch logs and returns null. Otherwise it is taken
		// as milliseconds since the epoch, so 1000 gives one second after it.
		Long rawTime = JsonUtils.getLong(json, Parameter.DATETIME_TRANSACTION_R, null);
		try {
			return new Date(rawTime);
		} catch (Exception e) {
			Log.e("F100", "Could not convert timestamp to date", e);
			return null;
		}
	}

	@Override
	public String getDateTransaction() {
		return JsonUtils.getString(json, Parameter.DATE_TRANSACTION, null);
	}

	@Override
	public String getPrice() {
		return JsonUtils.getString(json, Parameter.PRICE, null);
	}

	/**
	 * Shares come from NUMBER_SHARES, the same key JsonPortfolioPosition.getNumberShares reads.
	 */
	@Override
	public String getShares() {
		return JsonUtils.getString(json, Parameter.NUMBER_SHARES, null);
	}

	@Override
	public String getCharges() {
		return JsonUtils.getString(json, Parameter.CHARGES, null);
	}

	@Override
	public String getIdPayout() {
		return JsonUtils.getString(json, Parameter.ID_PAYOUT, null);
	}

	@Override
	public Integer getIdPayoutType() {
		// The payout type is read as an Integer, while the payout id stays a string.
		return JsonUtils.getInteger(json, Parameter.ID_TYPE_PAYOUT, null);
	}

	@Override
	public String getNameInstrument() {
		return JsonUtils.getString(json, Parameter.NAME_INSTRUMENT, null);
	}

	@Override
	public String getUnitShort() {
		return JsonUtils.getString(json, Parameter.UNIT_SHORT, null);
	}

	@Override
	public String getWkn() {
		return JsonUtils.getString(json, Parameter.WKN, null);
	}

	@Override
	public String getValue() {
		return JsonUtils.getString(json, Parameter.VALUE, null);
	}

	@Override
	public Double getValueValue() {
		return JsonUtils.getDouble(json, Parameter.VALUE_R, null);
	}

	@Override
	public String getTransactionTypeName() {
		return JsonUtils.getString(json, Parameter.NAME_TYPE_TRANSACTION, null);
	}

	@Override
	public String getExtributor() {
		return JsonUtils.getString(json, Parameter.EXTRIBUTOR, null);
	}

	@Override
	public String getNumberSharesUnit() {
		return JsonUtils.getString(json, Parameter.NUMBER_SHARES_UNIT, null);
	}

	@Override
	public String getPortfolioCurrencyIso() {
		return JsonUtils.getString(json, Parameter.ISO_CURRENCY_PORTFOLIO, null);
	}
}
