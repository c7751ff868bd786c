/*
 * Shows a table of price boxes whose data comes from a grid source the card subscribes to while it
 * is attached to a window. Each JSON response becomes a new grid, and box i shows the price for
 * the i-th key that Configuration derives from the grid's default keys. A long press on a box
 * records its index and opens a dialog listing the grid's priced instruments. Picking one saves
 * that instrument's key for the recorded index and shows its price at once. A plain tap on a box
 * sends a tracking event and opens that box's price.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.fragment.app.FragmentActivity;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.animation.FlipAnimation;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.Customer;
import de.pelreza.fragment.dialog.AbstractIdentifierDialogFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.tool.JsonGrid;
import de.pelreza.model.tool.Grid;
import de.pelreza.model.tool.OnGridDatasourceChangedListener;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GridCard extends AbstractCard implements JsonConsumer, View.OnLongClickListener, AbstractIdentifierDialogFragment.IdentifierDialogCallback, OnGridDatasourceChangedListener {

    /**
     * Holds only GridBox views, added row by row, so index i is row i / boxesX, column i % boxesX;
     * the same index is the key index in handleJson and the position given to
     * Configuration.setMainGridKey.
     */
    private List<View> boxes = new ArrayList<View>();
    /**
     * Last parsed grid; it stays null until the first response, and while it is null
     * GridDialogFragment.create returns null, so a long press shows no dialog.
     */
    private Grid grid = null;

    /**
     * Set by onLongClick and read by setIdentifier; -1 means the pressed view was not found in
     * boxes, which setIdentifier rejects through its range check.
     */
    private int longClickedPosition = -1;

    public GridCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the parent's layout params apply; it is added as a child
        // only after the table is filled.
        View contentcard = inflater.inflate(R.layout.tool_grid, this, false);

        // For example, 3 rows and 2 columns give 3 separator rows alternating with 3 box rows, and
        // 6 boxes in total.
        int boxesY = getResources().getInteger(R.integer.boxes_y);
        int boxesX = getResources().getInteger(R.integer.boxes_x);
        // create table layout with boxesY rows and boxesX columns
        TableLayout tl = contentcard.findViewById(R.id.tablelayout);
        tl.setStretchAllColumns(false);
        // Clears whatever the layout file put in the table, so only the generated rows remain.
        tl.removeAllViews();
        for (int i = 0; i < boxesY; i++) {
            TableRow tableRowSeperator = new TableRow(context);
            // add top seperator row
            inflater.inflate(R.layout.view_seperator, tableRowSeperator, true);
            tl.addView(tableRowSeperator);
            // add grid box row
            TableRow tableRow = new TableRow(context);
            for (int j = 0; j < boxesX; j++) {
                // add left seperator view
                if (tableRow.getChildCount() > 0) {
                    // The row has children only after its first box, so separators go between
                    // boxes and none comes before the first column.
                    inflater.inflate(R.layout.view_seperator, tableRow, true);
                }
                // add grid box
                GridBox gridBox = new GridBox(context, this);
                // Width 0 with weight 1 gives every box in a row an equal share of the width;
                // column stretching was turned off above, so the weights decide.
                gridBox.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                tableRow.addView(gridBox);
                boxes.add(gridBox);
                gridBox.setOnLongClickListener(this);
            }
            tl.addView(tableRow);
        }
        addView(contentcard);
    }

    /**
     * The loop stops at the shorter of the box and key counts. With 6 boxes and 4 keys, boxes 0 to
     * 3 get new prices and boxes 4 and 5 keep what they showed before. When json is null, the grid
     * and boxes stay as they were, but the menu is still attached. The method returns true in
     * every case.
     */
    @Override
    public boolean handleJson(JSONObject json, Url source) {
        if (json != null && boxes != null) {
            grid = new JsonGrid(json);
            List<String> refreshGridKeys = Configuration.getMainGridKeys(grid.getDefaultKeys());
            int boxesCount = boxes.size();
            if (refreshGridKeys != null) {
                int priceMapCount = refreshGridKeys.size();
                for (int i = 0; boxesCount > i && priceMapCount > i; i++) {
                    Price price = grid.getPrice(refreshGridKeys.get(i));
                    GridBox gridBox = (GridBox) boxes.get(i);
                    gridBox.handlePrice(price);
                }
            }
        }
        // attach realtime menu
        MenuUtils.attachRealtimeIndicationMenu(getContext(), ViewUtils.findViewById(this, R.id.contentcardoptions), this);
        return true;
    }

    /**
     * Subscription starts on attach and ends on detach, so the card gets no updates while off
     * screen. The customer parameter is added only while realtime indication is enabled.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Url url = Source.TOOL_GRID_INSTRUMENTS.map();
        if (Configuration.isRealtimeIndicationEnabled()) {
            url.setQueryParameter(Parameter.CUSTOMER.map(Customer.XMARKETS.name()));
        }
        DataProvider.subscribe(url, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DataProvider.unsubscribe(this);
    }

    // region OnGridDatasourceChangedListener impl.

    @Override
    public void onGridDatasourceChanged() {
        // Drops the current subscription, then subscribes again with a URL built the same way as
        // on attach, so the realtime flag is read again.
        DataProvider.unsubscribe(this);
        Url url = Source.TOOL_GRID_INSTRUMENTS.map();
        if (Configuration.isRealtimeIndicationEnabled()) {
            url.setQueryParameter(Parameter.CUSTOMER.map(Customer.XMARKETS.name()));
        }
        DataProvider.subscribe(url, this);
    }

    // endregion OnGridDatasourceChangedListener impl.

    // region View.OnLongClickListener impl.

    @Override
    public boolean onLongClick(View v) {
        // The dialog lists the whole current grid, not just this box's price. It is shown only
        // when create returns a fragment and the context is a FragmentActivity, using its
        // framework fragment manager. Returning true consumes the long press even when no dialog
        // appears.
        longClickedPosition = getBoxPosition(v);
        //show dialog
        AbstractIdentifierDialogFragment gridDialogFragment = GridDialogFragment.create(grid, this);
        if (gridDialogFragment != null) {
            Context context = getContext();
            if (context != null && context instanceof FragmentActivity) {
                gridDialogFragment.show(((FragmentActivity) context).getFragmentManager(), null);
            }
        }
        return true;
    }

    // endregion View.OnLongClickListener impl.

    // region AbstractIdentifierDialogFragment.IdentifierDialogCallback impl.

    @Override
    public void setIdentifier(Identifier identifier) {
        // Acts only while attached and when the recorded index is still within boxes. The first
        // price-map pair whose price identifier equals the choice is saved for that position and
        // shown right away, without waiting for the next response. If no pair matches, nothing
        // changes.
        if (identifier != null && grid != null && longClickedPosition >= 0 && longClickedPosition < boxes.size()) {
            if (isAttached2Window()) {
                List<String> defaultKeys = grid.getDefaultKeys();
                List<Pair<String, Price>> priceMap = grid.getPriceMap();
                if (defaultKeys != null && priceMap != null && priceMap.size() > 0) {
                    for (Pair<String, Price> pair : priceMap) {
                        Identifier priceIdentifier = pair.second != null ? pair.second.getIdentifier() : null;
                        if (identifier.equals(priceIdentifier) && pair.first != null) {
                            Configuration.setMainGridKey(pair.first, longClickedPosition, defaultKeys);
                            GridBox gridBox = (GridBox) boxes.get(longClickedPosition);
                            gridBox.handlePrice(pair.second);
                            break;
                        }
                    }
                }
            }
        }
    }

    // endregion AbstractIdentifierDialogFragment.IdentifierDialogCallback impl.

    private int getBoxPosition(View boxView) {
        // Boxes are matched by reference. The method returns the index of the first match, or -1
        // for a null view or a view that is not a box.
        int position = 0;
        if (boxes != null && boxView != null) {
            for (View box : boxes) {
                if (box == boxView) {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    /**
     * Keeps its callback in a field rather than in the arguments; only create sets it.
     */
    public static class GridDialogFragment extends AbstractIdentifierDialogFragment {

        private AbstractIdentifierDialogFragment.IdentifierDialogCallback callback;

        /**
         * Returns null when the grid is null, its price map is empty, or the callback is null.
         * Items follow price-map order and skip pairs with a null price or a null identifier. The
         * items go into the arguments bundle as a parcelable array.
         */
        public static GridDialogFragment create(Grid grid, IdentifierDialogCallback identifierDialogCallback) {
            GridDialogFragment gridDialogFragment = null;
            List<Pair<String, Price>> priceMap = grid != null ? grid.getPriceMap() : null;
            if (priceMap != null && priceMap.size() > 0 && identifierDialogCallback != null) {
                gridDialogFragment = new GridDialogFragment();
                gridDialogFragment.callback = identifierDialogCallback;
                List<AbstractIdentifierDialogFragment.Item> items = new ArrayList<>();
                for (Pair<String, Price> pair : priceMap) {
                    if (pair.second != null) {
                        Identifier identifier = pair.second.getIdentifier();
                        if (identifier != null) {
                            items.add(new AbstractIdentifierDialogFragment.Item(identifier, pair.second.getName()));
                        }
                    }
                }
                Bundle args = new Bundle();
                args.putParcelableArray("de.pelreza.dialog.ITEMS", items.toArray(new AbstractIdentifierDialogFragment.Item[items.size()]));
                gridDialogFragment.setArguments(args);
            }
            return gridDialogFragment;
        }

        @Override
        protected void onItemSelected(Identifier identifier) {
            if (identifier != null && callback != null) {
                callback.setIdentifier(identifier);
            }
        }
    }

    // region Cocoon

    public static class GridCardCocoon extends AbstractCard.RecyclerViewCocoon {

        /**
         * Holds only the adapter position; the card fetches its own data once attached.
         */
        public GridCardCocoon(int position) {
            super(position);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.GRID;
        }
    }

    // endregion Cocoon

    private static class GridBox extends FrameLayout implements Constants, View.OnClickListener {

        /**
         * Price currently shown; it is null until the first handlePrice call.
         */
        private Price price;
        private GridCard gridCard;

        public GridBox(Context context, GridCard gridCard) {
            super(context);
            // inflate grid box layout
            LayoutInflater.from(context).inflate(R.layout.view_grid_box, this);
            setForeground(getResources().getDrawable(R.drawable.shape_button_xpressmoney));
            // attach listener
            setOnClickListener(this);
            // declare reference to GridCard
            this.gridCard = gridCard;
        }

        /**
         * The first call sets the price without animation. After that, a price with an unchanged
         * value is ignored. Any other price is set only when the flip animation, in a random
         * direction, runs its callback.
         */
        private void handlePrice(final Price price) {
            if (this.price == null) { // no price available, initially.
                setPrice(price);
                return;
            }
            // price is unchanged
            if (!hasDataChanged(price)) {
                return;
            }
            // apply animation, if available price has changed
            FlipAnimation flipAnimation = new FlipAnimation(this, FlipAnimation.FlipDirection.random(), () -> GridBox.this.setPrice(price));
            startAnimation(flipAnimation);
        }

        /**
         * Only the price values are compared, so a change to the name or performance alone does
         * not redraw the box. For example, a null new price returns true and the box flips to the
         * unknown placeholders, while two equal values, or two null values, return false.
         */
        private boolean hasDataChanged(Price price) {
            if (price != null) {
                if (this.price == null || (this.price.getPrice() == null ? price.getPrice() == null : this.price.getPrice().equals(price.getPrice()))) {
                    return false;
                }
            }
            return true;
        }

        private void setPrice(Price price) {
            this.price = price;
            // If the price is null or fails the fill check on name and performance percentage, all
            // three texts show the unknown value and the header uses the performance_0 color.
            // Otherwise the header color is graded by performance.
            if (this.price == null || !StringUtils.isFilled(this.price.getName(), this.price.getPerformancePct())) {
                TextViewUtils.setText(this, R.id.title, R.string.value_unknown);
                TextViewUtils.setText(this, R.id.leftContent, R.string.value_unknown);
                TextViewUtils.setText(this, R.id.rightContent, R.string.value_unknown);
                ViewUtils.setBackgroundResource(this, R.id.header, R.color.performance_0);
            } else {
                TextViewUtils.setText(this, R.id.title, this.price.getName());
                TextViewUtils.setText(this, R.id.leftContent, this.price.getPrice());
                TextViewUtils.setText(this, R.id.rightContent, this.price.getPerformancePct());
                ColorUtils.setGradedBackgroundColor(this, R.id.header, this.price.getPerformance());
            }
        }

        // region implements View.OnClickListener

        @Override
        public void onClick(View v) {
            // Taps do nothing until a price is shown. The event records the identifier as both
            // label and target, plus the card position or -1 without a card, before the price
            // opens.
            if (price == null) {
                return;
            }
            Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
            tracking.action(EventCategory.GRID, EventAction.CLICK_GRID);
            tracking.eventLabel(price.getIdentifier());
            tracking.targetIdentifier(price.getIdentifier());
            tracking.position(gridCard != null ? gridCard.getPosition() : -1);
            tracking.track();
            price.openIntent(v.getContext());
        }

        // endregion implements View.OnClickListener
    }
}
