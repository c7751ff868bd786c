/*
 * Declares a Model that wraps a list of portfolio info entries.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.Model;

import java.util.List;

public interface PortfolioInfoList extends Model {

    List<PortfolioInfo> getPortfolioInfoList();

}
