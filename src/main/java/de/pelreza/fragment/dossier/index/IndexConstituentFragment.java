/*
 * Shows the constituents of the index named by the hosting activity as a scrollable list with
 * separators, with sort options in the toolbar. registerData subscribes to the DataProvider, and
 * handleJson receives each answer. A price list or an instrument list is turned into cached list
 * items, sorted with InstrumentTopFlopComparator, and pushed to the RecyclerView adapter by
 * publishItems. A null answer with status 4 replaces the list with an error screen. The state,
 * type, order and items fields are shared between the data callbacks and the menu handlers, so a
 * sort picked from the menu reuses the cached items without a new request.
 */
package de.pelreza.fragment.dossier.index;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.adapter.RecyclerViewListAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.NetUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.utils.comparables.ValComparable;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexConstituentFragment extends AbstractFragment implements Constants, JsonConsumer {

    /**
     * Which kind of data arrived last: 0 before any list arrives, 1 after a price list, 2 after an
     * instrument list. It decides which sort entries the menu shows.
     */
    private int state = 0;
    private RecyclerView recyclerView;

    private ConstraintLayout errorScreen;
    private Button buttonError;
    private TextView errorTitle;
    private TextView errorMessage;

    //sort states (type: 3 = alphabetical, 4 = value; order: 5 = ascending, 6 = descending)
    private int type = 4;
    private int order = 6;

    //internal cache
    private List<AbstractListItem.ListItemCocoon> items = null;

    /**
     * Inflates the pull-to-refresh RecyclerView layout through the base fragment.
     */
    public IndexConstituentFragment() {
        super(R.layout.fragment_recyclerview_ptr);
    }

    @Override
    public TealiumDataLayer addDataLayerData(TealiumDataLayer baseDataLayer) {
        // Tags the page's tracking data layer as the constituents page.
        return baseDataLayer.pageLevel2(TealiumPL2.CONSTITUENTS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment and can toggle the sort
        // entries.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPull2Refresh(view, R.id.pull_to_refresh, true);

        recyclerView = view.findViewById(R.id.recycler_view);
        errorScreen = view.findViewById(R.id.error_screen_wrapper);
        buttonError = view.findViewById(R.id.button_error);
        errorTitle = view.findViewById(R.id.error_title);
        errorMessage = view.findViewById(R.id.error_message);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerViewListAdapter();
        // Declares the rows' ids as stable, which RecyclerView uses to match rows across the full
        // replacements made in publishItems.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackground(null);
        // Padding is given in dp and converted to pixels for the current display, with extra top
        // space: 17 dp against 8 dp on the other sides.
        recyclerView.setPadding(
                DisplayUtils.convertDip2Px(view.getContext(), 8f),
                DisplayUtils.convertDip2Px(view.getContext(), 17f),
                DisplayUtils.convertDip2Px(view.getContext(), 8f),
                DisplayUtils.convertDip2Px(view.getContext(), 8f)
        );

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.recycler_view);
    }

    // <editor-fold defaultstate="collapsed" desc="Option menu handling">

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is only adjusted while the fragment is resumed. handlePrices and
        // handleInstruments call supportInvalidateOptionsMenu after handleJson has set state, so
        // this runs again with the new state.
        if (isResumed()) {
            // Once data is loaded, search and refresh move into the overflow menu and alphabetical
            // sorting becomes available. Sorting by value is offered only for price lists (state
            // 1).
            if (state != 0) {
                menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                menu.findItem(R.id.menu_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                menu.findItem(R.id.menu_sort_abc).setVisible(true);

                if (state == 1) {
                    menu.findItem(R.id.menu_sort_val).setVisible(true);
                }
            } else {
                // Before any data arrives, the sort entries are hidden and search and refresh are
                // shown in the toolbar when there is room.
                menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                menu.findItem(R.id.menu_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                menu.findItem(R.id.menu_sort_abc).setVisible(false);
                menu.findItem(R.id.menu_sort_val).setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The base class gets the first chance at every item. Only items it does not consume are
        // checked against the two sort entries, and any other item returns false.
        if (!super.onOptionsItemSelected(item)) {
            int id = item.getItemId();
            if (id == R.id.menu_sort_abc) {
                sort(3);
                // The icon is chosen from the order that sort has just set, so it shows the
                // direction now in effect.
                item.setIcon(order == 5 ? R.drawable.ic_menu_sort_abc_asc_white_24dp : R.drawable.ic_menu_sort_abc_desc_white_24dp);
                return true;
            }
            if (id == R.id.menu_sort_val) {
                sort(4);
                item.setIcon(order == 5 ? R.drawable.ic_menu_sort_val_asc_white_24dp : R.drawable.ic_menu_sort_val_desc_white_24dp);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Picking the sort type already in effect flips the order between ascending (5) and descending
     * (6); picking the other type keeps the current order. For example, from the initial value
     * sort (4, 6), choosing alphabetical gives (3, 6), and choosing it again gives (3, 5).
     */
    private void sort(int type) {
        int order;
        if (type == 3) {
            order = this.type != 3 ? this.order : this.order != 5 ? 5 : 6;
        } else {
            order = this.type != 4 ? this.order : this.order != 5 ? 5 : 6;
        }
        this.type = type;
        this.order = order;
        // Before the first list arrives only the fields change, and the choice is applied when
        // handlePrices or handleInstruments sorts the new items.
        if (items != null) {
            Collections.sort(items, new InstrumentTopFlopComparator(type, order));
            publishItems();
        }
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Lifecycle management">

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void registerData() {
        super.registerData();
        // The index identifier comes from the hosting activity, which is cast to
        // AbstractRootActivity.
        Identifier identifier = ((AbstractRootActivity) getActivity()).getIdentifier();
        Url url = Source.INDEX_CONSTITUENTS.map(identifier);
        // With the HTTP error configuration switch on, an empty Url is subscribed instead of the
        // constituents address.
        if (Configuration.isErrorHttpEnabled()) {
            url = new Url("");
        }
        // The url is mapped to the INDEX_CONSTITUENTS source so that handleJson can recognise its
        // answers with maps.
        DataProvider.subscribe(map(url, Source.INDEX_CONSTITUENTS), this);
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Data Provider interface implementation">

    @Override
    public boolean handleJson(@Nullable JSONObject json, @NonNull Url url, int status) {
        // Any non-null answer restores the list and hides the error screen, even before checking
        // which source it came from.
        if (json != null) {
            recyclerView.setVisibility(View.VISIBLE);
            errorScreen.setVisibility(View.GONE);

            if (maps(url, Source.INDEX_CONSTITUENTS)) {
                // The price list is checked first, so an answer holding both lists is treated as
                // prices.
                if (JsonUtils.hasProperty(json, Parameter.PRICE_LIST)) {
                    state = 1;
                    return handlePrices(JsonUtils.getJSONArray(json, Parameter.PRICE_LIST));
                }
                if (JsonUtils.hasProperty(json, Parameter.INSTRUMENT_LIST)) {
                    // An instrument list always switches to alphabetical sorting. The order is
                    // forced to ascending only while nothing is cached.
                    state = 2;
                    type = 3;
                    //ascending order only on first load, afterwards keep the user's choice
                    if (items == null) {
                        order = 5;
                    }
                    return handleInstruments(JsonUtils.getJSONArray(json, Parameter.INSTRUMENT_LIST));
                }
            }
        } else {
            // A null answer with any status other than 4 leaves the current screen as it is. Every
            // path of this method returns true.
            if (status == 4) {
                handleHttpErrorScreen();
            }
        }
        return true;
    }

    private void handleHttpErrorScreen() {
        // Tracking is skipped when the fragment has no activity, but the error screen is still
        // shown.
        if ((AbstractRootActivity) getActivity() != null) {
            TealiumDataLayer.Companion.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, ((AbstractRootActivity) getActivity()).getIdentifier(), null)
                    .track();
        }

        recyclerView.setVisibility(View.GONE);
        errorScreen.setVisibility(View.VISIBLE);
        // The retry button asks the DataProvider to refresh all data, and the answer comes back
        // through handleJson.
        buttonError.setOnClickListener(v -> DataProvider.refreshAll());
        // The texts tell a missing network connection apart from a server-side failure.
        if (!NetUtils.isNetworkAvailable(requireContext())) {
            errorTitle.setText(R.string.error_connection_title);
            errorMessage.setText(R.string.error_connection_message);
        } else {
            errorTitle.setText(R.string.error_server_title);
            errorMessage.setText(R.string.error_server_message);
        }

    }

    private boolean handlePrices(final JSONArray array) {
        // A null array leaves the previous items and screen unchanged. Sorting happens before
        // publishing so the list appears in the chosen order.
        if (array != null) {
            items = getPricesItems(array);
            Collections.sort(items, new InstrumentTopFlopComparator(type, order));
            getActivity().supportInvalidateOptionsMenu();
            publishItems();
        }
        return true;
    }

    private List<AbstractListItem.ListItemCocoon> getPricesItems(final JSONArray array) {
        List<AbstractListItem.ListItemCocoon> items = new ArrayList<>();
        if (array != null) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JsonPrice model = new JsonPrice(JsonUtils.getJSONElementAt(array, i));
                // Each cocoon gets its position in the JSON array as its index, taken from the
                // list size before adding.
                items.add(new InstrumentTopFlopListItem.InstrumentTopFlopListItemCocoon(items.size(), model));
            }
        }
        return items;
    }

    private boolean handleInstruments(final JSONArray array) {
        // Same flow as handlePrices, with items built from the instrument list.
        if (array != null) {
            items = getInstrumentItems(array);
            Collections.sort(items, new InstrumentTopFlopComparator(type, order));
            getActivity().supportInvalidateOptionsMenu();
            publishItems();
        }
        return true;
    }

    private List<AbstractListItem.ListItemCocoon> getInstrumentItems(final JSONArray array) {
        List<AbstractListItem.ListItemCocoon> items = new ArrayList<>();
        if (array != null) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // Read as a price without price fields, because publishItems shows top/flop rows
                // only.
                JsonPrice model = new JsonPrice(JsonUtils.getJSONElementAt(array, i));
                items.add(new InstrumentTopFlopListItem.InstrumentTopFlopListItemCocoon(items.size(), model));
            }
        }
        return items;
    }

    /**
     * Puts a block separator between neighbouring rows and replaces the adapter's content in one
     * call. For three items the list becomes row, separator, row, separator, row: five entries
     * with positions 0 to 4, where only the third row has its last-item flag set to true.
     */
    private void publishItems() {
        if (items != null) {
            List<AbstractListItem.RecyclerViewCocoon> recyclerViewItems = new ArrayList<>();
            int size = items.size();
            AbstractListItem.RecyclerViewCocoon model;
            for (int i = 0; i < size; i++) {
                if (i >= 1)
                    recyclerViewItems.add(new ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(recyclerViewItems.size(), true));
                // Each row is rebuilt from the price held by the cached cocoon. The position
                // passed is its index in the display list, not in items.
                model = new InstrumentTopFlopListItem.InstrumentTopFlopRecyclerListItemCocoon(recyclerViewItems.size(), ((InstrumentTopFlopListItem.InstrumentTopFlopListItemCocoon) items.get(i)).getPrice(), (i != size - 1 ? false : true));
                recyclerViewItems.add(model);
            }
            ((RecyclerViewListAdapter) recyclerView.getAdapter()).setAll(recyclerViewItems);
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Internal classes">

    private static class InstrumentTopFlopComparator implements Comparator<AbstractListItem.ListItemCocoon> {

        /**
         * Uses the fragment's codes: type 3 sorts alphabetically and any other type by value;
         * order 5 is ascending and any other order descending.
         */
        private final int type;
        private final int order;

        InstrumentTopFlopComparator(int type, int order) {
            this.type = type;
            this.order = order;
        }

        @Override
        public int compare(final AbstractListItem.ListItemCocoon o1, final AbstractListItem.ListItemCocoon o2) {
            // Items that are not both AbcComparable fall back to their own compareTo with the
            // operands swapped, which reverses their natural order.
            if (o1 instanceof AbcComparable && o2 instanceof AbcComparable) {
                if (type == 3) {
                    String abc1 = ((AbcComparable) o1).getCompAbc();
                    String abc2 = ((AbcComparable) o2).getCompAbc();
                    // A null key ranks below any non-null key, so null entries come first in
                    // ascending order and last in descending order. Two nulls count as equal.
                    if (abc1 == null || abc2 == null) {
                        if (abc1 == null && abc2 == null) {
                            return 0;
                        }
                        if (abc1 != null) {
                            return order == 5 ? 1 : -1;
                        }
                        return order == 5 ? -1 : 1;
                    }
                    // String.compareTo orders by character code, so it is case-sensitive and
                    // uppercase letters sort before lowercase.
                    return order == 5 ? abc1.compareTo(abc2) : abc2.compareTo(abc1);
                }
                // Any type other than 3 sorts by value. The cast means value sorting relies on the
                // items implementing ValComparable as well as AbcComparable.
                Double val1 = ((ValComparable) o1).getCompVal();
                Double val2 = ((ValComparable) o2).getCompVal();
                if (val1 == null || val2 == null) {
                    if (val1 == null && val2 == null) {
                        return 0;
                    }
                    if (val1 != null) {
                        return order == 5 ? 1 : -1;
                    }
                    return order == 5 ? -1 : 1;
                }
                // For example, in ascending order the values 2.5, null and -1.0 sort as null,
                // -1.0, 2.5; descending order gives 2.5, -1.0, null.
                return order == 5 ? val1.compareTo(val2) : val2.compareTo(val1);
            }
            return o2.compareTo(o1);
        }

    }
    // </editor-fold>

}
