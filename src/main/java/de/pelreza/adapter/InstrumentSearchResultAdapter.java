/*
 * RecyclerView adapter for a flat list of search rows. setItems replaces the whole list, and
 * getItemViewType maps each item's class to one of three view types. onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it by checking which binding the holder
 * carries. Results show name, price and coloured performance and open their instrument on a tap;
 * sections show their header; separators are bound with no data.
 */
package de.pelreza.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemSearchInstrumentBinding;
import de.pelreza.databinding.ViewListItemSearchSectionBinding;
import de.pelreza.databinding.ViewListItemSearchSeparatorBinding;
import de.pelreza.model.Price;
import de.pelreza.model.adapter.search.instrument.Item;
import de.pelreza.model.adapter.search.instrument.Result;
import de.pelreza.model.adapter.search.instrument.Section;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the general search: section headers, separators and results. A tapped result opens its
 * instrument.
 */
public class InstrumentSearchResultAdapter extends RecyclerView.Adapter<InstrumentSearchResultAdapter.BindingHolder> {

    /**
     * View type codes. Any item that is neither a Result nor a Section falls to TYPE_SEPARATOR.
     */
    private static final int TYPE_RESULT = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_SEPARATOR = 2;

    private final List<Item> items = new ArrayList<>();

    /**
     * Copies the entries, so later changes to newItems do not reach the adapter; null leaves the
     * list empty. notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<Item> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        final Item item = items.get(position);
        if (item instanceof Result) return TYPE_RESULT;
        if (item instanceof Section) return TYPE_SECTION;
        return TYPE_SEPARATOR;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_RESULT:
                return new BindingHolder(ViewListItemSearchInstrumentBinding.inflate(inflater, parent, false));
            case TYPE_SECTION:
                return new BindingHolder(ViewListItemSearchSectionBinding.inflate(inflater, parent, false));
            default:
                return new BindingHolder(ViewListItemSearchSeparatorBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        final Item item = items.get(position);
        // The binding class stands in for the view type. A holder made for TYPE_RESULT always
        // carries this binding, so the cast of the item to Result holds while items and view types
        // agree by position.
        if (holder.binding instanceof ViewListItemSearchInstrumentBinding) {
            final ViewListItemSearchInstrumentBinding binding = (ViewListItemSearchInstrumentBinding) holder.binding;
            final Price price = ((Result) item).getPrice();
            // The third argument names the fallback string resource: a non-breaking space for the
            // name, and a hyphen for the price and the percentage.
            TextViewUtils.setText(binding.name, price.getName(), R.string.string_nbsp);
            TextViewUtils.setText(binding.price, price.getPrice(), R.string.string_hyphen);
            TextViewUtils.setText(binding.pct, price.getPerformancePct(), R.string.string_hyphen);
            ColorUtils.setTextColor(binding.pct, price.getPerformance());
            // The listener captures this row's price, so rebinding a recycled holder replaces it
            // with the new row's instrument.
            ViewUtils.makeClickable(binding.getRoot(), v -> price.openIntent(v.getContext()));
        } else if (holder.binding instanceof ViewListItemSearchSectionBinding) {
            ((ViewListItemSearchSectionBinding) holder.binding).title.setText(((Section) item).getSectionHeader());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the base ViewBinding so one holder class serves all three layouts;
         * onBindViewHolder tells them apart with instanceof.
         */
        final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
