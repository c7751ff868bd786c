/*
 * Shows one premium call-to-action button whose tap opens the URLs of a PremiumButtonModel; the
 * nested cocoon keeps the model and binds it into recycled rows.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumButtonBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumButtonModel;
import de.pelreza.utils.UrlUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class PremiumButtonListItem extends AbstractListItem {
    private ViewListItemPremiumButtonBinding binding;

    public PremiumButtonListItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewListItemPremiumButtonBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void bind(PremiumButtonModel button) {
        binding.button.setText(button.getText());
        // The listener is replaced on each bind, so a recycled button always opens the URLs of the
        // model bound last. The intent is built only when the button is tapped, from the view's
        // own context.
        binding.button.setOnClickListener(v -> getContext().startActivity(UrlUtils.getUrlIntent(getContext(), button.getUrlList())));
    }

    public static class PremiumButtonListItemCocoon extends RecyclerViewCocoon {

        private final PremiumButtonModel button;

        public PremiumButtonListItemCocoon(int position, PremiumButtonModel button) {
            super(position);
            this.button = button;
        }

        /**
         * The cast requires the holder's itemView to be a PremiumButtonListItem.
         */
        @Override
        public void bind(ListViewHolder lvh) {
            ((PremiumButtonListItem) lvh.itemView).bind(button);
        }

        @Override
        public ListItemType getType() {
            return ListItemType.PREMIUM_BUTTON;
        }
    }
}
