/*
 * Declares read-only access to the key figures of a derivative, such as barrier, cap, strike,
 * bonus, yields, Greeks, spreads and dates. Almost every figure is handed out as a String, while
 * the category, the set of types and the warrant subcategory come as enums and the two
 * threshold-hit flags as boxed Booleans. Many figures come as a group: a value, a separate Unit
 * getter, and sometimes Pct or PerAnnum variants, so a caller picks the getter for the form it
 * wants to show. Nothing here converts or computes anything; every value comes from the
 * implementing class.
 */
package de.pelreza.model.derivative;

import de.pelreza.enums.DerivativeCategory;
import de.pelreza.enums.DerivativeType;
import de.pelreza.enums.WarrantSubcategory;

import java.util.Set;

public interface KeyFigures
{
	String getBarrier();
	String getBarrierUnit();
	String getBonus();
	String getBonusLevel();
	String getBonusLevelUnit();
	String getBonusYieldPct();
	String getBonusYieldPctPerAnnum();
	String getBreakEven();
	String getBreakEvenUnit();
	String getCap();
	String getCapUnit();
	String getCouponPerAnnum();
	String getCoverRatio();
	String getDateEmission();
	String getDateFirstTradingDay();
	String getDateLastTradingDay();
	String getDateMaturity();
	String getDelta();
	DerivativeCategory getDerivativeCategory();
	/**
	 * Returned as a set, so one derivative can carry several types at once but never the same type
	 * twice.
	 */
	Set<DerivativeType> getDerivativeTypes();
	String getDescription();
	String getDifferenceBarrierPct();
	String getDifferenceCap();
	String getDifferenceCapPct();
	String getDifferenceCapUnit();
	String getDifferenceEmissionPrice();
	String getDifferenceEmissionPricePct();
	String getDifferenceEmissionPriceUnit();
	String getDifferenceKnockOut();
	String getDifferenceKnockOutPct();
	String getDifferenceKnockOutUnit();
	String getDifferenceStrike();
	String getDifferenceStrikePct();
	String getDifferenceStrikeUnit();
	String getDiscount();
	String getDiscountPct();
	String getDiscountUnit();
	String getEmissionPrice();
	String getEmissionPriceUnit();
	String getEmissionVolume();
	String getEmissionVolumeUnit();
	String getFactor();
	String getGamma();
	String getGearing();
	String getImpliedVolatility();
	String getIntrinsicValue();
	String getIntrinsicValueUnit();
	String getIssuer();
	String getKnockInThreshold();
	String getKnockInThresholdUnit();
	String getKnockOutThreshold();
	String getMaximumEarning();
	String getMaximumEarningAnnumPct();
	String getMaximumEarningPct();
	String getMaximumEarningUnit();
	String getMoneyness();
	String getNominal();
	String getOmega();
	String getPremium();
	String getPremiumPerAnnum();
	String getPresentValue();
	String getPresentValueUnit();
	String getSidewaysYield();
	String getSidewaysYieldPct();
	String getSidewaysYieldPerAnnum();
	String getSidewaysYieldUnit();
	String getSpread();
	String getSpreadHarmonised();
	String getSpreadHarmonisedUnit();
	String getSpreadPct();
	String getSpreadUnit();
	String getStrike();
	String getStrikeUnit();
	WarrantSubcategory getSubcategory();
	String getThetaDayPct();
	String getThetaWeekPct();
	String getTypeSettlement();
	String getUnderlyingPrice();
	String getUnderlyingPriceUnit();
	String getVega();
	/**
	 * Boxed Boolean rather than boolean, so the return type can carry null as well as true or
	 * false; check before unboxing.
	 */
	Boolean isBarrierHit();
	Boolean isKnockOutThresholdHit();
}
