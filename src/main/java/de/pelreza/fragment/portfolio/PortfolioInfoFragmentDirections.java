/*
 * Supplies navigation from the portfolio info screen to the portfolio main screen, as an action
 * with no arguments.
 */
package de.pelreza.fragment.portfolio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.pelreza.R;

public class PortfolioInfoFragmentDirections {
  public static NavDirections actionPortfolioInfoFragmentToPortfolioMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_portfolioInfoFragment_to_portfolioMainFragment);
  }
}
