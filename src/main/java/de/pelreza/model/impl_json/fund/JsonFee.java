/*
 * Fund fee details read from JSON: the object and a sub-object key go to the shared base class,
 * and each getter returns one field as a string via JsonUtils with null as the default.
 * Percentages, the expense ratio and the earning amount stay unparsed strings, and no value is
 * cached.
 */
package de.pelreza.model.impl_json.fund;

import de.pelreza.model.fund.Fee;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Implements the {@link Fee} for JSON data.
 * @see AbstractJsonBaseData
 * @see Fee
 */
public class JsonFee extends AbstractJsonBaseData implements Fee {

    /**
     * Constructor.
     * @param json the underlying JSON object.
     * @param key key to the sub object.
     */
    public JsonFee(JSONObject json, Parameter key) {
        super(json, key);
    }

    @Override
    public String getMaxInitialFeePct() {
        return JsonUtils.getString(json, Parameter.MAX_PCT_INITIAL_FEE, null);
    }

    @Override
    public String getMaxManagementFeePct() {
        return JsonUtils.getString(json, Parameter.MAX_PCT_MANAGEMENT_FEE, null);
    }

    @Override
    public String getTotalExpenseRatio() {
        return JsonUtils.getString(json, Parameter.TOTAL_EXPENSE_RATIO, null);
    }

    @Override
    public String getMaxRedemptionFeePct() {
        return JsonUtils.getString(json, Parameter.MAX_PCT_REDEMPTION_FEE, null);
    }

    @Override
    public String getCustodianBankFeePct() {
        return JsonUtils.getString(json, Parameter.CUSTODIAN_BANK_FEE_PCT, null);
    }

    /**
     * The earning is split over three getters (amount, ISO currency and date), each reading its
     * own key, so callers needing the whole earning must combine all three.
     */
    @Override
    public String getEarning() {
        return JsonUtils.getString(json, Parameter.EARNING, null);
    }

    @Override
    public String getEarningCurrency() {
        return JsonUtils.getString(json, Parameter.ISO_CURRENCY_EARNING, null);
    }

    @Override
    public String getEarningDate() {
        return JsonUtils.getString(json, Parameter.DATE_EARNING, null);
    }
}
