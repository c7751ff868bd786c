/*
 * Displays one paragraph of landing-page text. The nested cocoon keeps a PremiumParagraphModel.
 * When the list binds a holder, the cocoon casts the holder's view to this class, and bind copies
 * the model's text into the paragraph view.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumParagraphBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumParagraphModel;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a paragraph.
 */
public class PremiumParagraphListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumParagraphBinding binding;

    /**
     * The layout is inflated once at construction, so each bind only replaces the text.
     */
    public PremiumParagraphListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // attachToParent is false because addView on the next line attaches the root; doing both
        // would add it twice.
        binding = ViewListItemPremiumParagraphBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds data to the list item.
     *
     * @param premiumParagraph received by the api
     */
    public void bind(final PremiumParagraphModel premiumParagraph) {
        // Setting the text on every bind replaces whatever a recycled view showed for an earlier
        // paragraph.
        binding.paragraph.setText(premiumParagraph.getText());
    }

    /**
     * bind casts the holder's view to PremiumParagraphListItem, so the view created for
     * PREMIUM_PARAGRAPH must be of that class or the cast throws.
     */
    public static class PremiumParagraphListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumParagraphModel premiumParagraph;

        public PremiumParagraphListItemCocoon(final int position, final PremiumParagraphModel premiumParagraph) {
            super(position);
            this.premiumParagraph = premiumParagraph;
        }

        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumParagraphListItem) vh.itemView).bind(premiumParagraph);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_PARAGRAPH;
        }
    }
}
