/*
 * Provides instrument search through a SearchView expanded in the toolbar. Each change of the
 * typed text is passed to SuggestionProvider, and onSearchResult hands the returned cursor to the
 * InstrumentSearchFragment found by its tag. The typed text is kept in input and saved across
 * recreation, so setToolbarSearchView can restore it into the query. isSearchMain, read from the
 * intent, selects the keyboard action, shows the submit button and decides whether a submit is
 * treated as handled. Collapsing the search item acts as back.
 */
package de.pelreza.activity.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.contentprovider.SuggestionProvider;
import de.pelreza.fragment.search.InstrumentSearchFragment;
import de.pelreza.model.search.OnSearchResultListener;
import de.pelreza.utils.StringUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;

/**
 * The activity provides the instrument search with search suggestions.
 */
public class InstrumentSearchActivity extends AbstractRootActivity implements OnSearchResultListener {

    /**
     * False unless the intent extra sets it; it changes how submit and the keyboard action behave.
     */
    private boolean isSearchMain = false;
    /**
     * Latest query text, updated on every text change and written to the saved state.
     */
    private String input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isSearchMain = bundle.getBoolean("de.pelreza.key.extra.KEY_EXTRA_SEARCH_MAIN");
        }

        if (savedInstanceState != null) {
            input = savedInstanceState.getString("de.pelreza.key.extra.INPUT");
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final Fragment instrumentSearchF = new InstrumentSearchFragment();
        // replace runs on every onCreate, including recreation, so a fresh fragment always takes
        // the pane. The tag is how onSearchResult finds it later.
        transaction.replace(R.id.pane_placeholder, instrumentSearchF, "FRG_NAME_INSTRUMENT_SEARCH");

        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("de.pelreza.key.extra.INPUT", input);
    }

    @Override
    public void setToolbarSearchView() {
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        final MenuItem searchMenuItem = getMenuItem(R.id.menu_search);
        // The search item is expanded and visible from the start, so the search field is open when
        // the screen appears.
        searchMenuItem.expandActionView();
        searchMenuItem.setVisible(true);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Returning false keeps the item expanded; the collapse gesture is turned into a
                // back action instead.
                InstrumentSearchActivity.super.onBackPressed();
                return false;
            }
        });

        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        final EditText textEdit = (EditText) searchView.findViewById(R.id.search_src_text);
        // Before API 29 there is no public setter, so the private TextView field is set by
        // reflection. Any failure is swallowed and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // from SDK 29 on the cursor drawable can be set directly
            textEdit.setTextCursorDrawable(R.drawable.searchview_cursor);
        } else {
            try {
                final Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(textEdit, R.drawable.searchview_cursor);
            } catch (Exception ignored) {
                // cursor drawable stays unchanged
            }
        }

        textEdit.setTextColor(ContextCompat.getColor(this, R.color.white));
        textEdit.setHintTextColor(ContextCompat.getColor(this, R.color.grey_10));

        // Connects the view to the searchable configuration registered for this activity, which
        // supplies the suggestions.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryRefinementEnabled(false);
        searchView.setFocusableInTouchMode(true);
        // MAX_VALUE lets the search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        if (isSearchMain) {
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                    EditorInfo.IME_ACTION_NEXT);
        } else {
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                    EditorInfo.IME_ACTION_DONE);
        }

        // Only the main search shows a submit button, matching the NEXT keyboard action above.
        searchView.setSubmitButtonEnabled(isSearchMain);

        // Gaining focus empties the query, and losing it hides the soft keyboard.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            final SearchView sv = (SearchView) v; // v is the SearchView

            if (hasFocus) {
                // clear the query on gaining focus
                sv.setQuery("", false);
            } else {
                // hide the keyboard on losing focus
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning true marks the submit as handled, so outside the main search the
                // SearchView launches nothing. In the main search, false lets it perform its
                // default search action.
                return !isSearchMain;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                input = newText;
                // Every keystroke, including an empty string, updates the suggestion query.
                SuggestionProvider.setInputQuery(newText, InstrumentSearchActivity.this);
                return false;
            }
        });


        // The copy is taken before requesting focus, because focus clears the query and the
        // resulting text change overwrites input. The copy lets the saved text be put back
        // afterwards.
        final String savedInput = input;

        // request focus for search view
        searchView.requestFocus();

        // restore saved input query
        if (StringUtils.isFilled(savedInput)) {
            searchView.setQuery(savedInput, false);
        } else {
            // reset the input query
            SuggestionProvider.setInputQuery(null, this);
            // Both the provider query and the view are reset when nothing was saved.
            searchView.setQuery(null, false);
        }
    }


    // LIFECYCLE METHODS ---------------------------------------------------

    @Override
    protected int getActivityConfig() {
        // UP_TO_FINISH closes this activity on up, and THEME_BY_RES_ID lets the base activity
        // apply the theme resource.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE |
                ActivityConfig.ACTIONBAR_UP_TO_FINISH |
                ActivityConfig.MENU_SEARCH |
                ActivityConfig.MENU_NETWORK_INDICATOR |
                ActivityConfig.THEME_BY_RES_ID;
    }


    // API --------------------------------------------------------

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // no navigation item for selection
        return null;
    }


    // CALLBACKS ---------------------------------------------------

    @Override
    public void onSearchResult(final Cursor cursor) {
        // The callable is subscribed on the main thread because the fragment updates its list
        // view. This makes the call valid from whatever thread delivers the cursor. The fragment
        // is looked up by the tag given in onCreate.
        Completable.fromCallable(() -> {
            final InstrumentSearchFragment fragment = (InstrumentSearchFragment) getSupportFragmentManager().findFragmentByTag("FRG_NAME_INSTRUMENT_SEARCH");
            fragment.setListView(cursor, isSearchMain);
            return null;
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
