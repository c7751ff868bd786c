/*
 * Fetches transaction info for a portfolio and an instrument, then hands the result to the hosting
 * activity together with the transaction, limits and extributor value given at creation. The
 * create method sets the fields directly. After recreation, onCreateView restores the strings from
 * the saved Bundle and the portfolio, instrument identifier and transaction from ParcelableCache.
 * onCreate subscribes to the view model's LiveData, and onViewCreated starts the load once a
 * portfolio is known. onResume binds the activity as the PortfolioItemBuySellController that
 * receives the loaded info.
 */
package de.pelreza.fragment.portfolio.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import org.parceler.Parcels

class PortfolioItemBuySellInitFragment : AbstractFragment() {
    /**
     * Hosting activity, cast in onResume; while it is null, handleTransactionInfoReceived forwards
     * nothing.
     */
    private var listener: PortfolioItemBuySellController? = null

    /**
     * Set by create or restored from ParcelableCache; loading starts only when it is non-null, and
     * its value is sent as the depot name.
     */
    private var portfolio: Identifier? = null
    private var instrumentIdentifier: Identifier? = null
    private var idNotation: String? = null
    /**
     * This and the three strings below are never read by this fragment itself, only passed on
     * unchanged to the controller.
     */
    private var portfolioTransaction: PortfolioTransactionModel? = null
    private var limitLower: String? = null
    private var limitUpper: String? = null
    private var extributor: String? = null
    /**
     * Assigned in onCreate, which runs before onViewCreated and the observers that use it.
     */
    private lateinit var viewModel: PortfolioItemBuySellViewModel

    companion object {
        /**
         * Values are kept in fields rather than fragment arguments, so after recreation they come
         * back only through onSaveInstanceState and onCreateView.
         */
        fun create(
            portfolio: Identifier?,
            instrumentIdentifier: Identifier?,
            idNotation: String?,
            portfolioTransaction: PortfolioTransactionModel?,
            limitLower: String?,
            limitUpper: String?,
            extributor: String?
        ): PortfolioItemBuySellInitFragment {
            val fragment = PortfolioItemBuySellInitFragment()
            fragment.portfolio = portfolio
            fragment.instrumentIdentifier = instrumentIdentifier
            fragment.idNotation = idNotation
            fragment.portfolioTransaction = portfolioTransaction
            fragment.limitLower = limitLower
            fragment.limitUpper = limitUpper
            fragment.extributor = extributor
            return fragment
        }

        fun isValid(
            portfolio: Identifier?,
            instrumentIdentifier: Identifier?,
            idNotation: String?
        ): Boolean {
            // A portfolio is required, plus either identifier or notation: portfolio set,
            // instrumentIdentifier null and idNotation filled gives true, while a null portfolio
            // gives false whatever the rest.
            return portfolio != null && (instrumentIdentifier != null || StringUtils.isFilled(idNotation))
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // A null activity casts to null through the nullable type; a non-null activity of
            // another type throws, and it is rethrown naming that activity's class.
            listener = activity as PortfolioItemBuySellController?
        } catch (ex: ClassCastException) {
            throw ClassCastException("activity: " + this.activity?.javaClass?.canonicalName + " must implement fragments interface " + PortfolioItemBuySellController::class.java.simpleName)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Ignores transit and nextAnim: entering always slides in with bottom_in, leaving always
        // uses top_out.
        return AnimationUtils.loadAnimation(
            activity,
            if (enter) R.anim.bottom_in else R.anim.top_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model and its pending request survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(PortfolioItemBuySellViewModel::class.java)
        // Observers are bound to the fragment lifecycle, not the view lifecycle, and are
        // registered once per fragment instance.
        viewModel.liveTransactionInfo().observe(this, Observer {
            this.handleTransactionInfoReceived(it)
        })

        viewModel.message.observe(this, Observer {
            this.handleMessage(it)
        })

        viewModel.state.observe(this, Observer {
            this.handleState(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the portfolio is required here; idNotation or instrumentIdentifier may be null and
        // are passed on as they are.
        portfolio?.let {
            viewModel.loadTransactionInfo(it.value, idNotation, instrumentIdentifier)
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(requireContext(), message.code, Toast.LENGTH_SHORT).show()
    }

    private fun handleState(state: ViewModelState?) {
        // Only LOADING shows progress; ERROR, IDLE and null all hide it.
        when (state) {
            ViewModelState.LOADING -> showProgress()
            ViewModelState.ERROR -> hideProgress()
            else -> hideProgress()
        }
    }

    private fun handleTransactionInfoReceived(response: PortfolioTransactionInfoWrapperModel) {
        listener?.onPortfolioItemBuySellInput(
            response,
            portfolioTransaction,
            limitLower,
            limitUpper,
            extributor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only a plain container is inflated; the fragment shows nothing but progress while it
        // loads.
        val view = inflater.inflate(R.layout.fragment_container, container, false)
        // Present only on recreation; these saved strings overwrite whatever create had set.
        savedInstanceState?.let {
            idNotation =
                it.getString("de.pelreza.portfolioIdentifier.id_notation", null)
            limitLower =
                it.getString("de.pelreza.portfolioIdentifier.limit_lower")
            limitUpper =
                it.getString("de.pelreza.portfolioIdentifier.limit_upper")
            extributor =
                it.getString("de.pelreza.portfolioIdentifier.extributor")
        }

        // Cache entries are kept per fragment: the portfolio and transaction were stored wrapped
        // by Parceler and are unwrapped, while instrumentIdentifier was stored as it is and is
        // only cast back.
        if (ParcelableCache.getInstance().containsPackage(this)) {
            portfolio = Parcels.unwrap<Identifier>(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage(
                        "de.pelreza.portfolioIdentifier.portfolioIdentifier",
                        this
                    )
            )

            instrumentIdentifier =
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolioIdentifier.instrumentIdentifier",
                    this
                ) as Identifier?

            portfolioTransaction = Parcels.unwrap<PortfolioTransactionModel>(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolioIdentifier.transaction",
                    this
                )
            )
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match those read in onCreateView; objects go into ParcelableCache, strings
        // into the Bundle.
        ParcelableCache.getInstance()
            .putParcelableIntoPackage(
                "de.pelreza.portfolioIdentifier.portfolioIdentifier",
                Parcels.wrap(portfolio),
                this
            )
        // Stored only when present, whereas the portfolio and transaction are wrapped and stored
        // even when null.
        instrumentIdentifier?.let { ParcelableCache.getInstance()
            .putParcelableIntoPackage(
                "de.pelreza.portfolioIdentifier.instrumentIdentifier",
                it,
                this
            ) }
        ParcelableCache.getInstance()
            .putParcelableIntoPackage(
                "de.pelreza.portfolioIdentifier.transaction",
                Parcels.wrap(portfolioTransaction),
                this
            )
        outState.putString(
            "de.pelreza.portfolioIdentifier.id_notation",
            idNotation
        )
        outState.putString(
            "de.pelreza.portfolioIdentifier.limit_lower",
            limitLower
        )
        outState.putString(
            "de.pelreza.portfolioIdentifier.limit_upper",
            limitUpper
        )
        outState.putString(
            "de.pelreza.portfolioIdentifier.extributor",
            extributor
        )
    }
}
