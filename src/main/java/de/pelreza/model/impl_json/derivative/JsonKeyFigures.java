/*
 * Exposes the key figures of a derivative by reading fields of a JSON object on demand. The source
 * is either the given object itself or a nested object under a given key; JsonSnapshot uses the
 * nested form with KEY_FIGURES. Nothing is cached: each getter looks up its key on each call. Most
 * return the raw string, category and subcategory map a string through an enum's getBy, the two
 * hit flags go through getBool, and the derivative types are rebuilt into a fresh set every time.
 */
package de.pelreza.model.impl_json.derivative;

import de.pelreza.enums.DerivativeCategory;
import de.pelreza.enums.DerivativeType;
import de.pelreza.enums.WarrantSubcategory;
import de.pelreza.model.Model;
import de.pelreza.model.derivative.KeyFigures;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of the {@link KeyFigures} interface that is based on JSON data.
 */
public class JsonKeyFigures extends AbstractJsonBaseData implements KeyFigures {

	/**
	 * Initialises the new instance.
	 * 
	 * @param json
	 *            The {@link JSONObject} instance with which this
	 *            {@link AbstractJsonBaseData} instance is initialised.
	 */
	public JsonKeyFigures(JSONObject json) {
		// With this form the given object holds the figures directly at its top level.
		super(json);
	}

	/**
	 * Initialises the new instance.
	 * 
	 * @param json
	 *            The base {@link JSONObject} which will be used for the target
	 *            data.
	 * @param key
	 *            The key which targets a nested object.
	 */
	public JsonKeyFigures(JSONObject json, Parameter key) {
		// JsonSnapshot calls this with KEY_FIGURES, so the figures come from that nested object
		// inside the snapshot JSON.
		super(json, key);
	}

	/**
	 * Builds a fresh set on each call; returns null when there is no DERIVATIVE_TYPES array, and
	 * an empty set when the array is empty or holds no recognised codes.
	 */
	@Override
	public Set<DerivativeType> getDerivativeTypes() {
		final JSONArray array = JsonUtils.getJSONArray(json, Parameter.DERIVATIVE_TYPES);
		if (array != null) {
			// A HashSet drops repeated codes and keeps no order, so an array listing the same type
			// twice yields one entry and the array's order is lost.
			final Set<DerivativeType> types = new HashSet<>();
			final int length = array.length();
			for (int index = 0; index < length; index++) {
				try {
					// An element that makes getString or getBy throw is skipped by the empty
					// catch, and the loop moves on to the next index.
					final DerivativeType type = DerivativeType.getBy(array.getString(index));
					// Codes that getBy does not map are left out rather than stored as null.
					if (type != null) {
						types.add(type);
					}
				} catch (Exception e) {
				}
			}
			return types;
		}
		return null;
	}

	@Override
	public String getIssuer() {
		// Like the other plain getters, this reads the key anew on every call, with no field
		// holding the result.
		return JsonUtils.getString(json, Parameter.ISSUER, null);
	}

	@Override
	public DerivativeCategory getDerivativeCategory() {
		// The raw category string is handed to DerivativeCategory.getBy; the string itself is not
		// exposed by this class.
		return DerivativeCategory.getBy(JsonUtils.getString(json, Parameter.CATEGORY, null));
	}

	@Override
	public String getDateMaturity() {
		// Dates are returned as the stored strings; no parsing or format check happens here.
		return JsonUtils.getString(json, Parameter.DATE_MATURITY, null);
	}

	@Override
	public String getDateEmission() {
		return JsonUtils.getString(json, Parameter.DATE_EMISSION, null);
	}

	@Override
	public String getDateFirstTradingDay() {
		return JsonUtils.getString(json, Parameter.DATE_FIRST_TRADING_DAY, null);
	}

	/**
	 * Amounts and their units live under separate keys and are read independently, so a price may
	 * come back with no unit or a unit with no price.
	 */
	@Override
	public String getEmissionPrice() {
		return JsonUtils.getString(json, Parameter.EMISSION_PRICE, null);
	}

	@Override
	public String getEmissionPriceUnit() {
		return JsonUtils.getString(json, Parameter.EMISSION_PRICE_UNIT, null);
	}

	@Override
	public String getEmissionVolume() {
		return JsonUtils.getString(json, Parameter.EMISSION_VOLUME, null);
	}

	@Override
	public String getEmissionVolumeUnit() {
		return JsonUtils.getString(json, Parameter.EMISSION_VOLUME_UNIT, null);
	}

	@Override
	public String getDateLastTradingDay() {
		return JsonUtils.getString(json, Parameter.DATE_LAST_TRADING_DAY, null);
	}

	@Override
	public String getUnderlyingPrice() {
		return JsonUtils.getString(json, Parameter.PRICE_UNDERLYING, null);
	}

	@Override
	public String getUnderlyingPriceUnit() {
		return JsonUtils.getString(json, Parameter.PRICE_UNDERLYING_UNIT, null);
	}

	@Override
	public String getCap() {
		return JsonUtils.getString(json, Parameter.CAP, null);
	}

	@Override
	public String getCapUnit() {
		return JsonUtils.getString(json, Parameter.CAP_UNIT, null);
	}

	@Override
	public String getSpread() {
		return JsonUtils.getString(json, Parameter.SPREAD, null);
	}

	@Override
	public String getSpreadUnit() {
		return JsonUtils.getString(json, Parameter.SPREAD_UNIT, null);
	}

	@Override
	public String getSpreadHarmonised() {
		return JsonUtils.getString(json, Parameter.SPREAD_HARMONISED, null);
	}

	@Override
	public String getSpreadHarmonisedUnit() {
		return JsonUtils.getString(json, Parameter.SPREAD_HARMONISED_UNIT, null);
	}

	/**
	 * Percentage variants such as this one are separate keys, not derived from the spread and its
	 * unit.
	 */
	@Override
	public String getSpreadPct() {
		return JsonUtils.getString(json, Parameter.SPREAD_PCT, null);
	}

	@Override
	public String getMaximumEarning() {
		return JsonUtils.getString(json, Parameter.MAX_EARNING, null);
	}

	@Override
	public String getMaximumEarningUnit() {
		return JsonUtils.getString(json, Parameter.MAX_EARNING_UNIT, null);
	}

	@Override
	public String getMaximumEarningPct() {
		return JsonUtils.getString(json, Parameter.MAX_EARNING_PCT, null);
	}

	/**
	 * Per-annum figures are stored values too; nothing annualises the maximum earning here.
	 */
	@Override
	public String getMaximumEarningAnnumPct() {
		return JsonUtils.getString(json, Parameter.MAX_EARNING_PER_ANNUM_PCT, null);
	}

	@Override
	public String getSidewaysYield() {
		return JsonUtils.getString(json, Parameter.SIDEWAYS_YIELD, null);
	}

	@Override
	public String getSidewaysYieldUnit() {
		return JsonUtils.getString(json, Parameter.SIDEWAYS_YIELD_UNIT, null);
	}

	@Override
	public String getSidewaysYieldPct() {
		return JsonUtils.getString(json, Parameter.SIDEWAYS_YIELD_PCT, null);
	}

	@Override
	public String getSidewaysYieldPerAnnum() {
		return JsonUtils.getString(json, Parameter.SIDEWAYS_YIELD_PER_ANNUM, null);
	}

	@Override
	public String getGearing() {
		// Numeric figures like gearing stay strings, so any arithmetic needs the caller to parse
		// them first.
		return JsonUtils.getString(json, Parameter.GEARING, null);
	}

	@Override
	public String getPremium() {
		return JsonUtils.getString(json, Parameter.PREMIUM, null);
	}

	@Override
	public String getPremiumPerAnnum() {
		return JsonUtils.getString(json, Parameter.PREMIUM_PER_ANNUM, null);
	}

	@Override
	public String getCoverRatio() {
		return JsonUtils.getString(json, Parameter.COVER_RATIO, null);
	}

	@Override
	public String getDescription() {
		return JsonUtils.getString(json, Parameter.DESCRIPTION, null);
	}

	@Override
	public String getTypeSettlement() {
		// Settlement type is a free string, not mapped to an enum the way category and subcategory
		// are.
		return JsonUtils.getString(json, Parameter.TYPE_SETTLEMENT, null);
	}

	@Override
	public String getBonus() {
		return JsonUtils.getString(json, Parameter.BONUS, null);
	}

	@Override
	public String getCouponPerAnnum() {
		return JsonUtils.getString(json, Parameter.COUPON_PER_ANNUM, null);
	}

	@Override
	public String getNominal() {
		return JsonUtils.getString(json, Parameter.NOMINAL, null);
	}

	@Override
	public String getKnockInThreshold() {
		return JsonUtils.getString(json, Parameter.KNOCKIN_THRESHOLD, null);
	}

	@Override
	public String getKnockInThresholdUnit() {
		return JsonUtils.getString(json, Parameter.KNOCKIN_THRESHOLD_UNIT, null);
	}

	@Override
	public String getBonusLevel() {
		return JsonUtils.getString(json, Parameter.BONUS_LEVEL, null);
	}

	@Override
	public String getBonusLevelUnit() {
		return JsonUtils.getString(json, Parameter.BONUS_LEVEL_UNIT, null);
	}

	@Override
	public String getKnockOutThreshold() {
		return JsonUtils.getString(json, Parameter.KNOCKOUT_THRESHOLD, null);
	}

	@Override
	public Boolean isKnockOutThresholdHit() {
		// Unlike the string getters, this passes false instead of null as the last argument to
		// JsonUtils.
		return JsonUtils.getBool(json, Parameter.KNOCKOUT_THRESHOLD_HIT, false);
	}

	@Override
	public String getBarrier() {
		return JsonUtils.getString(json, Parameter.BARRIER, null);
	}

	@Override
	public String getBarrierUnit() {
		return JsonUtils.getString(json, Parameter.BARRIER_UNIT, null);
	}

	@Override
	public Boolean isBarrierHit() {
		// Barrier value, unit and hit flag are three independent keys; the flag is read as stored,
		// not computed from the barrier and a price.
		return JsonUtils.getBool(json, Parameter.BARRIER_HIT, false);
	}

	@Override
	public String getDiscount() {
		return JsonUtils.getString(json, Parameter.DISCOUNT, null);
	}

	@Override
	public String getDiscountUnit() {
		return JsonUtils.getString(json, Parameter.DISCOUNT_UNIT, null);
	}

	@Override
	public String getDiscountPct() {
		return JsonUtils.getString(json, Parameter.DISCOUNT_PCT, null);
	}

	/**
	 * The difference to the emission price comes as absolute value, unit and percent under three
	 * keys; none is computed from the emission price here.
	 */
	@Override
	public String getDifferenceEmissionPrice() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_EMISSION_PRICE, null);
	}

	@Override
	public String getDifferenceEmissionPriceUnit() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_EMISSION_PRICE_UNIT, null);
	}

	@Override
	public String getDifferenceEmissionPricePct() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_EMISSION_PRICE_PCT, null);
	}

	@Override
	public String getBonusYieldPct() {
		return JsonUtils.getString(json, Parameter.BONUS_YIELD_PCT, null);
	}

	@Override
	public String getBonusYieldPctPerAnnum() {
		return JsonUtils.getString(json, Parameter.BONUS_YIELD_PER_ANNUM_PCT, null);
	}

	@Override
	public String getDifferenceCap() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_CAP, null);
	}

	@Override
	public String getDifferenceCapUnit() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_CAP_UNIT, null);
	}

	@Override
	public String getDifferenceCapPct() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_CAP_PCT, null);
	}

	@Override
	public String getDifferenceKnockOut() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_KNOCKOUT, null);
	}

	@Override
	public String getDifferenceKnockOutUnit() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_KNOCKOUT_UNIT, null);
	}

	@Override
	public String getDifferenceKnockOutPct() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_KNOCKOUT_PCT, null);
	}

	@Override
	public String getDifferenceBarrierPct() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_BARRIER_PCT, null);
	}

	@Override
	public String getOmega() {
		// The sensitivity figures from omega through vega are read verbatim, and no unit getter
		// accompanies them in this class.
		return JsonUtils.getString(json, Parameter.OMEGA, null);
	}

	@Override
	public String getImpliedVolatility() {
		return JsonUtils.getString(json, Parameter.IMPLIED_VOLATILITY, null);
	}

	@Override
	public String getBreakEven() {
		return JsonUtils.getString(json, Parameter.BREAK_EVEN, null);
	}

	@Override
	public String getBreakEvenUnit() {
		return JsonUtils.getString(json, Parameter.BREAK_EVEN_UNIT, null);
	}

	@Override
	public String getDelta() {
		return JsonUtils.getString(json, Parameter.DELTA, null);
	}

	@Override
	public String getGamma() {
		return JsonUtils.getString(json, Parameter.GAMMA, null);
	}

	/**
	 * Theta comes at two fixed horizons, a day and a week, each under its own key as a percentage
	 * string.
	 */
	@Override
	public String getThetaDayPct() {
		return JsonUtils.getString(json, Parameter.THETA_DAY_PCT, null);
	}

	@Override
	public String getThetaWeekPct() {
		return JsonUtils.getString(json, Parameter.THETA_WEEK_PCT, null);
	}

	@Override
	public String getVega() {
		return JsonUtils.getString(json, Parameter.VEGA, null);
	}

	@Override
	public String getIntrinsicValue() {
		return JsonUtils.getString(json, Parameter.INTRINSIC_VALUE, null);
	}

	@Override
	public String getIntrinsicValueUnit() {
		return JsonUtils.getString(json, Parameter.INTRINSIC_VALUE_UNIT, null);
	}

	@Override
	public String getPresentValue() {
		return JsonUtils.getString(json, Parameter.PRESENT_VALUE, null);
	}

	@Override
	public String getPresentValueUnit() {
		return JsonUtils.getString(json, Parameter.PRESENT_VALUE_UNIT, null);
	}

	@Override
	public String getMoneyness() {
		return JsonUtils.getString(json, Parameter.MONEYNESS, null);
	}

	/**
	 * As with the other differences, strike difference value, unit and percent are three keys read
	 * separately.
	 */
	@Override
	public String getDifferenceStrike() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_STRIKE, null);
	}

	@Override
	public String getDifferenceStrikeUnit() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_STRIKE_UNIT, null);
	}

	@Override
	public String getDifferenceStrikePct() {
		return JsonUtils.getString(json, Parameter.DIFFERENCE_STRIKE_PCT, null);
	}

	@Override
	public WarrantSubcategory getSubcategory() {
		// Like getDerivativeCategory, this hands the raw string to an enum's getBy, so the
		// string-to-WarrantSubcategory mapping lives in that enum.
		return WarrantSubcategory.getBy(JsonUtils.getString(json, Parameter.SUBCATEGORY, null));
	}

	@Override
	public String getStrike() {
		return JsonUtils.getString(json, Parameter.STRIKE, null);
	}

	@Override
	public String getStrikeUnit() {
		return JsonUtils.getString(json, Parameter.STRIKE_UNIT, null);
	}

	@Override
	public String getFactor() {
		// The factor is read from the PARTICIPATION_RATE_WIN key, not from a key named after the
		// method.
		return JsonUtils.getString(json, Parameter.PARTICIPATION_RATE_WIN, null);
	}

	@Override
	public Model.ModelType getModelType() {
		// Marks these figures as DERIVATIVE_KEY_FIGURES for code that dispatches on model type.
		return Model.ModelType.DERIVATIVE_KEY_FIGURES;
	}

}
