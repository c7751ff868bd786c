/*
 * Models the stages of a settings flow for picking a portfolio or watchlist and then one of its
 * positions. LoadingPortfolioAndWatchlist holds nothing, ChoosePortfolioOrWatchlist holds both
 * lists, the two loading-positions states hold the chosen name or names, and the two
 * choose-position states add the loaded positions. Each subclass writes its own equals, hashCode
 * and toString over all of its properties. Two states of the same subclass built from equal values
 * therefore compare equal and hash alike.
 */
package de.pelreza.compose.components.geek.main.settings

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

/**
 * Sealed, so the six subclasses below are the only States, and a when over a State can cover them
 * without an else branch.
 */
internal sealed class State {
  class ChoosePortfolioOrWatchlist(
    val portfolios: List<PortfolioTeaserModel>,
    val watchlist: List<WatchlistInfoModel>
  ) : State() {
    /**
     * Compares by value: same subclass and equal lists. List equality checks elements pairwise in
     * order through each model's own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChoosePortfolioOrWatchlist) return false

      if (portfolios != other.portfolios) return false
      if (watchlist != other.watchlist) return false

      return true
    }

    /**
     * Folds the two hashes as 31 * portfolios + watchlist to stay consistent with equals; for
     * hashes 2 and 3 this gives 65. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
      var result = portfolios.hashCode()
      result = 31 * result + watchlist.hashCode()
      return result
    }

    override fun toString(): String {
      return "ChoosePortfolioOrWatchlist(portfolios=$portfolios, watchlist=$watchlist)"
    }
  }

  /**
   * As a singleton, the reference check alone decides equality; the type check only turns away
   * other objects.
   */
  object LoadingPortfolioAndWatchlist : State() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoadingPortfolioAndWatchlist) return false

      return true
    }

    /**
     * A fixed constant keeps the single instance's hash stable from run to run.
     */
    override fun hashCode(): Int {
      return 1355578328
    }

    override fun toString(): String {
      return "LoadingPortfolioAndWatchlist"
    }
  }

  /**
   * Both name strings take part in equality and hashing, so two states that differ only in
   * selectedWatchlistNameRaw are not equal.
   */
  class LoadingPositionsFromWatchlist(
    val selectedWatchlistName: String,
    val selectedWatchlistNameRaw: String,
  ) : State() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoadingPositionsFromWatchlist) return false

      if (selectedWatchlistName != other.selectedWatchlistName) return false
      if (selectedWatchlistNameRaw != other.selectedWatchlistNameRaw) return false

      return true
    }

    override fun hashCode(): Int {
      var result = selectedWatchlistName.hashCode()
      result = 31 * result + selectedWatchlistNameRaw.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoadingPositionsFromWatchlist(selectedWatchlistName=$selectedWatchlistName, selectedWatchlistNameRaw=$selectedWatchlistNameRaw)"
    }
  }

  class LoadingPositionsFromPortfolio(
    val selectedPortfolioName: String
  ) : State() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoadingPositionsFromPortfolio) return false

      if (selectedPortfolioName != other.selectedPortfolioName) return false

      return true
    }

    override fun hashCode(): Int {
      return selectedPortfolioName.hashCode()
    }

    override fun toString(): String {
      return "LoadingPositionsFromPortfolio(selectedPortfolioName=$selectedPortfolioName)"
    }
  }

  class ChoosePositionFromWatchlist(
    val selectedWatchlistName: String,
    val selectedWatchlistNameRaw: String,
    val positions: List<WatchlistPositionModel>
  ) : State() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChoosePositionFromWatchlist) return false

      if (selectedWatchlistName != other.selectedWatchlistName) return false
      if (selectedWatchlistNameRaw != other.selectedWatchlistNameRaw) return false
      if (positions != other.positions) return false

      return true
    }

    /**
     * The same scheme with one more step: (31 * name + raw) * 31 + positions. With hashes 2, 3 and
     * 1 this gives 65 * 31 + 1 = 2016.
     */
    override fun hashCode(): Int {
      var result = selectedWatchlistName.hashCode()
      result = 31 * result + selectedWatchlistNameRaw.hashCode()
      result = 31 * result + positions.hashCode()
      return result
    }

    /**
     * Prints the whole positions list, so the output grows with the number of positions.
     */
    override fun toString(): String {
      return "ChoosePositionFromWatchlist(selectedWatchlistName=$selectedWatchlistName, selectedWatchlistNameRaw=$selectedWatchlistNameRaw, positions=$positions)"
    }
  }

  /**
   * Holds selectedPortfolioNameRaw besides the name, a value that LoadingPositionsFromPortfolio
   * does not carry.
   */
  class ChoosePositionFromPortfolio(
    val selectedPortfolioName: String,
    val selectedPortfolioNameRaw: String,
    val positions: List<PortfolioPositionModel>
  ) : State() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChoosePositionFromPortfolio) return false

      if (selectedPortfolioName != other.selectedPortfolioName) return false
      if (selectedPortfolioNameRaw != other.selectedPortfolioNameRaw) return false
      if (positions != other.positions) return false

      return true
    }

    override fun hashCode(): Int {
      var result = selectedPortfolioName.hashCode()
      result = 31 * result + selectedPortfolioNameRaw.hashCode()
      result = 31 * result + positions.hashCode()
      return result
    }

    override fun toString(): String {
      return "ChoosePositionFromPortfolio(selectedPortfolioName=$selectedPortfolioName, selectedPortfolioNameRaw=$selectedPortfolioNameRaw, positions=$positions)"
    }
  }
}
