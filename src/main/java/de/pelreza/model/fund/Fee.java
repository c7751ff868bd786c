/*
 * Exposes a fund's fee percentages, total expense ratio and last earning with its currency and
 * date, all as Strings.
 */
package de.pelreza.model.fund;

public interface Fee
{
	String getCustodianBankFeePct();
	String getEarning();
	String getEarningCurrency();
	String getEarningDate();
	String getMaxInitialFeePct();
	String getMaxManagementFeePct();
	String getMaxRedemptionFeePct();
	String getTotalExpenseRatio();
}
