/*
 * Renders a payout transaction card. It fills name, date, type label and amount with the portfolio
 * currency code, and shows the WKN chip only when the transaction has a non-blank WKN. The layout
 * is inflated through a generated binding at construction, and the binding is kept so the chip can
 * be toggled. The nested cocoon forwards activity, portfolio and transaction on bind, and the
 * activity serves as the context for the item menu. The type label is never recoloured here.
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
import de.pelreza.databinding.ViewCardPortfolioTransactionPayoutBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class PortfolioTransactionPayoutCard(context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Assigned once in init; only chipWkn is reached through it, while the other fields are found
     * by id.
     */
    val binding: ViewCardPortfolioTransactionPayoutBinding

    init {
        binding = ViewCardPortfolioTransactionPayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        )
        addView(binding.root)
    }

    fun handlePortfolioTransaction(activity: Activity, portfolio: PortfolioWrapperModel,
                                   portfolioTransaction: PortfolioTransactionModel?) {
        // A null transaction leaves the card unchanged, including the chip's visibility from the
        // last bind.
        if (portfolioTransaction != null) {
            // name
            TextViewUtils.setText(this, R.id.name, portfolioTransaction.nameInstrument)

            // date
            TextViewUtils.setText(this, R.id.date, portfolioTransaction.dateTransaction)

            // chip wkn
            val wkn = portfolioTransaction.wkn
            // A null or whitespace-only WKN hides the chip rather than formatting an empty value
            // into the WKN string.
            if(!wkn.isNullOrBlank()) {
                TextViewUtils.setText(this, R.id.chip_wkn, context.getString(R.string.wkn_text, portfolioTransaction.wkn))
                binding.chipWkn.visibility = View.VISIBLE
            } else {
                binding.chipWkn.visibility = View.GONE
            }

            // transaction type
            TextViewUtils.setText(this, R.id.transaction_type, portfolioTransaction.nameTypeTransaction)

            // amount
            TextViewUtils.setText(this, R.id.amount,
                    portfolioTransaction.value + " " + portfolioTransaction.isoCurrencyPortfolio)

            // menu
            MenuUtils.attachTransactionItemMenu(
                    activity,
                    ViewUtils.findViewById(this, R.id.btn_menu),
                    portfolio,
                    portfolioTransaction)
        }
    }

    /**
     * Carries everything the card needs, so bind can run again later without a new lookup.
     */
    class PortfolioTransactionPayoutCardCocoon(private val activity: Activity,
                                               private val portfolio: PortfolioWrapperModel,
                                               private val portfolioTransaction: PortfolioTransactionModel) :
            Container<PortfolioTransactionPayoutCard>(ContainerType.PORTFOLIO_TRANSACTION_PAYOUT_CARD) {

        /**
         * Does nothing until a view is attached.
         */
        override fun bind() {
            view?.handlePortfolioTransaction(activity, portfolio, portfolioTransaction)
        }
    }
}
