/*
 * Lists one filter item's options as single-line rows. setItems swaps the whole set, and each
 * row's text comes from the option's label resource.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.pelreza.model.recommendations.RecommendationsFilterOption;

import java.util.List;

/**
 * Second step of the recommendations filter: the options of one filter item by their labels.
 */
public class RecommendationsFilterOptionAdapter extends ArrayAdapter<RecommendationsFilterOption> {

    public RecommendationsFilterOptionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setItems(List<RecommendationsFilterOption> items) {
        clear();
        addAll(items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super inflates or reuses a simple_list_item_1 TextView and writes the option's toString
        // into it; the next line overwrites that text with the label resource.
        final TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getLabelResId());
        return view;
    }
}
