/*
 * Shows tag strings, one view_item_tag row each. setItems copies the given list, treating null as
 * empty, and redraws every row. Binding writes each tag straight into the row's root view.
 */
package de.pelreza.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.databinding.ViewItemTagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One view_item_tag text per tag.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private final List<String> items = new ArrayList<>();

    public void setItems(List<String> tags) {
        items.clear();
        if (tags != null) {
            items.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps no binding; onBindViewHolder casts the root view to TextView, so the
        // root of view_item_tag must be a TextView.
        return new TagViewHolder(ViewItemTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only the root view is kept from the binding.
         */
        TagViewHolder(ViewItemTagBinding binding) {
            super(binding.getRoot());
        }
    }
}
