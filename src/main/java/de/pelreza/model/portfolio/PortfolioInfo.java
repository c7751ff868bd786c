/*
 * Extends depot info with profit/loss potential, as a Performance and as absolute and percent
 * strings.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.depot.DepotInfo;
import de.pelreza.utils.Performance;

public interface PortfolioInfo extends DepotInfo {

    Performance getProfitLossPotential();

    String getProfitLossPotentialAbs();

    String getProfitLossPotentialPct();

    String getUnit();

}
