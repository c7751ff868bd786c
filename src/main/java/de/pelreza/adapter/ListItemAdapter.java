/*
 * Lists ListItemCocoon entries in an AdapterView and lets each cocoon build its own row. The view
 * type of a row is the ordinal of the cocoon's ListItemType. The type count is the number of those
 * constants, so the two stay in step. No row is enabled, so rows are shown but cannot be selected.
 * setAll swaps in a copy of a new list and tells observers to refresh.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends BaseAdapter {

    private List<AbstractListItem.ListItemCocoon> cocoons;

    public ListItemAdapter(List<AbstractListItem.ListItemCocoon> cocoons) {
        // A null list becomes an empty one, so getCount and getItem never dereference null.
        if (cocoons == null) {
            cocoons = new ArrayList<>();
        }

        // Unlike setAll, the constructor keeps the caller's list itself rather than a copy.
        this.cocoons = cocoons;
    }

    public ListItemAdapter(Context context, List<AbstractListItem.ListItemCocoon> cocoons) {
        this(cocoons);
    }

    @Override
    public int getCount() {
        return cocoons.size();
    }

    @Override
    public Object getItem(int position) {
        return cocoons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular item, across
        // setAll calls.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < cocoons.size()) {
            return cocoons.get(position).getType().ordinal();
        } else {
            // An out-of-range position is returned unchanged, so -1 gives -1.
            return position;
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return ListItemCocoon.ListItemType.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemCocoon cocoon = (ListItemCocoon) getItem(position);
        // The recycled convertView and the position are passed on to the cocoon together with the
        // parent's context.
        return cocoon.createListItem(parent.getContext(), convertView, position);
    }

    /**
     * Replaces the items with a copy of the given list; a null list is ignored.
     * @param cocoons list of items to set
     */
    public void setAll(List<ListItemCocoon> cocoons) {
        if (cocoons != null) {
            this.cocoons = new ArrayList<>(cocoons);
            notifyDataSetChanged();
        }
    }
}
