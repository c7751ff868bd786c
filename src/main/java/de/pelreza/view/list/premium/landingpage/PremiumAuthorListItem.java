/*
 * Shows one premium author as a list row. The view inflates its layout once, and its nested cocoon
 * holds a PremiumAuthorModel and writes the photo, name and text into whichever recycled row it is
 * bound to.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumAuthorBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumAuthorListItem extends AbstractListItem {
    private ViewListItemPremiumAuthorBinding binding;

    public PremiumAuthorListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflating with this as parent but attachToParent false takes layout params from this
        // view without attaching the layout; the addView call below is what puts it on screen.
        binding = ViewListItemPremiumAuthorBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void bind(PremiumAuthorModel author) {
        ImageViewUtils.load(binding.image, author.getPhoto());
        binding.name.setText(author.getName());
        binding.text.setText(author.getText());
    }

    public static class PremiumAuthorListItemCocoon extends RecyclerViewCocoon {

        private final PremiumAuthorModel author;

        public PremiumAuthorListItemCocoon(int position, PremiumAuthorModel author) {
            super(position);
            this.author = author;
        }

        /**
         * Casts the holder's itemView, so a holder whose view is not a PremiumAuthorListItem
         * throws ClassCastException.
         */
        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumAuthorListItem) lvh.itemView).bind(author);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_AUTHOR;
        }
    }
}
