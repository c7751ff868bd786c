/*
 * Shows the user's watchlists. Once the base class delivers the watchlist info list, the names
 * fill a toolbar spinner, and a selection loads that watchlist through a loader fragment.
 * onWatchlistLoaded then turns the loaded watchlist into an overview or an empty fragment. The
 * fields depots and list are filled in step as parallel lists, so a spinner text maps to its
 * identifier by index. The last loaded watchlist is kept in recent, which the options menu, the
 * speed-dial actions and the product-search result act on, and which survives recreation through
 * ParcelableCache. Results from child screens set refreshAll or commentAdded, and the base class
 * reloads the list on the next resume.
 */
package de.pelreza.activity.watchlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.internal.NavigationMenu;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.fragment.watchlist.WatchlistController;
import de.pelreza.fragment.watchlist.WatchlistEmptyFragment;
import de.pelreza.fragment.watchlist.WatchlistLoaderFragment;
import de.pelreza.fragment.watchlist.WatchlistOverviewFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.depot.DepotInfo;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.model.LocalHistoryEntry;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;
import de.pelreza.tracking.ga.pl.PL2;
import de.pelreza.utils.InboxUtils;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.SpinnerUtils;
import de.pelreza.utils.StringUtils;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WatchlistActivity extends AbstractWatchlistInfoActivity implements WatchlistController,
        AdapterView.OnItemSelectedListener, FabSpeedDial.MenuListener {
    /**
     * Identifiers of the watchlists with a non-empty name, in the same order as list; rebuilt on
     * each list load.
     */
    private List<Identifier> depots;
    /**
     * Last watchlist passed to onWatchlistLoaded, possibly null; it is the target of rename, sort,
     * delete, add comment and the product-search add.
     */
    private Watchlist recent;
    private Spinner spinner;
    /**
     * Set when a request-17 screen returns RESULT_OK; read and optionally cleared by
     * wasCommentAdded.
     */
    private boolean commentAdded;
    /**
     * When false, onPrepareMenu drops the add-comment item from the speed dial.
     */
    private boolean addCommentAllowedByOption;
    /**
     * Keeps the missing-watchlist dialog to at most one showing per activity, including after
     * recreation, because it is saved in the bundle.
     */
    private boolean missingWatchlistHandled;
    private FabSpeedDial fabSpeedDial;
    /**
     * Spinner texts parallel to depots; null until a non-empty info list arrives, and
     * onBackPressed treats null or a single entry as one watchlist.
     */
    List<CharSequence> list;
    /**
     * True once the activity was opened from a push message; an unconsumed back press then
     * finishes instead of navigating away.
     */
    private boolean fromInbox;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_watchlist_content;
    }

    public WatchlistActivity() {
        this.commentAdded = false;
        this.addCommentAllowedByOption = true;
        this.missingWatchlistHandled = false;
        this.fromInbox = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.refreshAll = true;
        // Recent and the two flags are restored only on recreation, and only if the cache still
        // holds this activity's package. Otherwise recent stays null until the next load and the
        // flags keep their constructor values.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            this.recent = (Watchlist) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.recent", this);
            this.missingWatchlistHandled = savedInstanceState.getBoolean("de.pelreza.watchlist.missing_watchlist_handled");
            this.fromInbox = savedInstanceState.getBoolean("de.pelreza.portfolio.from_inbox");
        }
        this.fabSpeedDial = (FabSpeedDial) this.findViewById(R.id.id_fab_speed_dial);
        this.fabSpeedDial.setMenuListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The watchlist goes through ParcelableCache rather than the bundle; the key must match
        // the one read in onCreate.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.recent", this.recent, this);
        outState.putBoolean("de.pelreza.watchlist.missing_watchlist_handled", this.missingWatchlistHandled);
        outState.putBoolean("de.pelreza.portfolio.from_inbox", this.fromInbox);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackReferrer(this.getIntent());
        // The push message is marked opened on an IO thread, and failures are only logged. The
        // extra is then removed so that a later onResume with the same intent does not report it
        // again, and fromInbox changes back navigation.
        if (this.getIntent().hasExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID")) {
            InboxUtils.getInstance().messageOpened(this.getIntent().getLongExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID", 0)).subscribeOn(Schedulers.io()).subscribe(() -> {
            }, throwable -> F100Application.getInstance().logNonFatal("Error while setting message read", throwable));
            this.getIntent().removeExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID");
            this.fromInbox = true;
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        boolean consumedByFragment = false;
        // The overview fragment gets the first chance to handle back; its tag is set in
        // onWatchlistLoaded.
        if (this.isFragmentPresent("FRG_NAME_WATCHLIST_OVERVIEW")) {
            final Fragment fragment = fragmentManager.findFragmentByTag("FRG_NAME_WATCHLIST_OVERVIEW");
            if (fragment != null && fragment instanceof WatchlistOverviewFragment) {
                consumedByFragment = ((WatchlistOverviewFragment) fragment).onBackPressed();
            }
        }
        if (!consumedByFragment) {
            // With zero or one watchlist and no inbox origin, back starts another screen with
            // CLEAR_TOP instead of returning. For example, list [A] navigates away, while list [A,
            // B] finishes.
            if (!this.fromInbox && (this.list == null || this.list.size() <= 1)) {
                final Intent intent = IntentUtils.create(this, 2131821553);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            } else {
                this.finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The watchlist actions are inflated only when at least one watchlist was loaded;
        // onWatchlistInfoListLoaded calls supportInvalidateOptionsMenu so this runs again after
        // each load.
        if (this.depots != null && this.depots.size() > 0) {
            this.getMenuInflater().inflate(R.menu.menu_watchlist, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_menu_action_watchlist_rename:
                // Rename, sort and delete do nothing while recent is null, because the base
                // methods check for it.
                this.onWatchlistRenameRequested(this.recent);
                return true;
            case R.id.id_menu_action_watchlist_sort:
                this.onWatchlistSortRequested(this.recent);
                return true;
            case R.id.id_menu_action_watchlist_add:
                this.onWatchlistCreateRequested();
                return true;
            case R.id.id_menu_action_watchlist_delete:
                this.onWatchlistDeleteRequested(this.recent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onWatchlistInfoListRequested() {
        // The speed dial stays hidden while the list loads and is shown again in
        // onWatchlistLoaded.
        if (this.fabSpeedDial != null) {
            this.fabSpeedDial.setVisibility(View.GONE);
        }
        super.onWatchlistInfoListRequested();
    }

    public void onWatchlistInfoListLoaded(WatchlistInfoList watchlistInfoList) {
        if (this.isActive()) {
            final List<WatchlistInfo> list;
            if (watchlistInfoList != null) {
                list = watchlistInfoList.getWatchlistInfoList();
            } else {
                list = null;
            }
            // Worked example: infos with the values A, an empty name and C, plus a last identifier
            // C, give depots and list [A, C] and itemToSelect 1. The empty name is skipped, and
            // index advances only for kept entries.
            int itemToSelect = -1;
            this.depots = new ArrayList<>();
            if (list != null && list.size() > 0) {
                this.list = new ArrayList<>();
                String identifierValue = null;
                // The watchlist to preselect comes from getIdentifier, or else from the latest
                // local history entry of type WATCHLIST, which onWatchlistLoaded keeps up to date.
                final Identifier lastIdentifier = this.getIdentifier();
                if (lastIdentifier != null) {
                    identifierValue = lastIdentifier.getValue();
                } else {
                    final LocalHistoryEntry localHistoryEntry = HistoryHelper.getInstance().getLatestHistoryEntryByIdentifierType(Identifier.Type.WATCHLIST);
                    if (localHistoryEntry != null) {
                        identifierValue = localHistoryEntry.getIdentifier().getValue();
                    }
                }
                int index = 0;
                for (DepotInfo depotInfo : list) {
                    final Identifier identifier = depotInfo.getIdentifier();
                    String identifierName = null;
                    if (identifier != null) {
                        identifierName = identifier.getValue();
                    }
                    if (StringUtils.isFilled(identifierName)) {
                        this.depots.add(identifier);
                        this.list.add(identifierName);
                        if (identifierName.equals(identifierValue)) {
                            itemToSelect = index;
                        }
                        ++index;
                    }
                }
                // When no name matched, the first watchlist is selected. The dialog appears only
                // if an identifier was explicitly given, not for a history miss, and only once.
                if (itemToSelect == -1) {
                    if (!this.missingWatchlistHandled && this.getIdentifier() != null) {
                        this.informAboutMissingWatchlist();
                    }
                    itemToSelect = 0;
                }
                // The adapter starts with no items; list and the chosen index are handed to
                // SpinnerUtils.initSpinner after the adapter is attached.
                final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_custom, android.R.id.text1);
                adapter.setDropDownViewResource(R.layout.spinner_custom_dropdown);
                this.getToolBarHelper().setTitleEnabled(false);
                if (this.spinner == null) {
                    this.spinner = (Spinner) this.findViewById(R.id.id_watchlist_spinner);
                }
                if (this.spinner != null) {
                    this.spinner.setVisibility(View.VISIBLE);
                    this.spinner.setOnItemSelectedListener(this);
                    this.spinner.setAdapter(adapter);
                    SpinnerUtils.initSpinner(this.spinner, this.list, itemToSelect);
                }
            }
            // Also reached when the info list is null or every entry lacks a name; the activity
            // then leaves for another screen with CLEAR_TOP.
            if (this.depots.size() == 0) {
                final Intent intent = IntentUtils.create(this, R.string.watchlist_error_no_watchlist_title);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }
            /*
               The options menu is only shown when watchlists are available
             */
            this.supportInvalidateOptionsMenu();
            // Set after the first load whether or not the dialog was shown, so later refreshes
            // never show it.
            this.missingWatchlistHandled = true;
        }
    }

    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Positions beyond depots are ignored. Any position other than 0 only reorders the adapter
        // items through SpinnerUtils. A load happens only for position 0, whose text is mapped
        // back to its identifier through its index in list.
        if (this.depots != null && position < this.depots.size()) {
            if (position != 0) {
                SpinnerUtils.resortAdapterItems(this.list, parent);
            } else {
                final CharSequence item = (CharSequence) parent.getItemAtPosition(position);
                final int index = this.list.indexOf(item);
                final Identifier identifier = this.depots.get(index);
                this.onWatchlistRequested(identifier);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
        try {
            // Falls back to the first entry; any failure is only logged.
            parent.setSelection(0);
        } catch (Exception e) {
            LogUtils.logE("Watchlist", "Nothing to select");
        }
    }

    /**
     * Hides the speed dial and swaps a loader fragment for the given identifier into the content
     * frame, only while active.
     */
    private void onWatchlistRequested(Identifier identifier) {
        if (this.isActive()) {
            if (this.fabSpeedDial != null) {
                this.fabSpeedDial.setVisibility(View.GONE);
            }
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, WatchlistLoaderFragment.create(identifier));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onWatchlistInfoListRequested(boolean refreshData) {
        onWatchlistInfoListRequested();
    }

    @Override
    public void onWatchlistLoaded(Watchlist watchlist) {
        // recent is updated even when the activity is inactive, so menu actions and state saving
        // see the latest watchlist.
        this.recent = watchlist;
        if (this.isActive()) {
            if(watchlist != null) {
                // The history entry is written on an IO thread and feeds the preselection fallback
                // in onWatchlistInfoListLoaded; errors are only logged.
                HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(watchlist.getIdentifier()).subscribeOn(Schedulers.io())
                        .subscribe(localHistoryEntry -> {
                        }, throwable -> Log.e("F100", "Error while creating/updating history entry", throwable));
            }
            // A null watchlist, null WATCHLIST positions and zero positions all count as empty and
            // get the empty fragment plus an empty-page impression.
            if (watchlist == null || watchlist.getPositions(DepotPositionType.WATCHLIST) == null || watchlist.getPositions(DepotPositionType.WATCHLIST).size() <= 0) {
                Tracking tracking = Tracking.Companion.buildPageImpression();
                tracking.pageLevel1(PL1.WATCHLIST);
                tracking.pageLevel2(PL2.EMPTY);
                tracking.track();
                final FragmentManager fragmentManager = this.getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, new WatchlistEmptyFragment());
                fragmentTransaction.commit();
            } else {
                final FragmentManager fragmentManager2 = this.getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                // The tag lets onBackPressed find this fragment.
                fragmentTransaction2.replace(R.id.content_frame, WatchlistOverviewFragment.create(watchlist), "FRG_NAME_WATCHLIST_OVERVIEW");
                fragmentTransaction2.commit();
                this.getToolBarHelper().setShadowEnabled(false);
                final FrameLayout frameLayout = this.findViewById(R.id.content_frame);
                frameLayout.setForeground(null);
            }
            // The speed dial is shown for both empty and filled watchlists. A plain click opens
            // product search with request code 11, which onActivityResult handles.
            if (this.fabSpeedDial != null) {
                this.fabSpeedDial.setVisibility(View.VISIBLE);
                this.fabSpeedDial.setOnClickListener(view -> {
                    final Intent intent = IntentUtils.create(this, R.string.navigation_drawer_item_product_search);
                    this.startActivityForResult(intent, 11);
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results from codes 3 to 7, 17 and 18 mark the list for reload in the base
        // onPostResume. Code 17 is the one used for sorting and for adding a comment, and it also
        // sets commentAdded.
        if (((requestCode == 3) || (requestCode == 4) || (requestCode == 5) || (requestCode == 6) || (requestCode == 7) || (requestCode == 17) ||
                (requestCode == 18)) && (resultCode == Activity.RESULT_OK)) {
            this.refreshAll = true;
            if (requestCode == 17) {
                this.commentAdded = true;
            }
        } else if (requestCode == 11) {
            // an instrument was picked in the product search
            if (data != null) {
                final Bundle extras = data.getExtras();
                // The picked identifier and the current watchlist are passed to
                // WatchlistAdd2Activity, and nothing happens if either is missing. Its result
                // comes back as code 2.
                final Identifier identifier = extras.getParcelable("de.pelreza.key.extra.IDENTIFIER");
                if (identifier != null && this.recent != null && this.recent.getIdentifier() != null) {
                    final Intent intent = new Intent(this, WatchlistAdd2Activity.class);
                    intent.putExtra("de.pelreza.key.extra.WATCHLIST", this.recent.getIdentifier());
                    intent.putExtra("de.pelreza.key.extra.IDENTIFIER", identifier);
                    this.startActivityForResult(intent, 2);
                }
            }
        } else if (requestCode == 2) {
            // A successful add triggers a list reload on the next onPostResume.
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.logD("F100Por", "Added Identifier to Watchlist");
                this.refreshAll = true;
            }
        }
    }

    @Override
    public boolean onPrepareMenu(NavigationMenu menu) {
        // The private item is always removed; add-comment is removed only when disabled by option.
        menu.removeItem(R.id.id_nav_item_private);
        if (!this.addCommentAllowedByOption) {
            menu.removeItem(R.id.id_nav_item_add_comment);
        }

        // On API 23 and above, a translucent overlay dims the FAB layout while the speed dial is
        // open. Both onMenuItemSelected and onMenuClosed clear the foreground again.
        if (Build.VERSION.SDK_INT >= 23) {
            LinearLayout speedDialLayout = findViewById(R.id.id_wikifolio_portfolio_fab_layout);
            speedDialLayout.setForeground(ContextCompat.getDrawable(this, R.drawable.layer_transparent_black));
        }

        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_nav_item_add_comment: {
                // Does nothing if recent is null.
                this.onWatchlistAddCommentRequested(recent);
                break;
            }
            case R.id.id_nav_item_watchlist_title_indicator: {
                // Same product-search flow as a plain speed-dial click.
                this.startActivityForResult(IntentUtils.create(this, R.string.navigation_drawer_item_product_search), 11);
                break;
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            LinearLayout speedDialLayout = findViewById(R.id.id_wikifolio_portfolio_fab_layout);
            speedDialLayout.setForeground(null);
        }

        return false;
    }

    @Override
    public void onMenuClosed() {
        if (Build.VERSION.SDK_INT >= 23) {
            LinearLayout speedDialLayout = findViewById(R.id.id_wikifolio_portfolio_fab_layout);
            speedDialLayout.setForeground(null);
        }
    }

    /**
     * Returns the flag as it was before the optional reset, so a caller can consume it once.
     */
    public boolean wasCommentAdded(boolean reset) {
        final boolean commentAdded = this.commentAdded;
        if (reset) {
            this.commentAdded = false;
        }
        return commentAdded;
    }

    public void setAddCommentAllowedByOption(boolean addCommentAllowed) {
        this.addCommentAllowedByOption = addCommentAllowed;
    }

    /**
     * Lets the user stay on the fallback watchlist or finish; getIdentifier is non-null here
     * because the only caller checks it.
     */
    private void informAboutMissingWatchlist() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.hint);
        builder.setMessage(this.getString(R.string.watchlist_not_in_source_depot_text, this.getIdentifier().getValue()));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton(R.string.back_to_overview, (dialog, which) -> this.finish());
        builder.create().show();
    }
}
