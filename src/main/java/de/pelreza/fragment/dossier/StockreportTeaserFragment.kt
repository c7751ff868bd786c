package de.pelreza.fragment.dossier

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.dialog.ActionReportPlusDialogFirstFragment
import de.pelreza.model.instrument.Snapshot
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.view.cards.StockreportTeaserCard.InstrumentReportTeaserCardCocoon
import de.pelreza.viewmodel.StockreportTeaserViewModel

/**
 * this class implements stockreport teaser configurations.
 */
open class StockreportTeaserFragment : AbstractFragment() {

    protected lateinit var stockreportTeaserViewModel: StockreportTeaserViewModel
    protected val adapter = RecyclerViewCardAdapter()

    private var snapshot: Snapshot? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are bound to the fragment lifecycle, so they stop receiving updates once
        // it is destroyed.
        stockreportTeaserViewModel =
            ViewModelProviders.of(this).get(StockreportTeaserViewModel::class.java).also { vm ->
                vm.pdfIntent.observe(this, Observer { intent -> handlePdfIntent(intent) })
                vm.viewState.observe(this, Observer { viewState ->
                    handleStockreportTeaserViewState(viewState)
                })
            }
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume. The shared-preference flag limits the dialog to a single
        // showing.
        showFeedbackDialog()
    }

    /**
     * passes the view state to every teaser card in the adapter.
     */
    private fun handleStockreportTeaserViewState(state: StockreportTeaserViewModel.ViewState) {

        // Every teaser cocoon receives the same state, since the adapter may hold several.
        adapter.items.filterIsInstance<InstrumentReportTeaserCardCocoon>().forEach { cocoon ->
            cocoon.setViewState(state)
        }
    }

    private fun handlePdfIntent(intent: Intent) {
        try {
            // Any launch failure, such as no app for the PDF, shows a snackbar. If the view is
            // already gone, the error is dropped.
            startActivity(intent)
        } catch (e: Exception) {
            view?.let {
                Snackbar
                    .make(it, R.string.error_no_application, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * initializes a new InstrumentReportTeaserCardCocoon.
     *
     * @param snapshot to read the needed isin and isin name to
     * set them on the teaser card model object.
     *
     * @param position the position of the teaser card.
     *
     * @return the created instance as nullable
     */
    protected fun initTeaserCard(
        snapshot: Snapshot,
        position: Int
    ): InstrumentReportTeaserCardCocoon? {

        // The snapshot is kept so the feedback dialog can pass the last teaser's name and isin.
        // Before any card is built, both arguments are null.
        this.snapshot = snapshot

        // check if the feature flag ar_show_teaser has been set to true
        // and if so additionally check if given stock report date to
        // the incoming item model object is not null
        return if (!RemoteConfig.getBoolean(R.string.ar_show_teaser)) {
            null
        } else {
            // With no report date there is no card: null is returned and the exists check is never
            // started.
            snapshot.stockreportDate?.let { date ->
                val quote = snapshot.quote

                stockreportTeaserViewModel.exists(
                    isin = quote.isin,
                    date = date,
                    name = quote.name
                )

                // The card starts with the current view state, which may be null. Later states
                // reach it through handleStockreportTeaserViewState.
                InstrumentReportTeaserCardCocoon(
                    id = position,
                    snapshot = snapshot,
                    viewState = stockreportTeaserViewModel.viewState.value
                ) { metadata ->

                    stockreportTeaserViewModel.createPdfIntent(metadata)
                }
            }
        }
    }

    /**
     * show feedback dialog which will be triggered by three precircumstances:
     *
     * 1. feature flag ar_show_feedback is true
     * 2. stock reports exist
     * 3. this dialog was never showed before
     */
    @SuppressLint("ApplySharedPref")
    private fun showFeedbackDialog() {

        // check for last dialog show flag set in shared prefs
        val alreadyShown = PreferenceManager
            .getDefaultSharedPreferences(context).getBoolean(
                context?.getString(R.string.is_already_shown_stockreport_dialog),
                false
            )

        // check if the feature flag ar_show_feedback is true or false
        val showFeatureFlag = RemoteConfig.getBoolean(R.string.ar_show_feedback)

        // fire dialog?
        if (showFeatureFlag && StockreportUtils.hasReports() && !alreadyShown) {
            // mark as shown so the dialog is not shown again
            PreferenceManager
                .getDefaultSharedPreferences(context).edit().let {
                    // The flag is written synchronously before the dialog is shown, so later
                    // resumes read it and skip the dialog.
                    it.putBoolean(
                        context?.getString(
                            R.string.is_already_shown_stockreport_dialog
                        ), true
                    )
                    it.commit()
                }

            val args = Bundle().apply {
                putString("name", snapshot?.quote?.name)
                putString("isin", snapshot?.quote?.isin)
            }

            ActionReportPlusDialogFirstFragment().also {
                it.arguments = args
            }.run {
                show(childFragmentManager, ActionReportPlusDialogFirstFragment::class.java.name)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
