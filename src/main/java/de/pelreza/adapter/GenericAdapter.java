package de.pelreza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose items build and fill their own views: the view type is the item's type
 * ordinal, so a recycled view always comes from create of an item with the same type.
 */
public abstract class GenericAdapter<T extends AdapterItem<?>> extends BaseAdapter {

    private final Context context;
    private final List<T> items;

    public GenericAdapter(Context context, List<? extends T> items) {
        this.context = context;
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);
        final View view = convertView != null ? convertView : item.create(context);
        item.map(view);
        return view;
    }
}
