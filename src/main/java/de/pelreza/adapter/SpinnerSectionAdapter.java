package de.pelreza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

/**
 * Spinner adapter whose drop-down shows the rows at sectionPositions as headers in the section
 * layout; headers can't be chosen.
 */
public class SpinnerSectionAdapter extends ArrayAdapter<String> {

    private final int sectionResource;
    private final Collection<Integer> sectionPositions;

    public SpinnerSectionAdapter(Context context, int sectionResource, List<String> items, Collection<Integer> sectionPositions) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.sectionResource = sectionResource;
        this.sectionPositions = sectionPositions;
    }

    @Override
    public boolean isEnabled(int position) {
        return !sectionPositions.contains(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return sectionPositions.isEmpty();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        if (sectionPositions.contains(position)) {
            final TextView section = (TextView) LayoutInflater.from(getContext()).inflate(sectionResource, parent, false);
            section.setText(getItem(position));
            return section;
        }
        // A recycled header can't show an item: the item layout is a CheckedTextView.
        return super.getDropDownView(position, convertView instanceof CheckedTextView ? convertView : null, parent);
    }
}
