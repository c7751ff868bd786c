/*
 * Lists filter items in the platform's two-line row layout. The first line shows the item's label
 * and the second the label of its selected option, empty while none is chosen. setItems replaces
 * all entries.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.pelreza.model.recommendations.RecommendationsFilterItem;
import de.pelreza.model.recommendations.RecommendationsFilterOption;

import java.util.List;

/**
 * First step of the recommendations filter: one row per filter item with its label and, below it,
 * the option selected so far.
 */
public class RecommendationsFilterAdapter extends ArrayAdapter<RecommendationsFilterItem> {

    public RecommendationsFilterAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void setItems(List<RecommendationsFilterItem> items) {
        // clear followed by addAll replaces the contents; by default ArrayAdapter notifies its
        // observers after each call.
        clear();
        addAll(items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Rows always use simple_list_item_2, whatever resource was passed to the constructor, so
        // a recycled view always has text1 and text2.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        final RecommendationsFilterItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getLabelResId());
        // With no selected option, the second line is set to empty so that a recycled row does not
        // keep an earlier item's option.
        final RecommendationsFilterOption selected = item.getSelectedOption();
        ((TextView) view.findViewById(android.R.id.text2)).setText(selected != null ? getContext().getString(selected.getLabelResId()) : "");
        return view;
    }
}
