/*
 * Holds the key figures of one derivative product as a plain data object that Gson fills from, and
 * writes back to, JSON whose upper-case keys are bound to fields by @SerializedName annotations.
 * Most values, including prices, percentages, ratios and dates, are kept as the raw strings
 * received, so no parsing, rounding or unit conversion happens here. A malformed number only
 * surfaces in code that later parses it. Many figures arrive as a value key plus a separate unit
 * key and sometimes a percentage key, and the class stores each independently with nothing keeping
 * them consistent. Beyond paired getters and setters there is no logic, so instances can be built
 * by deserialization or filled through setters in any order.
 */
package de.pelreza.models.webapi.model.v1.derivative;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.commons.enums.DerivativeCategory;
import de.pelreza.models.commons.enums.WarrantSubcategory;
import de.pelreza.models.webapi.enums.DerivativeProperty;
import de.pelreza.models.webapi.enums.TypeSettlement;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

/**
 * Extends WebapiModel, so Gson's reflective binding also covers any fields declared there
 * alongside these. No constructor is declared, so Gson builds instances through the implicit
 * no-argument one, which runs the field initializers. That is what makes the two boolean flags
 * below start as false before the JSON is applied.
 */
public class DerivativeKeyfiguresModel extends WebapiModel {

    /**
     * The JSON keys differ from the Java field names, so renaming a field leaves the wire format
     * unchanged. Changing an annotation value, however, stops existing payloads from filling that
     * field.
     */
    @SerializedName("ISSUER")
    private String nameIssuer;

    @SerializedName("NAME_PRODUCT_ISSUER")
    private String nameProductIssuer;

    @SerializedName("CATEGORY")
    private DerivativeCategory derivativeCategory;

    /**
     * Dates are kept as text exactly as the payload sends them; any comparison or sorting by date
     * needs parsing in the calling code, which must also handle null when the key is absent.
     */
    @SerializedName("DATE_LAST_TRADING_DAY")
    private String dateLastTradingDay;

    @SerializedName("DATE_PAYMENT")
    private String datePayment;

    /**
     * Bound to the TypeSettlement enum the same way as the category above, so an unrecognised
     * value arrives as null rather than as an error.
     */
    @SerializedName("TYPE_SETTLEMENT")
    private TypeSettlement typeSettlement;

    /**
     * Kept as text like the other numeric figures, so "0.1" stays "0.1". Callers that compute with
     * it must parse it themselves and handle both null and non-numeric strings.
     */
    @SerializedName("COVER_RATIO")
    private String coverRatio;

    /**
     * SPREAD, SPREAD_UNIT and SPREAD_PCT are three independent keys. For example, a payload with
     * {"SPREAD":"0.01","SPREAD_UNIT":"EUR"} fills spread and spreadUnit and leaves spreadPct null;
     * nothing here derives one from another.
     */
    @SerializedName("SPREAD")
    private String spread;

    @SerializedName("SPREAD_UNIT")
    private String spreadUnit;

    @SerializedName("SPREAD_PCT")
    private String spreadPct;

    @SerializedName("DESCRIPTION")
    private String description;

    @SerializedName("DATE_MATURITY")
    private String dateMaturity;

    /**
     * An absent key leaves this field null, not an empty list. Any array element naming no
     * DerivativeProperty constant becomes a null entry, so code iterating the list should expect
     * null elements.
     */
    @SerializedName("DERIVATIVE_TYPES")
    private List<DerivativeProperty> derivativeTypes;

    @SerializedName("DISCOUNT_PCT")
    private String discountPct;

    /**
     * CAP and CAP_ABS are separate keys with separate fields, and neither is computed from the
     * other in this class.
     */
    @SerializedName("CAP")
    private String cap;

    @SerializedName("CAP_ABS")
    private String capAbs;

    @SerializedName("CAP_UNIT")
    private String capUnit;

    @SerializedName("MAX_EARNING_PER_ANNUM_PCT")
    private String maxEarningPerAnnumPct;

    @SerializedName("MAX_EARNING")
    private String maxEarning;

    @SerializedName("MAX_EARNING_UNIT")
    private String maxEarningUnit;

    @SerializedName("MAX_EARNING_PCT")
    private String maxEarningPct;

    /**
     * The field name uses a z while the JSON key uses an s. Only the annotation value matters for
     * binding, so searches for the key must use the spelling in the annotation.
     */
    @SerializedName("SPREAD_HARMONISED")
    private String harmonizedSpread;

    @SerializedName("SPREAD_HARMONISED_UNIT")
    private String harmonizedSpreadUnit;

    @SerializedName("DISCOUNT")
    private String discount;

    @SerializedName("DISCOUNT_UNIT")
    private String discountUnit;

    /**
     * The sideways yield is split over five keys (value, unit, percent, ask percent and per
     * annum). A payload may carry any subset of them, so each getter can return null on its own.
     */
    @SerializedName("SIDEWAYS_YIELD")
    private String sidewaysYield;

    @SerializedName("SIDEWAYS_YIELD_UNIT")
    private String sidewaysYieldUnit;

    @SerializedName("SIDEWAYS_YIELD_PCT")
    private String sidewaysYieldPct;

    @SerializedName("SIDEWAYS_YIELD_ASK_PCT")
    private String sidewaysYieldAskPct;

    @SerializedName("SIDEWAYS_YIELD_PER_ANNUM")
    private String sidewaysYieldPerAnnum;

    @SerializedName("DIFFERENCE_CAP")
    private String differenceCap;

    @SerializedName("DIFFERENCE_CAP_UNIT")
    private String differenceCapUnit;

    @SerializedName("DIFFERENCE_CAP_PCT")
    private String differenceCapPct;

    /**
     * Emission date and first trading day are independent strings; no ordering between them is
     * checked here.
     */
    @SerializedName("DATE_EMISSION")
    private String dateEmission;

    @SerializedName("DATE_FIRST_TRADING_DAY")
    private String dateFirstTradingDay;

    @SerializedName("EMISSION_PRICE")
    private String emissionPrice;

    @SerializedName("EMISSION_PRICE_UNIT")
    private String emissionPriceUnit;

    @SerializedName("EMISSION_VOLUME")
    private String emissionVolume;

    @SerializedName("EMISSION_VOLUME_UNIT")
    private String emissionVolumeUnit;

    @SerializedName("BONUS_LEVEL")
    private String bonusLevel;

    @SerializedName("BONUS_LEVEL_UNIT")
    private String bonusLevelUnit;

    @SerializedName("BARRIER")
    private String barrier;

    @SerializedName("BARRIER_UNIT")
    private String barrierUnit;

    /**
     * Primitive flag, initialised to false. When BARRIER_HIT is missing, Gson leaves the
     * initializer's false in place. When it is JSON null, Gson skips the assignment for a
     * primitive field, which also leaves false. So false alone cannot tell "not hit" from "not
     * reported".
     */
    @SerializedName("BARRIER_HIT")
    private boolean isBarrierHit = false;

    @SerializedName("BONUS")
    private String bonus;

    @SerializedName("BONUS_YIELD_PER_ANNUM_PCT")
    private String bonusYieldPerAnnumPct;

    @SerializedName("BONUS_YIELD_PCT")
    private String bonusYieldPct;

    /**
     * Reading accepts either key: a payload with {"DIFFERENCE_EMISSION_PRICE":"1.2"} fills this
     * field with "1.2", and so does the key in value. If a payload carries both, the one read last
     * overwrites the other. Writing always uses the value key, so the serialized output names this
     * figure as in value, not as in alternate.
     */
    @SerializedName(value = "DIFFEREMCE_EMISSION_PRICE", alternate = {"DIFFERENCE_EMISSION_PRICE"})
    private String differenceEmissionPrice;

    /**
     * The unit and percent keys for the same figure have no alternate spelling, so they bind only
     * under the exact names given.
     */
    @SerializedName("DIFFERENCE_EMISSION_PRICE_UNIT")
    private String differenceEmissionPriceUnit;

    @SerializedName("DIFFERENCE_EMISSION_PRICE_PCT")
    private String differenceEmissionPricePct;

    @SerializedName("DIFFERENCE_BARRIER")
    private String differenceBarrier;

    @SerializedName("DIFFERENCE_BARRIER_UNIT")
    private String differenceBarrierUnit;

    @SerializedName("DIFFERENCE_BARRIER_PCT")
    private String differenceBarrierPct;

    @SerializedName("GEARING")
    private String gearing;

    @SerializedName("KNOCKOUT_THRESHOLD")
    private String knockoutThreshold;

    @SerializedName("KNOCKOUT_THRESHOLD_UNIT")
    private String knockoutThresholdUnit;

    /**
     * Same behaviour as BARRIER_HIT: a missing or null KNOCKOUT_THRESHOLD_HIT leaves false, and
     * the primitive type means it is never null when read.
     */
    @SerializedName("KNOCKOUT_THRESHOLD_HIT")
    private boolean isKnockoutThresholdHit = false;

    @SerializedName("DIFFERENCE_KNOCKOUT")
    private String differenceKnockout;

    @SerializedName("DIFFERENCE_KNOCKOUT_UNIT")
    private String differenceKnockoutUnit;

    @SerializedName("DIFFERENCE_KNOCKOUT_PCT")
    private String differenceKnockoutPct;

    /**
     * Strike and underlying price come with their own unit keys. Comparing them in calling code
     * assumes the units match, which nothing here checks.
     */
    @SerializedName("STRIKE")
    private String strike;

    @SerializedName("STRIKE_UNIT")
    private String strikeUnit;

    @SerializedName("PRICE_UNDERLYING")
    private String priceUnderlying;

    @SerializedName("PRICE_UNDERLYING_UNIT")
    private String priceUnderlyingUnit;

    @SerializedName("PREMIUM")
    private String premium;

    @SerializedName("COUPON_PER_ANNUM")
    private String couponPerAnnum;

    @SerializedName("NOMINAL")
    private String nominal;

    @SerializedName("NOMINAL_UNIT")
    private String nominalUnit;

    @SerializedName("KNOCK_IN_THRESHOLD")
    private String knockinThreshold;

    @SerializedName("KNOCK_IN_THRESHOLD_UNIT")
    private String knockinThresholdUnit;

    @SerializedName("DIFFERENCE_KNOCKIN")
    private String differenceKnockin;

    /**
     * The participation rate arrives under two different keys. The _WIN key is held as text, while
     * the _WIN_R key is held as a Double parsed by Gson from a JSON number. The two are filled
     * separately and not reconciled.
     */
    @SerializedName("PARTICIPATION_RATE_WIN")
    private String participationRateWin;

    /**
     * A boxed Double, so an absent or null key gives null rather than 0.0. A non-numeric JSON
     * value for this key makes Gson's parse fail instead of being stored as text.
     */
    @SerializedName("PARTICIPATION_RATE_WIN_R")
    private Double participationRateWinValue;

    @SerializedName("EXERCISE_STYLE")
    private String exerciseStyle;

    @SerializedName("IMPLIED_VOLATILITY")
    private String impliedVolatility;

    @SerializedName("PREMIUM_PER_ANNUM")
    private String premiumPerAnnum;

    @SerializedName("BREAK_EVEN")
    private String breakEven;

    @SerializedName("BREAK_EVEN_UNIT")
    private String breakEvenUnit;

    /**
     * Bound to the WarrantSubcategory enum; unknown strings become null as with the other enum
     * fields.
     */
    @SerializedName("SUBCATEGORY")
    private WarrantSubcategory warrantSubcategory;

    /**
     * The sensitivity figures from DELTA through THETA_WEEK_PCT are stored as text like the rest,
     * so sign, scale and decimal format are exactly as the payload gives them.
     */
    @SerializedName("DELTA")
    private String delta;

    @SerializedName("GAMMA")
    private String gamma;

    @SerializedName("OMEGA")
    private String omega;

    @SerializedName("VEGA")
    private String vega;

    @SerializedName("THETA_DAY_PCT")
    private String thetaDayPct;

    @SerializedName("THETA_WEEK_PCT")
    private String thetaWeekPct;

    /**
     * Intrinsic value, present value and their units form two value–unit pairs filled
     * independently.
     */
    @SerializedName("INTRINSIC_VALUE")
    private String intrinsicValue;

    @SerializedName("INTRINSIC_VALUE_UNIT")
    private String intrinsicValueUnit;

    @SerializedName("PRESENT_VALUE")
    private String presentValue;

    @SerializedName("PRESENT_VALUE_UNIT")
    private String presentValueUnit;

    /**
     * Stored as text; no classification or threshold is applied to it in this class.
     */
    @SerializedName("MONEYNESS")
    private String moneyness;

    @SerializedName("DIFFERENCE_STRIKE")
    private String differenceStrike;

    @SerializedName("DIFFERENCE_STRIKE_UNIT")
    private String differenceStrikeUnit;

    @SerializedName("DIFFERENCE_STRIKE_PCT")
    private String differenceStrikePct;

    /**
     * All accessors are plain field reads and writes with no validation, trimming or defaulting.
     * Every setter accepts null, and a later Gson serialization writes out whatever was last set,
     * not what was originally received.
     */
    public String getNameIssuer() {
        return nameIssuer;
    }

    public void setNameIssuer(String nameIssuer) {
        this.nameIssuer = nameIssuer;
    }

    public String getNameProductIssuer() {
        return nameProductIssuer;
    }

    public void setNameProductIssuer(String nameProductIssuer) {
        this.nameProductIssuer = nameProductIssuer;
    }

    public DerivativeCategory getDerivativeCategory() {
        return derivativeCategory;
    }

    /**
     * Setting the category does not clear or check the figures that belong to other kinds of
     * products. An object can hold, for example, both barrier and knockout values at once.
     */
    public void setDerivativeCategory(DerivativeCategory derivativeCategory) {
        this.derivativeCategory = derivativeCategory;
    }

    public String getDateLastTradingDay() {
        return dateLastTradingDay;
    }

    public void setDateLastTradingDay(String dateLastTradingDay) {
        this.dateLastTradingDay = dateLastTradingDay;
    }

    public String getDatePayment() {
        return datePayment;
    }

    public void setDatePayment(String datePayment) {
        this.datePayment = datePayment;
    }

    public TypeSettlement getTypeSettlement() {
        return typeSettlement;
    }

    public void setTypeSettlement(TypeSettlement typeSettlement) {
        this.typeSettlement = typeSettlement;
    }

    public String getCoverRatio() {
        return coverRatio;
    }

    public void setCoverRatio(String coverRatio) {
        this.coverRatio = coverRatio;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getSpreadUnit() {
        return spreadUnit;
    }

    public void setSpreadUnit(String spreadUnit) {
        this.spreadUnit = spreadUnit;
    }

    public String getSpreadPct() {
        return spreadPct;
    }

    public void setSpreadPct(String spreadPct) {
        this.spreadPct = spreadPct;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateMaturity() {
        return dateMaturity;
    }

    public void setDateMaturity(String dateMaturity) {
        this.dateMaturity = dateMaturity;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this model.
     */
    public List<DerivativeProperty> getDerivativeTypes() {
        return derivativeTypes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this model.
     */
    public void setDerivativeTypes(List<DerivativeProperty> derivativeTypes) {
        this.derivativeTypes = derivativeTypes;
    }

    public String getDiscountPct() {
        return discountPct;
    }

    public void setDiscountPct(String discountPct) {
        this.discountPct = discountPct;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getCapAbs() {
        return capAbs;
    }

    public void setCapAbs(String capAbs) {
        this.capAbs = capAbs;
    }

    public String getCapUnit() {
        return capUnit;
    }

    public void setCapUnit(String capUnit) {
        this.capUnit = capUnit;
    }

    public String getMaxEarningPerAnnumPct() {
        return maxEarningPerAnnumPct;
    }

    public void setMaxEarningPerAnnumPct(String maxEarningPerAnnumPct) {
        this.maxEarningPerAnnumPct = maxEarningPerAnnumPct;
    }

    public String getMaxEarning() {
        return maxEarning;
    }

    public void setMaxEarning(String maxEarning) {
        this.maxEarning = maxEarning;
    }

    public String getMaxEarningUnit() {
        return maxEarningUnit;
    }

    public void setMaxEarningUnit(String maxEarningUnit) {
        this.maxEarningUnit = maxEarningUnit;
    }

    public String getMaxEarningPct() {
        return maxEarningPct;
    }

    public void setMaxEarningPct(String maxEarningPct) {
        this.maxEarningPct = maxEarningPct;
    }

    public String getHarmonizedSpread() {
        return harmonizedSpread;
    }

    public void setHarmonizedSpread(String harmonizedSpread) {
        this.harmonizedSpread = harmonizedSpread;
    }

    public String getHarmonizedSpreadUnit() {
        return harmonizedSpreadUnit;
    }

    public void setHarmonizedSpreadUnit(String harmonizedSpreadUnit) {
        this.harmonizedSpreadUnit = harmonizedSpreadUnit;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }

    public String getSidewaysYield() {
        return sidewaysYield;
    }

    public void setSidewaysYield(String sidewaysYield) {
        this.sidewaysYield = sidewaysYield;
    }

    public String getSidewaysYieldUnit() {
        return sidewaysYieldUnit;
    }

    public void setSidewaysYieldUnit(String sidewaysYieldUnit) {
        this.sidewaysYieldUnit = sidewaysYieldUnit;
    }

    public String getSidewaysYieldPct() {
        return sidewaysYieldPct;
    }

    public void setSidewaysYieldPct(String sidewaysYieldPct) {
        this.sidewaysYieldPct = sidewaysYieldPct;
    }

    public String getSidewaysYieldAskPct() {
        return sidewaysYieldAskPct;
    }

    public void setSidewaysYieldAskPct(String sidewaysYieldAskPct) {
        this.sidewaysYieldAskPct = sidewaysYieldAskPct;
    }

    public String getSidewaysYieldPerAnnum() {
        return sidewaysYieldPerAnnum;
    }

    public void setSidewaysYieldPerAnnum(String sidewaysYieldPerAnnum) {
        this.sidewaysYieldPerAnnum = sidewaysYieldPerAnnum;
    }

    public String getDifferenceCap() {
        return differenceCap;
    }

    public void setDifferenceCap(String differenceCap) {
        this.differenceCap = differenceCap;
    }

    public String getDifferenceCapUnit() {
        return differenceCapUnit;
    }

    public void setDifferenceCapUnit(String differenceCapUnit) {
        this.differenceCapUnit = differenceCapUnit;
    }

    public String getDifferenceCapPct() {
        return differenceCapPct;
    }

    public void setDifferenceCapPct(String differenceCapPct) {
        this.differenceCapPct = differenceCapPct;
    }

    public String getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(String dateEmission) {
        this.dateEmission = dateEmission;
    }

    public String getDateFirstTradingDay() {
        return dateFirstTradingDay;
    }

    public void setDateFirstTradingDay(String dateFirstTradingDay) {
        this.dateFirstTradingDay = dateFirstTradingDay;
    }

    public String getEmissionPrice() {
        return emissionPrice;
    }

    public void setEmissionPrice(String emissionPrice) {
        this.emissionPrice = emissionPrice;
    }

    public String getEmissionPriceUnit() {
        return emissionPriceUnit;
    }

    public void setEmissionPriceUnit(String emissionPriceUnit) {
        this.emissionPriceUnit = emissionPriceUnit;
    }

    public String getEmissionVolume() {
        return emissionVolume;
    }

    public void setEmissionVolume(String emissionVolume) {
        this.emissionVolume = emissionVolume;
    }

    public String getEmissionVolumeUnit() {
        return emissionVolumeUnit;
    }

    public void setEmissionVolumeUnit(String emissionVolumeUnit) {
        this.emissionVolumeUnit = emissionVolumeUnit;
    }

    public String getBonusLevel() {
        return bonusLevel;
    }

    public void setBonusLevel(String bonusLevel) {
        this.bonusLevel = bonusLevel;
    }

    public String getBonusLevelUnit() {
        return bonusLevelUnit;
    }

    public void setBonusLevelUnit(String bonusLevelUnit) {
        this.bonusLevelUnit = bonusLevelUnit;
    }

    public String getBarrier() {
        return barrier;
    }

    public void setBarrier(String barrier) {
        this.barrier = barrier;
    }

    public String getBarrierUnit() {
        return barrierUnit;
    }

    public void setBarrierUnit(String barrierUnit) {
        this.barrierUnit = barrierUnit;
    }

    /**
     * Gson reads and writes the field directly, so these accessor names have no effect on the
     * BARRIER_HIT key. Only the field's annotation decides it.
     */
    public boolean isBarrierHit() {
        return isBarrierHit;
    }

    /**
     * Only changes the in-memory flag; no related barrier value or difference is updated along
     * with it.
     */
    public void setIsBarrierHit(boolean isBarrierHit) {
        this.isBarrierHit = isBarrierHit;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getBonusYieldPerAnnumPct() {
        return bonusYieldPerAnnumPct;
    }

    public void setBonusYieldPerAnnumPct(String bonusYieldPerAnnumPct) {
        this.bonusYieldPerAnnumPct = bonusYieldPerAnnumPct;
    }

    public String getBonusYieldPct() {
        return bonusYieldPct;
    }

    public void setBonusYieldPct(String bonusYieldPct) {
        this.bonusYieldPct = bonusYieldPct;
    }

    /**
     * Returns the value whichever of the two accepted keys supplied it. The getter cannot tell
     * which key that was.
     */
    public String getDifferenceEmissionPrice() {
        return differenceEmissionPrice;
    }

    public void setDifferenceEmissionPrice(String differenceEmissionPrice) {
        this.differenceEmissionPrice = differenceEmissionPrice;
    }

    public String getDifferenceEmissionPriceUnit() {
        return differenceEmissionPriceUnit;
    }

    public void setDifferenceEmissionPriceUnit(String differenceEmissionPriceUnit) {
        this.differenceEmissionPriceUnit = differenceEmissionPriceUnit;
    }

    public String getDifferenceEmissionPricePct() {
        return differenceEmissionPricePct;
    }

    public void setDifferenceEmissionPricePct(String differenceEmissionPricePct) {
        this.differenceEmissionPricePct = differenceEmissionPricePct;
    }

    public String getDifferenceBarrier() {
        return differenceBarrier;
    }

    public void setDifferenceBarrier(String differenceBarrier) {
        this.differenceBarrier = differenceBarrier;
    }

    public String getDifferenceBarrierUnit() {
        return differenceBarrierUnit;
    }

    public void setDifferenceBarrierUnit(String differenceBarrierUnit) {
        this.differenceBarrierUnit = differenceBarrierUnit;
    }

    public String getDifferenceBarrierPct() {
        return differenceBarrierPct;
    }

    public void setDifferenceBarrierPct(String differenceBarrierPct) {
        this.differenceBarrierPct = differenceBarrierPct;
    }

    public String getGearing() {
        return gearing;
    }

    public void setGearing(String gearing) {
        this.gearing = gearing;
    }

    public String getKnockoutThreshold() {
        return knockoutThreshold;
    }

    public void setKnockoutThreshold(String knockoutThreshold) {
        this.knockoutThreshold = knockoutThreshold;
    }

    public String getKnockoutThresholdUnit() {
        return knockoutThresholdUnit;
    }

    public void setKnockoutThresholdUnit(String knockoutThresholdUnit) {
        this.knockoutThresholdUnit = knockoutThresholdUnit;
    }

    /**
     * Like isBarrierHit, this never returns null, so a caller sees false both when the payload
     * said false and when it said nothing.
     */
    public boolean isKnockoutThresholdHit() {
        return isKnockoutThresholdHit;
    }

    public void setIsKnockoutThresholdHit(boolean isKnockoutThresholdHit) {
        this.isKnockoutThresholdHit = isKnockoutThresholdHit;
    }

    public String getDifferenceKnockout() {
        return differenceKnockout;
    }

    public void setDifferenceKnockout(String differenceKnockout) {
        this.differenceKnockout = differenceKnockout;
    }

    public String getDifferenceKnockoutUnit() {
        return differenceKnockoutUnit;
    }

    public void setDifferenceKnockoutUnit(String differenceKnockoutUnit) {
        this.differenceKnockoutUnit = differenceKnockoutUnit;
    }

    public String getDifferenceKnockoutPct() {
        return differenceKnockoutPct;
    }

    public void setDifferenceKnockoutPct(String differenceKnockoutPct) {
        this.differenceKnockoutPct = differenceKnockoutPct;
    }

    public String getStrike() {
        return strike;
    }

    public void setStrike(String strike) {
        this.strike = strike;
    }

    public String getStrikeUnit() {
        return strikeUnit;
    }

    public void setStrikeUnit(String strikeUnit) {
        this.strikeUnit = strikeUnit;
    }

    public String getPriceUnderlying() {
        return priceUnderlying;
    }

    public void setPriceUnderlying(String priceUnderlying) {
        this.priceUnderlying = priceUnderlying;
    }

    public String getPriceUnderlyingUnit() {
        return priceUnderlyingUnit;
    }

    public void setPriceUnderlyingUnit(String priceUnderlyingUnit) {
        this.priceUnderlyingUnit = priceUnderlyingUnit;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getCouponPerAnnum() {
        return couponPerAnnum;
    }

    public void setCouponPerAnnum(String couponPerAnnum) {
        this.couponPerAnnum = couponPerAnnum;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getNominalUnit() {
        return nominalUnit;
    }

    public void setNominalUnit(String nominalUnit) {
        this.nominalUnit = nominalUnit;
    }

    public String getKnockinThreshold() {
        return knockinThreshold;
    }

    public void setKnockinThreshold(String knockinThreshold) {
        this.knockinThreshold = knockinThreshold;
    }

    public String getKnockinThresholdUnit() {
        return knockinThresholdUnit;
    }

    public void setKnockinThresholdUnit(String knockinThresholdUnit) {
        this.knockinThresholdUnit = knockinThresholdUnit;
    }

    public String getDifferenceKnockin() {
        return differenceKnockin;
    }

    public void setDifferenceKnockin(String differenceKnockin) {
        this.differenceKnockin = differenceKnockin;
    }

    public String getParticipationRateWin() {
        return participationRateWin;
    }

    public void setParticipationRateWin(String participationRateWin) {
        this.participationRateWin = participationRateWin;
    }

    /**
     * May return null when PARTICIPATION_RATE_WIN_R was absent. Auto-unboxing the result into a
     * primitive double in that case throws NullPointerException, so callers should null-check
     * first.
     */
    public Double getParticipationRateWinValue() {
        return participationRateWinValue;
    }

    /**
     * Accepts null, which clears the numeric rate without touching the text form held under the
     * other key.
     */
    public void setParticipationRateWinValue(Double participationRateWinValue) {
        this.participationRateWinValue = participationRateWinValue;
    }

    public String getExerciseStyle() {
        return exerciseStyle;
    }

    public void setExerciseStyle(String exerciseStyle) {
        this.exerciseStyle = exerciseStyle;
    }

    public String getImpliedVolatility() {
        return impliedVolatility;
    }

    public void setImpliedVolatility(String impliedVolatility) {
        this.impliedVolatility = impliedVolatility;
    }

    public String getPremiumPerAnnum() {
        return premiumPerAnnum;
    }

    public void setPremiumPerAnnum(String premiumPerAnnum) {
        this.premiumPerAnnum = premiumPerAnnum;
    }

    public String getBreakEven() {
        return breakEven;
    }

    public void setBreakEven(String breakEven) {
        this.breakEven = breakEven;
    }

    public String getBreakEvenUnit() {
        return breakEvenUnit;
    }

    public void setBreakEvenUnit(String breakEvenUnit) {
        this.breakEvenUnit = breakEvenUnit;
    }

    /**
     * Returns null both when SUBCATEGORY was absent and when its string matched no
     * WarrantSubcategory constant.
     */
    public WarrantSubcategory getWarrantSubcategory() {
        return warrantSubcategory;
    }

    public void setWarrantSubcategory(WarrantSubcategory warrantSubcategory) {
        this.warrantSubcategory = warrantSubcategory;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getGamma() {
        return gamma;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public String getOmega() {
        return omega;
    }

    public void setOmega(String omega) {
        this.omega = omega;
    }

    public String getVega() {
        return vega;
    }

    public void setVega(String vega) {
        this.vega = vega;
    }

    /**
     * The day and week theta figures are separate keys; the week value is not derived from the day
     * value here.
     */
    public String getThetaDayPct() {
        return thetaDayPct;
    }

    public void setThetaDayPct(String thetaDayPct) {
        this.thetaDayPct = thetaDayPct;
    }

    public String getThetaWeekPct() {
        return thetaWeekPct;
    }

    public void setThetaWeekPct(String thetaWeekPct) {
        this.thetaWeekPct = thetaWeekPct;
    }

    public String getIntrinsicValue() {
        return intrinsicValue;
    }

    public void setIntrinsicValue(String intrinsicValue) {
        this.intrinsicValue = intrinsicValue;
    }

    public String getIntrinsicValueUnit() {
        return intrinsicValueUnit;
    }

    public void setIntrinsicValueUnit(String intrinsicValueUnit) {
        this.intrinsicValueUnit = intrinsicValueUnit;
    }

    public String getPresentValue() {
        return presentValue;
    }

    public void setPresentValue(String presentValue) {
        this.presentValue = presentValue;
    }

    public String getPresentValueUnit() {
        return presentValueUnit;
    }

    public void setPresentValueUnit(String presentValueUnit) {
        this.presentValueUnit = presentValueUnit;
    }

    /**
     * Returned exactly as received, so any comparison against a level must parse the string in
     * calling code.
     */
    public String getMoneyness() {
        return moneyness;
    }

    public void setMoneyness(String moneyness) {
        this.moneyness = moneyness;
    }

    /**
     * The strike difference comes in three forms: value, unit and percent. As with the barrier and
     * knockout differences, each may be null independently of the others.
     */
    public String getDifferenceStrike() {
        return differenceStrike;
    }

    public void setDifferenceStrike(String differenceStrike) {
        this.differenceStrike = differenceStrike;
    }

    public String getDifferenceStrikeUnit() {
        return differenceStrikeUnit;
    }

    public void setDifferenceStrikeUnit(String differenceStrikeUnit) {
        this.differenceStrikeUnit = differenceStrikeUnit;
    }

    public String getDifferenceStrikePct() {
        return differenceStrikePct;
    }

    /**
     * The last setter follows the same pattern as the rest, with a direct assignment and no check
     * against the related strike and underlying price fields.
     */
    public void setDifferenceStrikePct(String differenceStrikePct) {
        this.differenceStrikePct = differenceStrikePct;
    }
}
