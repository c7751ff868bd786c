package de.pelreza.activity.filter

import android.app.SearchManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.fragment.search.FilterFragment.FilterItem
import de.pelreza.utils.StringUtils
import org.parceler.Parcels

/**
 * This activity is used to filter stuff, for example: Filter order by date or amount of
 * shares. It shows a search view in the toolbar to search something. Additionally it
 * shows a dynamic list of [FilterItem]. A [FilterItem] is for example "Newest first" or "Largest
 * first".
 */
class FilterActivity : AbstractRootActivity() {

    /**
     * Latest search text. It is saved in onSaveInstanceState, read back in onCreate and put back
     * into the search view only when it is non-empty.
     */
    private var input: String? = null
    private var onQueryTextChangedListener: QueryTextListener? = null
    private var queryHint: String? = ""

    override fun getActivityConfig() =
        ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.ACTIONBAR_UP_TO_FINISH or
                ActivityConfig.MENU_SEARCH or ActivityConfig.MENU_NETWORK_INDICATOR or
                ActivityConfig.THEME_BY_RES_ID

    override fun getContentViewResId() = R.layout.activity_nd

    override fun getNavigationItem(): NavigationItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // A missing key or a stored null both give "", so input is never null after a restore.
            input = savedInstanceState.getString(KEY_INSTANCE_STATE_INPUT, "")
        }

        // Use the specific hint for the search bar if the extras contain one, else the default hint.
        queryHint = intent.extras?.getString(
            KEY_EXTRA_SEARCH_BAR_PLACEHOLDER,
            getString(R.string.search_hint)
        ) ?: getString(R.string.search_hint)

        // Use the specific label for the item covering all entries if given, else the default.
        val allTitle = intent.extras?.getString(KEY_EXTRA_ALL_ITEMS_LABEL)
            ?: getString(R.string.all_securities)

        // The filter items are passed wrapped by the Parceler library.
        val items =
            Parcels.unwrap<List<FilterItem>>(intent.extras?.getParcelable(KEY_EXTRA_FILTER_ITEMS))

        // This runs on every create, including recreation, so the fragment is always rebuilt from
        // the intent extras.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pane_placeholder, FilterFragment.create(allTitle, items))
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_INSTANCE_STATE_INPUT, input)
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops forwarding.
     */
    fun setQueryTextListener(queryTextListener: QueryTextListener?) {
        onQueryTextChangedListener = queryTextListener
    }

    override fun setToolbarSearchView() {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = getMenuItem(R.id.menu_search)
        // The view is expanded before the expand listener is set, so this first expand never
        // reaches it.
        searchMenuItem.expandActionView()
        searchMenuItem.isVisible = true
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                return true
            }

            // Collapsing the search view leaves the screen. Returning false keeps the view from
            // collapsing while that happens.
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // This calls the superclass back handling directly, skipping any override in this
                // class.
                super@FilterActivity.onBackPressed()
                return false
            }
        })

        val searchView = searchMenuItem.actionView as SearchView
        val searchControl: SearchView = searchView
        // NO_EXTRACT_UI keeps the keyboard from switching to the full-screen edit mode in
        // landscape.
        searchControl.imeOptions =
            EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchControl.queryHint = queryHint

        // Expanding can give the view focus. Clearing it here means the keyboard does not open
        // when the screen appears.
        searchControl.clearFocus()
        val searchAutoCompleteText =
            searchControl.findViewById<EditText>(R.id.search_src_text)
        searchAutoCompleteText.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.grey_10
            )
        )
        // Below API 29 the cursor drawable can only be set via reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchAutoCompleteText.setTextCursorDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.searchview_cursor
                )
            )
        } else {
            // Any failure here is ignored, and the default cursor stays.
            try {
                val cursorCursorDrawableRes =
                    TextView::class.java.getDeclaredField("mCursorDrawableRes")
                cursorCursorDrawableRes.isAccessible = true
                cursorCursorDrawableRes.set(
                    searchAutoCompleteText,
                    R.drawable.searchview_cursor
                )
            } catch (exception: Exception) {
            }
        }

        searchControl.setQueryRefinementEnabled(false)
        searchControl.isFocusableInTouchMode = true
        searchControl.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is left to the default SearchView handling. Filtering only follows text
            // changes.
            override fun onQueryTextSubmit(newText: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                // The text is stored before it is forwarded, so a recreation started by the
                // listener still saves the latest text.
                input = newText
                onQueryTextChangedListener?.onQueryTextChanged(newText)
                return false
            }
        })
        // The text listener is already set, so restoring the query also forwards it to
        // onQueryTextChangedListener. Passing false for submit means it is not submitted.
        if (StringUtils.isFilled(input)) {
            searchControl.setQuery(input, false)
        }
    }

    /**
     * A listener which forwards all changes of the query text in the search bar.
     */
    interface QueryTextListener {
        /**
         * Called on each change, including the one made when the query is restored.
         */
        fun onQueryTextChanged(newText: String)
    }

    companion object {
        private const val KEY_INSTANCE_STATE_INPUT = "de.pelreza.key.extra.INPUT"
        const val KEY_EXTRA_SEARCH_BAR_PLACEHOLDER =
            "de.pelreza.key.extra.KEY_EXTRA_SEARCH_BAR_PLACEHOLDER"
        const val KEY_EXTRA_ALL_ITEMS_LABEL = "KEY_EXTRA_ALL_ITEMS_LABEL"
        const val KEY_EXTRA_FILTER_ITEMS = "de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS"
    }
}
