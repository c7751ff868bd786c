/*
 * Shows one watchlist as a row for adding an identifier, like the portfolio row. The difference is
 * that a watchlist already holding a matching instrument is greyed out and has no click listener.
 * The cocoon stores the watchlist, identifier and listener and passes them to bind. For any other
 * watchlist, a tap reports the watchlist's identifier together with the identifier to add.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemAddIdentifierItemBinding;
import de.pelreza.fragment.AddIdentifierBottomSheetFragment;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class AddWatchlistInfoListItem extends AbstractListItem {

    private ViewListItemAddIdentifierItemBinding binding;

    public AddWatchlistInfoListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemAddIdentifierItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    private void bind(WatchlistInfoModel watchlistInfo, Identifier identifier, AddIdentifierBottomSheetFragment.DepotSelectedListener listener) {
        binding.name.setText(watchlistInfo.getName());

        // Takes the first instrument whose identifier matches both the type name and the value of
        // the one being added.
        InstrumentModel matchedInstrument = null;
        for (InstrumentModel instrument : watchlistInfo.getInstrumentList()) {
            if (identifier.getType().name().equals(instrument.getIdentifier().getEntityType()) && identifier.getValue().equals(instrument.getIdentifier().getEntityValue())) {
                matchedInstrument = instrument;
                break;
            }
        }

        if (matchedInstrument != null) {
            // The grey name, the italic note and the missing click listener together mark the
            // watchlist as already containing the instrument.
            binding.name.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_40));
            binding.meta.setText(getContext().getString(R.string.identifier_add_bottom_sheet_item_meta_contains, matchedInstrument.getName()));
            binding.meta.setTypeface(binding.meta.getTypeface(), Typeface.ITALIC);
            binding.getRoot().setOnClickListener(null);
        } else {
            // Resets the name color from the theme attribute and clears italics, because a
            // recycled view may still carry the greyed state of a previous row.
            binding.name.setTextColor(MaterialColors.getColor(this, R.attr.textColorPrimary80));
            // The list size both selects the plural form and fills the placeholder, so 2 positions
            // give the form for 2 with 2 inserted.
            binding.meta.setText(getContext().getResources().getQuantityString(R.plurals.positions, watchlistInfo.getInstrumentList().size(), watchlistInfo.getInstrumentList().size()));
            binding.meta.setTypeface(Typeface.create(binding.meta.getTypeface(), Typeface.NORMAL));

            // Only watchlists without the instrument get a listener. It is attached to the binding
            // root, not to the base class's touch layer.
            binding.getRoot().setOnClickListener(v -> {
                listener.onDepotSelected(watchlistInfo.getIdentifier(), identifier);
            });
        }
    }

    /**
     * Carries the data for one watchlist row and reports ADD_WATCHLIST as its kind.
     */
    public static class AddWatchlistInfoListItemCocoon extends RecyclerViewCocoon {

        private final WatchlistInfoModel watchlistInfo;
        private final Identifier identifier;
        private final AddIdentifierBottomSheetFragment.DepotSelectedListener listener;

        public AddWatchlistInfoListItemCocoon(int position, WatchlistInfoModel watchlistInfo, Identifier identifier, AddIdentifierBottomSheetFragment.DepotSelectedListener listener) {
            super(position);
            this.watchlistInfo = watchlistInfo;
            this.identifier = identifier;
            this.listener = listener;
        }

        @Override
        public void bind(ListViewHolder holder) {
            final var itemView = (AddWatchlistInfoListItem) holder.itemView;
            itemView.bind(watchlistInfo, identifier, listener);
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.ADD_WATCHLIST;
        }
    }
}
