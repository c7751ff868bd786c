/*
 * Lets the user search for instruments, lists the results, and returns the chosen one to the
 * calling activity. onCreate gets the view model and observes its results and its loading state.
 * onViewCreated sets up the list adapter and a text watcher that passes every edit to the view
 * model. Tapping a result puts the instrument's identifier, plus an optional id from the launching
 * intent's URI, into an OK result and finishes the activity. When the discovery check allows it,
 * the search field is tinted and pulsed until the pulse ends or the field is touched.
 */
package de.pelreza.fragment.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import de.pelreza.R
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentGridSearchInstrumentBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.GridSearchResultEntry
import de.pelreza.utils.FeatureDiscoveryUtils
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.container.GridInstrumentSearchResult

class GridSearchInstrumentFragment : AbstractFragment(R.layout.fragment_grid_search_instrument) {

    private lateinit var viewModel: GridSearchInstrumentViewModel
    private lateinit var adapter: ContainerAdapter
    private val binding by viewBinding(FragmentGridSearchInstrumentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GridSearchInstrumentViewModel::class.java)
        // The observers are registered here with the fragment as owner. LiveData only delivers
        // once the fragment is started, which is after onViewCreated, so the lateinit adapter is
        // set before handleResults runs.
        viewModel.liveResults().observe(this) { results -> handleResults(results) }
        viewModel.state.observe(this) { state -> handleState(state) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ContainerAdapter(requireActivity())
        binding.results.adapter = adapter
        binding.results.layoutManager = LinearLayoutManager(requireContext())
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit starts a new request. The view model drops the previous one and
                // switches to suggestions when the text is blank.
                viewModel.searchForInstruments(s.toString())
            }
        })
        // The tint stays until the pulse stops or the user touches the field, whichever comes
        // first.
        if (FeatureDiscoveryUtils.showGridFeatureDiscovery()) {
            context?.let {
                binding.searchText.setBackgroundColor(ContextCompat.getColor(it, R.color.blue_regular_15))
            }
            val animator = ViewAnimator.animate(binding.searchText)
                .alpha(1f, 0.4f, 1f, 0.4f, 1f)
                .repeatCount(1)
                .start()
                .onStop {
                    // The context is null if the fragment is detached by the time the animation
                    // ends, and then the background is left as it is.
                    context?.let {
                        binding.searchText.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                    }
                }
            // Touching the field stops the pulse and clears the tint. Returning false lets the
            // text field still handle the touch itself, for focus and cursor placement.
            binding.searchText.setOnTouchListener { touchedView, _ ->
                animator.cancel()
                touchedView?.performClick()
                context?.let {
                    binding.searchText.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                }
                false
            }
        }
    }

    private fun handleResults(results: List<GridSearchResultEntry>) {
        val items = mutableListOf<GridInstrumentSearchResult.GridSearchResultContainer>()
        results.forEach { result ->
            items.add(GridInstrumentSearchResult.GridSearchResultContainer(result) { result ->
                val intent = Intent()
                // The id is forwarded only when the launching intent's data URI has an "id" query
                // parameter, converted with toLong.
                activity?.intent?.data?.getQueryParameter("id")?.let { id ->
                    intent.putExtra("id", id.toLong())
                }
                // The caller gets the instrument's identifier type and value, which it can use to
                // identify the chosen instrument.
                intent.putExtra("identifierType", result.instrument.identifier.entityType)
                intent.putExtra("identifierValue", result.instrument.identifier.entityValue)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            })
        }
        // Each delivery replaces the whole list, whether it holds suggestions or search results.
        adapter.setItems(items)
    }

    /**
     * Every state other than LOADING hides the progress indicator, including null, IDLE and ERROR.
     */
    fun handleState(state: ViewModelState?) {
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }


}
