/*
 * Shows one portfolio as a row for adding an identifier: its name, plus either a note that it
 * already holds a matching instrument or its position count. The cocoon keeps the portfolio,
 * identifier and listener and hands them to bind when the row is bound. A tap reports the
 * portfolio's identifier together with the identifier to add.
 */
package de.pelreza.view.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemAddIdentifierItemBinding;
import de.pelreza.fragment.AddIdentifierBottomSheetFragment;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class AddPortfolioInfoListItem extends AbstractListItem {

    private ViewListItemAddIdentifierItemBinding binding;

    public AddPortfolioInfoListItem(Context context) {
        super(context);
        init();
    }

    /**
     * The binding root is inflated with this as parent only for layout params, then added through
     * addView, which places it in the base class's content container.
     */
    private void init() {
        binding = ViewListItemAddIdentifierItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    private void bind(PortfolioTeaserModel portfolioInfo, Identifier identifier, AddIdentifierBottomSheetFragment.DepotSelectedListener listener) {
        binding.name.setText(portfolioInfo.getName());

        // Takes the first instrument whose identifier has the same type name and value as the one
        // being added; the loop stops at the first match.
        InstrumentModel matchedInstrument = null;
        for (InstrumentModel instrument : portfolioInfo.getInstrumentList()) {
            if (identifier.getType().name().equals(instrument.getIdentifier().getEntityType()) && identifier.getValue().equals(instrument.getIdentifier().getEntityValue())) {
                matchedInstrument = instrument;
                break;
            }
        }

        if (matchedInstrument != null) {
            binding.meta.setText(getContext().getString(R.string.identifier_add_bottom_sheet_item_meta_contains, matchedInstrument.getName()));
            binding.meta.setTypeface(binding.meta.getTypeface(), Typeface.ITALIC);
        } else {
            // The list size serves both as the quantity that chooses the plural form and as the
            // format argument, so 3 positions pick the form for 3 and insert 3.
            binding.meta.setText(getContext().getResources().getQuantityString(R.plurals.positions, portfolioInfo.getInstrumentList().size(), portfolioInfo.getInstrumentList().size()));
            // Typeface.create derives a non-italic face, which clears italics left from an earlier
            // bind of this recycled view.
            binding.meta.setTypeface(Typeface.create(binding.meta.getTypeface(), Typeface.NORMAL));
        }

        // Set in both branches, so a portfolio that already holds the instrument can still be
        // picked. The listener sits on the binding root, not on the base class's touch layer.
        binding.getRoot().setOnClickListener(v -> {
            listener.onDepotSelected(portfolioInfo.getIdentifier(), identifier);
        });
    }

    public static class AddPortfolioInfoListItemCocoon extends RecyclerViewCocoon {

        private final PortfolioTeaserModel portfolioInfo;
        private final Identifier identifier;
        private final AddIdentifierBottomSheetFragment.DepotSelectedListener listener;

        public AddPortfolioInfoListItemCocoon(int position, PortfolioTeaserModel portfolioInfo, Identifier identifier, AddIdentifierBottomSheetFragment.DepotSelectedListener listener) {
            super(position);
            this.portfolioInfo = portfolioInfo;
            this.identifier = identifier;
            this.listener = listener;
        }

        @Override
        public void bind(ListViewHolder holder) {
            final var itemView = (AddPortfolioInfoListItem) holder.itemView;
            itemView.bind(portfolioInfo, identifier, listener);
        }

        @Override
        public ListItemCocoon.ListItemType getType() {
            return ListItemCocoon.ListItemType.ADD_PORTFOLIO;
        }
    }
}
