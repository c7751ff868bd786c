/*
 * Renders one buy or sell portfolio transaction as a list card. The card inflates its layout once
 * when constructed. The nested cocoon holds the portfolio and the transaction until bind(), then
 * passes them to whatever card view it has at that moment. handlePortfolioTransaction first fills
 * the fixed text fields. It then shows or hides each optional chip, depending on whether its
 * source field has content, colours the type label by the resolved transaction type, and attaches
 * the overflow menu. Every chip is set to VISIBLE or GONE on every call, so binding the same card
 * to another transaction never keeps the chip state of the earlier one.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.color.MaterialColors

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPortfolioTransactionBuySellBinding
import de.pelreza.model.portfolio.PortfolioTransactionType
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class PortfolioTransactionBuySellCard(context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Generated binding for the card layout, assigned once in init. It is used for direct access
     * to the chips and the type label, while the text fields are set by id lookups on this view
     * through TextViewUtils.
     */
    val binding: ViewCardPortfolioTransactionBuySellBinding

    init {
        // Inflated with attachToRoot set to false and then added explicitly, so the layout root
        // becomes a child of this card exactly once.
        binding = ViewCardPortfolioTransactionBuySellBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        )
        addView(binding.root)
    }

    fun handlePortfolioTransaction(portfolio: PortfolioWrapperModel,
                                   portfolioTransaction: PortfolioTransactionModel?) {
        // A null transaction changes nothing, so the card keeps whatever texts, chip visibility
        // and colours it already had.
        if (portfolioTransaction != null) {
            // name
            TextViewUtils.setText(this, R.id.name, portfolioTransaction.nameInstrument)

            // date
            TextViewUtils.setText(this, R.id.date, portfolioTransaction.dateTransaction)

            // chip wkn
            TextViewUtils.setText(this, R.id.chip_wkn, context.getString(R.string.wkn_text, portfolioTransaction.wkn))

            // chip pieces
            val pieces = portfolioTransaction.numberShares
            if(!pieces.isNullOrBlank()) {
                // Set only when numberShares is non-blank. Otherwise the pieces chip is hidden.
                TextViewUtils.setText(this,
                        R.id.chip_pieces,
                        portfolioTransaction.numberShares + " " + portfolioTransaction.numberSharesUnit)
                binding.chipPieces.visibility = View.VISIBLE
            } else {
                binding.chipPieces.visibility = View.GONE
            }

            // chip price
            val price = portfolioTransaction.price
            if(!price.isNullOrBlank()) {
                // Only a type id that resolves to SELL picks the sell wording; buy, unknown or any
                // other id falls back to the buy wording. Both strings take the price and the
                // short unit as their arguments.
                val stringRes = if (PortfolioTransactionType.TransactionType.getByValue(portfolioTransaction.idTypeTransaction) == PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL) {
                    R.string.transaction_price_sell
                } else {
                    R.string.transaction_price_buy
                }
                TextViewUtils.setText(this,
                        R.id.chip_price,
                        context.getString(stringRes, portfolioTransaction.price, portfolioTransaction.unitShort))
                binding.chipPrice.visibility = View.VISIBLE
            } else {
                binding.chipPrice.visibility = View.GONE
            }

            // chip fee
            val charges = portfolioTransaction.charges
            // Both checks must pass: the text must be non-blank and the numeric value strictly
            // positive. For example, charges "0,00" with chargesValue 0.0 hides the chip.
            if(!charges.isNullOrBlank() && portfolioTransaction.chargesValue > 0.0) {
                TextViewUtils.setText(this,
                        R.id.chip_fee,
                        context.getString(R.string.transaction_fees, portfolioTransaction.charges, portfolioTransaction.unitShort))
                binding.chipFee.visibility = View.VISIBLE
            } else {
                binding.chipFee.visibility = View.GONE
            }

            // chip exchange
            val exchange = portfolioTransaction.extributor
            // The exchange chip shows the extributor text as it is, with no format string.
            if(!exchange.isNullOrBlank()) {
                TextViewUtils.setText(this, R.id.chip_exchange, portfolioTransaction.extributor)
                binding.chipExchange.visibility = View.VISIBLE
            } else {
                binding.chipExchange.visibility = View.GONE
            }

            // transaction type
            TextViewUtils.setText(this, R.id.transaction_type, portfolioTransaction.nameTypeTransaction)

            // amount
            TextViewUtils.setText(this,
                    R.id.amount,
                    portfolioTransaction.value + " " + portfolioTransaction.isoCurrencyPortfolio)

            // edit transaction type color
            when (PortfolioTransactionType.TransactionType.getByValue(portfolioTransaction.idTypeTransaction)) {
                // Buy uses a fixed colour resource and sell uses a theme attribute resolved
                // against this view. For any other type the label keeps its current text colour.
                PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY -> {
                    ColorUtils.setTextColor(this, R.id.transaction_type, R.color.blue_regular)
                }
                PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL -> {
                    binding.transactionType.setTextColor(MaterialColors.getColor(this, R.attr.textColorPrimary80))
                }
                else -> {}
            }

            // menu
            MenuUtils.attachTransactionItemMenu(context,
                    ViewUtils.findViewById(this, R.id.btn_menu),
                    portfolio,
                    portfolioTransaction)
        }
    }

    /**
     * Keeps the data for one card until it is bound; the portfolio is only forwarded to the item
     * menu.
     */
    class PortfolioTransactionBuySellCardCocoon(private val portfolio: PortfolioWrapperModel,
                                                private val portfolioTransaction: PortfolioTransactionModel) :
            Container<PortfolioTransactionBuySellCard>(ContainerType.PORTFOLIO_TRANSACTION_BUYSELL_CARD) {

        /**
         * view is null-checked, so calling bind while no view is attached does nothing.
         */
        override fun bind() {
            view?.handlePortfolioTransaction(portfolio, portfolioTransaction)
        }
    }
}
