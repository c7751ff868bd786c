/*
 * Base screen for Wikifolio underlying lists that connects a WikifolioUnderlyingViewModel to a
 * ListView with pull-to-refresh. Observers registered in onCreate pass underlying data to the
 * subclass's handleUnderlying, turn messages into toasts and switch the progress indicator on
 * state changes. Subclasses fill the shared adapter, which onViewCreated attaches to the list, and
 * a pull gesture asks the view model to refresh.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.pelreza.R
import de.pelreza.adapter.ListItemAdapter
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

abstract class AbstractWikifolioUnderlyingFragment :
    AbstractFragment(R.layout.fragment_list_ptr) {
    private lateinit var viewModel: WikifolioUnderlyingViewModel
    /**
     * The adapter is created with the fragment rather than the view, so whatever a subclass puts
     * into it survives view recreation and is attached again in onViewCreated.
     */
    protected val adapter = ListItemAdapter(null)
    private lateinit var list: ListView
    private lateinit var pullToRefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(WikifolioUnderlyingViewModel::class.java)
        viewModel.liveUnderlying().observe(this) {
            handleUnderlying(it!!)
        }
        viewModel.message.observe(this) {
            handleMessage(it)
        }
        viewModel.state.observe(this) {
            handleState(it!!)
        }
        viewModel.identifier = identifier
    }

    protected abstract fun handleUnderlying(underlying: WikifolioGlobalTradesAndCommentsListWrapperModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.list)
        pullToRefresh = view.findViewById(R.id.pull_to_refresh)
        list.adapter = adapter
        DisplayUtils.addPaddingInLandscapeForSingleColumn(list)
        pullToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun handleState(state: ViewModelState) {
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            // Any state other than LOADING also stops the swipe spinner, whether the refresh
            // succeeded or failed.
            pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(context, message.code, Toast.LENGTH_SHORT).show()
    }
}
