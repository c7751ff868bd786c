/*
 * Shows one instrument search hit as a card with icon, name and ISIN, reaching its views through
 * view binding instead of id lookups. The cocoon serves the RecyclerView path: bind casts the
 * holder's itemView to this class and calls handle with the stored data. Handle also installs a
 * click listener that passes the item's identifier to the selection listener carried by the data.
 */
package de.pelreza.view.list.search;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewCardSearchInstrumentBinding;
import de.pelreza.model.search.InstrumentSearchItemData;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class InstrumentSearchResultListItem extends AbstractListItem {

    /**
     * Set once in init from the inflated card; handle reaches the nested instrument views through
     * it.
     */
    private ViewCardSearchInstrumentBinding binding;

    public InstrumentSearchResultListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewCardSearchInstrumentBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public boolean handle(final InstrumentSearchItemData data) {
        // Runs before the null check, so even a call with null data turns the shadow off.
        setShadow(false);
        if (data != null) {
            binding.instrument.icon.setImageResource(data.getIconResId());
            TextViewUtils.setText(binding.instrument.name, data.getName(), R.string.string_empty);
            TextViewUtils.setText(binding.instrument.isin, data.getIsin(), R.string.string_empty);

            // Each call replaces the earlier listener, and the lambda captures data, so a click
            // reports the identifier of the item bound last.
            setOnClickListener(v -> data.getOnSearchResultSelectedListener()
                    .onSearchResultSelected(data.getIdentifier()));
        }

        return false;
    }


    public static class InstrumentSearchResultListItemCocoon extends RecyclerViewCocoon {

        private final InstrumentSearchItemData data;

        public InstrumentSearchResultListItemCocoon(int position, InstrumentSearchItemData data) {
            super(position);
            this.data = data;
        }

        @Override
        public void bind(ListViewHolder holder) {
            ((InstrumentSearchResultListItem) holder.itemView).handle(data);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.SEARCH_RESULT_INSTRUMENT;
        }
    }

}
