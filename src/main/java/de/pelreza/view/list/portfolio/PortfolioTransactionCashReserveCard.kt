/*
 * Renders a cash-reserve transaction card with name, date, type label and an amount followed by
 * the portfolio currency code. The type label is coloured by the sign of the value. The nested
 * cocoon keeps the activity, portfolio and transaction and forwards them to
 * handlePortfolioTransaction on bind, where the activity serves as the context for the item menu.
 * There are no optional chips, so nothing here is shown or hidden.
 */
package de.pelreza.view.list.portfolio

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class PortfolioTransactionCashReserveCard(context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    init {
        // Plain inflation without a generated binding; every field is later found by id through
        // TextViewUtils and ViewUtils.
        val view: View = LayoutInflater.from(context).inflate(
                R.layout.view_card_portfolio_transaction_cash_reserve,
                this,
                false
        )
        addView(view)
    }

    fun handlePortfolioTransaction(activity: Activity, portfolio: PortfolioWrapperModel,
                                   portfolioTransaction: PortfolioTransactionModel?) {
        // Null input is ignored and leaves the previous contents and colour in place.
        if (portfolioTransaction != null) {
            // name
            TextViewUtils.setText(this, R.id.name, portfolioTransaction.nameInstrument)

            // date
            TextViewUtils.setText(this, R.id.date, portfolioTransaction.dateTransaction)

            // transaction type
            TextViewUtils.setText(this, R.id.transaction_type, portfolioTransaction.nameTypeTransaction)

            // amount
            TextViewUtils.setText(this, R.id.amount, portfolioTransaction.value + " " + portfolioTransaction.isoCurrencyPortfolio)

            // set transaction type text color
            if (portfolioTransaction.valueValue > 0) {
                // The colour follows the numeric valueValue, not the transaction type. A strictly
                // positive value is green, while zero or negative is red, so a value of 0 shows
                // red.
                ColorUtils.setTextColor(this, R.id.transaction_type, R.color.green_regular)
            } else {
                ColorUtils.setTextColor(this, R.id.transaction_type, R.color.red_regular)
            }

            // menu
            MenuUtils.attachTransactionItemMenu(
                    activity,
                    ViewUtils.findViewById(this, R.id.btn_menu),
                    portfolio,
                    portfolioTransaction)
        }
    }

    /**
     * Unlike the buy/sell cocoon, this one also carries the activity, because the card's menu is
     * attached with it.
     */
    class PortfolioTransactionCashReserveCardCocoon(private val activity: Activity,
                                                    private val portfolio: PortfolioWrapperModel,
                                                    private val portfolioTransaction: PortfolioTransactionModel) :
            Container<PortfolioTransactionCashReserveCard>(ContainerType.PORTFOLIO_TRANSACTION_CASHRESERVE_CARD) {

        /**
         * Does nothing until a view is attached.
         */
        override fun bind() {
            view?.handlePortfolioTransaction(activity, portfolio, portfolioTransaction)
        }
    }
}
